/*
 * Describes one print size: a name, a normsid and a selection flag, each with a setter. It also
 * holds specDes, basePrice, extraPrice, count and packageFlag, which have getters only. Nothing in
 * this class assigns those five fields, so they stay null unless something outside its methods
 * fills them.
 */
package com.prilario.gmidphoto.mvvm.model;

public class PrintSizeBean {
    private String name;
    /**
     * A boxed Integer, so it reads as null when unset. Compare it with equals, not ==.
     */
    private Integer normsid;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public String getName() {
        return name;
    }

    public Integer getNormsid() {
        return normsid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormsid(Integer normsid) {
        this.normsid = normsid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // Read by PhotoPrintActivity; the prices and count are numeric strings.
    private String specDes;
    private String basePrice;
    private String extraPrice;
    private String count;

    public String getSpecDes() {
        return specDes;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public String getCount() {
        return count;
    }

    /** "1" when the size is a photo package (one set, fixed price), else "0". */
    private String packageFlag;

    /**
     * May return null, so "1".equals(getPackageFlag()) tests it without risking
     * NullPointerException.
     */
    public String getPackageFlag() {
        return packageFlag;
    }
}

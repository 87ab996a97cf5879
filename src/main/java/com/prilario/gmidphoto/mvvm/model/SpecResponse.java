/*
 * Holds a spec's id, name, size and px with getters and setters. It also has three row fields,
 * colorname, colornum and num, which have getters only, and a selection flag.
 */
package com.prilario.gmidphoto.mvvm.model;

public class SpecResponse {

    private Integer specid;
    private String specname;
    private String size;
    private String px;

    public Integer getSpecid() {
        return specid;
    }

    public void setSpecid(Integer specid) {
        this.specid = specid;
    }

    public String getSpecname() {
        return specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    // Print-size rows (AddSizeAdapter, MoreColorAdapter): colour name, colour count, sheet count and
    // the row's selection state.
    private String colorname;
    /**
     * No setters are declared here for these three, so a fresh instance reads null, 0 and 0 until
     * something outside these accessors assigns them.
     */
    private int colornum;
    private int num;
    /**
     * Starts false for every new SpecResponse and changes only through setSelected.
     */
    private boolean isSelected = false;

    public String getColorname() {
        return colorname;
    }

    public int getColornum() {
        return colornum;
    }

    public int getNum() {
        return num;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

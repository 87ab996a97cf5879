/*
 * Holds one item's id, name and price as Strings, plus a flag that marks whether it is selected.
 * The setters store values exactly as given, so the price is never parsed here and callers must
 * convert it before any arithmetic.
 */
package com.prilario.gmidphoto.mvvm.model;

public class MaterBean {
    private String materid;
    private String matername;
    private String materprice;
    /**
     * Starts false, so a new item reads as unselected until setSelected(true) is called.
     */
    private boolean isSelected=false;

    public String getMaterid() {
        return materid;
    }

    public String getMatername() {
        return matername;
    }

    public String getMaterprice() {
        return materprice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMaterid(String materid) {
        this.materid = materid;
    }

    public void setMatername(String matername) {
        this.matername = matername;
    }

    public void setMaterprice(String materprice) {
        this.materprice = materprice;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

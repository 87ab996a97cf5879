/*
 * Holds the strings exid, exname, exprice and remote, plus a selection flag that callers toggle in
 * memory.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ExpressBean {
    private String exid;
    private String exname;
    private String exprice;
    private String remote;

    private boolean isSelected;

    /**
     * Sets isSelected to false, which is also Java's default for a boolean field, so every new
     * instance starts unselected with or without this line.
     */
    public ExpressBean() {
        this.isSelected = false;
    }

    public String getExid() {
        return exid;
    }

    public String getExname() {
        return exname;
    }

    public String getExprice() {
        return exprice;
    }

    public String getRemote() {
        return remote;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setExname(String exname) {
        this.exname = exname;
    }

    public void setExprice(String exprice) {
        this.exprice = exprice;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

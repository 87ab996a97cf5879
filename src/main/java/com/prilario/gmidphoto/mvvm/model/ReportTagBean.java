/*
 * Holds one tag's stagid and stagname with a selection flag. The flag has no initializer, so it
 * starts false as Java's default.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ReportTagBean {

    private String stagid;
    private String stagname;
    private boolean isSelected;


    public String getStagid() {
        return stagid;
    }

    public String getStagname() {
        return stagname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStagid(String stagid) {
        this.stagid = stagid;
    }

    public void setStagname(String stagname) {
        this.stagname = stagname;
    }
}

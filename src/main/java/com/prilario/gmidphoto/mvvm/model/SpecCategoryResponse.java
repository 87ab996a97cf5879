/*
 * Holds one spec category: icon and colour texts, a tagname and Integer tagid, the list of
 * SpecResponse entries it contains, and a local isSelected flag. The flag starts false on every
 * new instance and changes only through setSelected. Selection state therefore lives on the object
 * and is lost if the list is rebuilt from new instances.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class SpecCategoryResponse {

    private String bgicon;
    private String frameicon;
    private String tagicon;
    private String tagbgcolor;
    private String tagframe;
    private String tagname;
    private Integer tagid;
    /**
     * Stored and returned as the same reference, so edits made through getList change this
     * category's specs.
     */
    private List<SpecResponse> list;
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBgicon() {
        return bgicon;
    }

    public void setBgicon(String bgicon) {
        this.bgicon = bgicon;
    }

    public String getFrameicon() {
        return frameicon;
    }

    public void setFrameicon(String frameicon) {
        this.frameicon = frameicon;
    }

    public String getTagicon() {
        return tagicon;
    }

    public void setTagicon(String tagicon) {
        this.tagicon = tagicon;
    }

    public String getTagbgcolor() {
        return tagbgcolor;
    }

    public void setTagbgcolor(String tagbgcolor) {
        this.tagbgcolor = tagbgcolor;
    }

    public String getTagframe() {
        return tagframe;
    }

    public void setTagframe(String tagframe) {
        this.tagframe = tagframe;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public Integer getTagid() {
        return tagid;
    }

    public void setTagid(Integer tagid) {
        this.tagid = tagid;
    }

    public List<SpecResponse> getList() {
        return list;
    }

    public void setList(List<SpecResponse> list) {
        this.list = list;
    }

}

/*
 * Groups a list of ClothesResponse items under a tag with an icon, a numeric id and a name, plus a
 * selection flag.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class ClothesCategoryResponse {

    private String tagicon;
    /**
     * tagid is a primitive int, so it reads 0 when unset.
     */
    private int tagid;
    private String tagname;

    /**
     * Starts false and is independent of the selection flags on the ClothesResponse items in list;
     * setting one does not update the other.
     */
    private boolean isSelected = false;

    private List<ClothesResponse> list;

    public List<ClothesResponse> getList() {
        return list;
    }

    public String getTagicon() {
        return tagicon;
    }

    public int getTagid() {
        return tagid;
    }

    public String getTagname() {
        return tagname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setList(List<ClothesResponse> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTagicon(String tagicon) {
        this.tagicon = tagicon;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}

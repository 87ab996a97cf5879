/*
 * Describes one size option: an id, a name, a list of Integer values in sizebig, a list of
 * SizeTemplateBean templates and a selection flag. Getters return the stored lists themselves, so
 * edits made through them change this object.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class SizeBean {
    private String sizeid;
    private String sizename;
    /**
     * The shown code fixes no length for this list, so code reading it by index must check its
     * size first.
     */
    private List<Integer> sizebig;
    private List<SizeTemplateBean> sizetemplate;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public List<Integer> getSizebig() {
        return sizebig;
    }

    public String getSizeid() {
        return sizeid;
    }

    public String getSizename() {
        return sizename;
    }

    public List<SizeTemplateBean> getSizetemplate() {
        return sizetemplate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSizebig(List<Integer> sizebig) {
        this.sizebig = sizebig;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public void setSizetemplate(List<SizeTemplateBean> sizetemplate) {
        this.sizetemplate = sizetemplate;
    }
}

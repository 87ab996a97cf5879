/*
 * Describes one template: an id, a URL, two Integer lists named size and origin, and a selection
 * flag. Every field is stored as given through a plain setter.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class SizeTemplateBean {
    private String templateid;
    private String url;
    /**
     * Neither list has a fixed length or null check here, so reading by index needs a size check.
     * A two-element list makes get(2) throw IndexOutOfBoundsException.
     */
    private List<Integer> size;
    private List<Integer> origin;
    private boolean isSelected = false;

    public List<Integer> getOrigin() {
        return origin;
    }

    public List<Integer> getSize() {
        return size;
    }

    public String getTemplateid() {
        return templateid;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOrigin(List<Integer> origin) {
        this.origin = origin;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public void setTemplateid(String templateid) {
        this.templateid = templateid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

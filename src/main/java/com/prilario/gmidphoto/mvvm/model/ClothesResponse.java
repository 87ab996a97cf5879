/*
 * Describes one clothes option by three strings, clothes, desp and url, plus a selection flag.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ClothesResponse {

    private String clothes;
    private String desp;
    private String url;

    /**
     * Starts false; setSelected is the only method that changes it, and nothing here clears other
     * items when one is selected.
     */
    private boolean isSelected = false;

    public String getClothes() {
        return clothes;
    }

    public String getDesp() {
        return desp;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

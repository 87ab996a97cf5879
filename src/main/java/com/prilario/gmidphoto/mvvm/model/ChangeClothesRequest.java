/*
 * Bundles the inputs for a clothes-change request: a file string, an int spec_id, a clothes string
 * and a list of background colors, all set at construction and replaceable through setters.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class ChangeClothesRequest {

    private String clothes;
    private String file;
    private List<BackgroundColorBean> background_color;
    private int spec_id;

    /**
     * This is the only constructor, so there is no no-arg form; its argument order of file,
     * spec_id, clothes, background_color differs from the field order above.
     */
    public ChangeClothesRequest(String file, int spec_id, String clothes, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.clothes = clothes;
        this.background_color = background_color;
    }

    public List<BackgroundColorBean> getBackground_color() {
        return background_color;
    }

    public String getClothes() {
        return clothes;
    }

    public String getFile() {
        return file;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setBackground_color(List<BackgroundColorBean> background_color) {
        this.background_color = background_color;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }
}

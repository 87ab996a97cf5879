/*
 * Carries the inputs of a make-check call: a file text, a spec_id and a list of
 * BackgroundColorBean. The constructor sets all three together, and the setters can change them
 * afterwards.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class MakeCheckRequest {

    private String file;
    /**
     * Primitive int, unlike the Integer specid fields of the spec models, so it can never be null.
     */
    private int spec_id;
    private List<BackgroundColorBean> background_color;

    public MakeCheckRequest(String file, int spec_id, List<BackgroundColorBean> background_color) {
        this.file = file;
        this.spec_id = spec_id;
        this.background_color = background_color;
    }

    public List<BackgroundColorBean> getBackground_color() {
        return background_color;
    }

    public void setBackground_color(List<BackgroundColorBean> background_color) {
        this.background_color = background_color;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

}

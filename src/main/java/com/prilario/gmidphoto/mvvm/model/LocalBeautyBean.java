/*
 * Holds the result payload wrapped by LocalBeautyResponse: several string names and URLs, a list
 * of background colors and a list of integers named size, with no logic beyond getters and
 * setters.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class LocalBeautyBean {

    private String beauty_intermediate_result;
    private String file_name;
    private String img_wm_url;
    private String source_file;
    /**
     * Both lists are stored and returned as the same references the caller passed in, so editing
     * one afterwards also changes what this bean reports.
     */
    private List<BackgroundColorBean> background_color;
    /**
     * size is a List of boxed Integers; its length is not checked here, and elements may be null.
     */
    private List<Integer> size;

    public List<BackgroundColorBean> getBackground_color() {
        return background_color;
    }

    public String getBeauty_intermediate_result() {
        return beauty_intermediate_result;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getImg_wm_url() {
        return img_wm_url;
    }

    public List<Integer> getSize() {
        return size;
    }

    public String getSource_file() {
        return source_file;
    }

    public void setBackground_color(List<BackgroundColorBean> background_color) {
        this.background_color = background_color;
    }

    public void setBeauty_intermediate_result(String beauty_intermediate_result) {
        this.beauty_intermediate_result = beauty_intermediate_result;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setImg_wm_url(String img_wm_url) {
        this.img_wm_url = img_wm_url;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public void setSource_file(String source_file) {
        this.source_file = source_file;
    }
}

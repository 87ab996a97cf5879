/*
 * Carries the result of a clothes change: a status code, several picture names and URLs, a source
 * file and an Integer named one_sheet_num, each a plain field with getter and setter.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class ChangeClothesResponse {

    private String big_pic_wm_url;
    /**
     * A boxed Integer, so it stays null when unset, and unboxing it to int then throws
     * NullPointerException; the same holds for one_sheet_num.
     */
    private Integer code;
    /**
     * The four List fields are stored and returned by reference, so a caller that mutates a list
     * obtained from a getter changes this object's contents too.
     */
    private List<String> final_pic_name;
    private Integer one_sheet_num;
    private String origin_pic_name;
    private String source_file;
    private List<String> print_pic_name;
    private List<String> print_wm_pic_url;
    private List<String> wm_pic_url;

    public String getBig_pic_wm_url() {
        return big_pic_wm_url;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns null, not an empty list, if the list was never set.
     */
    public List<String> getFinal_pic_name() {
        return final_pic_name;
    }

    public Integer getOne_sheet_num() {
        return one_sheet_num;
    }

    public String getOrigin_pic_name() {
        return origin_pic_name;
    }

    public List<String> getPrint_pic_name() {
        return print_pic_name;
    }

    public List<String> getPrint_wm_pic_url() {
        return print_wm_pic_url;
    }

    public String getSource_file() {
        return source_file;
    }

    public List<String> getWm_pic_url() {
        return wm_pic_url;
    }

    public void setBig_pic_wm_url(String big_pic_wm_url) {
        this.big_pic_wm_url = big_pic_wm_url;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setFinal_pic_name(List<String> final_pic_name) {
        this.final_pic_name = final_pic_name;
    }

    public void setOne_sheet_num(Integer one_sheet_num) {
        this.one_sheet_num = one_sheet_num;
    }

    public void setOrigin_pic_name(String origin_pic_name) {
        this.origin_pic_name = origin_pic_name;
    }

    public void setPrint_pic_name(List<String> print_pic_name) {
        this.print_pic_name = print_pic_name;
    }

    public void setPrint_wm_pic_url(List<String> print_wm_pic_url) {
        this.print_wm_pic_url = print_wm_pic_url;
    }

    public void setSource_file(String source_file) {
        this.source_file = source_file;
    }

    public void setWm_pic_url(List<String> wm_pic_url) {
        this.wm_pic_url = wm_pic_url;
    }
}

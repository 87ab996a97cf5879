/*
 * Holds the outcome of a make-check: a nested CheckResultBean, an Integer check, a source_file
 * text, several lists of file names and URLs, two lists of Integer sizes, a one_sheet_num count
 * and an is_print value. Each getter returns exactly the object its setter stored. A list passed
 * to a setter is therefore shared with the caller, not copied. Every field uses a wrapper type, so
 * a field that was never set reads null rather than 0.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class MakeCheckBean {

    private CheckResultBean check_result;
    /**
     * Boxed Integer. Unboxing an unset value, as in check == 1, throws NullPointerException, so
     * test for null first.
     */
    private Integer check;
    private String source_file;
    private List<String> file_name;
    private List<String> file_name_wm;
    private List<String> img_wm_url_list;
    private List<String> file_name_print_wm;
    private List<String> print_wm_url_list;
    private List<String> file_name_print;
    private Integer one_sheet_num;
    private Integer is_print;
    /**
     * Unlike the String lists above, size and size_print hold Integer elements, and any single
     * element may itself be null.
     */
    private List<Integer> size;
    private List<Integer> size_print;

    public CheckResultBean getCheck_result() {
        return check_result;
    }

    public void setCheck_result(CheckResultBean check_result) {
        this.check_result = check_result;
    }

    public Integer getCheck() {
        return check;
    }

    public void setCheck(Integer check) {
        this.check = check;
    }

    public String getSource_file() {
        return source_file;
    }

    public void setSource_file(String source_file) {
        this.source_file = source_file;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's
     * contents.
     */
    public List<String> getFile_name() {
        return file_name;
    }

    public void setFile_name(List<String> file_name) {
        this.file_name = file_name;
    }

    public List<String> getFile_name_wm() {
        return file_name_wm;
    }

    public void setFile_name_wm(List<String> file_name_wm) {
        this.file_name_wm = file_name_wm;
    }

    public List<String> getImg_wm_url_list() {
        return img_wm_url_list;
    }

    public void setImg_wm_url_list(List<String> img_wm_url_list) {
        this.img_wm_url_list = img_wm_url_list;
    }

    public List<String> getPrint_wm_url_list() {
        return print_wm_url_list;
    }

    public void setPrint_wm_url_list(List<String> print_wm_url_list) {
        this.print_wm_url_list = print_wm_url_list;
    }

    public List<String> getFile_name_print_wm() {
        return file_name_print_wm;
    }

    public void setFile_name_print_wm(List<String> file_name_print_wm) {
        this.file_name_print_wm = file_name_print_wm;
    }

    public Integer getOne_sheet_num() {
        return one_sheet_num;
    }

    public void setOne_sheet_num(Integer one_sheet_num) {
        this.one_sheet_num = one_sheet_num;
    }

    public Integer getIs_print() {
        return is_print;
    }

    public void setIs_print(Integer is_print) {
        this.is_print = is_print;
    }

    public List<Integer> getSize() {
        return size;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public List<String> getFile_name_print() {
        return file_name_print;
    }

    public void setFile_name_print(List<String> file_name_print) {
        this.file_name_print = file_name_print;
    }

    public List<Integer> getSize_print() {
        return size_print;
    }

    public void setSize_print(List<Integer> size_print) {
        this.size_print = size_print;
    }

}

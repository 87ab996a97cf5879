/*
 * Groups a list of ExamResponse items under a catname and a cattype string. The list is stored and
 * returned by reference, so edits made through getList change this object's list.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class ExamCategoryResponse {

    private String catname;
    private String cattype;
    private List<ExamResponse> list;


    public String getCatname() {
        return catname;
    }

    public String getCattype() {
        return cattype;
    }

    public List<ExamResponse> getList() {
        return list;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    public void setList(List<ExamResponse> list) {
        this.list = list;
    }
}

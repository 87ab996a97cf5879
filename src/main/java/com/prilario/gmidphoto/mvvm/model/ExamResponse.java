/*
 * Holds one exam entry as string fields, a nested ArticleBean list and an Integer specid, with a
 * getter and a setter for each and no logic.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class ExamResponse {

    private String checkUrl;
    private String desp;
    /**
     * desp and despHtml are separate fields; setting one does not update the other.
     */
    private String despHtml;
    /**
     * endTime and startTime are kept as strings. This class neither parses nor compares them, so
     * any ordering or validity check belongs to callers.
     */
    private String endTime;
    private String signUrl;
    private String site;
    private String size;
    private String startTime;
    private String title;
    /**
     * The list reference is null until it is set, so callers that iterate it need a null check.
     */
    private List<ArticleBean> list;
    /**
     * specid is an Integer, so it can be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer specid;

    public String getCheckUrl() {
        return checkUrl;
    }

    public String getDesp() {
        return desp;
    }

    public String getDespHtml() {
        return despHtml;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ArticleBean> getList() {
        return list;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getSite() {
        return site;
    }

    public String getSize() {
        return size;
    }

    public Integer getSpecid() {
        return specid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setDespHtml(String despHtml) {
        this.despHtml = despHtml;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setList(List<ArticleBean> list) {
        this.list = list;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSpecid(Integer specid) {
        this.specid = specid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

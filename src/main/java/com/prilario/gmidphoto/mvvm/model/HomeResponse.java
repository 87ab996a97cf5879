/*
 * Collects three lists, hotlist of SpecResponse, iconlist of SpecCategoryResponse and proplist of
 * SpecRecommendResponse, each with a plain getter and setter.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class HomeResponse {

    /**
     * Each list is null until set and is returned by reference, so check for null before
     * iterating.
     */
    private List<SpecResponse> hotlist;
    private List<SpecCategoryResponse> iconlist;
    private List<SpecRecommendResponse> proplist;

    public List<SpecResponse> getHotlist() {
        return hotlist;
    }

    public List<SpecCategoryResponse> getIconlist() {
        return iconlist;
    }

    public List<SpecRecommendResponse> getProplist() {
        return proplist;
    }

    public void setHotlist(List<SpecResponse> hotlist) {
        this.hotlist = hotlist;
    }

    public void setIconlist(List<SpecCategoryResponse> iconlist) {
        this.iconlist = iconlist;
    }

    public void setProplist(List<SpecRecommendResponse> proplist) {
        this.proplist = proplist;
    }
}

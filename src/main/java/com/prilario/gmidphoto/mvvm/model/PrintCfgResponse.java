/*
 * Groups a print configuration into one TopInfoBean and three lists: sizes, meals and description
 * strings. Each getter returns the stored list itself, so changes made through it show up in this
 * object. Any part never set reads as null, not as an empty list.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class PrintCfgResponse {

    private TopInfoBean topinfo;
    /**
     * The sizes and meals are kept in separate lists, and nothing here links a meal to a size.
     */
    private List<PrintSizeBean> sizelist;
    private List<PrintMealBean> meallist;
    private List<String> activitydesp;

    public List<String> getActivitydesp() {
        return activitydesp;
    }

    public List<PrintMealBean> getMeallist() {
        return meallist;
    }

    public List<PrintSizeBean> getSizelist() {
        return sizelist;
    }

    public TopInfoBean getTopinfo() {
        return topinfo;
    }

    public void setActivitydesp(List<String> activitydesp) {
        this.activitydesp = activitydesp;
    }

    public void setMeallist(List<PrintMealBean> meallist) {
        this.meallist = meallist;
    }

    public void setSizelist(List<PrintSizeBean> sizelist) {
        this.sizelist = sizelist;
    }

    public void setTopinfo(TopInfoBean topinfo) {
        this.topinfo = topinfo;
    }
}

/*
 * Holds five option lists, one each of ExpressBean, MaterBean, MealBean, SizeBean and TypeBean,
 * with a getter and a setter for each and no logic. LifeFreeResponse has these same five lists
 * plus three string fields.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class LifePhotoResponse {

    /**
     * The lists are held by reference and start as null, so a caller must check for null before
     * iterating.
     */
    private List<ExpressBean> expresslist;
    private List<MaterBean> materlist;
    private List<MealBean> meallist;
    private List<SizeBean> sizelist;
    private List<TypeBean> typelist;

    public List<ExpressBean> getExpresslist() {
        return expresslist;
    }

    public List<MaterBean> getMaterlist() {
        return materlist;
    }

    public List<MealBean> getMeallist() {
        return meallist;
    }

    public List<SizeBean> getSizelist() {
        return sizelist;
    }

    public List<TypeBean> getTypelist() {
        return typelist;
    }

    public void setExpresslist(List<ExpressBean> expresslist) {
        this.expresslist = expresslist;
    }

    public void setMaterlist(List<MaterBean> materlist) {
        this.materlist = materlist;
    }

    public void setMeallist(List<MealBean> meallist) {
        this.meallist = meallist;
    }

    public void setSizelist(List<SizeBean> sizelist) {
        this.sizelist = sizelist;
    }

    public void setTypelist(List<TypeBean> typelist) {
        this.typelist = typelist;
    }
}

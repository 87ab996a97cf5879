/*
 * Holds the same five option lists as LifePhotoResponse, express, mater, meal, size and type, plus
 * three strings: caniuse, orderid and status. Each list is stored and returned by reference
 * without copying, and each is null until it is set.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class LifeFreeResponse {

    /**
     * caniuse and status are Strings, not booleans, so checks on them need string comparison such
     * as equals.
     */
    private String caniuse;
    private String orderid;
    private String status;
    /**
     * ExpressBean items carry a mutable selection flag, so toggling one reached through this list
     * changes the object held here.
     */
    private List<ExpressBean> expresslist;
    private List<MaterBean> materlist;
    private List<MealBean> meallist;
    private List<SizeBean> sizelist;
    private List<TypeBean> typelist;


    public String getCaniuse() {
        return caniuse;
    }

    public List<ExpressBean> getExpresslist() {
        return expresslist;
    }

    public List<MaterBean> getMaterlist() {
        return materlist;
    }

    public List<MealBean> getMeallist() {
        return meallist;
    }

    public String getOrderid() {
        return orderid;
    }

    public List<SizeBean> getSizelist() {
        return sizelist;
    }

    public String getStatus() {
        return status;
    }

    public List<TypeBean> getTypelist() {
        return typelist;
    }

    public void setCaniuse(String caniuse) {
        this.caniuse = caniuse;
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

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setSizelist(List<SizeBean> sizelist) {
        this.sizelist = sizelist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypelist(List<TypeBean> typelist) {
        this.typelist = typelist;
    }
}

/*
 * Describes one print meal: ids, counts, two price strings, colour text, activity text and a list
 * of background colours, plus a selection flag. Every field is stored as given through a plain
 * getter and setter.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class PrintMealBean {
    private String mealid;
    /**
     * A boxed Integer, like PrintSizeBean.normsid. Compare such values with equals, because ==
     * compares identity for boxed values outside -128..127; two Integers holding 200 can be
     * unequal under ==.
     */
    private Integer normsid;
    /**
     * boardnum, num and quantity are boxed, so each reads as null when unset, and unboxing one to
     * int then throws NullPointerException.
     */
    private Integer boardnum;
    /**
     * price and zzjyprice are Strings, so they must be parsed before any arithmetic, and parsing a
     * null or non-numeric value fails.
     */
    private String price;
    private String zzjyprice;
    private Integer num;
    private Integer quantity;
    private String color;
    private String colorname;
    private String activity;
    /**
     * Null until setBgcolor is called; the getter returns this same list, not a copy.
     */
    private List<BackgroundColorBean> bgcolor;

    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public String getActivity() {
        return activity;
    }

    public List<BackgroundColorBean> getBgcolor() {
        return bgcolor;
    }

    public Integer getBoardnum() {
        return boardnum;
    }

    public String getColor() {
        return color;
    }

    public String getColorname() {
        return colorname;
    }

    public String getMealid() {
        return mealid;
    }

    public Integer getNormsid() {
        return normsid;
    }

    public Integer getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getZzjyprice() {
        return zzjyprice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setBgcolor(List<BackgroundColorBean> bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setBoardnum(Integer boardnum) {
        this.boardnum = boardnum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public void setMealid(String mealid) {
        this.mealid = mealid;
    }

    public void setNormsid(Integer normsid) {
        this.normsid = normsid;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setZzjyprice(String zzjyprice) {
        this.zzjyprice = zzjyprice;
    }
}

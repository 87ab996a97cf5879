/*
 * Holds one meal's id, name, freeby text and count, plus a selection flag. Every field is stored
 * as given through a plain setter, with no checks.
 */
package com.prilario.gmidphoto.mvvm.model;

public class MealBean {
    private String mealid;
    private String mealname;
    private String freeby;
    /**
     * Boxed Integer, so a count that was never set reads back as null, and unboxing it to int
     * throws NullPointerException.
     */
    private Integer mealnum;
    /**
     * Starts false; only setSelected changes it, and nothing here clears other meals when one is
     * selected.
     */
    private boolean isSelected=false;


    public String getFreeby() {
        return freeby;
    }

    public String getMealid() {
        return mealid;
    }

    public String getMealname() {
        return mealname;
    }

    public Integer getMealnum() {
        return mealnum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFreeby(String freeby) {
        this.freeby = freeby;
    }

    public void setMealid(String mealid) {
        this.mealid = mealid;
    }

    public void setMealname(String mealname) {
        this.mealname = mealname;
    }

    public void setMealnum(Integer mealnum) {
        this.mealnum = mealnum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

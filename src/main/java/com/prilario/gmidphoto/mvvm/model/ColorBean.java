/*
 * Pairs an int color with a BackgroundColorBean and a selection flag, all supplied to its only
 * constructor and changeable through setters.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ColorBean {
    /**
     * A plain int with no range check; bgColor is held by reference, is not derived from color,
     * and may be null.
     */
    private int color;
    private BackgroundColorBean bgColor;
    private boolean isSelected;

    public ColorBean(int color, BackgroundColorBean bgColor, boolean isSelected) {
        this.color = color;
        this.bgColor = bgColor;
        this.isSelected = isSelected;
    }

    public BackgroundColorBean getBgColor() {
        return bgColor;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBgColor(BackgroundColorBean bgColor) {
        this.bgColor = bgColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Holds one selectable item: a name, two int icon values for the unselected and selected states,
 * and a selection flag. All four are set together by the constructor and can be changed
 * individually through setters.
 */
package com.prilario.gmidphoto.mvvm.model;

/**
 * 美化美容bean
 */

public class BeautyBean {

    private String beautyName;
    private int unselectedIcon;
    private int selectedIcon;
    /**
     * The class stores the flag and both icons independently, and setSelected leaves both icons
     * unchanged. Choosing which icon to show from this flag is left to callers.
     */
    private boolean isSelected;

    public BeautyBean(String beautyName, int unselectedIcon, int selectedIcon, boolean isSelected) {
        this.beautyName = beautyName;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        this.isSelected = isSelected;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}

/*
 * Pairs a formatTag string and a format string with a selection flag; the one constructor sets all
 * three, and setters can change them later.
 */
package com.prilario.gmidphoto.mvvm.model;

public class FormatResponse {
    private String formatTag;

    private String format;//规格格式
    private boolean isSelected;

    /**
     * There is no no-argument constructor, so every instance must be given its starting selected
     * state explicitly, for example false for unselected.
     */
    public FormatResponse(String formatTag, String format, boolean isSelected) {
        this.formatTag = formatTag;
        this.format = format;
        this.isSelected = isSelected;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatTag() {
        return formatTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatTag(String formatTag) {
        this.formatTag = formatTag;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

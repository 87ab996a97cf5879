/*
 * Holds a color name and two int values, start_color and enc_color, all set through the single
 * three-argument constructor. There is no no-argument constructor, so every instance must supply
 * all three. Getters and setters only store and return the values.
 */
package com.prilario.gmidphoto.mvvm.model;

public class BackgroundColorBean {

    private  String color_name;
    private  int start_color;
    private int enc_color;

    public BackgroundColorBean(String color_name, int start_color, int enc_color) {
        this.color_name = color_name;
        this.start_color = start_color;
        this.enc_color = enc_color;
    }

    public String getColor_name() {
        return color_name;
    }

    public int getEnc_color() {
        return enc_color;
    }

    public int getStart_color() {
        return start_color;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public void setEnc_color(int enc_color) {
        this.enc_color = enc_color;
    }

    public void setStart_color(int start_color) {
        this.start_color = start_color;
    }
}

/*
 * Holds four String settings named light, sharp, skin and slim. Each has one plain getter and
 * setter with no checks or parsing, so a value that was never set reads back as null.
 */
package com.prilario.gmidphoto.mvvm.model;

public class MakeUpBean {
    private String light;
    private String sharp;
    private String skin;
    private String slim;

    public String getLight() {
        return light;
    }

    public String getSharp() {
        return sharp;
    }

    public String getSkin() {
        return skin;
    }

    public String getSlim() {
        return slim;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setSharp(String sharp) {
        this.sharp = sharp;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setSlim(String slim) {
        this.slim = slim;
    }
}

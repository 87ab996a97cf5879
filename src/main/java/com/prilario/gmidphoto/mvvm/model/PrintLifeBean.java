/*
 * Pairs an image path and a template id with two Android Bitmaps, a source and a result. All four
 * are given at construction and can be replaced by setters.
 */
package com.prilario.gmidphoto.mvvm.model;

import android.graphics.Bitmap;

public class PrintLifeBean {

    private String imagePath;
    /**
     * Both bitmaps are held by reference; this class never copies or recycles them, so their
     * memory is managed by whoever created them.
     */
    private Bitmap srcBitmap;
    private Bitmap resBitmap;
    private String templateId;

    /**
     * No argument is checked, so any of the four may be null.
     */
    public PrintLifeBean(String imagePath, Bitmap srcBitmap, Bitmap resBitmap, String templateId) {
        this.imagePath = imagePath;
        this.srcBitmap = srcBitmap;
        this.resBitmap = resBitmap;
        this.templateId = templateId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Bitmap getResBitmap() {
        return resBitmap;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setResBitmap(Bitmap resBitmap) {
        this.resBitmap = resBitmap;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}

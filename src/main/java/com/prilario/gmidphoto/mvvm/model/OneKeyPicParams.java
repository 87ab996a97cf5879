/*
 * Bundles sixteen values for one picture request: an image URL and id, dpi, pixel width and
 * height, two background colour strings, four int factors, a clothes id, a preview int, minimum
 * and maximum file sizes, and an int print colour. Every field is public and also has its own
 * getter and setter, so a value can be changed either way. The only constructor takes all sixteen
 * values at once. toString lists every field for logging.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OneKeyPicParams {
    /**
     * Public, so any code can assign these fields directly without the setters, and nothing
     * validates what is stored.
     */
    public String imageurl;
    public String id;
    /**
     * The ints below default to 0, but the only constructor always assigns every one of them.
     */
    public int dpi;
    public int pxWidth;
    public int pxHeight;
    public String bgColor;
    /**
     * Stored apart from bgColor; the two colours are never compared or combined here.
     */
    public String bgColor2;
    public int brightFactor;
    public int smoothFactor;
    public int thinFaceFactor;
    public int sharpFactor;
    public String clothesID;
    public int preview;
    /**
     * minFileSize and maxFileSize are stored independently, and nothing checks that min <= max.
     */
    public int minFileSize;
    public int maxFileSize;
    /**
     * An int despite the name, and toString prints it in decimal: 255 appears as
     * printHexColor=255, not ff.
     */
    public int printHexColor;

    /**
     * The arguments are positional and many share a type, so swapping two of them compiles without
     * error. For example, passing height before width fills pxWidth with the height, and the four
     * factors are easy to misorder in the same way.
     */
    public OneKeyPicParams(String imageurl, String id, int dpi, int pxWidth, int pxHeight, String bgColor, String bgColor2, int brightFactor, int smoothFactor, int thinFaceFactor, int sharpFactor, String clothesID, int preview, int minFileSize, int maxFileSize, int printHexColor) {
        this.imageurl = imageurl;
        this.id = id;
        this.dpi = dpi;
        this.pxWidth = pxWidth;
        this.pxHeight = pxHeight;
        this.bgColor = bgColor;
        this.bgColor2 = bgColor2;
        this.brightFactor = brightFactor;
        this.smoothFactor = smoothFactor;
        this.thinFaceFactor = thinFaceFactor;
        this.sharpFactor = sharpFactor;
        this.clothesID = clothesID;
        this.preview = preview;
        this.minFileSize = minFileSize;
        this.maxFileSize = maxFileSize;
        this.printHexColor = printHexColor;
    }

    /**
     * String fields are wrapped in single quotes and ints are printed bare. A null id therefore
     * prints as id='null', and dpi 300 prints as dpi=300.
     */
    @Override
    public String toString() {
        return "OneKeyPicParams{" +
                "imageurl='" + imageurl + '\'' +
                ", id='" + id + '\'' +
                ", dpi=" + dpi +
                ", pxWidth=" + pxWidth +
                ", pxHeight=" + pxHeight +
                ", bgColor='" + bgColor + '\'' +
                ", bgColor2='" + bgColor2 + '\'' +
                ", brightFactor=" + brightFactor +
                ", smoothFactor=" + smoothFactor +
                ", thinFaceFactor=" + thinFaceFactor +
                ", sharpFactor=" + sharpFactor +
                ", clothesID='" + clothesID + '\'' +
                ", preview=" + preview +
                ", minFileSize=" + minFileSize +
                ", maxFileSize=" + maxFileSize +
                ", printHexColor=" + printHexColor +
                '}';
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgColor2() {
        return bgColor2;
    }

    public int getBrightFactor() {
        return brightFactor;
    }

    public String getClothesID() {
        return clothesID;
    }

    public int getDpi() {
        return dpi;
    }

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public int getMinFileSize() {
        return minFileSize;
    }

    public int getPreview() {
        return preview;
    }

    public int getPrintHexColor() {
        return printHexColor;
    }

    public int getPxHeight() {
        return pxHeight;
    }

    public int getPxWidth() {
        return pxWidth;
    }

    public int getSharpFactor() {
        return sharpFactor;
    }

    public int getSmoothFactor() {
        return smoothFactor;
    }

    public int getThinFaceFactor() {
        return thinFaceFactor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgColor2(String bgColor2) {
        this.bgColor2 = bgColor2;
    }

    public void setBrightFactor(int brightFactor) {
        this.brightFactor = brightFactor;
    }

    public void setClothesID(String clothesID) {
        this.clothesID = clothesID;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMinFileSize(int minFileSize) {
        this.minFileSize = minFileSize;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public void setPrintHexColor(int printHexColor) {
        this.printHexColor = printHexColor;
    }

    public void setPxHeight(int pxHeight) {
        this.pxHeight = pxHeight;
    }

    public void setPxWidth(int pxWidth) {
        this.pxWidth = pxWidth;
    }

    public void setSharpFactor(int sharpFactor) {
        this.sharpFactor = sharpFactor;
    }

    public void setSmoothFactor(int smoothFactor) {
        this.smoothFactor = smoothFactor;
    }

    public void setThinFaceFactor(int thinFaceFactor) {
        this.thinFaceFactor = thinFaceFactor;
    }
}

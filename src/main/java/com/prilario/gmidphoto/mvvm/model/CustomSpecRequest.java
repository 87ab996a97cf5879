/*
 * Holds seven int values, widths and heights in mm and px, a file size minimum and maximum, and
 * ppi. The all-arguments constructor is the only one declared, so all seven are set together at
 * creation and can then be read or replaced one at a time. Nothing checks the values, so zero,
 * negative numbers or a minimum above the maximum pass through unchanged.
 */
package com.prilario.gmidphoto.mvvm.model;

public class CustomSpecRequest {
    private int filesizemax;
    private int filesizemin;
    private int heightmm;
    private int heightpx;
    private int ppi;
    private int widthmm;
    private int widthpx;


    /**
     * Parameter order differs from field order: width before height, mm before px, filesizemin
     * before filesizemax, and ppi last. Because all seven are int, swapped arguments still
     * compile; passing (heightmm, widthmm, ...) stores the two sizes crosswise.
     */
    public CustomSpecRequest(int widthmm, int heightmm, int widthpx, int heightpx, int filesizemin, int filesizemax, int ppi) {
        this.widthmm = widthmm;
        this.heightmm = heightmm;
        this.widthpx = widthpx;
        this.heightpx = heightpx;
        this.filesizemin = filesizemin;
        this.filesizemax = filesizemax;
        this.ppi = ppi;
    }

    public int getFilesizemax() {
        return filesizemax;
    }

    public int getFilesizemin() {
        return filesizemin;
    }

    public int getHeightmm() {
        return heightmm;
    }

    public int getHeightpx() {
        return heightpx;
    }

    public int getPpi() {
        return ppi;
    }

    public int getWidthmm() {
        return widthmm;
    }

    public int getWidthpx() {
        return widthpx;
    }

    public void setFilesizemax(int filesizemax) {
        this.filesizemax = filesizemax;
    }

    public void setFilesizemin(int filesizemin) {
        this.filesizemin = filesizemin;
    }

    public void setHeightmm(int heightmm) {
        this.heightmm = heightmm;
    }

    public void setHeightpx(int heightpx) {
        this.heightpx = heightpx;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setWidthmm(int widthmm) {
        this.widthmm = widthmm;
    }

    public void setWidthpx(int widthpx) {
        this.widthpx = widthpx;
    }
}

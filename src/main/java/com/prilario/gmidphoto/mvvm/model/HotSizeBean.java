/*
 * Holds a specname with a minimum and a maximum file size, all set through the constructor and
 * replaceable through setters.
 */
package com.prilario.gmidphoto.mvvm.model;

public class HotSizeBean {

    private String specname;
    /**
     * The file size bounds are Strings here, while CustomSpecRequest stores them as ints, so
     * moving values between the two needs parsing. Nothing checks that the minimum stays at or
     * below the maximum.
     */
    private String filesizemin;
    private String filesizemax;

    public HotSizeBean(String specname, String filesizemin, String filesizemax) {
        this.specname = specname;
        this.filesizemin = filesizemin;
        this.filesizemax = filesizemax;
    }

    public String getFilesizemax() {
        return filesizemax;
    }

    public String getFilesizemin() {
        return filesizemin;
    }

    public String getSpecname() {
        return specname;
    }

    public void setFilesizemax(String filesizemax) {
        this.filesizemax = filesizemax;
    }

    public void setFilesizemin(String filesizemin) {
        this.filesizemin = filesizemin;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }
}

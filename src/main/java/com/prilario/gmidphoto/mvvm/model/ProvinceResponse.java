/*
 * Pairs a province name with its code, both stored as text, so a code with leading zeros keeps
 * them. The class has plain getters and setters only.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ProvinceResponse {

    private String provincename;
    private String provincecode;

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }
}

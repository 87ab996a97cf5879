/*
 * Carries a single string, mWMIdenty, which is given at construction and can be replaced later
 * through setmWMIdenty.
 */
package com.prilario.gmidphoto.mvvm.model.event;

public class ExportPageUpdatedWMIdentyEvent {


    private String mWMIdenty;

    public ExportPageUpdatedWMIdentyEvent(String WMIdenty) {
        mWMIdenty = WMIdenty;
    }

    public String getmWMIdenty() {
        return mWMIdenty;
    }

    public void setmWMIdenty(String mWMIdenty) {
        this.mWMIdenty = mWMIdenty;
    }
}

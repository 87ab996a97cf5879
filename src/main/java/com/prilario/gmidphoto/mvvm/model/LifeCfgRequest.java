/*
 * Holds six string ids, typeid, sizeid, mealid, materid, exid and remote, all set together by the
 * constructor; the same six names appear as fields in LifeCfgResponse.
 */
package com.prilario.gmidphoto.mvvm.model;

public class LifeCfgRequest {

    private String typeid;
    private String sizeid;
    private String mealid;
    private String materid;
    private String exid;
    private String remote;


    /**
     * All six parameters are Strings, so passing them out of order compiles but stores values in
     * the wrong fields. The order is type, size, meal, mater, ex and then remote, which matches
     * the field declarations.
     */
    public LifeCfgRequest(String typeid, String sizeid, String mealid, String materid, String exid, String remote) {
        this.typeid = typeid;
        this.sizeid = sizeid;
        this.mealid = mealid;
        this.materid = materid;
        this.exid = exid;
        this.remote = remote;
    }

    public String getExid() {
        return exid;
    }

    public String getMaterid() {
        return materid;
    }

    public String getMealid() {
        return mealid;
    }

    public String getRemote() {
        return remote;
    }

    public String getSizeid() {
        return sizeid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setMaterid(String materid) {
        this.materid = materid;
    }

    public void setMealid(String mealid) {
        this.mealid = mealid;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}

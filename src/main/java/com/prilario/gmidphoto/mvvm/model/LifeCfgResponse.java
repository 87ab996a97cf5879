/*
 * Holds a full configuration: an id and a name for each of type, size, meal, mater and ex, prices
 * for type, mater and ex, plus freeby, remote and a mealnum count. It shares its six id fields
 * with LifeCfgRequest and only holds values, through getters and setters.
 */
package com.prilario.gmidphoto.mvvm.model;

public class LifeCfgResponse {

    private String exid;
    private String exname;
    /**
     * The prices exprice, materprice and typeprice are Strings, and this class does no arithmetic,
     * so any total must be parsed and computed outside it.
     */
    private String exprice;
    private String freeby;
    private String materid;
    private String matername;
    private String materprice;
    private String mealid;
    private String mealname;
    /**
     * mealnum is the only numeric field and is an Integer, so it is null when unset, and unboxing
     * it without a check throws NullPointerException.
     */
    private Integer mealnum;
    /**
     * remote is a String here, as in LifeCfgRequest and ExpressBean, so its value can be copied
     * between them without conversion.
     */
    private String remote;
    private String sizeid;
    /**
     * There is no sizeprice field; size has only an id and a name.
     */
    private String sizename;
    private String typeid;
    private String typename;
    private String typeprice;

    public String getExid() {
        return exid;
    }

    public String getExname() {
        return exname;
    }

    public String getExprice() {
        return exprice;
    }

    public String getFreeby() {
        return freeby;
    }

    public String getMaterid() {
        return materid;
    }

    public String getMatername() {
        return matername;
    }

    public String getMaterprice() {
        return materprice;
    }

    public String getMealid() {
        return mealid;
    }

    public String getMealname() {
        return mealname;
    }

    public Integer getMealnum() {
        return mealnum;
    }

    public String getRemote() {
        return remote;
    }

    public String getSizeid() {
        return sizeid;
    }

    public String getSizename() {
        return sizename;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public String getTypeprice() {
        return typeprice;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setExname(String exname) {
        this.exname = exname;
    }

    public void setExprice(String exprice) {
        this.exprice = exprice;
    }

    public void setFreeby(String freeby) {
        this.freeby = freeby;
    }

    public void setMaterid(String materid) {
        this.materid = materid;
    }

    public void setMatername(String matername) {
        this.matername = matername;
    }

    public void setMaterprice(String materprice) {
        this.materprice = materprice;
    }

    public void setMealid(String mealid) {
        this.mealid = mealid;
    }

    public void setMealname(String mealname) {
        this.mealname = mealname;
    }

    public void setMealnum(Integer mealnum) {
        this.mealnum = mealnum;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setTypeprice(String typeprice) {
        this.typeprice = typeprice;
    }
}

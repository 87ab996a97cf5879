/*
 * Holds one type's id, name, price, description and picture, all as Strings with a plain getter
 * and setter each. Nothing is parsed or checked here.
 */
package com.prilario.gmidphoto.mvvm.model;

public class TypeBean {
    private String typeid;
    private String typename;
    /**
     * A String, so it must be parsed before arithmetic, and a null or non-numeric value makes the
     * parse fail.
     */
    private String typeprice;
    private String typedesp;
    private String typepic;

    public String getTypedesp() {
        return typedesp;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public String getTypepic() {
        return typepic;
    }

    public String getTypeprice() {
        return typeprice;
    }

    public void setTypedesp(String typedesp) {
        this.typedesp = typedesp;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setTypepic(String typepic) {
        this.typepic = typepic;
    }

    public void setTypeprice(String typeprice) {
        this.typeprice = typeprice;
    }
}

/*
 * Pairs a string isget with a list of CouponResponse items; both start as null, and the getters
 * return the stored references unchanged.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class CouponsResponse {

    private String isget;
    private List<CouponResponse> couponList;

    public List<CouponResponse> getCouponList() {
        return couponList;
    }

    public String getIsget() {
        return isget;
    }

    public void setCouponList(List<CouponResponse> couponList) {
        this.couponList = couponList;
    }

    public void setIsget(String isget) {
        this.isget = isget;
    }
}

/*
 * Wraps one status string set by the constructor; no method changes it afterwards.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//优惠券状态事件
public class CouponStatusEvent {
    private String status;

    public CouponStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}

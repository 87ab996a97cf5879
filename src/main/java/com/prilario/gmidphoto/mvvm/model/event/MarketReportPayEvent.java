/*
 * Carries one boolean flag, which is set at construction and can be changed through setUpdate; the
 * class holds no other state.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//支付成功后需要上报事件
public class MarketReportPayEvent {
    private boolean isUpdate;

    public MarketReportPayEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

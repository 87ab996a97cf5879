/*
 * Carries one boolean update flag, which is given at construction and can be changed later through
 * setUpdate.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//电子照订单列表更新事件
public class UpdateOrderEleEvent {
    private boolean isUpdate;

    public UpdateOrderEleEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

/*
 * Carries one boolean update flag, which is set when constructed and can be changed afterwards
 * through setUpdate.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//相纸订单列表更新事件
public class UpdateOrderPaperEvent {
    private boolean isUpdate;

    public UpdateOrderPaperEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

/*
 * Carries one boolean update flag, which is fixed at construction unless it is changed through
 * setUpdate.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//地址更新事件
public class UpdateAddressEvent {
    private boolean isUpdate;

    public UpdateAddressEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

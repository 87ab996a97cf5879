/*
 * Carries one boolean update flag, which is set at construction and can be changed later through
 * setUpdate.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//我的证件列表更新事件
public class UpdateMyExamEvent {
    private boolean isUpdate;

    public UpdateMyExamEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

/*
 * Carries one boolean update flag, which is set at construction and can be changed later through
 * setUpdate.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//相册添加更新列表事件
public class AlbumListEvent {
    private boolean isUpdate;

    public AlbumListEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

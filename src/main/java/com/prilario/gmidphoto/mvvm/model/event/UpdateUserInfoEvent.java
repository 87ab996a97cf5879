package com.prilario.gmidphoto.mvvm.model.event;

//用户信息更新事件
public class UpdateUserInfoEvent {
    /**
     * isUpdate is true on every post; isLogin is true only when the post follows a login.
     */
    private boolean isUpdate;
    private boolean isLogin;

    public UpdateUserInfoEvent(boolean isUpdate, boolean isLogin) {
        this.isUpdate = isUpdate;
        this.isLogin = isLogin;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public boolean isLogin() {
        return isLogin;
    }
}

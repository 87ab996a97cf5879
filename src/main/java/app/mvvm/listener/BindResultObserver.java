package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Result observers of several screens in one class: the int given with the screen selects its
 * case.
 */
public final class BindResultObserver implements Observer {
    public final int type;
    public final Object owner;

    public BindResultObserver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 15: {
                // WeChat bound to the signed-in user: the updated user is stored, the entry page closes.
                WXEntryActivity activity = (WXEntryActivity) owner;
                LoginResponse response = (LoginResponse) o;
                PrefsUtils.putString(activity.context, "user_info", new Gson().toJson(response.getUserinfo()));
                PrefsUtils.putString(activity.context, "user_rich", new Gson().toJson(response.getUserrich()));
                ToastUtils.showToast(activity, "绑定成功");
                activity.removeFromStack();
                EventBus.getDefault().post(new UpdateUserInfoEvent(true, false));
                break;
            }
            default:
                break;
        }
    }
}

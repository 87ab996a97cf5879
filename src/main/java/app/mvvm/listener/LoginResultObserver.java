package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Result observers of several screens in one class: the int given with the screen selects its
 * case.
 */
public final class LoginResultObserver implements Observer {
    public final int type;
    public final Object owner;

    public LoginResultObserver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 20: {
                // WeChat login: the user is stored as after an SMS login, then the entry page closes.
                WXEntryActivity activity = (WXEntryActivity) owner;
                LoginResponse response = (LoginResponse) o;
                PrefsUtils.putString(activity.context, "user_info", new Gson().toJson(response.getUserinfo()));
                PrefsUtils.putString(activity.context, "user_rich", new Gson().toJson(response.getUserrich()));
                if (!TextUtils.isEmpty(response.getUserinfo().getUid())) {
                    PrefsUtils.putString(activity.context, "uid", response.getUserinfo().getUid());
                }
                if (!TextUtils.isEmpty(response.getUserinfo().getDid())) {
                    PrefsUtils.putString(activity.context, "did", response.getUserinfo().getDid());
                }
                activity.removeFromStack();
                EventBus.getDefault().post(new UpdateUserInfoEvent(true, true));
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Handles a login result. It saves the userinfo and userrich objects as JSON, plus uid and did, to
 * preferences, then opens the page the user was heading to before login. Finally it removes the
 * login screen and posts an UpdateUserInfoEvent.
 */
package app.mvvm.listener;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public final class LoginObserver implements Observer {

    public final LoginActivity activity;

    public LoginObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        LoginActivity activity = this.activity;
        // data must be a non-null LoginResponse with a non-null userinfo, because uid and did are
        // read from it directly.
        LoginResponse response = (LoginResponse) data;
        String userInfo = new Gson().toJson(response.getUserinfo());
        String userRich = new Gson().toJson(response.getUserrich());
        String uid = response.getUserinfo().getUid();
        String did = response.getUserinfo().getDid();
        // Each value is saved only when non-empty, so an empty field leaves the earlier value
        // under that key in place.
        if (!TextUtils.isEmpty(userInfo)) {
            PrefsUtils.putString(activity.context, "user_info", userInfo);
        }
        if (!TextUtils.isEmpty(userRich)) {
            PrefsUtils.putString(activity.context, "user_rich", userRich);
        }
        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(activity.context, "uid", uid);
        }
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(activity.context, "did", did);
        }
        // 登录成功后跳转到登录前要打开的页面
        if (!TextUtils.isEmpty(activity.targetClassName)) {
            // If the target name contains OpenVipActivity and preferences mark the user as VIP,
            // only a toast is shown and no page opens.
            if (activity.targetClassName.contains("OpenVipActivity") && PrefsUtils.isVip(activity.context)) {
                ToastUtils.showToast(activity, "您已是vip会员");
            } else {
                Intent intent = new Intent();
                // targetClassName must be a full class name that resolves within this app's
                // context.
                intent.setComponent(new ComponentName(activity.context, activity.targetClassName));
                // The extras bundle is edited in place: key_class_name is removed before the
                // bundle is forwarded as key_data, so the target does not receive it.
                activity.extras.remove("key_class_name");
                intent.putExtra("key_data", activity.extras);
                activity.startActivity(intent);
            }
        }
        // The login screen is removed and the event is posted in every case, including when no
        // target is set or the VIP toast was shown.
        activity.removeFromStack();
        EventBus.getDefault().post(new UpdateUserInfoEvent(true, true));
    }
}

/*
 * On a true result, shows the modify-success text, removes the user info activity from its stack,
 * and posts an UpdateUserInfoEvent(true, false) to subscribers of the default EventBus. A false
 * value does nothing and the screen stays open.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;

final public class UserInfoUpdateObserver implements Observer {
    public final UserInfoActivity activity;

    @Override
    public final void onChanged(Object o) {
        // A null value throws NullPointerException when it is unboxed.
        Boolean success = (Boolean) o;
        if (success) {
            ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.modify_success));
            activity.removeFromStack();
            EventBus.getDefault().post(new UpdateUserInfoEvent(true, false));
        }
    }

    public UserInfoUpdateObserver(UserInfoActivity activity) {
        this.activity = activity;
    }
}

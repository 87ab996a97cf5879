/*
 * Dismisses the user info screen's loading indicator when the observed Boolean is true. A false
 * value leaves the indicator showing, and null throws when unboxed.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.UserInfoActivity;

//加载进度条
final public class UserInfoLoadingObserver implements Observer {
    public final UserInfoActivity activity;

    @Override
    public final void onChanged(Object o) {
        Boolean done = (Boolean) o;
        if (done) {
            activity.dismissLoading();
        }
    }

    public UserInfoLoadingObserver(UserInfoActivity activity) {
        this.activity = activity;
    }
}

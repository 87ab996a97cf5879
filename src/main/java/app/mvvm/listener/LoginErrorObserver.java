package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

/**
 * Shows login errors to the user.
 */
public final class LoginErrorObserver implements Observer {

    public final LoginActivity activity;

    public LoginErrorObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ErrorBean bean = (ErrorBean) o;
        // Only error code 999 is toasted; every other code stays silent.
        if ("999".equals(bean.getErrorCode())) {
            ToastUtils.showToast(activity, bean.getErrorMsg());
        }
    }
}

/*
 * Shows a toast with the server's message on the main screen, but only for ErrorBean values whose
 * error code is "999"; other codes are dropped.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

public final class MainErrorObserver implements Observer {

    public final MainActivity activity;

    public MainErrorObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ErrorBean bean = (ErrorBean) o;
        if ("999".equals(bean.getErrorCode())) {
            ToastUtils.showToast(activity, bean.getErrorMsg());
        }
    }
}

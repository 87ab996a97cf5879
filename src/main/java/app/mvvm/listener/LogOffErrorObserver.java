/*
 * Shows error beans posted to the log-off screen as toasts, but only when the error code is "999";
 * beans with any other code are ignored.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.LogOffActivity;

//错误提示
final public class LogOffErrorObserver implements Observer {
    public final LogOffActivity activity;

    @Override
    public final void onChanged(Object o) {
        // The observed value must be an ErrorBean; a null value throws NullPointerException when
        // its code is read.
        ErrorBean bean = (ErrorBean) o;
        if ("999".equals(bean.getErrorCode())) {
            ToastUtils.showErrorToast(activity, bean.getErrorMsg());
        }
    }

    public LogOffErrorObserver(LogOffActivity activity) {
        this.activity = activity;
    }
}

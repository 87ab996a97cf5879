/*
 * Shows an ErrorBean's message as a toast on the VIP page, but only when its error code is the
 * string "999"; other codes are ignored.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

/**
 * openvip 错误
 */
public final class OpenVipErrorObserver2 implements Observer {

    public final OpenVipActivity activity;

    public OpenVipErrorObserver2(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        OpenVipActivity activity = this.activity;
        ErrorBean bean = (ErrorBean) data;
        // Calling equals on the constant means a null error code simply shows nothing instead of
        // throwing.
        if ("999".equals(bean.getErrorCode())) {
            ToastUtils.showToast(activity, bean.getErrorMsg());
        }
    }
}

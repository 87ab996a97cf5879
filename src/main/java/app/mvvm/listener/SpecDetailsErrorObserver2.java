/*
 * Toasts an ErrorBean's message on the spec details page when the error code is exactly "999". Any
 * other code, including null, shows nothing.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

/**
 * 规格详情错误
 */
public final class SpecDetailsErrorObserver2 implements Observer {

    public final SpecDetailsActivity activity;

    public SpecDetailsErrorObserver2(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        SpecDetailsActivity activity = this.activity;
        // data must be a non-null ErrorBean; otherwise the cast or the getErrorCode call fails.
        ErrorBean bean = (ErrorBean) data;
        if ("999".equals(bean.getErrorCode())) {
            ToastUtils.showToast(activity, bean.getErrorMsg());
        }
    }
}

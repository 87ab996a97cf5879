/*
 * Shows a toast with the error message on the VIP screen for each posted ErrorBean whose code is
 * exactly "999".
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

import app.util.ToastUtils;

public final class OpenVipErrorObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipErrorObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object errRal) {
        OpenVipActivity a = this.activity;
        ErrorBean err = (ErrorBean) errRal;
        // Calling equals on the literal lets a null code simply fail the check; any other code
        // shows nothing.
        if ("999".equals(err.getErrorCode())) {
            ToastUtils.showToast(a, err.getErrorMsg());
        }
    }
}

/*
 * Shows a toast with the error message on the address screen for each posted ErrorBean whose code
 * is exactly "999".
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;

import app.util.ToastUtils;

public final class AddressErrorObserver implements Observer {
    public final AddressActivity activity;

    public AddressErrorObserver(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object errRal) {
        AddressActivity a = this.activity;
        ErrorBean err = (ErrorBean) errRal;
        // Calling equals on the literal lets a null code simply fail the check; any other code
        // shows nothing.
        if ("999".equals(err.getErrorCode())) {
            ToastUtils.showToast(a, err.getErrorMsg());
        }
    }
}

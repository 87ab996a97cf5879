/*
 * Shows a toast with the error message on the spec search screen for each posted ErrorBean whose
 * code is exactly "999".
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

import app.util.ToastUtils;

public final class SpecSearchErrorObserver implements Observer {
    public final SpecSearchActivity activity;

    public SpecSearchErrorObserver(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object errRal) {
        SpecSearchActivity a = this.activity;
        ErrorBean err = (ErrorBean) errRal;
        // Calling equals on the literal lets a null code simply fail the check; any other code
        // shows nothing.
        if ("999".equals(err.getErrorCode())) {
            ToastUtils.showToast(a, err.getErrorMsg());
        }
    }
}

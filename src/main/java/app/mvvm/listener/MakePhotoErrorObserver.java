/*
 * Shows a toast with the error message on the photo screen for each posted ErrorBean whose code is
 * exactly "999".
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

import app.util.ToastUtils;

public final class MakePhotoErrorObserver implements Observer {
    public final MakePhotoActivity activity;

    public MakePhotoErrorObserver(MakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object errRal) {
        MakePhotoActivity a = this.activity;
        ErrorBean err = (ErrorBean) errRal;
        // Calling equals on the literal lets a null code simply fail the check; any other code
        // shows nothing.
        if ("999".equals(err.getErrorCode())) {
            ToastUtils.showToast(a, err.getErrorMsg());
        }
    }
}

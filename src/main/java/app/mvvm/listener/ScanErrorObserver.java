package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ScanResultActivity;

/**
 * ScanResultActivity: 0 spec details (not used here); 1 a failure of the upload or the cut-out
 * and 2 of the making, each shown in the error layout.
 */
public final class ScanErrorObserver implements Observer<Object> {
    public final ScanResultActivity activity;
    public final int type;

    public ScanErrorObserver(ScanResultActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        if (type != 0) {
            activity.showError(((ErrorBean) o).getErrorMsg());
        }
    }
}

/*
 * Relays the format activity's view-model results to its screen. Every notification first closes
 * the wait dialog. Type 0 reads the payload as a path string, and any other type reads it as an
 * ErrorBean.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;

/**
 * ModifyFormatActivity: 0 the written file, kept as savePath and named to the user; 1 a failure,
 * shown.
 */
public final class ModifyFormatObserver implements Observer<Object> {
    public final ModifyFormatActivity activity;
    public final int type;

    public ModifyFormatObserver(ModifyFormatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        // Any type other than 0 falls to the error branch, so its payload must be an ErrorBean or
        // the cast throws.
        if (type == 0) {
            // Kept on the activity, and the toast formats this same field into the saved_to
            // string.
            activity.savePath = (String) o;
            ToastUtils.showToast(activity, String.format(activity.getString(R.string.saved_to), activity.savePath));
        } else {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}

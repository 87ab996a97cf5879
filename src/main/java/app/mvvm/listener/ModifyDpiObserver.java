package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;

/**
 * ModifyDpiActivity: 0 the written file, kept as savePath and named to the user; 1 a made photo
 * (nothing to show here); 2 a failure of the background view model, shown.
 */
public final class ModifyDpiObserver implements Observer<Object> {
    public final ModifyDpiActivity activity;
    public final int type;

    public ModifyDpiObserver(ModifyDpiActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        if (type == 0) {
            activity.savePath = (String) o;
            ToastUtils.showToast(activity, String.format(activity.getString(R.string.saved_to), activity.savePath));
        } else if (type == 2) {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}

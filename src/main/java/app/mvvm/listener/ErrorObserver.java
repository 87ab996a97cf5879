package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

/**
 * Failures and results of a screen's view model; the selector picks the screen:
 * 7 ModifyBgActivity - a failed save closes the wait dialog and shows the message;
 * 8 ModifyFormatActivity - a photo was saved: the wait dialog closes;
 * 15 SelectImageActivity - a failed request closes the wait dialog and shows the server's message.
 */
public final class ErrorObserver implements Observer<Object> {
    public final int type;
    public final BaseActivity activity;

    public ErrorObserver(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 8:
                activity.dismissLoading();
                break;
            case 7:
            case 15:
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}

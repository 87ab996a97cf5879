package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;

/**
 * Error observers of several screens in one class: the int given with the screen selects its
 * case.
 */
public final class ErrorObserver implements Observer {
    public final int type;
    public final Object owner;

    public ErrorObserver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 22: {
                // The WeChat entry page has nothing to show: the error is told and the page closes.
                WXEntryActivity activity = (WXEntryActivity) owner;
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                activity.removeFromStack();
                break;
            }
            default:
                break;
        }
    }
}

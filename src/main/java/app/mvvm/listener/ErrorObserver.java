package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;

import app.util.ToastUtils;

/**
 * LiveData observer of several screens; the selector picks the screen and what it shows.
 * 11: PrintLifeActivity's request failed: the loading dialog closes and the message shows.
 */
public final class ErrorObserver implements Observer {

    public final int selector;
    public final Object owner;

    public ErrorObserver(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 11: {
                PrintLifeActivity activity = (PrintLifeActivity) owner;
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) value).getErrorMsg());
                break;
            }
            default:
                break;
        }
    }
}

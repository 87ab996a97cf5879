package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

/**
 * Failure observers of several screens, one class: the int picks the handler (each number belongs
 * to one screen) and the object is that screen.
 * 9 = ReportListActivity: the server's message is shown.
 */
public final class MessageObserver implements Observer<Object> {

    public final int which;
    public final Object activity;

    public MessageObserver(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 9: {
                BaseActivity a = (BaseActivity) activity;
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            }
            default:
                break;
        }
    }
}

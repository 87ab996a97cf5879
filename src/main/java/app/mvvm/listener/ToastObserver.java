package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;

/**
 * A view model's message shown as a toast; the int picks the screen: 5 = PayEleBgActivity's
 * background model.
 */
public final class ToastObserver implements Observer<Object> {

    public final int which;

    public ToastObserver(int which) {
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 5:
                // The server's message (rd); "999" failures are PayEleBgErrorObserver 0's.
                if (o != null && !"999".equals(((ErrorBean) o).getErrorCode()) && !TextUtils.isEmpty(((ErrorBean) o).getErrorMsg())) {
                    ToastUtils.showToast(BaseApplication.appContext, ((ErrorBean) o).getErrorMsg());
                }
                break;
            default:
                break;
        }
    }
}

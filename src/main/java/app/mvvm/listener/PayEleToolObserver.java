package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.AppCfgBean;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleToolActivity;

/**
 * PayEleToolActivity's view-model observers (third group); the int picks which: 0 photo error,
 * 1 tool prices from the app config, 2 order failed.
 */
public final class PayEleToolObserver implements Observer<Object> {

    public final PayEleToolActivity activity;
    public final int which;

    public PayEleToolObserver(PayEleToolActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayEleToolActivity a = activity;
        switch (which) {
            case 0:
            case 2:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            case 1: {
                // 工具价格: kept under the keys the page reads its prices from.
                PrefsUtils.putPrices(a, (AppCfgBean) o);
                break;
            }
            default:
                break;
        }
    }
}

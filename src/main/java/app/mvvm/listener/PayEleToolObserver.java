package app.mvvm.listener;

import android.text.TextUtils;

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
                AppCfgBean config = (AppCfgBean) o;
                put(a, "modify_size_price", config.getModifysizeprice());
                put(a, "modify_format_price", config.getModifyformatprice());
                put(a, "repair_price", config.getHdrepairprice());
                put(a, "colour_price", config.getColourprice());
                put(a, "smile_price", config.getSmileprice());
                put(a, "reenact_price", config.getReenactprice());
                put(a, "division_price", config.getDivisionprice());
                break;
            }
            default:
                break;
        }
    }

    private static void put(PayEleToolActivity a, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            PrefsUtils.putString(a, key, value);
        }
    }
}

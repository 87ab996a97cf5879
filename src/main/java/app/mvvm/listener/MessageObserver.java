package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import app.pay.PayManager2;
import java.util.List;

/**
 * Failure observers of several screens, one class: the int picks the handler (each number belongs
 * to one screen) and the object is that screen.
 * 9 = ReportListActivity: the server's message is shown.
 * PayPaperCuttingActivity (passed first): 0, 2, 3 errors shown; 1 the charge handed to the pay
 * app; 4 the express list of the user's region.
 */
public final class MessageObserver implements Observer<Object> {

    public final int which;
    public final Object activity;

    public MessageObserver(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    public MessageObserver(Object activity, int which) {
        this(which, activity);
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof PayPaperCuttingActivity) {
            onPayPaperCutting((PayPaperCuttingActivity) activity, o);
            return;
        }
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

    private void onPayPaperCutting(PayPaperCuttingActivity a, Object o) {
        switch (which) {
            case 1: {
                // 支付订单: the server's charge goes to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.payOrderId = order.getCrgid();
                PayManager2.pay(a, "1".equals(a.payType), order);
                break;
            }
            case 4: {
                // 快递方式: the first is chosen until the user picks another.
                a.expressList = (List<ExpressBean>) o;
                a.expressBean = a.expressList.get(0);
                a.expressBean.setSelected(true);
                a.expressAdapter.setNewData(a.expressList);
                if (a.specDetails != null) {
                    a.refreshPrice();
                }
                break;
            }
            default:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
        }
    }
}

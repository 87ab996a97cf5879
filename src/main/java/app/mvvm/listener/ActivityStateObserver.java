package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

/**
 * OrderPaperCuttingActivity's observers; the int picks which: 0 pay request failed, 1 order
 * request failed, 2 address request ended, 3 VIP plan charge created.
 */
public final class ActivityStateObserver implements Observer<Object> {

    public final OrderPaperCuttingActivity activity;
    public final int which;

    public ActivityStateObserver(OrderPaperCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderPaperCuttingActivity a = activity;
        switch (which) {
            case 0:
            case 1:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            case 2:
                a.dismissLoading();
                break;
            case 3:
                // The charges of both buttons arrive on one LiveData: this one pays a VIP plan.
                if (!a.singlePurchaseSelected) {
                    ActivityObserver.payPaperCutting(a, (CashOrderResponse) o);
                }
                break;
            default:
                break;
        }
    }
}

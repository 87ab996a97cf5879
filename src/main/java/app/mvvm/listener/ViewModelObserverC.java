package app.mvvm.listener;

import app.pay.PayManager2;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ActivityOrderEleCuttingBinding;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

/**
 * OrderEleCuttingActivity's view-model observers (third group); the int picks which: 0 pay error,
 * 1 print offered in the user's area, 2 photo message, 3 pay status.
 */
public final class ViewModelObserverC implements Observer<Object> {

    public final OrderEleCuttingActivity activity;
    public final int which;

    public ViewModelObserverC(OrderEleCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderEleCuttingActivity a = activity;
        switch (which) {
            case 0:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            case 1:
                // 冲印服务 is offered only where the area info says so.
                ((ActivityOrderEleCuttingBinding) a.binding).buyButton
                        .setVisibility(Boolean.TRUE.equals(o) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                // The photo model's messages are its errors, which ViewModelObserver 3 shows.
                a.dismissLoading();
                break;
            case 3: {
                // 支付结果: "1" paid, "0" not settled yet (asked again up to three times, a second
                // apart), anything else failed.
                a.dismissLoading();
                a.payState = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payState,
                        () -> a.payViewModel.queryPayResult(a, a.payOrderId), () -> {
                    a.vipFlag = "1";
                    a.updateButtonsState();
                }, null);
                break;
            }
            default:
                break;
        }
    }
}

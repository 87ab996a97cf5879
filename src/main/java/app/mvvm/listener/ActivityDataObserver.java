package app.mvvm.listener;

import app.pay.PayManager2;

import androidx.lifecycle.Observer;


import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleToolActivity;

/**
 * PayEleToolActivity's view-model observers (first group); the int picks which: 0 storage allowed,
 * 1 order created, 2 pay status.
 */
public final class ActivityDataObserver implements Observer<Object> {

    public final PayEleToolActivity activity;
    public final int which;

    public ActivityDataObserver(PayEleToolActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayEleToolActivity a = activity;
        switch (which) {
            case 0:
                // 存储权限: the processed photo can be saved now.
                if (Boolean.TRUE.equals(o)) {
                    a.processPhoto();
                }
                break;
            case 1:
                // 订单已生成 (its order id): paid at once.
                a.dismissLoading();
                a.orderNo = (String) o;
                a.savePhoto();
                break;
            case 2: {
                // 支付结果: "1" paid (the photo is saved), "0" not settled yet (asked again up to
                // three times, a second apart), anything else failed.
                a.dismissLoading();
                a.pendingPayState = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.pendingPayState,
                        () -> a.payViewModel.queryPayState(a, a.orderId), () -> a.processPhoto(), null);
                break;
            }
            default:
                break;
        }
    }
}

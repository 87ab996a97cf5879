/*
 * Reports the result of a VIP order status query on the VIP screen, with a toast chosen by the
 * status code.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

public final class VipOrderStatusObserver implements Observer {

    public final OpenVipActivity activity;

    public VipOrderStatusObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OrderStatusResponse response = (OrderStatusResponse) o;
        String status = response.getStatus();
        if ("0".equals(status)) {
            ToastUtils.showToast(activity, "\u6b63\u5728\u5904\u7406\u4e2d,\u8bf7\u7a0d\u540e\u8fdb\u5165\u67e5\u770b");
        } else if ("1".equals(status)) {
            ToastUtils.showToast(activity, "\u652f\u4ed8\u6210\u529f");
            // Only status "1" reloads the VIP data; "0" shows its own message, and any other
            // value, null included, falls to the last branch.
            activity.requestVipData(true);
        } else {
            ToastUtils.showToast(activity, "\u652f\u4ed8\u5931\u8d25");
        }
    }
}

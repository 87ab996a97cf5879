package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;

/**
 * OrderEleToolActivity's view-model observers (first group); the int picks which: 0 order detail,
 * 1 order error, 2 price config error, 3 save error.
 */
public final class ClickObserver implements Observer<Object> {

    public final OrderEleToolActivity activity;
    public final int which;

    public ClickObserver(OrderEleToolActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderEleToolActivity a = activity;
        switch (which) {
            case 0: {
                // 订单详情: the tool's result photo, its tool code (price and file name) and state.
                a.dismissLoading();
                OrderResponse order = (OrderResponse) o;
                a.imagePath = order.getResurl();
                a.toolType = order.getSubtype();
                // "1" = paid: the page offers only the save.
                a.flowType = order.getCrgstatus();
                Glide.with(a).load(a.imagePath).into(a.binding.iconImage);
                a.binding.infoText.setText(order.getSpecname());
                a.binding.descText.setText(order.getOrderid());
                a.refreshPrice();
                a.updateViewState();
                break;
            }
            case 1:
            case 2:
            case 3:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}

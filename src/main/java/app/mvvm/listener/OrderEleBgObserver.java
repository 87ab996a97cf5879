package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.databinding.ActivityOrderEleBgBinding;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;

/**
 * OrderEleBgActivity's view-model observers; the int picks which: 0 order detail, 1 order loaded,
 * 2 member info, 3 member info message.
 */
public final class OrderEleBgObserver implements Observer<Object> {

    public final OrderEleBgActivity activity;
    public final int which;

    public OrderEleBgObserver(OrderEleBgActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderEleBgActivity a = activity;
        switch (which) {
            case 0: {
                // 订单详情: the order's photo, background colour and price fill the page.
                OrderResponse order = (OrderResponse) o;
                a.photoPath = order.getResurl();
                a.selectedColorId = order.getPicid();
                a.basePrice = order.getTotalsum();
                a.extraPrice = PrefsUtils.getString(a, "six_color_price", "0.9");
                // "1" = paid: the page shows only the save button.
                a.membershipStatus = order.getCrgstatus();
                a.titleText = order.getSpecname();
                ActivityOrderEleBgBinding binding = (ActivityOrderEleBgBinding) a.binding;
                binding.tvDescription.setText(order.getSpecname());
                binding.tvHint.setText(order.getOrderid());
                binding.tvNotice.setText(order.getPx());
                a.loadBackgroundImage(a.photoPath, false);
                a.refreshPriceDisplay();
                a.updatePayButtons();
                break;
            }
            case 1:
                a.dismissLoading();
                break;
            case 2:
                // 会员信息: kept like the login's user_rich, so PrefsUtils.isVip sees it.
                PrefsUtils.putString(a, "user_rich", new Gson().toJson(o));
                a.updatePayButtons();
                break;
            case 3:
                // The member info's message: the server's rd ("999" failures are ResultObserver 2's).
                if (!"999".equals(((ErrorBean) o).getErrorCode()) && !TextUtils.isEmpty(((ErrorBean) o).getErrorMsg())) {
                    ToastUtils.showToast(a, ((ErrorBean) o).getErrorMsg());
                }
                break;
            default:
                break;
        }
    }
}

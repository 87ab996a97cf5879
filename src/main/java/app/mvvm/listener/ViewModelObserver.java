/*
 * Routes OrderEleCuttingActivity's view-model results by the int given at construction. The order
 * detail fills the activity's fields and views. The other streams only end the loading state, with
 * a toast when a download finishes or fails. Sizes arrive as JSON pairs, which parsePair turns
 * into two ints.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.databinding.ActivityOrderEleCuttingBinding;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

/**
 * OrderEleCuttingActivity's view-model observers (first group); the int picks which: 0 order
 * detail, 1 order message, 2 photo downloaded, 3 download error.
 */
public final class ViewModelObserver implements Observer<Object> {

    public final OrderEleCuttingActivity activity;
    public final int which;

    public ViewModelObserver(OrderEleCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderEleCuttingActivity a = activity;
        switch (which) {
            case 0: {
                // 订单详情: the cut photo, its spec and sizes ("[w,h]" in px and mm), the price.
                a.dismissLoading();
                OrderResponse order = (OrderResponse) o;
                a.picUrl = order.getResurl();
                a.specName = order.getSpecname();
                a.specId = order.getSpecid();
                // Each value is "[w,h]"; a missing or short value gives 0 and 0, so the views then
                // read "0*0px" and "0*0mm".
                int[] px = parsePair(order.getPx());
                int[] mm = parsePair(order.getSize());
                a.widthPx = px[0];
                a.heightPx = px[1];
                a.widthMm = mm[0];
                a.heightMm = mm[1];
                a.totalPrice = order.getTotalsum();
                // "1" = paid: only the download shows.
                a.vipFlag = order.getCrgstatus();
                // The binding is cast to the cutting-order layout, and its views are filled from
                // the fields just stored.
                ActivityOrderEleCuttingBinding binding = (ActivityOrderEleCuttingBinding) a.binding;
                Glide.with(a).load(a.picUrl).into(binding.iconView);
                binding.labelView.setText(a.getResources().getString(R.string.size_text_spec) + a.specName);
                binding.valueView.setText(a.widthPx + "*" + a.heightPx + "px");
                binding.extraView.setText(a.widthMm + "*" + a.heightMm + "mm");
                binding.infoView.setText(order.getOrderid());
                a.refreshPriceViews();
                a.updateButtonsState();
                break;
            }
            case 1:
                // The order model's messages are its errors, which ViewModelObserverB 1 shows.
                a.dismissLoading();
                break;
            case 2:
                // The downloaded photo's path.
                a.dismissLoading();
                // The toast is fixed text; the path in o is not read.
                ToastUtils.showToast(a, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                break;
            case 3:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }

    // "[295,413]" -> {295, 413}; {0, 0} when missing.
    static int[] parsePair(String json) {
        // A null string skips Gson. Gson returns null for empty text, which the next check also
        // catches, and malformed JSON makes it throw JsonSyntaxException.
        int[] pair = json == null ? null : new Gson().fromJson(json, int[].class);
        // A one-element array such as "[295]" falls back to {0, 0}; extra elements past two are
        // kept but never read.
        return pair != null && pair.length >= 2 ? pair : new int[]{0, 0};
    }
}

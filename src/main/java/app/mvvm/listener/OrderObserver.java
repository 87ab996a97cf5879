/*
 * Fills the paper-print order screen from its view-model streams. Type 0 first copies the order's
 * ids, amount and receiver fields into the activity, then binds the photo and text views. It then
 * calls showAddress, which reads those same activity fields, so they must be set before the call.
 * Types 1 and 2 only close the loading; type 2 also shows the ErrorBean message. showAddress is
 * static and reads only the activity's receiver fields, so it can be called again after they
 * change.
 */
package app.mvvm.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ActivityOrderPaperLifeBinding;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperLifeActivity;

/**
 * OrderPaperLifeActivity's observers; the int picks which: 0 order detail, 1 order request ended,
 * 2 pay request failed.
 */
public final class OrderObserver implements Observer<Object> {

    public final OrderPaperLifeActivity activity;
    public final int which;

    public OrderObserver(OrderPaperLifeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderPaperLifeActivity a = activity;
        // Any type other than 0, 1 or 2 is ignored.
        switch (which) {
            case 0: {
                // 订单详情: the print's photo, size, count, receiver, prices and ids.
                a.dismissLoading();
                OrderResponse order = (OrderResponse) o;
                ActivityOrderPaperLifeBinding binding = (ActivityOrderPaperLifeBinding) a.binding;
                a.itemId = order.getExid();
                // The pay request sends this as the amount (its "rmb").
                a.userId = order.getTotalsum();
                // Null receiver fields become empty strings, so showAddress sees an empty address
                // and no null reaches setText.
                a.receiverName = order.getPeople() == null ? "" : order.getPeople();
                a.receiverPhone = order.getPhonenum() == null ? "" : order.getPhonenum();
                a.receiverAddress = order.getAddress() == null ? "" : order.getAddress();
                // Glide loads the photo URL asynchronously; the text bindings below do not wait
                // for it.
                Glide.with(a).load(order.getResurl()).into(binding.detailImage);
                binding.detailText11.setText(order.getPicname());
                binding.detailText10.setText(order.getSize());
                binding.detailText3.setText(order.getNum());
                binding.tvOrderInvoice.setText(order.getOrderid());
                binding.tvOrderShare.setText(order.getExid());
                // One view gets the total with a currency prefix, while detailText14 shows the
                // bare total.
                binding.detailText8.setText("\u00a5" + order.getTotalsum());
                binding.detailText14.setText(order.getTotalsum());
                showAddress(a);
                // "1" = paid: nothing is left to pay.
                binding.tvOrderPay.setVisibility("1".equals(order.getCrgstatus()) ? View.GONE : View.VISIBLE);
                break;
            }
            case 1:
                a.dismissLoading();
                break;
            case 2:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }

    /** The receiver row, or the add-address row while the order has none. */
    static void showAddress(OrderPaperLifeActivity a) {
        ActivityOrderPaperLifeBinding binding = (ActivityOrderPaperLifeBinding) a.binding;
        // TextUtils.isEmpty treats null and "" alike, so an order with no address shows
        // detailLayout2 and hides detailLayout1.
        boolean hasAddress = !TextUtils.isEmpty(a.receiverAddress);
        binding.detailLayout1.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        binding.detailLayout2.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        // The receiver texts are set whichever row is visible.
        binding.detailText6.setText(a.receiverName);
        binding.detailText7.setText(a.receiverPhone);
        binding.detailText1.setText(a.receiverAddress);
    }
}

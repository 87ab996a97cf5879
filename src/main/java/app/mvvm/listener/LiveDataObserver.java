/*
 * Turns the results that OrderPaperPrintActivity's view models publish into activity fields and
 * bound views, with the which value given at construction choosing how the observed value is read.
 * Case 0 copies an order's details into the activity's fields first and then renders them, case 1
 * only re-renders the stored address, and case 2 records a new charge and starts payment.
 * showAddress reads only the recipient fields held by the activity. Case 0 therefore has to fill
 * those fields before calling it, while case 1 shows whatever the activity already holds.
 */
package app.mvvm.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ActivityOrderPaperPrintBinding;
import app.pay.PayManager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperPrintActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * OrderPaperPrintActivity's view-model observers; the int picks which: 0 order detail, 1 address
 * saved, 2 order to pay.
 */
public final class LiveDataObserver implements Observer<Object> {

    public final OrderPaperPrintActivity activity;
    public final int which;

    public LiveDataObserver(OrderPaperPrintActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderPaperPrintActivity a = activity;
        // The activity's binding is cast to the order-print layout's binding, so this observer
        // only works with a screen that inflated that layout.
        ActivityOrderPaperPrintBinding binding = (ActivityOrderPaperPrintBinding) a.binding;
        switch (which) {
            case 0: {
                // 订单详情: the print's photo, spec, colours, count, receiver and price.
                a.dismissLoading();
                // The observed value must be an OrderResponse; this case is only valid on the
                // LiveData that carries order details.
                OrderResponse order = (OrderResponse) o;
                a.printPrice = order.getTotalsum();
                a.expressId = order.getExid();
                a.pageCount = order.getNum();
                // A null recipient part becomes "", so showAddress treats an absent address as
                // missing and no TextView is given null.
                a.recipientName = order.getPeople() == null ? "" : order.getPeople();
                a.recipientPhone = order.getPhonenum() == null ? "" : order.getPhonenum();
                a.recipientAddress = order.getAddress() == null ? "" : order.getAddress();
                // bgcolor holds a JSON array of colour objects. An empty or null value skips
                // parsing, leaves colors null, and ends in an empty list, so the name loop below
                // runs zero times.
                BackgroundColorBean[] colors = TextUtils.isEmpty(order.getBgcolor()) ? null
                        : new Gson().fromJson(order.getBgcolor(), BackgroundColorBean[].class);
                a.backgroundColors = colors == null ? new ArrayList<BackgroundColorBean>() : new ArrayList<>(Arrays.asList(colors));
                StringBuilder names = new StringBuilder();
                for (BackgroundColorBean color : a.backgroundColors) {
                    // Names are joined with "、" only between entries. Colours named A and B give
                    // "A、B", a single colour gives just its name, and no colours give an empty
                    // label.
                    names.append(names.length() > 0 ? "、" : "").append(color.getColor_name());
                }
                // A non-numeric total falls back to 0.0, and so does a null total: "12.50" gives
                // 12.5, while "" throws NumberFormatException and null throws
                // NullPointerException.
                try {
                    a.totalPrice = Double.parseDouble(order.getTotalsum());
                } catch (NumberFormatException | NullPointerException e) {
                    a.totalPrice = 0.0;
                }
                Glide.with(a).load(order.getResurl()).into(binding.photoImage);
                binding.specText.setText(order.getSpecname());
                binding.sizeText.setText(order.getSize());
                binding.colorText.setText(names.toString());
                binding.countText.setText(a.pageCount);
                binding.orderIdText.setText(order.getOrderid());
                binding.expressIdText.setText(a.expressId);
                binding.priceText.setText("\u00a5" + order.getTotalsum());
                binding.totalPriceText.setText(order.getTotalsum());
                showAddress(a, binding);
                // "1" = paid: nothing is left to pay.
                binding.payButton.setVisibility("1".equals(order.getCrgstatus()) ? View.GONE : View.VISIBLE);
                break;
            }
            case 1:
                // 收货地址已保存
                showAddress(a, binding);
                break;
            case 2: {
                // 支付订单: handed to the pay app ("2" = WeChat, "1" = Alipay).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.paymentId = order.getCrgid();
                // payStatus goes back to 0 each time a new charge is handed over, alongside the
                // new paymentId.
                a.payStatus = 0;
                // The flag is true only when payType is exactly "2". Any other value, including
                // null, passes false.
                PayManager2.pay(a, "2".equals(a.payType), order);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Exactly one of the two address layouts is visible. The three texts are set even when empty,
     * so values from an earlier address do not linger.
     */
    private static void showAddress(OrderPaperPrintActivity a, ActivityOrderPaperPrintBinding binding) {
        boolean hasAddress = !TextUtils.isEmpty(a.recipientAddress);
        binding.addressLayout.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        binding.addressEmptyLayout.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        binding.nameText.setText(a.recipientName);
        binding.phoneText.setText(a.recipientPhone);
        binding.addressText.setText(a.recipientAddress);
    }
}

package com.prilario.gmidphoto.mvvm.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ActivityOrderPaperCuttingBinding;
import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

/**
 * OrderPaperCuttingActivity's observers; the int picks which: 0 order detail, 1 address saved to
 * the order, 2 address list loaded, 3 address list failed, 4 pay status.
 */
public final class PaperCuttingObserver implements Observer<Object> {

    public final OrderPaperCuttingActivity activity;
    public final int which;

    public PaperCuttingObserver(OrderPaperCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderPaperCuttingActivity a = activity;
        switch (which) {
            case 0: {
                // 订单详情: the photo, its size and copies, the receiver and the order's price (the
                // detail carries the total only, so it is the base price).
                a.dismissLoading();
                OrderResponse order = (OrderResponse) o;
                ActivityOrderPaperCuttingBinding binding = (ActivityOrderPaperCuttingBinding) a.binding;
                a.imageUrl = order.getResurl();
                a.shareUrl = order.getResurl();
                int[] px = size(order.getPx());
                a.imageWidth = px[0];
                a.imageHeight = px[1];
                a.copyCount = Math.max(1, (int) number(order.getNum()));
                a.basePrice = number(order.getTotalsum()) / a.copyCount;
                a.extraCopyPrice = a.basePrice;
                if (!TextUtils.isEmpty(order.getAddress())) {
                    a.receiverName = order.getPeople();
                    a.receiverPhone = order.getPhonenum();
                    a.receiverAddress = order.getAddress();
                }
                binding.tvSpecName.setText(order.getSpecname());
                showAddress(a);
                a.updatePriceViews();
                // "1" = paid: nothing is left to pay, the photo can be downloaded.
                boolean paid = "1".equals(order.getCrgstatus());
                binding.tvPay.setVisibility(paid ? View.GONE : View.VISIBLE);
                binding.tvDownload.setVisibility(paid ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(a.imageUrl)) {
                    a.loadBitmap(a.imageUrl, false);
                }
                break;
            }
            case 1:
            case 2:
                showAddress(a);
                break;
            case 3: {
                // "-999" is an empty address list: the add-address row stays.
                ErrorBean error = (ErrorBean) o;
                if (!"-999".equals(error.getErrorCode())) {
                    ToastUtils.showErrorToast(a, error.getErrorMsg());
                }
                showAddress(a);
                break;
            }
            case 4:
                // 支付结果 from the server, as on the other order screens: "1" paid reloads the order
                // (the pay button gives way to the download), "0" is asked again.
                a.dismissLoading();
                a.payStep = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payStep,
                        () -> a.payViewModel.queryPayResult(a, a.photoId), () -> a.orderViewModel.loadOrderDetail(a, a.orderId), null);
                break;
            default:
                break;
        }
    }

    /** The receiver row, or the add-address row while there is none. */
    public static void showAddress(OrderPaperCuttingActivity a) {
        ActivityOrderPaperCuttingBinding binding = (ActivityOrderPaperCuttingBinding) a.binding;
        boolean hasAddress = !TextUtils.isEmpty(a.receiverAddress);
        binding.constraintLayout3.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        binding.constraintLayout5.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        binding.tvName.setText(a.receiverName);
        binding.tvPhone.setText(a.receiverPhone);
        binding.tvAddress.setText(a.receiverAddress);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** "[w,h]" as the orders keep a size; 0 where it is missing. */
    private static int[] size(String text) {
        int[] size = new int[2];
        if (text != null) {
            String[] parts = text.replace("[", "").replace("]", "").split(",");
            for (int i = 0; i < 2 && i < parts.length; i++) {
                size[i] = (int) number(parts[i].trim());
            }
        }
        return size;
    }
}

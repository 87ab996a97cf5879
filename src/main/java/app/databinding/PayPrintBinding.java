/*
 * Holds twenty-two view references plus a LinearLayout root for the pay_print screen: a submit
 * label, four ConstraintLayout sections, four images, an express list, a NestedScrollView and
 * eleven labels. The constructor stores them as passed. getRoot returns the typed root. Adding a
 * view means changing the field, the constructor signature and every caller at once.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PayPrintActivity (layout pay_print): the root and the views PayPrint uses.
 */
public final class PayPrintBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSubmit;
    public final ConstraintLayout clAddress;
    public final ConstraintLayout clBalancePay;
    public final ConstraintLayout clExpress;
    public final ConstraintLayout clWechatPay;
    /**
     * ivBalanceCheck and ivWechatCheck are independent check images, separated in the constructor
     * by ivPreview and ivExample. The binding does not keep them mutually exclusive.
     */
    public final ImageView ivBalanceCheck;
    public final ImageView ivPreview;
    public final ImageView ivExample;
    public final ImageView ivWechatCheck;
    public final RecyclerView rvExpress;
    public final NestedScrollView scrollView;
    public final TextView tvTotalCount;
    public final TextView tvAddAddress;
    /**
     * tvExtraPrice, tvPrice and tvTotalPrice are separate labels. Any sum linking them is computed
     * by whoever sets the text, not by this class.
     */
    public final TextView tvExtraPrice;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvActivityTip;
    public final TextView tvQuantity;
    public final TextView tvPrice;
    public final TextView tvColorName;
    public final TextView tvTotalPrice;

    /**
     * Stores everything unchecked. The four ImageView arguments and the eleven trailing TextView
     * arguments are each same-typed runs, so a transposition inside either run still compiles and
     * shows a value in the wrong place.
     */
    public PayPrintBinding(LinearLayout rootView, TextView tvSubmit, ConstraintLayout clAddress, ConstraintLayout clBalancePay, ConstraintLayout clExpress, ConstraintLayout clWechatPay, ImageView ivBalanceCheck, ImageView ivPreview, ImageView ivExample, ImageView ivWechatCheck, RecyclerView rvExpress, NestedScrollView scrollView, TextView tvTotalCount, TextView tvAddAddress, TextView tvExtraPrice, TextView tvAddress, TextView tvName, TextView tvPhone, TextView tvActivityTip, TextView tvQuantity, TextView tvPrice, TextView tvColorName, TextView tvTotalPrice) {
        this.rootView = rootView;
        this.tvSubmit = tvSubmit;
        this.clAddress = clAddress;
        this.clBalancePay = clBalancePay;
        this.clExpress = clExpress;
        this.clWechatPay = clWechatPay;
        this.ivBalanceCheck = ivBalanceCheck;
        this.ivPreview = ivPreview;
        this.ivExample = ivExample;
        this.ivWechatCheck = ivWechatCheck;
        this.rvExpress = rvExpress;
        this.scrollView = scrollView;
        this.tvTotalCount = tvTotalCount;
        this.tvAddAddress = tvAddAddress;
        this.tvExtraPrice = tvExtraPrice;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvActivityTip = tvActivityTip;
        this.tvQuantity = tvQuantity;
        this.tvPrice = tvPrice;
        this.tvColorName = tvColorName;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Covariant LinearLayout return, so no cast is needed at call sites.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

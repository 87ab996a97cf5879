/*
 * Holds twenty-three view references plus a LinearLayout root for the pay_life screen: a submit
 * label, an address container, two payment option containers with their images, a list inside a
 * NestedScrollView, and fourteen labels, including a quantity stepper made of TextViews.
 * Everything is passed in and stored. getRoot returns the root as LinearLayout.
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
 * Binding for PayLifeActivity (layout pay_life): the root and the views PayLife uses.
 */
public final class PayLifeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSubmit;
    public final ConstraintLayout addAddressLayout;
    public final ConstraintLayout payTypeAlipay;
    public final ConstraintLayout payTypeWxpay;
    /**
     * ivAlipay and ivWxpay are two independent ImageViews, and ivPhoto sits between them in the
     * constructor. Which one shows as chosen is decided outside this class.
     */
    public final ImageView ivAlipay;
    public final ImageView ivPhoto;
    public final ImageView ivWxpay;
    public final RecyclerView rvExpress;
    public final NestedScrollView scrollView;
    public final TextView tvTotalPrice;
    public final TextView tvAddAddress;
    public final TextView tvAddress;
    public final TextView tvPeople;
    public final TextView tvPhone;
    public final TextView tvExpressPrice;
    /**
     * reduceNumWa, tvNum and addNumWa are plain TextViews. The stepper logic that changes tvNum is
     * not part of this binding, and tvSheetCount is a separate label between tvNum and addNumWa.
     */
    public final TextView reduceNumWa;
    public final TextView tvNum;
    public final TextView tvSheetCount;
    public final TextView addNumWa;
    public final TextView tvPhotoPrice;
    public final TextView tvTypeName;
    public final TextView tvSpec;
    public final TextView tvPayPrice;

    /**
     * Stores the arguments unchecked, in declaration order. Fourteen TextView arguments run back
     * to back from tvTotalPrice to tvPayPrice, so a swapped pair, for example tvNum and
     * tvSheetCount, still compiles and writes each value into the other's label.
     */
    public PayLifeBinding(LinearLayout rootView, TextView tvSubmit, ConstraintLayout addAddressLayout, ConstraintLayout payTypeAlipay, ConstraintLayout payTypeWxpay, ImageView ivAlipay, ImageView ivPhoto, ImageView ivWxpay, RecyclerView rvExpress, NestedScrollView scrollView, TextView tvTotalPrice, TextView tvAddAddress, TextView tvAddress, TextView tvPeople, TextView tvPhone, TextView tvExpressPrice, TextView reduceNumWa, TextView tvNum, TextView tvSheetCount, TextView addNumWa, TextView tvPhotoPrice, TextView tvTypeName, TextView tvSpec, TextView tvPayPrice) {
        this.rootView = rootView;
        this.tvSubmit = tvSubmit;
        this.addAddressLayout = addAddressLayout;
        this.payTypeAlipay = payTypeAlipay;
        this.payTypeWxpay = payTypeWxpay;
        this.ivAlipay = ivAlipay;
        this.ivPhoto = ivPhoto;
        this.ivWxpay = ivWxpay;
        this.rvExpress = rvExpress;
        this.scrollView = scrollView;
        this.tvTotalPrice = tvTotalPrice;
        this.tvAddAddress = tvAddAddress;
        this.tvAddress = tvAddress;
        this.tvPeople = tvPeople;
        this.tvPhone = tvPhone;
        this.tvExpressPrice = tvExpressPrice;
        this.reduceNumWa = reduceNumWa;
        this.tvNum = tvNum;
        this.tvSheetCount = tvSheetCount;
        this.addNumWa = addNumWa;
        this.tvPhotoPrice = tvPhotoPrice;
        this.tvTypeName = tvTypeName;
        this.tvSpec = tvSpec;
        this.tvPayPrice = tvPayPrice;
    }

    /**
     * The covariant LinearLayout return lets callers use the root without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds final references to the views of the paper-life order screen under one LinearLayout root,
 * so callers reach each view through a named field. The constructor fills every field once from
 * its arguments, in a fixed order, and getRoot hands back that root. Nothing here reads or changes
 * the views: text, images and listeners are set by whatever code holds the binding.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for OrderPaperLifeActivity (layout activity_order_paper_life): the root and the views OrderPaperLife uses.
 */
public final class ActivityOrderPaperLifeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvOrderPay;
    /**
     * clPaperAlipay and clPaperWxpay are two ConstraintLayout rows, and ivPaperAlipay and
     * ivPaperWxpay are the ImageViews kept beside them; nothing in this class ties a row to its
     * image.
     */
    public final ConstraintLayout clPaperAlipay;
    public final ConstraintLayout detailLayout1;
    public final ConstraintLayout detailLayout2;
    public final ConstraintLayout clPaperWxpay;
    public final ImageView ivPaperAlipay;
    /**
     * Despite its tv prefix this is an ImageView, so TextView calls such as setText do not compile
     * on it.
     */
    public final ImageView tvAddressEdit;
    public final ImageView detailImage;
    public final ImageView ivPaperWxpay;
    /**
     * detailText1 to detailText14 are told apart only by their numbers; in the constructor,
     * tvOrderShare and tvOrderInvoice sit between detailText3 and detailText4.
     */
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView tvOrderShare;
    public final TextView tvOrderInvoice;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
    public final TextView detailText7;
    public final TextView detailText8;
    public final TextView detailText9;
    public final TextView detailText10;
    public final TextView detailText11;
    public final TextView detailText12;
    public final TextView detailText13;
    public final TextView detailText14;

    /**
     * Takes 26 arguments and copies each into the field of the same name with no checks. Seventeen
     * of them are TextViews, so two given in swapped order still compile and bind the wrong view.
     * A null argument is stored as it is and fails only when that field is used.
     */
    public ActivityOrderPaperLifeBinding(LinearLayout rootView, TextView tvOrderPay, ConstraintLayout clPaperAlipay, ConstraintLayout detailLayout1, ConstraintLayout detailLayout2, ConstraintLayout clPaperWxpay, ImageView ivPaperAlipay, ImageView tvAddressEdit, ImageView detailImage, ImageView ivPaperWxpay, TextView detailText1, TextView detailText2, TextView detailText3, TextView tvOrderShare, TextView tvOrderInvoice, TextView detailText4, TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9, TextView detailText10, TextView detailText11, TextView detailText12, TextView detailText13, TextView detailText14) {
        this.rootView = rootView;
        this.tvOrderPay = tvOrderPay;
        this.clPaperAlipay = clPaperAlipay;
        this.detailLayout1 = detailLayout1;
        this.detailLayout2 = detailLayout2;
        this.clPaperWxpay = clPaperWxpay;
        this.ivPaperAlipay = ivPaperAlipay;
        this.tvAddressEdit = tvAddressEdit;
        this.detailImage = detailImage;
        this.ivPaperWxpay = ivPaperWxpay;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.tvOrderShare = tvOrderShare;
        this.tvOrderInvoice = tvOrderInvoice;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
    }

    /**
     * Narrows the return type from View, as ViewBinding declares it, to LinearLayout, so callers
     * can use LinearLayout methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps final references to a large order layout: download and pay actions, the clAliPay and
 * clWeChatPay rows with check images, a single-purchase row, and address and contact labels. It
 * also holds a preview, a list, price labels paired with original prices, a VIP offer Group and
 * tips, and several numbered containers, images and texts. The constructor assigns its forty-four
 * arguments one to one, and getRoot returns the LinearLayout root. Nothing here sets text,
 * visibility or listeners.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for OrderPaperCuttingActivity (layout activity_order_paper_cutting): the root and the views OrderPaperCutting uses.
 */
public final class ActivityOrderPaperCuttingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvDownload;
    public final TextView tvPay;
    /**
     * clAliPay, clWeChatPay and clSinglePurchase sit beside ivAliPayCheck, ivWeChatPayCheck and
     * ivSingleCheck. The binding stores no selection state, so any checked look is set entirely by
     * other code.
     */
    public final ConstraintLayout clAliPay;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout clSinglePurchase;
    public final ConstraintLayout constraintLayout5;
    public final ConstraintLayout clWeChatPay;
    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so one
     * visibility change covers that set.
     */
    public final Group groupVipOffer;
    public final ImageView ivAliPayCheck;
    public final ImageView ivAddress;
    public final ImageView ivPhoto;
    public final ImageView ivPreview;
    public final ImageView ivSingleCheck;
    /**
     * imageView6 and imageView7 are ImageViews told apart only by their argument position.
     */
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView ivWeChatPayCheck;
    /**
     * A bare RecyclerView; without an adapter and layout manager from other code it shows no rows.
     */
    public final RecyclerView recyclerView;
    public final TextView tvAddress;
    /**
     * Prices come in pairs of TextViews: tvBasePrice with tvBaseOriginalPrice, tvMountPrice with
     * tvMountOriginalPrice, tvExtraCopyPrice with tvExtraCopyOriginalPrice, and tvFramePrice with
     * tvFrameOriginalPrice. The binding formats none of them.
     */
    public final TextView tvBasePrice;
    public final TextView tvBaseOriginalPrice;
    public final TextView tvMountPrice;
    public final TextView tvMountOriginalPrice;
    public final TextView tvExtraCopyLabel;
    public final TextView tvCopyOrderId;
    public final TextView tvCopyShareUrl;
    public final TextView tvExtraCopyPrice;
    public final TextView tvExtraCopyOriginalPrice;
    public final TextView tvFramePrice;
    public final TextView tvFrameOriginalPrice;
    public final TextView tvVipDiscount;
    public final TextView tvPayAmount;
    public final TextView tvName;
    public final TextView tvPhone;
    /**
     * textView19 to textView22, textView24 and textView25 are numbered fields of the same type,
     * told apart only by their place in the constructor's argument list.
     */
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView tvSpecName;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView tvVipTips;
    public final TextView tvTotalPrice;

    /**
     * Forty-three views follow the root: twenty-seven TextView, eight ImageView and six
     * ConstraintLayout among them. Order is the only thing tying arguments to fields, and a
     * reorder compiles silently.
     */
    public ActivityOrderPaperCuttingBinding(LinearLayout rootView, TextView tvDownload, TextView tvPay, ConstraintLayout clAliPay, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout clSinglePurchase, ConstraintLayout constraintLayout5, ConstraintLayout clWeChatPay, Group groupVipOffer, ImageView ivAliPayCheck, ImageView ivAddress, ImageView ivPhoto, ImageView ivPreview, ImageView ivSingleCheck, ImageView imageView6, ImageView imageView7, ImageView ivWeChatPayCheck, RecyclerView recyclerView, TextView tvAddress, TextView tvBasePrice, TextView tvBaseOriginalPrice, TextView tvMountPrice, TextView tvMountOriginalPrice, TextView tvExtraCopyLabel, TextView tvCopyOrderId, TextView tvCopyShareUrl, TextView tvExtraCopyPrice, TextView tvExtraCopyOriginalPrice, TextView tvFramePrice, TextView tvFrameOriginalPrice, TextView tvVipDiscount, TextView tvPayAmount, TextView tvName, TextView tvPhone, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView tvSpecName, TextView textView24, TextView textView25, TextView tvVipTips, TextView tvTotalPrice) {
        this.rootView = rootView;
        this.tvDownload = tvDownload;
        this.tvPay = tvPay;
        this.clAliPay = clAliPay;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.clSinglePurchase = clSinglePurchase;
        this.constraintLayout5 = constraintLayout5;
        this.clWeChatPay = clWeChatPay;
        this.groupVipOffer = groupVipOffer;
        this.ivAliPayCheck = ivAliPayCheck;
        this.ivAddress = ivAddress;
        this.ivPhoto = ivPhoto;
        this.ivPreview = ivPreview;
        this.ivSingleCheck = ivSingleCheck;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.ivWeChatPayCheck = ivWeChatPayCheck;
        this.recyclerView = recyclerView;
        this.tvAddress = tvAddress;
        this.tvBasePrice = tvBasePrice;
        this.tvBaseOriginalPrice = tvBaseOriginalPrice;
        this.tvMountPrice = tvMountPrice;
        this.tvMountOriginalPrice = tvMountOriginalPrice;
        this.tvExtraCopyLabel = tvExtraCopyLabel;
        this.tvCopyOrderId = tvCopyOrderId;
        this.tvCopyShareUrl = tvCopyShareUrl;
        this.tvExtraCopyPrice = tvExtraCopyPrice;
        this.tvExtraCopyOriginalPrice = tvExtraCopyOriginalPrice;
        this.tvFramePrice = tvFramePrice;
        this.tvFrameOriginalPrice = tvFrameOriginalPrice;
        this.tvVipDiscount = tvVipDiscount;
        this.tvPayAmount = tvPayAmount;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.tvSpecName = tvSpecName;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.tvVipTips = tvVipTips;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Returns the root with its narrower LinearLayout type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Bundles the views of the paper-cutting payment screen: the contact address, ivSub, ivPlus and
 * tvNum, the size texts, the member and mail lists, two payment rows, the member and normal price
 * areas, and a column of price, discount, coupon and wallet values. All 38 fields are final and
 * set once in the constructor, and getRoot returns the LinearLayout root. The class does no
 * arithmetic: each value TextView shows whatever string a caller writes.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PayPaperCuttingActivity (layout activity_pay_paper_cutting): the root and the views PayPaperCutting uses.
 */
public final class ActivityPayPaperCuttingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvNextStep;
    public final ConstraintLayout clAddress;
    public final ConstraintLayout clWechat;
    public final ConstraintLayout clNormalPrice;
    public final ConstraintLayout clOpenMember;
    public final ConstraintLayout clAliPay;
    /**
     * groupVipDiscount is a ConstraintLayout Group. Setting its visibility applies to every view
     * it references in the same ConstraintLayout and overrides their own visibility, so those
     * views are shown or hidden through the group, not one by one.
     */
    public final Group groupVipDiscount;
    /**
     * rbWeChat and rbAliPay are ImageViews, not RadioButtons, despite the rb prefix. They keep no
     * checked state, so the choice between clWechat and clAliPay is not held in this class.
     */
    public final ImageView rbWeChat;
    public final ImageView ivSub;
    public final ImageView ivSrc;
    public final ImageView ivPlus;
    public final ImageView ivTypeSet;
    /**
     * ctlNormalVip is an ImageView, although its prefix suggests a layout.
     */
    public final ImageView ctlNormalVip;
    public final ImageView rbAliPay;
    /**
     * rlvMember and rlvMail are both RecyclerViews, and each needs its own adapter and layout
     * manager before it shows any rows.
     */
    public final RecyclerView rlvMember;
    public final RecyclerView rlvMail;
    public final NestedScrollView ncsvContainer;
    public final TextView tvPriceSumValue;
    public final TextView tvAddressHint;
    public final TextView tvAddPrintValue;
    public final TextView tvAddVipPrintValue;
    /**
     * clAddInfo is a TextView, not a ConstraintLayout, despite the cl prefix.
     */
    public final TextView clAddInfo;
    public final TextView tvContactAddress;
    public final TextView tvContactPeople;
    public final TextView tvContactPhone;
    public final TextView tvWalletDiscountValue;
    public final TextView tvWalletPayValue;
    public final TextView tvCouponValue;
    public final TextView tvNum;
    public final TextView tvOpenMember;
    public final TextView tvPrintDiscountValue;
    public final TextView tvPrintPriceValue;
    public final TextView tvSizeName;
    public final TextView tvSizePx;
    public final TextView tvSizeMm;
    public final TextView tvAgree;
    public final TextView tvPriceToPayValue;

    /**
     * Takes 38 positional arguments, twenty of them TextViews and seven ImageViews, and copies
     * each to the field of the same name without null checks. Arguments of one type given in the
     * wrong order still compile and bind the wrong views.
     */
    public ActivityPayPaperCuttingBinding(LinearLayout rootView, TextView tvNextStep, ConstraintLayout clAddress, ConstraintLayout clWechat, ConstraintLayout clNormalPrice, ConstraintLayout clOpenMember, ConstraintLayout clAliPay, Group groupVipDiscount, ImageView rbWeChat, ImageView ivSub, ImageView ivSrc, ImageView ivPlus, ImageView ivTypeSet, ImageView ctlNormalVip, ImageView rbAliPay, RecyclerView rlvMember, RecyclerView rlvMail, NestedScrollView ncsvContainer, TextView tvPriceSumValue, TextView tvAddressHint, TextView tvAddPrintValue, TextView tvAddVipPrintValue, TextView clAddInfo, TextView tvContactAddress, TextView tvContactPeople, TextView tvContactPhone, TextView tvWalletDiscountValue, TextView tvWalletPayValue, TextView tvCouponValue, TextView tvNum, TextView tvOpenMember, TextView tvPrintDiscountValue, TextView tvPrintPriceValue, TextView tvSizeName, TextView tvSizePx, TextView tvSizeMm, TextView tvAgree, TextView tvPriceToPayValue) {
        this.rootView = rootView;
        this.tvNextStep = tvNextStep;
        this.clAddress = clAddress;
        this.clWechat = clWechat;
        this.clNormalPrice = clNormalPrice;
        this.clOpenMember = clOpenMember;
        this.clAliPay = clAliPay;
        this.groupVipDiscount = groupVipDiscount;
        this.rbWeChat = rbWeChat;
        this.ivSub = ivSub;
        this.ivSrc = ivSrc;
        this.ivPlus = ivPlus;
        this.ivTypeSet = ivTypeSet;
        this.ctlNormalVip = ctlNormalVip;
        this.rbAliPay = rbAliPay;
        this.rlvMember = rlvMember;
        this.rlvMail = rlvMail;
        this.ncsvContainer = ncsvContainer;
        this.tvPriceSumValue = tvPriceSumValue;
        this.tvAddressHint = tvAddressHint;
        this.tvAddPrintValue = tvAddPrintValue;
        this.tvAddVipPrintValue = tvAddVipPrintValue;
        this.clAddInfo = clAddInfo;
        this.tvContactAddress = tvContactAddress;
        this.tvContactPeople = tvContactPeople;
        this.tvContactPhone = tvContactPhone;
        this.tvWalletDiscountValue = tvWalletDiscountValue;
        this.tvWalletPayValue = tvWalletPayValue;
        this.tvCouponValue = tvCouponValue;
        this.tvNum = tvNum;
        this.tvOpenMember = tvOpenMember;
        this.tvPrintDiscountValue = tvPrintDiscountValue;
        this.tvPrintPriceValue = tvPrintPriceValue;
        this.tvSizeName = tvSizeName;
        this.tvSizePx = tvSizePx;
        this.tvSizeMm = tvSizeMm;
        this.tvAgree = tvAgree;
        this.tvPriceToPayValue = tvPriceToPayValue;
    }

    /**
     * Returns LinearLayout, a narrower type than the View that ViewBinding declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the free life-photo payment screen: an address area with name, phone and
 * address texts, clWechat and clBalance payment rows with their images, the main photo, and the
 * price and postage texts. The constructor assigns each of its 18 arguments to one final field,
 * and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for PayLifeFreeActivity (layout activity_pay_life_free): the root and the views PayLifeFree uses.
 */
public final class ActivityPayLifeFreeBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * rlSubmit is a TextView and rlAddress a ConstraintLayout, whatever their prefixes suggest, so
     * only the methods of those types can be used on them.
     */
    public final TextView rlSubmit;
    public final ConstraintLayout rlAddress;
    public final ConstraintLayout clWechat;
    /**
     * ivWechat and ivBalance are ImageViews with no checked state, so the choice between clWechat
     * and clBalance is kept outside this class.
     */
    public final ConstraintLayout clBalance;
    public final ImageView ivWechat;
    public final ImageView photoMain;
    public final ImageView ivBalance;
    /**
     * scrollView is the NestedScrollView itself. Programmatic scrolling goes through this field,
     * because a LinearLayout root does not scroll.
     */
    public final NestedScrollView scrollView;
    public final TextView tvPrice;
    public final TextView tvSelectAddress;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvPostage;
    public final TextView tvFace;
    public final TextView tvMeal;
    public final TextView tvWechat;

    public ActivityPayLifeFreeBinding(LinearLayout rootView, TextView rlSubmit, ConstraintLayout rlAddress, ConstraintLayout clWechat, ConstraintLayout clBalance, ImageView ivWechat, ImageView photoMain, ImageView ivBalance, NestedScrollView scrollView, TextView tvPrice, TextView tvSelectAddress, TextView tvAddress, TextView tvName, TextView tvPhone, TextView tvPostage, TextView tvFace, TextView tvMeal, TextView tvWechat) {
        this.rootView = rootView;
        this.rlSubmit = rlSubmit;
        this.rlAddress = rlAddress;
        this.clWechat = clWechat;
        this.clBalance = clBalance;
        this.ivWechat = ivWechat;
        this.photoMain = photoMain;
        this.ivBalance = ivBalance;
        this.scrollView = scrollView;
        this.tvPrice = tvPrice;
        this.tvSelectAddress = tvSelectAddress;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvPostage = tvPostage;
        this.tvFace = tvFace;
        this.tvMeal = tvMeal;
        this.tvWechat = tvWechat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

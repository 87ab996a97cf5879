/*
 * Keeps final references to an order screen's views. These are a preview image, standard, normal
 * and VIP option containers with check images, and a VIP banner and RecyclerView. Price and
 * pay-amount labels, tip and notice texts, a Group, and save and decrease TextViews complete the
 * set. The constructor stores its twenty-five arguments as given, and getRoot returns the
 * LinearLayout root typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * activity_order_ele_bg (OrderEleBgActivity).
 */
public final class ActivityOrderEleBgBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnSave;

  public final TextView btnDecrease;

  /**
   * btnVip and btnNormal are ConstraintLayouts, not Button widgets, so only View and ViewGroup
   * methods apply to them without a cast.
   */
  public final ConstraintLayout btnVip;

  public final ConstraintLayout layoutSave;

  public final ConstraintLayout layoutPayOption;

  public final ConstraintLayout layoutStandard;

  public final ConstraintLayout layoutVipOption;

  public final ConstraintLayout btnNormal;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so one call shows
   * or hides that set together.
   */
  public final Group groupExtra;

  public final ImageView ivVipCheck;

  public final ImageView ivPreview;

  public final ImageView ivStandardCheck;

  public final ImageView ivVipBanner;

  public final ImageView ivNormalCheck;

  /**
   * No adapter is set on rvVip here; it stays empty until other code attaches one.
   */
  public final RecyclerView rvVip;

  public final TextView tvTotalPrice;

  public final TextView tvExtraPrice;

  public final TextView btnUpdateVip;

  public final TextView tvVipTip;

  public final TextView tvDescription;

  public final TextView tvHint;

  public final TextView tvNotice;

  public final TextView tvSaveTip;

  public final TextView tvPayAmount;

  /**
   * Eleven TextView, six ConstraintLayout and five ImageView parameters line up with same-typed
   * neighbours, so a swapped argument compiles and binds the wrong view.
   */
  public ActivityOrderEleBgBinding(LinearLayout rootView, TextView btnSave, TextView btnDecrease,
      ConstraintLayout btnVip, ConstraintLayout layoutSave, ConstraintLayout layoutPayOption,
      ConstraintLayout layoutStandard, ConstraintLayout layoutVipOption,
      ConstraintLayout btnNormal, Group groupExtra, ImageView ivVipCheck, ImageView ivPreview,
      ImageView ivStandardCheck, ImageView ivVipBanner, ImageView ivNormalCheck,
      RecyclerView rvVip, TextView tvTotalPrice, TextView tvExtraPrice, TextView btnUpdateVip,
      TextView tvVipTip, TextView tvDescription, TextView tvHint, TextView tvNotice,
      TextView tvSaveTip, TextView tvPayAmount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnDecrease = btnDecrease;
    this.btnVip = btnVip;
    this.layoutSave = layoutSave;
    this.layoutPayOption = layoutPayOption;
    this.layoutStandard = layoutStandard;
    this.layoutVipOption = layoutVipOption;
    this.btnNormal = btnNormal;
    this.groupExtra = groupExtra;
    this.ivVipCheck = ivVipCheck;
    this.ivPreview = ivPreview;
    this.ivStandardCheck = ivStandardCheck;
    this.ivVipBanner = ivVipBanner;
    this.ivNormalCheck = ivNormalCheck;
    this.rvVip = rvVip;
    this.tvTotalPrice = tvTotalPrice;
    this.tvExtraPrice = tvExtraPrice;
    this.btnUpdateVip = btnUpdateVip;
    this.tvVipTip = tvVipTip;
    this.tvDescription = tvDescription;
    this.tvHint = tvHint;
    this.tvNotice = tvNotice;
    this.tvSaveTip = tvSaveTip;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

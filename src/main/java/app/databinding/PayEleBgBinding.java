/*
 * Holds seventeen view references plus a LinearLayout root for the pay_ele_bg screen: payment
 * option containers, their selection images, a photo, a price list and price and agreement labels.
 * The constructor stores each view as passed. getRoot hands the root back as View. No state or
 * behavior lives here beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * pay_ele_bg (PayEleBgActivity).
 */
public final class PayEleBgBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnFreely;

  public final ConstraintLayout balancePayment;

  /**
   * ivClearPriceHeader is a ConstraintLayout even though its prefix suggests an image, so it takes
   * constraint and child changes, not image calls.
   */
  public final ConstraintLayout ivClearPriceHeader;

  public final ConstraintLayout alipay;

  /**
   * The selection images ivBalancePaymentSelect, ivDefaultPriceSelect and ivAlipaySelect are
   * separate ImageView fields. Showing one choice as selected means updating all three yourself;
   * nothing here keeps them exclusive.
   */
  public final ImageView ivBalancePaymentSelect;

  public final ImageView ivPhoto;

  public final ImageView ivDefaultPriceSelect;

  public final ImageView ivAlipaySelect;

  /**
   * onClickEle is a LinearLayout field, not a click handler; it is only a view reference.
   */
  public final LinearLayout onClickEle;

  public final RecyclerView rvVipPrice;

  public final TextView tvModifyPrice;

  public final TextView tvSixColor;

  public final TextView tvSixColorPrice;

  public final TextView tvTips;

  public final TextView tvSize;

  public final TextView tvAgreement;

  public final TextView tvTotalPrice;

  /**
   * All arguments are stored unchecked, in order. Four ImageView arguments run in a row with
   * ivPhoto second, and seven TextView arguments close the list, so a swap in either run still
   * compiles and fills the wrong view.
   */
  public PayEleBgBinding(LinearLayout rootView, TextView btnFreely,
      ConstraintLayout balancePayment, ConstraintLayout ivClearPriceHeader,
      ConstraintLayout alipay, ImageView ivBalancePaymentSelect, ImageView ivPhoto,
      ImageView ivDefaultPriceSelect, ImageView ivAlipaySelect, LinearLayout onClickEle,
      RecyclerView rvVipPrice, TextView tvModifyPrice, TextView tvSixColor,
      TextView tvSixColorPrice, TextView tvTips, TextView tvSize, TextView tvAgreement,
      TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnFreely = btnFreely;
    this.balancePayment = balancePayment;
    this.ivClearPriceHeader = ivClearPriceHeader;
    this.alipay = alipay;
    this.ivBalancePaymentSelect = ivBalancePaymentSelect;
    this.ivPhoto = ivPhoto;
    this.ivDefaultPriceSelect = ivDefaultPriceSelect;
    this.ivAlipaySelect = ivAlipaySelect;
    this.onClickEle = onClickEle;
    this.rvVipPrice = rvVipPrice;
    this.tvModifyPrice = tvModifyPrice;
    this.tvSixColor = tvSixColor;
    this.tvSixColorPrice = tvSixColorPrice;
    this.tvTips = tvTips;
    this.tvSize = tvSize;
    this.tvAgreement = tvAgreement;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Declared as View. rootView keeps the LinearLayout type for callers that need it.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

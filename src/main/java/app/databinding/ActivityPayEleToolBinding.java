/*
 * Keeps the views of the pay-for-tool screen: three payment options, each with a check image, a
 * RecyclerView of VIP entries, and the price, size, conversion and agreement texts. The
 * constructor sets the fields once, and getRoot returns the root typed only as View.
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
 * activity_pay_ele_tool (PayEleToolActivity).
 */
public final class ActivityPayEleToolBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvMakeSurePay;

  /**
   * rlyWx, layoutOneTime and rlyAli are ConstraintLayouts that pair by name with ivWxCheck,
   * ivOneTimeCheck and ivAliCheck. Those are ImageViews with no checked state, so the selected
   * option is not stored here.
   */
  public final ConstraintLayout rlyWx;

  public final ConstraintLayout layoutOneTime;

  public final ConstraintLayout rlyAli;

  public final ImageView ivWxCheck;

  public final ImageView ivPhoto;

  public final ImageView ivOneTimeCheck;

  public final ImageView ivAliCheck;

  public final RecyclerView rvVip;

  public final TextView tvPrice;

  public final TextView tvPayPriceHint;

  /**
   * tvConvertLabel and tvConvertValue, like tvSizeLabel and tvSizeValue, are label and value pairs
   * of the same type, so the compiler does not catch a swap between them in the constructor.
   */
  public final TextView tvConvertLabel;

  public final TextView tvConvertValue;

  public final TextView tvStartVip;

  public final TextView tvToolName;

  public final TextView tvSizeLabel;

  public final TextView tvSizeValue;

  public final TextView tvAgreement;

  public final TextView tvTotalPrice;

  public ActivityPayEleToolBinding(LinearLayout rootView, TextView tvMakeSurePay,
      ConstraintLayout rlyWx, ConstraintLayout layoutOneTime, ConstraintLayout rlyAli,
      ImageView ivWxCheck, ImageView ivPhoto, ImageView ivOneTimeCheck, ImageView ivAliCheck,
      RecyclerView rvVip, TextView tvPrice, TextView tvPayPriceHint, TextView tvConvertLabel,
      TextView tvConvertValue, TextView tvStartVip, TextView tvToolName, TextView tvSizeLabel,
      TextView tvSizeValue, TextView tvAgreement, TextView tvTotalPrice) {
    this.rootView = rootView;
    this.tvMakeSurePay = tvMakeSurePay;
    this.rlyWx = rlyWx;
    this.layoutOneTime = layoutOneTime;
    this.rlyAli = rlyAli;
    this.ivWxCheck = ivWxCheck;
    this.ivPhoto = ivPhoto;
    this.ivOneTimeCheck = ivOneTimeCheck;
    this.ivAliCheck = ivAliCheck;
    this.rvVip = rvVip;
    this.tvPrice = tvPrice;
    this.tvPayPriceHint = tvPayPriceHint;
    this.tvConvertLabel = tvConvertLabel;
    this.tvConvertValue = tvConvertValue;
    this.tvStartVip = tvStartVip;
    this.tvToolName = tvToolName;
    this.tvSizeLabel = tvSizeLabel;
    this.tvSizeValue = tvSizeValue;
    this.tvAgreement = tvAgreement;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Does not narrow the return type to LinearLayout, so a caller that needs LinearLayout methods
   * must cast or read rootView directly.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds sixteen view references plus a LinearLayout root for the pay_ele_cutting screen: a pay
 * button, three option containers with a check image each, a photo, a list and seven labels. It
 * mirrors PayEleBgBinding's argument shape without that class's extra LinearLayout. As there, the
 * views are only stored and the root returned.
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
 * pay_ele_cutting (PayEleCuttingActivity).
 */
public final class PayEleCuttingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView payButton;

  public final ConstraintLayout wxPayLayout;

  public final ConstraintLayout vipDefaultLayout;

  public final ConstraintLayout alipayLayout;

  /**
   * wxPayCheck, vipDefaultCheck and alipayCheck are independent ImageViews. Keeping exactly one
   * shown as checked is up to the caller; this binding enforces no such rule.
   */
  public final ImageView wxPayCheck;

  public final ImageView photoImage;

  public final ImageView vipDefaultCheck;

  public final ImageView alipayCheck;

  public final RecyclerView vipList;

  /**
   * defaultPriceText and currentPriceText are separate labels. Any relation between the two prices
   * is set by whoever writes them, not here.
   */
  public final TextView defaultPriceText;

  public final TextView currentPriceText;

  public final TextView sizeMmText;

  public final TextView specNameText;

  public final TextView sizePxText;

  public final TextView agreementText;

  public final TextView payPriceText;

  /**
   * Stores every argument unchecked. Note the positions: photoImage is the second of four
   * ImageView arguments and sits between the check images. The seven trailing TextView arguments
   * have no type difference, so a reordering still compiles and shows prices or sizes in the wrong
   * labels.
   */
  public PayEleCuttingBinding(LinearLayout rootView, TextView payButton,
      ConstraintLayout wxPayLayout, ConstraintLayout vipDefaultLayout,
      ConstraintLayout alipayLayout, ImageView wxPayCheck, ImageView photoImage,
      ImageView vipDefaultCheck, ImageView alipayCheck, RecyclerView vipList,
      TextView defaultPriceText, TextView currentPriceText, TextView sizeMmText,
      TextView specNameText, TextView sizePxText, TextView agreementText, TextView payPriceText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.wxPayLayout = wxPayLayout;
    this.vipDefaultLayout = vipDefaultLayout;
    this.alipayLayout = alipayLayout;
    this.wxPayCheck = wxPayCheck;
    this.photoImage = photoImage;
    this.vipDefaultCheck = vipDefaultCheck;
    this.alipayCheck = alipayCheck;
    this.vipList = vipList;
    this.defaultPriceText = defaultPriceText;
    this.currentPriceText = currentPriceText;
    this.sizeMmText = sizeMmText;
    this.specNameText = specNameText;
    this.sizePxText = sizePxText;
    this.agreementText = agreementText;
    this.payPriceText = payPriceText;
  }

  /**
   * Returns the root as View. Use rootView for the LinearLayout type.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

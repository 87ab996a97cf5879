/*
 * Keeps final references to one order layout's views: crop, save and buy TextViews, and single and
 * multi layouts with their type images. It also holds loading, step and hint layouts, a VIP check
 * image and list, and a run of labels for prices, tips and a protocol. The constructor only
 * assigns its twenty-six arguments, and getRoot returns the LinearLayout root typed as View.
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
 * activity_order_ele_cutting (OrderEleCuttingActivity).
 */
public final class ActivityOrderEleCuttingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cropButton;

  public final TextView saveButton;

  public final TextView buyButton;

  public final ConstraintLayout multiLayout;

  public final ConstraintLayout loadingLayout;

  public final ConstraintLayout stepLayout;

  public final ConstraintLayout originalView;

  public final ConstraintLayout hintLayout;

  public final ConstraintLayout singleLayout;

  public final ImageView multiTypeView;

  public final ImageView iconView;

  /**
   * An ImageView, not a CheckBox, so it holds no checked state of its own; any checked look comes
   * from the image other code sets.
   */
  public final ImageView vipCheckBox;

  /**
   * Types run against the names: originalContainer is an ImageView while originalView is the
   * ConstraintLayout, so pick by type when changing either.
   */
  public final ImageView originalContainer;

  public final ImageView singleTypeView;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until other code attaches
   * them.
   */
  public final RecyclerView vipRecyclerView;

  public final TextView priceLabel;

  public final TextView tipView;

  public final TextView vipDescView;

  public final TextView infoView;

  public final TextView detailView;

  public final TextView labelView;

  public final TextView valueView;

  public final TextView extraView;

  public final TextView protocolView;

  public final TextView totalPriceView;

  /**
   * Thirteen TextView, six ConstraintLayout and five ImageView parameters sit among same-typed
   * neighbours, so argument order alone ties each field to its view.
   */
  public ActivityOrderEleCuttingBinding(LinearLayout rootView, TextView cropButton,
      TextView saveButton, TextView buyButton, ConstraintLayout multiLayout,
      ConstraintLayout loadingLayout, ConstraintLayout stepLayout, ConstraintLayout originalView,
      ConstraintLayout hintLayout, ConstraintLayout singleLayout, ImageView multiTypeView,
      ImageView iconView, ImageView vipCheckBox, ImageView originalContainer,
      ImageView singleTypeView, RecyclerView vipRecyclerView, TextView priceLabel,
      TextView tipView, TextView vipDescView, TextView infoView, TextView detailView,
      TextView labelView, TextView valueView, TextView extraView, TextView protocolView,
      TextView totalPriceView) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.saveButton = saveButton;
    this.buyButton = buyButton;
    this.multiLayout = multiLayout;
    this.loadingLayout = loadingLayout;
    this.stepLayout = stepLayout;
    this.originalView = originalView;
    this.hintLayout = hintLayout;
    this.singleLayout = singleLayout;
    this.multiTypeView = multiTypeView;
    this.iconView = iconView;
    this.vipCheckBox = vipCheckBox;
    this.originalContainer = originalContainer;
    this.singleTypeView = singleTypeView;
    this.vipRecyclerView = vipRecyclerView;
    this.priceLabel = priceLabel;
    this.tipView = tipView;
    this.vipDescView = vipDescView;
    this.infoView = infoView;
    this.detailView = detailView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.extraView = extraView;
    this.protocolView = protocolView;
    this.totalPriceView = totalPriceView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

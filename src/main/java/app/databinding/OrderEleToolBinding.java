/*
 * Holds twenty-seven view references plus a LinearLayout root for the order_ele_tool screen and
 * returns that root as plain View. Every view is passed in and stored. No lookup, null check or
 * listener setup happens here. The fields follow the constructor's order: two TextViews, six
 * ConstraintLayouts, five ImageViews, one RecyclerView and thirteen TextViews.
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
 * order_ele_tool (OrderEleToolActivity).
 */
public final class OrderEleToolBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView close;

  public final TextView buyButton;

  public final ConstraintLayout normalTab;

  public final ConstraintLayout backgroundOpenWrapper;

  /**
   * line6 and line5 are ConstraintLayout containers despite their names, so they can hold children
   * and take constraint changes.
   */
  public final ConstraintLayout line6;

  public final ConstraintLayout vipOpen;

  public final ConstraintLayout line5;

  public final ConstraintLayout buyVipTab;

  public final ImageView normalTabIcon;

  public final ImageView iconImage;

  /**
   * integralEndCounterView and city are ImageView fields, so only image and View methods apply to
   * them, whatever their names suggest.
   */
  public final ImageView integralEndCounterView;

  public final ImageView city;

  public final ImageView buyVipTabIcon;

  public final RecyclerView viewList;

  /**
   * compAdminLayout, cityButtonParent and adminBottomLink are TextView fields, not layouts or
   * parents, despite their names.
   */
  public final TextView compAdminLayout;

  public final TextView cityButtonParent;

  public final TextView adminBottomLink;

  public final TextView hintText;

  public final TextView tipText;

  public final TextView openMemberButtonView;

  public final TextView descText;

  public final TextView noteText;

  public final TextView infoText;

  public final TextView detailText;

  public final TextView summaryText;

  public final TextView adminPageText;

  public final TextView deptSpecialty;

  /**
   * Stores all twenty-eight arguments unchecked and in order. The last thirteen are all TextView,
   * from compAdminLayout to deptSpecialty, so moving or dropping one there still compiles but
   * shifts every later label onto the wrong field. Change the field list, this signature and every
   * call site together.
   */
  public OrderEleToolBinding(LinearLayout rootView, TextView close, TextView buyButton,
      ConstraintLayout normalTab, ConstraintLayout backgroundOpenWrapper, ConstraintLayout line6,
      ConstraintLayout vipOpen, ConstraintLayout line5, ConstraintLayout buyVipTab,
      ImageView normalTabIcon, ImageView iconImage, ImageView integralEndCounterView,
      ImageView city, ImageView buyVipTabIcon, RecyclerView viewList, TextView compAdminLayout,
      TextView cityButtonParent, TextView adminBottomLink, TextView hintText, TextView tipText,
      TextView openMemberButtonView, TextView descText, TextView noteText, TextView infoText,
      TextView detailText, TextView summaryText, TextView adminPageText, TextView deptSpecialty) {
    this.rootView = rootView;
    this.close = close;
    this.buyButton = buyButton;
    this.normalTab = normalTab;
    this.backgroundOpenWrapper = backgroundOpenWrapper;
    this.line6 = line6;
    this.vipOpen = vipOpen;
    this.line5 = line5;
    this.buyVipTab = buyVipTab;
    this.normalTabIcon = normalTabIcon;
    this.iconImage = iconImage;
    this.integralEndCounterView = integralEndCounterView;
    this.city = city;
    this.buyVipTabIcon = buyVipTabIcon;
    this.viewList = viewList;
    this.compAdminLayout = compAdminLayout;
    this.cityButtonParent = cityButtonParent;
    this.adminBottomLink = adminBottomLink;
    this.hintText = hintText;
    this.tipText = tipText;
    this.openMemberButtonView = openMemberButtonView;
    this.descText = descText;
    this.noteText = noteText;
    this.infoText = infoText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.adminPageText = adminPageText;
    this.deptSpecialty = deptSpecialty;
  }

  /**
   * Declared as View. Read rootView to get the LinearLayout without a cast.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * View binding that holds references to a banner screen's views and returns the ConstraintLayout
 * root from getRoot; each field is set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilario.gmidphoto.widget.ReboundScrollView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the ConstraintLayout root with a Banner, two ConstraintLayout sections, an image, a
 * LinearLayout, a RecyclerView, a ReboundScrollView and five text views. titleLayout is the header
 * (constraint_header), vipTimeLayout the validity row (constraint_first) with vipTimeText
 * (text_sixth), and subscribeButton the subscribe text (text_third).
 */
public final class ConstraintBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Banner banner;

  public final ConstraintLayout constraintFirst;

  public final ConstraintLayout constraintSecond;

  public final ImageView imageFirst;

  public final LinearLayout layout;

  public final ConstraintLayout titleLayout;

  /**
   * Same object as constraintFirst, so a change made through either field affects one view.
   */
  public final ConstraintLayout vipTimeLayout;

  /**
   * Same object as textFifth; both fields take the constructor's textFifth argument.
   */
  public final TextView vipTimeText;

  /**
   * Same object as textThird; both fields take the constructor's textThird argument.
   */
  public final TextView subscribeButton;

  public final RecyclerView recycler;

  public final ReboundScrollView scrollView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  /**
   * Arguments are positional, and many share a type, for example three ConstraintLayouts after the
   * banner, so a call that passes them in another order compiles and silently swaps which view
   * each field holds.
   */
  public ConstraintBannerBinding(ConstraintLayout rootView, Banner banner,
      ConstraintLayout constraintHeader, ConstraintLayout constraintFirst,
      ConstraintLayout constraintSecond, LinearLayout layoutFirst, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, ReboundScrollView scrollView,
      RecyclerView recycler, TextView textFirst, TextView textSecond, TextView textThird,
      TextView label, TextView textFourth, TextView textFifth, TextView labelSecond,
      View divider) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.imageFirst = imageFirst;
    this.layout = layoutFirst;
    this.titleLayout = constraintHeader;
    this.vipTimeLayout = constraintFirst;
    this.vipTimeText = textFifth;
    this.subscribeButton = textThird;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

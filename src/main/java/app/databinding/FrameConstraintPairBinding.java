/*
 * View binding for a FrameLayout holding two ConstraintLayout sections and a text view; getRoot
 * returns the frame root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameConstraintPairBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final TextView text;

  /**
   * Both sections are ConstraintLayouts, so swapping layoutFirst and layoutSecond at the call site
   * compiles and mixes them up.
   */
  public FrameConstraintPairBinding(FrameLayout rootView, ConstraintLayout layoutFirst,
      ConstraintLayout layoutSecond, ImageView imageFirst, ImageView imageSecond, TextView text,
      TextView textSecond, TextView textThird, View viewFirst, View viewSecond, View viewThird) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

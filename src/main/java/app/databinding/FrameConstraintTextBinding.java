/*
 * View binding for a FrameLayout screen that exposes three text views; getRoot returns the frame
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameConstraintTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  /**
   * textThird is the tenth argument, after labelFirst and labelSecond, not the one right after
   * textSecond.
   */
  public FrameConstraintTextBinding(FrameLayout rootView, ConstraintLayout layoutFirst,
      ConstraintLayout layoutSecond, ImageView imageFirst, ImageView imageSecond,
      TextView textFirst, TextView textSecond, TextView labelFirst, TextView labelSecond,
      TextView textThird, TextView labelThird) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

/*
 * View binding for a FrameLayout of text views; getRoot returns the frame root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextViewsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  /**
   * The three fields take the first three TextView arguments in order.
   */
  public FrameTextViewsBinding(FrameLayout rootView, TextView textFirst, TextView textSecond,
      TextView textThird, TextView textFourth) {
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

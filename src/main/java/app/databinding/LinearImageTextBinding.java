/*
 * View binding for a LinearLayout with an image and two text views; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView image;

  public final TextView textFirst;

  public final TextView textSecond;

  /**
   * textFirst and textSecond are the last two arguments, after the container and the three labels.
   */
  public LinearImageTextBinding(LinearLayout rootView, ImageView image, LinearLayout container,
      TextView labelFirst, TextView labelSecond, TextView labelThird, TextView textFirst,
      TextView textSecond) {
    this.rootView = rootView;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

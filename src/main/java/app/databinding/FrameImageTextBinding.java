/*
 * View binding for a FrameLayout holding an image and text; getRoot returns the frame root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView image;

  public final TextView text;

  /**
   * text is the TextView passed between title and subtitle.
   */
  public FrameImageTextBinding(FrameLayout rootView, ImageView image, TextView title, TextView text,
      TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

/*
 * View binding that keeps only its LinearLayout root, which getRoot returns, although the
 * constructor also takes an image and a text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearSingleImageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LinearSingleImageBinding(LinearLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

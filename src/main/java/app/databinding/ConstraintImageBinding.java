package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the ConstraintLayout root and its two photos with their captions; getRoot returns the root as a plain View.
 */
public final class ConstraintImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView imageFirst;
  public final ImageView imageSecond;
  public final TextView textFirst;
  public final TextView textSecond;

  public ConstraintImageBinding(ConstraintLayout rootView, ImageView imageFirst,
      ImageView imageSecond, View divider, TextView textFirst, TextView textSecond) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

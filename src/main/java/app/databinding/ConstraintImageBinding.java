package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps just the ConstraintLayout root, and getRoot returns it as a plain View.
 */
public final class ConstraintImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ConstraintImageBinding(ConstraintLayout rootView, ImageView imageFirst,
      ImageView imageSecond, View divider, TextView textFirst, TextView textSecond) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

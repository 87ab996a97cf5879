package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_select_image: the pick area (llSelect, tvSelect) and, once a photo is
 * chosen, the photo inside its frame with a hint.
 */
public final class ActivitySelectImageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout clImage;

  public final ImageView ivImage;

  public final LinearLayout llSelect;

  public final TextView tvHint;

  public final TextView tvSelect;

  public ActivitySelectImageBinding(LinearLayout rootView, ConstraintLayout clImage,
      ImageView ivImage, LinearLayout llSelect, TextView tvHint, TextView tvSelect) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivImage = ivImage;
    this.llSelect = llSelect;
    this.tvHint = tvHint;
    this.tvSelect = tvSelect;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

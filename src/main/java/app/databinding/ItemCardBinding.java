/*
 * Binds an item card layout, keeping its root, avatar, title and subtitle as fields. The body and
 * detail texts it is given are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView avatar;

  public final TextView title;

  public final TextView subtitle;

  /**
   * All four text arguments are TextView, so their order is held only by position.
   */
  public ItemCardBinding(LinearLayout rootView, ImageView avatar, TextView body,
      TextView detail, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

/*
 * View binding for a LinearLayout with three edit fields and two text views; getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearEditTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final EditText editFirst;

  public final EditText editSecond;

  public final EditText editThird;

  /**
   * Argument order differs from field order: the three EditTexts come first, then a divider view,
   * then the two TextViews.
   */
  public LinearEditTextBinding(LinearLayout rootView, EditText editFirst, EditText editSecond,
      EditText editThird, View divider, TextView textFirst, TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

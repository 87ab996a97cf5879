/*
 * View binding that keeps a LinearLayout root and one inner LinearLayout, layoutSecond; getRoot
 * returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearDualBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutSecond;

  public LinearDualBinding(LinearLayout rootView, LinearLayout layoutSecond, TextView text) {
    this.rootView = rootView;
    this.layoutSecond = layoutSecond;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

/*
 * Binds a tab bar under a FrameLayout root, exposing the first three tab texts as primary,
 * secondary and tertiary labels.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TabBarBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  public final TextView tertiaryLabel;

  /**
   * tab4 is accepted but not stored, so this binding has no field for it.
   */
  public TabBarBinding(FrameLayout rootView, TextView tab1, TextView tab2, TextView tab3,
      TextView tab4) {
    this.rootView = rootView;
    this.primaryLabel = tab1;
    this.secondaryLabel = tab2;
    this.tertiaryLabel = tab3;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

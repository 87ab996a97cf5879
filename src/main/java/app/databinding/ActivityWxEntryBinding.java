/*
 * Wraps only the RelativeLayout root of its layout and returns it from getRoot typed as View; it
 * has no child view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding of activity_wx_entry (WXEntryActivity).
 */
public final class ActivityWxEntryBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ActivityWxEntryBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

/*
 * View binding for a ConstraintLayout screen with a bottom navigation bar: it keeps the root and
 * the BottomNavigationView in final fields, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBottomNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNav;

  public ConstraintBottomNavBinding(ConstraintLayout rootView, BottomNavigationView bottomNav,
      FrameLayout frameContent) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

/*
 * Holds final references only: the constructor stores the seven views it receives, and getRoot
 * returns the LinearLayout root typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * activity_order (OrderActivity): title bar with back and service icons, a status-bar spacer, and
 * the tab strip over its pager.
 */
public final class ActivityOrderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout titleBar;

  public final ImageView backImage;

  public final ImageView serviceImage;

  public final View statusBar;

  /**
   * The tab strip and the pager are separate fields, and this binding does not link them. Tabs
   * follow the pager only once other code connects the two, for example with
   * SlidingTabLayout.setViewPager.
   */
  public final SlidingTabLayout tabLayout;

  public final ViewPager viewPager;

  public ActivityOrderBinding(LinearLayout rootView, ConstraintLayout titleBar, ImageView backImage,
      ImageView serviceImage, View statusBar, SlidingTabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backImage = backImage;
    this.serviceImage = serviceImage;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * View binding for a tabbed LinearLayout screen: it keeps a divider, a SlidingTabLayout and a
 * ViewPager alongside the root, which getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View divider;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viewPager;

  public LinearTabBinding(LinearLayout rootView, ImageView ivMessage, View divider,
      SlidingTabLayout tabLayout, TextView tvCount, ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

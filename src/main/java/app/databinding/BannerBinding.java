/*
 * Holds the home page views under a ConstraintLayout root: a title bar with back and search icons,
 * the Banner, three cards that each have an icon, a size text and a name text, a ViewPager with
 * its indicator LinearLayout, and a RecyclerView with a more text, a SmartRefreshLayout and a
 * NestedScrollView. The constructor takes 25 views and keeps 23 of them in final fields, and
 * getRoot returns the root typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the home page (layout banner): the title bar, the banner, the three recommend cards,
 * the category pager with its indicator and the hot-spec list inside the refresh layout.
 * bottomLayout and divider are only checked for presence.
 */
public final class BannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Banner banner;

  public final ConstraintLayout titleBar;

  public final ConstraintLayout cardOne;

  public final ConstraintLayout cardTwo;

  public final ConstraintLayout cardThree;

  public final LinearLayout indicatorLayout;

  public final ImageView backIcon;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView searchButton;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView moreButton;

  public final TextView sizeOne;

  public final TextView sizeTwo;

  public final TextView sizeThree;

  public final TextView nameOne;

  public final TextView nameTwo;

  public final TextView nameThree;

  public final ViewPager categoryPager;

  public BannerBinding(ConstraintLayout rootView, Banner banner, ConstraintLayout topLayout,
      ConstraintLayout cardOne, ConstraintLayout cardTwo, ConstraintLayout cardThree,
      ConstraintLayout bottomLayout, LinearLayout indicatorLayout, ImageView backIcon,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView searchButton,
      NestedScrollView scrollView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView moreButton, TextView sizeOne, TextView sizeTwo, TextView sizeThree,
      TextView nameOne, TextView nameTwo, TextView nameThree, View divider,
      ViewPager categoryPager) {
    this.rootView = rootView;
    this.banner = banner;
    // The topLayout argument is stored as titleBar, so this field's name differs from the
    // parameter that fills it.
    this.titleBar = topLayout;
    // cardOne to cardThree pair with iconOne, sizeOne and nameOne and their counterparts by the
    // number word. The constructor lists all the cards, then the icons, sizes and names, so a
    // misordered argument of the same type compiles and lands on another card.
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.indicatorLayout = indicatorLayout;
    this.backIcon = backIcon;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.searchButton = searchButton;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.moreButton = moreButton;
    this.sizeOne = sizeOne;
    this.sizeTwo = sizeTwo;
    this.sizeThree = sizeThree;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.nameThree = nameThree;
    this.categoryPager = categoryPager;
  }

  /**
   * Returns View rather than ConstraintLayout, so ConstraintLayout methods on the root need a cast
   * or the rootView field.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

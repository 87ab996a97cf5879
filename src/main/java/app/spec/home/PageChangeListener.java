/*
 * Keeps the banner's dot indicator in step with its ViewPager. On every scroll callback the dot at
 * owner.pageNo gets full_point back, the dot at the reported position gets less_point, and pageNo
 * becomes that position. indicatorLayout needs one child holding a point_view per page.
 */
package app.spec.home;

import androidx.viewpager.widget.ViewPager;

import app.databinding.BannerBinding;

import com.prilario.gmidphoto.R;

/**
 * 轮播图改变监听
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final SpecHomeFragment owner;

    public PageChangeListener(SpecHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires many times during a drag, and position is the page at the left of
        // the view, so the dots follow the swipe before a page settles.
        owner.binding.indicatorLayout.getChildAt(owner.pageNo).findViewById(R.id.point_view).setBackgroundResource(R.drawable.full_point);
        owner.binding.indicatorLayout.getChildAt(position).findViewById(R.id.point_view).setBackgroundResource(R.drawable.less_point);
        owner.pageNo = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

/*
 * Pager adapter that reads its pages and tab titles directly from the owning OrderTabFragment, so
 * that fragment's fragments list and titles array must stay the same length and in the same order.
 */
package app.spec.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 订单 Tab ViewPager 适配器
 */

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private final OrderTabFragment fragment;

    public OrderPagerAdapter(OrderTabFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    // 页面
    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    // 页面数量
    @Override
    public int getCount() {
        // fragments stays null until OrderTabFragment.initListeners fills it, so the count is 0
        // before then.
        return fragment.fragments == null ? 0 : fragment.fragments.size();
    }

    // 页面标题
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the titles array, which holds two entries; adding a page without a title would
        // throw ArrayIndexOutOfBoundsException here.
        return fragment.titles[position];
    }
}

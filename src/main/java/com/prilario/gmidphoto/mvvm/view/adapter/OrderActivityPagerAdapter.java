/*
 * Serves the activity's fragments and titles to a FragmentPagerAdapter, reading both lists again
 * on every call. A null fragments list gives zero pages, and titles must have an entry at every
 * index that fragments has.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilario.gmidphoto.mvvm.view.activity.OrderActivity;

/**
 * OrderActivity's pager: one page per entry of the activity's fragments, titled from titles.
 */
public class OrderActivityPagerAdapter extends FragmentPagerAdapter {
    private final OrderActivity activity;

    public OrderActivityPagerAdapter(OrderActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // Null guard: until the activity fills fragments, the pager sees an empty adapter, so
        // getItem is never reached with a null list.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}

/*
 * Backs a FragmentPagerAdapter with the activity's fragmentList and tabTitles, reading both lists
 * again on every call instead of copying them, so they must stay the same length and in the same
 * order. The super call resumes only the page on screen.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;

/**
 * ExamCategoryActivity's pager: one page per entry of the activity's fragmentList, titled from
 * tabTitles.
 */
public class ExamCategoryPagerAdapter extends FragmentPagerAdapter {
    private final ExamCategoryActivity activity;

    public ExamCategoryPagerAdapter(ExamCategoryActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast is checked only at runtime, so an entry that is not a Fragment fails here with
        // a ClassCastException.
        return (Fragment) activity.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) activity.tabTitles.get(position);
    }
}

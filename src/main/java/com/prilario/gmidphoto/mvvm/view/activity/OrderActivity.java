/*
 * Builds an orders screen: a title bar with back and service icons, a padded status bar spacer,
 * and a tab strip linked to a view pager. initViews fills the titles and fragments lists with one
 * refund-apply tab, then attaches the pager adapter and the tab strip. initData gives both icons
 * an IconClickListener, using codes 2 and 7.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import app.util.ToastUtils;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.prilario.gmidphoto.base.BaseActivity;

import app.databinding.ActivityOrderBinding;

import app.spec.home.OrderRefundApplyFragment;

import java.util.ArrayList;

import app.mvvm.listener.IconClickListener;

import com.prilario.gmidphoto.mvvm.view.adapter.OrderActivityPagerAdapter;

import app.util.StatusBarUtils;

public class OrderActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ArrayList<Fragment> fragments;
    /**
     * Replaced with a new list in initViews, so the initial empty instance is not used.
     */
    public ArrayList<String> titles = new ArrayList<>();

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492918, null, false);
        // id tracks the current lookup so the exception can name the view that is missing.
        int id = 2131296498;
        ConstraintLayout titleBar = (ConstraintLayout) ToastUtils.findChildViewById(2131296498, view);
        if (titleBar != null) {
            id = 2131296685;
            ImageView backImage = (ImageView) ToastUtils.findChildViewById(2131296685, view);
            if (backImage != null) {
                id = 2131296704;
                ImageView serviceImage = (ImageView) ToastUtils.findChildViewById(2131296704, view);
                if (serviceImage != null) {
                    id = 2131297087;
                    // A plain View used as a spacer whose height fitStatusBar adjusts.
                    View statusBar = ToastUtils.findChildViewById(2131297087, view);
                    if (statusBar != null) {
                        id = 2131297099;
                        SlidingTabLayout tabLayout = (SlidingTabLayout) ToastUtils.findChildViewById(2131297099, view);
                        if (tabLayout != null) {
                            id = 2131297556;
                            ViewPager viewPager = (ViewPager) ToastUtils.findChildViewById(2131297556, view);
                            if (viewPager != null) {
                                return new ActivityOrderBinding((LinearLayout) view, titleBar, backImage, serviceImage,
                                        statusBar, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        StatusBarUtils.fitStatusBar(((ActivityOrderBinding) binding).statusBar);

        // Both lists get exactly one entry, and the title and fragment at each index match.
        titles = new ArrayList<>();
        titles.add(getResources().getString(2131820810));

        fragments = new ArrayList<>();
        Fragment orderRefundApplyFragment = new OrderRefundApplyFragment();
        Bundle bundle = new Bundle();
        // The fragment is given an empty Bundle as its arguments.
        orderRefundApplyFragment.setArguments(bundle);

        // setViewPager runs after setAdapter because the tab strip builds its tabs from the
        // pager's adapter.
        fragments.add(orderRefundApplyFragment);

        ((ActivityOrderBinding) binding).viewPager.setAdapter(new OrderActivityPagerAdapter(this, getSupportFragmentManager()));
        ((ActivityOrderBinding) binding).tabLayout.setViewPager(((ActivityOrderBinding) binding).viewPager);
    }

    @Override
    public final void initData() {
        ((ActivityOrderBinding) binding).backImage.setOnClickListener(new IconClickListener(this, 2));
        ((ActivityOrderBinding) binding).serviceImage.setOnClickListener(new IconClickListener(this, 7));

    }

    /**
     * Left empty: the click listeners are set in initData, and there is nothing to observe.
     */
    @Override
    public final void initListeners() {

    }
}

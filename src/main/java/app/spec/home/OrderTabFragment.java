/*
 * Builds the order tab screen from two child list fragments, electronic-photo orders and print
 * orders, shown in a ViewPager under a sliding tab strip. The child fragments are created in
 * initListeners and stored in fragments, which OrderPagerAdapter reads along with titles, so index
 * 0 and 1 of both must match. The pager adapter is set before tabLayout.setViewPager, because the
 * tab strip reads the pager's adapter to build its tabs. The child fragment manager is used so the
 * pages belong to this fragment.
 */
package app.spec.home;

import com.prilario.gmidphoto.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.databinding.LinearTabBinding;
import app.util.StatusBarUtils;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单 Tab 实现:
 * "电子照订单" + "冲印订单" 双 ViewPager.
 */

public class OrderTabFragment extends BaseFragment {
    public List<BaseFragment> fragments;
    public OrderListFragment orderFragment;
    public OrderListFragment2 stampFragment;
    /**
     * Tab labels read by OrderPagerAdapter.getPageTitle by position; the order must match the
     * fragments list.
     */
    public String[] titles = new String[]{"电子照订单", "冲印订单"};

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.linear_tab, container, false);
        // 依次查找必需的子 View，缺失时抛出异常并给出缺失的 ID
        int id;
        // Breaking out of this labeled block is the only way to reach the throw; the binding is
        // returned only after all five views are found.
        missing:
        {
            // Each lookup stores its ID in id first, so the exception below names the first
            // missing view and skips checks on the rest.
            id = R.id.image;
            ImageView imageView = (ImageView) root.findViewById(id);
            if (imageView == null) {
                break missing;
            }
            id = R.id.divider;
            View lineView = root.findViewById(id);
            if (lineView == null) {
                break missing;
            }
            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = (SlidingTabLayout) root.findViewById(id);
            if (tabLayout == null) {
                break missing;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) root.findViewById(id);
            if (titleView == null) {
                break missing;
            }
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) root.findViewById(id);
            if (viewPager == null) {
                break missing;
            }
            // The argument order must match the LinearTabBinding constructor. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new LinearTabBinding((LinearLayout) root, imageView, lineView, tabLayout, titleView, viewPager);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        StatusBarUtils.fitStatusBar(((LinearTabBinding) binding).divider);
        // Replaces any earlier list, so calling this again builds new child fragments.
        fragments = new ArrayList<>();
        // Both children get an empty arguments Bundle; nothing is passed to them here.
        Bundle args1 = new Bundle();
        orderFragment = new OrderListFragment();
        orderFragment.setArguments(args1);
        Bundle args2 = new Bundle();
        stampFragment = new OrderListFragment2();
        stampFragment.setArguments(args2);
        // Add order fixes the page order: index 0 is electronic-photo orders and index 1 is print
        // orders, the same as titles.
        fragments.add(orderFragment);
        fragments.add(stampFragment);
        ((LinearTabBinding) binding).viewPager.setAdapter(new OrderPagerAdapter(this, getChildFragmentManager()));
        ((LinearTabBinding) binding).tabLayout.setViewPager(((LinearTabBinding) binding).viewPager);
    }

    @Override
    public void loadData() {
        // no-op
    }

    @Override
    public void initViews() {
        // no-op
    }
}

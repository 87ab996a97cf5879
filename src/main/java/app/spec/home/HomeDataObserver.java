/*
 * Applies one home-page response to the owning fragment in three independent parts. The category
 * icons become paged grids in a view pager, the recommendation list fills up to three cards, and
 * the hot list feeds the main adapter. Each part first stores its list on the fragment, even when
 * that list is null, and then updates the views. The observer keeps the page-change listener it
 * installed, so a later response replaces it instead of adding another.
 */
package app.spec.home;

import com.prilario.gmidphoto.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.banner.SpecCategoryAdapter2;
import app.databinding.BannerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.mvvm.model.HomeResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecRecommendResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class HomeDataObserver implements Observer {
    public final SpecHomeFragment owner;
    /**
     * Listener that the most recent multi-page response attached to the category pager; it is kept
     * so the next response can remove it first.
     */
    private PageChangeListener pageChangeListener;

    public HomeDataObserver(SpecHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        SpecHomeFragment fragment = owner;
        HomeResponse response = (HomeResponse) obj;
        // A null response changes nothing and leaves the earlier lists and views in place.
        if (response != null) {
            BannerBinding binding = fragment.binding;

            List<SpecCategoryResponse> iconlist = response.getIconlist();
            fragment.categories = iconlist;
            // When the icon list is null or empty, the pager, its height and its indicator keep
            // whatever an earlier response set.
            if (iconlist != null && iconlist.size() > 0) {
                // Rounds up so a partial last page still gets a grid: with 23 categories and a
                // page size of 10 this gives 3 pages.
                fragment.categoryPageCount = (int) Math.ceil((double) fragment.categories.size() / fragment.pageSize);
                fragment.pageViews = new ArrayList<>();
                for (int page = 0; page < fragment.categoryPageCount; page++) {
                    // Each grid is inflated against the pager to get layout params, but it is not
                    // attached. Its adapter receives the full list plus its own page index and the
                    // page size, and the fragment handles category clicks.
                    GridView gridView = (GridView) LayoutInflater.from(fragment.activity)
                            .inflate(R.layout.home_category_grid, binding.categoryPager, false);
                    SpecCategoryAdapter2 categoryAdapter =
                            new SpecCategoryAdapter2(fragment.activity, fragment.categories, page, fragment.pageSize);
                    categoryAdapter.setOnCategoryClickListener(fragment);
                    gridView.setAdapter(categoryAdapter);
                    fragment.pageViews.add(gridView);
                }
                binding.categoryPager.setAdapter(new ViewPagerAdapter(fragment.pageViews));
                if (fragment.categoryPageCount > 1) {
                    // several pages: fixed height of three rows plus a page indicator
                    ConstraintLayout.LayoutParams params =
                            new ConstraintLayout.LayoutParams(-1, AutoSizeUtils.dp2px(fragment.activity, 70.0F) * 3);
                    // Width -1 is MATCH_PARENT, and the height works out to 210dp whatever the
                    // category count.
                    binding.categoryPager.setLayoutParams(params);
                    binding.indicatorLayout.setVisibility(View.VISIBLE);
                    // Old dots are cleared so there is exactly one dot per page; the first dot is
                    // then highlighted to match page 0.
                    binding.indicatorLayout.removeAllViews();
                    for (int page = 0; page < fragment.categoryPageCount; page++) {
                        binding.indicatorLayout.addView(LayoutInflater.from(fragment.activity).inflate(R.layout.home_indicator_point, null));
                    }
                    binding.indicatorLayout.getChildAt(0).findViewById(R.id.point_view).setBackgroundResource(R.drawable.less_point);
                    // Removing the previous listener before adding a new one stops repeated
                    // responses from stacking several listeners on the same pager.
                    if (pageChangeListener != null) {
                        binding.categoryPager.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new PageChangeListener(fragment);
                    binding.categoryPager.addOnPageChangeListener(pageChangeListener);
                } else {
                    // single page: one row per five categories, no indicator
                    int rows = (int) Math.ceil(fragment.categories.size() / 5.0);
                    // With 7 categories, ceil(7 / 5.0) gives 2 rows, so the pager is 140dp tall.
                    ConstraintLayout.LayoutParams params =
                            new ConstraintLayout.LayoutParams(-1, AutoSizeUtils.dp2px(fragment.activity, 70.0F) * rows);
                    binding.categoryPager.setLayoutParams(params);
                    binding.indicatorLayout.setVisibility(View.GONE);
                }
            }

            List<SpecRecommendResponse> proplist = response.getProplist();
            fragment.recommendSpecs = proplist;
            // All three cards are made visible first; the branches below then hide the ones the
            // list cannot fill.
            if (proplist != null && proplist.size() > 0) {
                binding.cardOne.setVisibility(View.VISIBLE);
                binding.cardTwo.setVisibility(View.VISIBLE);
                binding.cardThree.setVisibility(View.VISIBLE);
                // Only the first three recommendations are shown, even when more arrive. The third
                // card is bound here and falls back to the default picture when its icon URL is
                // empty; the first two use the fragment's own bind methods.
                if (fragment.recommendSpecs.size() >= 3) {
                    fragment.firstRecommend = fragment.recommendSpecs.get(0);
                    fragment.secondRecommend = fragment.recommendSpecs.get(1);
                    fragment.thirdRecommend = fragment.recommendSpecs.get(2);
                    fragment.bindFirstRecommend();
                    fragment.bindSecondRecommend();
                    binding.nameThree.setText(fragment.thirdRecommend.getSpecname());
                    binding.sizeThree.setText(fragment.thirdRecommend.getSize());
                    if (!TextUtils.isEmpty(fragment.thirdRecommend.getIcon())) {
                        Glide.with(fragment.activity).load(fragment.thirdRecommend.getIcon())
                                .placeholder(R.mipmap.ic_default_pic_three).error(R.mipmap.ic_default_pic_three)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.iconThree);
                    } else {
                        binding.iconThree.setImageResource(R.mipmap.ic_default_pic_three);
                    }
                } else if (fragment.recommendSpecs.size() == 2) {
                    fragment.firstRecommend = fragment.recommendSpecs.get(0);
                    fragment.secondRecommend = fragment.recommendSpecs.get(1);
                    binding.cardThree.setVisibility(View.GONE);
                    fragment.bindFirstRecommend();
                    fragment.bindSecondRecommend();
                } else if (fragment.recommendSpecs.size() == 1) {
                    fragment.firstRecommend = fragment.recommendSpecs.get(0);
                    binding.cardTwo.setVisibility(View.GONE);
                    binding.cardThree.setVisibility(View.GONE);
                    fragment.bindFirstRecommend();
                }
            } else {
                // A null or empty recommendation list hides all three cards.
                binding.cardOne.setVisibility(View.GONE);
                binding.cardTwo.setVisibility(View.GONE);
                binding.cardThree.setVisibility(View.GONE);
            }

            List<SpecResponse> hotlist = response.getHotlist();
            fragment.specs = hotlist;
            // A non-empty hot list replaces the adapter data and removes the footer. An empty or
            // null one clears the data and shows the fragment's rootView as the footer instead.
            if (hotlist != null && hotlist.size() > 0) {
                fragment.adapter.setNewData(fragment.specs);
                fragment.adapter.removeFooterView(fragment.rootView);
            } else {
                fragment.adapter.setNewData(null);
                fragment.adapter.setFooterView(fragment.rootView);
            }
        }
    }
}

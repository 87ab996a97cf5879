package app.spec.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.banner.SpecCategoryAdapter2;
import app.databinding.BannerBinding;
import app.widget.ViewPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilario.gmidphoto.mvvm.model.HomeResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecRecommendResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class HomeDataObserver implements Observer {
    public final SpecHomeFragment owner;

    public HomeDataObserver(SpecHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        SpecHomeFragment fragment = owner;
        HomeResponse response = (HomeResponse) obj;
        // A null response leaves the whole home screen as it was.
        if (response != null) {
            BannerBinding binding = (BannerBinding) fragment.binding;

            List<SpecCategoryResponse> iconlist = response.getIconlist();
            fragment.categoryList = iconlist;
            // A null or empty icon list leaves the category pager and indicators untouched.
            if (iconlist != null && iconlist.size() > 0) {
                // Floating-point division rounds a partial page up, e.g. 23 categories at 10 per
                // page give 3 pages.
                fragment.categoryPageCount = (int) Math.ceil((double) fragment.categoryList.size() / fragment.categoriesPerPage);
                fragment.categoryPages = new ArrayList<>();
                for (int page = 0; page < fragment.categoryPageCount; page++) {
                    GridView gridView = (GridView) LayoutInflater.from(fragment.activity)
                            .inflate(2131427522, binding.categoryPager, false);
                    SpecCategoryAdapter2 categoryAdapter =
                            new SpecCategoryAdapter2(fragment.activity, fragment.categoryList, page, fragment.categoriesPerPage);
                    categoryAdapter.setOnCategoryClickListener(fragment);
                    gridView.setAdapter(categoryAdapter);
                    fragment.categoryPages.add(gridView);
                }
                binding.categoryPager.setAdapter(new ViewPagerAdapter(fragment.categoryPages));
                if (fragment.categoryPageCount > 1) {
                    // several pages: fixed height of three rows plus a page indicator
                    ConstraintLayout.LayoutParams params =
                            new ConstraintLayout.LayoutParams(-1, AutoSizeUtils.dp2px(fragment.activity, 70.0F) * 3);
                    binding.categoryPager.setLayoutParams(params);
                    binding.indicatorLayout.removeAllViews();
                    // One indicator per page, rebuilt from scratch on each emission after
                    // removeAllViews.
                    for (int page = 0; page < fragment.categoryPageCount; page++) {
                        binding.indicatorLayout.addView(LayoutInflater.from(fragment.activity).inflate(2131427428, null));
                    }
                    // Runs after the indicators are added, since child 0 is read back; only the
                    // first indicator starts with the alternate background.
                    binding.indicatorLayout.getChildAt(0).findViewById(2131231577).setBackgroundResource(2131165336);
                    binding.categoryPager.addOnPageChangeListener(new CategoryPageChangeListener(fragment));
                } else {
                    // single page: one row per five categories, no indicator
                    int rows = (int) Math.ceil(fragment.categoryList.size() / 5.0);
                    // Example: 7 categories give ceil(7 / 5.0) = 2 rows, so the pager is 140 dp
                    // tall.
                    ConstraintLayout.LayoutParams params =
                            new ConstraintLayout.LayoutParams(-1, AutoSizeUtils.dp2px(fragment.activity, 70.0F) * rows);
                    binding.categoryPager.setLayoutParams(params);
                    binding.indicatorLayout.setVisibility(View.GONE);
                }
            }

            List<SpecRecommendResponse> proplist = response.getProplist();
            fragment.recommendList = proplist;
            if (proplist != null && proplist.size() > 0) {
                // All three slots are shown first, so a slot hidden by an earlier shorter list
                // reappears; the branches below hide the unused ones.
                binding.firstRecommendLayout.setVisibility(View.VISIBLE);
                binding.secondRecommendLayout.setVisibility(View.VISIBLE);
                binding.thirdRecommendLayout.setVisibility(View.VISIBLE);
                // Only the first three recommendations are used; entries past index 2 are ignored.
                if (fragment.recommendList.size() >= 3) {
                    fragment.firstRecommend = fragment.recommendList.get(0);
                    fragment.secondRecommend = fragment.recommendList.get(1);
                    fragment.thirdRecommend = fragment.recommendList.get(2);
                    fragment.showFirstRecommend();
                    fragment.showSecondRecommend();
                    binding.thirdRecommendName.setText(fragment.thirdRecommend.getSpecname());
                    binding.thirdRecommendSize.setText(fragment.thirdRecommend.getSize());
                    // An empty icon URL sets the placeholder directly instead of going through
                    // Glide.
                    if (!TextUtils.isEmpty(fragment.thirdRecommend.getIcon())) {
                        Glide.with(fragment.activity).load(fragment.thirdRecommend.getIcon())
                                .placeholder(2131558431).error(2131558431)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.thirdRecommendImage);
                    } else {
                        binding.thirdRecommendImage.setImageResource(2131558431);
                    }
                } else if (fragment.recommendList.size() == 2) {
                    fragment.firstRecommend = fragment.recommendList.get(0);
                    fragment.secondRecommend = fragment.recommendList.get(1);
                    binding.thirdRecommendLayout.setVisibility(View.GONE);
                    fragment.showFirstRecommend();
                    fragment.showSecondRecommend();
                } else if (fragment.recommendList.size() == 1) {
                    fragment.firstRecommend = fragment.recommendList.get(0);
                    binding.secondRecommendLayout.setVisibility(View.GONE);
                    binding.thirdRecommendLayout.setVisibility(View.GONE);
                    fragment.showFirstRecommend();
                }
            } else {
                binding.firstRecommendLayout.setVisibility(View.GONE);
                binding.secondRecommendLayout.setVisibility(View.GONE);
                binding.thirdRecommendLayout.setVisibility(View.GONE);
            }

            List<SpecResponse> hotlist = response.getHotlist();
            fragment.hotList = hotlist;
            if (hotlist != null && hotlist.size() > 0) {
                // A non-empty list removes the footer. An empty or null list clears the adapter
                // and shows the footer in its place.
                fragment.hotAdapter.setNewData(fragment.hotList);
                fragment.hotAdapter.removeFooterView(fragment.footerView);
            } else {
                fragment.hotAdapter.setNewData(null);
                fragment.hotAdapter.setFooterView(fragment.footerView);
            }
        }
    }
}

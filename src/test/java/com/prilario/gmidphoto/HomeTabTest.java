/*
 * Drives MainActivity's home tab under Robolectric against the server from ServerTest and checks
 * what it shows and which screen each tap starts. openHome waits until the hot-spec adapter holds
 * data and the banner presenter exists. next idles the main looper, then takes the next started
 * intent and asserts there is one. One test reads every part of the tab and taps each; one stops
 * the server first and expects the error toast and an empty list; one measures AutoHeightViewPager
 * on its own with a five-page adapter.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;
import com.prilario.gmidphoto.widget.AutoHeightViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.BannerBinding;
import app.spec.home.SpecHomeFragment;

/**
 * The home tab: banners, categories, recommended and hot specs come from the stand-in's home and
 * banner data, and each tap opens the screen the code names with its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {

    private static MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The hot specs and banners arrive asynchronously; both must be ready before a test reads
        // or taps them.
        TestApp.waitFor(() -> activity.homeFragment.adapter != null && activity.homeFragment.adapter.getData().size() > 0
                && activity.homeFragment.presenter != null);
        return activity;
    }

    private static Intent next(MainActivity activity) {
        // Clicks may post their work to the main looper, so idling first lets the start happen
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void homeShowsServerDataAndEachTapOpensItsScreen() {
        MainActivity activity = openHome();
        SpecHomeFragment home = activity.homeFragment;
        BannerBinding binding = home.binding;

        // banners
        assertEquals(2, home.presenter.getRealCount());
        assertEquals("开通会员", home.banners.get(0).getBannerName());
        // categories: one page of the three tags, each cell named
        GridView grid = (GridView) home.pageViews.get(0);
        assertEquals(3, grid.getAdapter().getCount());
        // The cell at index 1 is built through the adapter directly; its container is clicked
        // later to open the category page.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("证件办理", ((TextView) cell.findViewById(R.id.categoryTitle)).getText().toString());
        // recommended cards and the hot list
        assertEquals("一寸", binding.nameOne.getText().toString());
        assertEquals("二寸", binding.nameTwo.getText().toString());
        assertEquals("身份证", binding.nameThree.getText().toString());
        assertEquals("26*32mm", binding.sizeThree.getText().toString());
        assertEquals(6, home.adapter.getData().size());

        // a banner of type 1 opens the VIP page from the home page
        RecyclerView bannerList = (RecyclerView) binding.banner.getViewPager2().getChildAt(0);
        ImageView image = (ImageView) bannerList.findViewHolderForAdapterPosition(binding.banner.getCurrentItem()).itemView;
        // the banner shows the server's 750x300 banner image, not the square fallback
        TestApp.waitFor(() -> image.getDrawable() != null
                && Math.abs(image.getDrawable().getIntrinsicWidth() * 300 - image.getDrawable().getIntrinsicHeight() * 750) <= 750);
        bannerList.findViewHolderForAdapterPosition(binding.banner.getCurrentItem()).itemView.performClick();
        Intent vip = next(activity);
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("home", vip.getBundleExtra("key_data").getString("page_source"));
        // a banner of type 2 opens its page in the web view, titled with its name
        binding.banner.setCurrentItem(binding.banner.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        bannerList.findViewHolderForAdapterPosition(binding.banner.getCurrentItem()).itemView.performClick();
        Intent web = next(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/pages/guide.html", web.getStringExtra("url"));
        assertEquals("拍摄指南", web.getStringExtra("title"));

        // a category opens the category page at its index
        cell.findViewById(R.id.categoryContainer).performClick();
        Intent category = next(activity);
        assertEquals(SpecCategoryActivity.class.getName(), category.getComponent().getClassName());
        // The index sent is the tapped cell's position, 1.
        assertEquals(1, category.getIntExtra("position", -1));
        binding.moreButton.performClick();
        assertEquals(SpecCategoryActivity.class.getName(), next(activity).getComponent().getClassName());

        binding.searchButton.performClick();
        assertEquals(SpecSearchActivity.class.getName(), next(activity).getComponent().getClassName());

        // a recommended card and a hot spec open the spec's details
        binding.cardThree.performClick();
        Intent card = next(activity);
        assertEquals(SpecDetailsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(4, card.getIntExtra("spec_id", -1));
        assertEquals("身份证", card.getStringExtra("spec_name"));
        // The hot list item at adapter position 4 is the spec with id 5, "护照".
        binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent spec = next(activity);
        assertEquals(SpecDetailsActivity.class.getName(), spec.getComponent().getClassName());
        assertEquals(5, spec.getIntExtra("spec_id", -1));
        assertEquals("护照", spec.getStringExtra("spec_name"));
    }

    @Test
    public void unreachableServerIsToldOnTheHomeTab() {
        // With the server stopped every request fails to connect, and the home tab shows that
        // error as a toast.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        // nothing from the server: no hot specs, the footer in their place
        assertEquals(0, activity.homeFragment.adapter.getData().size());
    }

    @Test
    public void autoHeightPagerTakesTheHeightOfThePageShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The pager is built in code with no attributes, then made the activity's content so it
        // can be measured.
        AutoHeightViewPager pager = new AutoHeightViewPager(host, null);
        host.setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(host);
                // Page heights grow with position: page 3 is 130, page 2 is 120 and page 4 is 140.
                page.setMinimumHeight(100 + 10 * position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pages 3, 2 and 4 are added in that order, so the child at index 3 is none of them.
        pager.setCurrentItem(3, false);
        // An exact width and an unspecified height leave the pager free to choose its own height.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 130 is page 3's height; the other pages laid out, 2 and 4, would give 120 or 140.
        assertEquals(130, pager.getMeasuredHeight());
    }
}

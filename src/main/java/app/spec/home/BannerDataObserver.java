/*
 * Takes a loaded banner list and stores it on the home fragment. It wraps the list in a new image
 * adapter, attaches that adapter to the banner with a scale-in page transformer, starts
 * auto-scroll and wires click handling.
 */
package app.spec.home;

import com.youth.banner.transformer.ScaleInTransformer;

import androidx.lifecycle.Observer;

import app.banner.BannerImageAdapter;
import app.databinding.BannerBinding;

import java.util.List;

/**
 * Banner 数据观察者。
 * 数据加载完成后为 Banner 设置 Adapter、过渡动画并启动自动滚动。
 */
public final class BannerDataObserver implements Observer {
    private final SpecHomeFragment fragment;

    public BannerDataObserver(SpecHomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SpecHomeFragment homeFragment = this.fragment;
        List list = (List) obj;
        homeFragment.banners = list;
        homeFragment.presenter = new BannerImageAdapter(list);
        homeFragment.binding.banner
                .setAdapter(homeFragment.presenter)
                .addPageTransformer(new ScaleInTransformer())
                .start();
        // The click listener is attached to the adapter created on this emission, so every new
        // banner list gets a fresh listener, set after start().
        homeFragment.presenter.setOnBannerListener(new HomeBannerClickListener(homeFragment));
    }
}

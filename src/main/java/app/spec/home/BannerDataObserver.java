package app.spec.home;

import com.youth.banner.transformer.ScaleInTransformer;

import app.banner.BannerImageAdapter;
import app.databinding.BannerBinding;

import java.util.List;

/**
 * Banner 数据观察者。
 * 数据加载完成后为 Banner 设置 Adapter、过渡动画并启动自动滚动。
 */
public final class BannerDataObserver implements b.o.p {
    private final HomeFragment fragment;

    public BannerDataObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emission keeps the list in banners, builds a new adapter from it, restarts
        // auto-scroll, then attaches the click listener to that new adapter.
        HomeFragment homeFragment = this.fragment;
        List list = (List) obj;
        homeFragment.banners = list;
        homeFragment.presenter = new BannerImageAdapter(list);
        ((BannerBinding) homeFragment.binding).banner
                .setAdapter(homeFragment.presenter)
                .addPageTransformer(new ScaleInTransformer())
                .start();
        homeFragment.presenter.setOnBannerListener(new HomeBannerClickListener(homeFragment));
    }
}

/*
 * Routes home-banner taps by banner type. Type 1 with the "toVipPage" URL opens the VIP purchase
 * screen, unless the user is already a lifetime VIP. Type 2 opens the banner URL in the in-app web
 * view, titled with the banner name. Other types, and type 1 with any other URL, do nothing.
 */
package app.spec.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.BannerResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;
import com.youth.banner.listener.OnBannerListener;

public final class HomeBannerClickListener implements OnBannerListener {
    public final SpecHomeFragment owner;

    public HomeBannerClickListener(SpecHomeFragment specHomeFragment) {
        this.owner = specHomeFragment;
    }

    @Override
    public final void OnBannerClick(Object obj, int position) {
        Fragment fragment = this.owner;
        BannerResponse response = (BannerResponse) obj;
        if (response.getBannerType().intValue() == 1) {
            if ("toVipPage".equals(response.getBannerUrl())) {
                // Lifetime VIPs get an error toast ("you are already a lifetime VIP") instead of
                // the purchase page.
                if (!PrefsUtils.isLifetimeVip(fragment.getContext())) {
                    Intent intent = new Intent(fragment.getContext(), OpenVipActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("page_source", "home");
                    bundle.putString("analytics_source", "首页Banner");
                    // The bundle is passed under "key_data" and tags the home page and the home
                    // banner as the source.
                    intent.putExtra("key_data", bundle);
                    fragment.startActivity(intent);
                } else {
                    ToastUtils.showErrorToast(fragment.getActivity(), "您已是终身VIP会员");
                }
            }
        } else if (response.getBannerType().intValue() == 2) {
            WebViewActivity.start(fragment.getContext(), response.getBannerUrl(), response.getBannerName());
        }
    }
}

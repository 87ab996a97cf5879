/*
 * Keeps the VIP banner's page indicators and caption in step with the page being scrolled to,
 * using the activity's bannerIndex as the only record of which indicator is lit.
 */
package app.mvvm.listener;

import app.databinding.ConstraintBannerBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.youth.banner.listener.OnPageChangeListener;

public class VipBannerPageListener implements OnPageChangeListener {

    public final OpenVipActivity activity;

    public VipBannerPageListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((ConstraintBannerBinding) activity.binding).layout.getChildAt(activity.bannerIndex).findViewById(R.id.indicatorView).setBackgroundResource(R.drawable.shape_vip_banner_incator_1);
        ((ConstraintBannerBinding) activity.binding).layout.getChildAt(position).findViewById(R.id.indicatorView).setBackgroundResource(R.drawable.shape_vip_banner_incator_2);
        ((ConstraintBannerBinding) activity.binding).textFirst.setText(activity.bannerList.get(position).getBannerName());
        ((ConstraintBannerBinding) activity.binding).textSecond.setText(activity.bannerList.get(position).getBannerDesc());
        // Storing position lets the next call unlight this indicator first; scrolling from index 0
        // to 2 gives child 0 the plain shape and child 2 the highlighted one, and bannerIndex
        // becomes 2.
        activity.bannerIndex = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

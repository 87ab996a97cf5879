/*
 * Fades in the VIP page's title bar as the content scrolls. The vertical offset is converted to
 * dp, and that value scales the bar colour's alpha from zero up to full at 255 dp.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ConstraintBannerBinding;

import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

/**
 * openvip 滚动颜色渐变
 */
public final class OpenVipScrollListener implements View.OnScrollChangeListener {
    public final OpenVipActivity activity;

    public OpenVipScrollListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OpenVipActivity activity = this.activity;
        // 滚动距离换算为 dp
        int scrollDp = (int) (scrollY / activity.context.getResources().getDisplayMetrics().density + 0.5F);
        // Beyond 255 dp the bar keeps the resource colour unchanged.
        if (scrollDp > 255) {
            ((ConstraintBannerBinding) activity.binding).titleLayout
                    .setBackgroundColor(activity.getResources().getColor(R.color.vip_title_bar));
        } else {
            ViewGroup titleLayout = ((ConstraintBannerBinding) activity.binding).titleLayout;
            int color = activity.getResources().getColor(R.color.vip_title_bar);
            // Factor grows from 0 to 1 as scrollDp nears 255, so 100 dp gives about 0.39.
            float factor = scrollDp / 255F;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // Only alpha is scaled, and red, green and blue stay as in the resource. With an
            // opaque colour, 100 dp gives alpha (int)(255 * 100 / 255) = 100.
            titleLayout.setBackgroundColor(Color.argb((int) (Color.alpha(color) * factor), red, green, blue));
        }
    }
}

/*
 * Colours the home title bar by scroll position. Up to 255dp of vertical scroll, the bar uses the
 * theme colour with an alpha that falls as the scroll grows, plus a black back icon and a
 * theme-tinted search button. Past 255dp it switches to the solid theme colour with white icons.
 */
package app.spec.home;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BannerBinding;

import com.prilario.gmidphoto.R;

public final class HomeScrollListener implements View.OnScrollChangeListener {
    public final SpecHomeFragment owner;

    public HomeScrollListener(SpecHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollYPx, int oldScrollX, int oldScrollY) {
        // vertical scroll offset in dp
        int scrollY = (int) (scrollYPx / this.owner.activity.getResources().getDisplayMetrics().density + 0.5f);
        // The pixel offset is divided by screen density and rounded, so 300px at density 3 gives
        // 100dp. The value 255 is both the dp threshold and full alpha.
        int maxAlpha = 255;
        if (scrollY > maxAlpha) {
            this.owner.binding.titleBar.setBackgroundColor(this.owner.getResources().getColor(R.color.blue_theme));
            this.owner.binding.backIcon.setImageResource(R.drawable.back_white_icon);
            this.owner.binding.searchButton.setImageTintList(this.owner.getResources().getColorStateList(R.color.white));
        } else {
            ViewGroup titleBar = this.owner.binding.titleBar;
            int color = this.owner.getResources().getColor(R.color.blue_theme);
            // This reduces to 255 - scrollY, so at 100dp the factor is 155 and a fully opaque
            // theme colour is drawn at alpha 155.
            int startAlpha = maxAlpha - ((scrollY * maxAlpha) / maxAlpha);
            int redColor = Color.red(color);
            int greenColor = Color.green(color);
            int blueColor = Color.blue(color);
            titleBar.setBackgroundColor(Color.argb(
                    Color.alpha(color) * startAlpha / maxAlpha,
                    redColor, greenColor, blueColor));
            this.owner.binding.backIcon.setImageResource(R.drawable.back_black_icon);
            this.owner.binding.searchButton.setImageTintList(this.owner.getResources().getColorStateList(R.color.blue_theme));
        }
    }
}

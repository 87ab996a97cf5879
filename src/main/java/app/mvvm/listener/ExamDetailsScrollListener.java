/*
 * Maps the page's vertical scroll offset to the alpha of the top bar's white background, so the
 * bar fades in as the page scrolls and stays opaque past 255 px.
 */
package app.mvvm.listener;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import app.databinding.ExamDetailsBinding;

import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;

/**
 * ExamDetailsActivity's page scroll: the top bar turns from clear to white over the first 255 px.
 */
public final class ExamDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final ExamDetailsActivity activity;

    public ExamDetailsScrollListener(ExamDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Clamped to 0..255 as argb needs: scrollY 100 gives alpha 100, 400 gives 255, and a
        // negative offset gives 0.
        int alpha = Math.max(0, Math.min(255, scrollY));
        ((ExamDetailsBinding) activity.binding).clTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}

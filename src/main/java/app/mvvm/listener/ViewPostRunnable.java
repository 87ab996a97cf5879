package app.mvvm.listener;

import android.view.ViewGroup;

import com.prilario.gmidphoto.mvvm.view.activity.SizeExportActivity;

import app.databinding.ActivitySizeExportBinding;

/**
 * Work posted to a view until it is laid out; the selector picks the screen.
 * 4: SizeExportActivity fits the picture into its frame in the chosen width:height proportion.
 */
public final class ViewPostRunnable implements Runnable {

    public final int selector;
    public final Object owner;

    public ViewPostRunnable(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (selector == 4) {
            SizeExportActivity activity = (SizeExportActivity) owner;
            ActivitySizeExportBinding views = (ActivitySizeExportBinding) activity.binding;
            if (activity.widthPx <= 0 || activity.heightPx <= 0) {
                return;
            }
            int frameWidth = views.clImage.getWidth();
            int frameHeight = views.clImage.getHeight();
            double scale = Math.min(frameWidth / (double) activity.widthPx, frameHeight / (double) activity.heightPx);
            ViewGroup.LayoutParams params = views.ivImage.getLayoutParams();
            params.width = (int) (activity.widthPx * scale);
            params.height = (int) (activity.heightPx * scale);
            views.ivImage.setLayoutParams(params);
        }
    }
}

package app.mvvm.listener;

import app.databinding.ActivitySizeExportBinding;
import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.SizeExportActivity;

/**
 * Work run once a screen is laid out; 4 SizeExportActivity: the preview takes the export size's
 * proportions inside its frame.
 */
public final class ViewPostRunnable implements Runnable {
    public final int type;
    public final SizeExportActivity activity;

    public ViewPostRunnable(int type, SizeExportActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (type == 4) {
            ActivitySizeExportBinding binding = (ActivitySizeExportBinding) activity.binding;
            BitmapUtils.fitInside(binding.ivImage, binding.clImage, activity.widthPx, activity.heightPx);
        }
    }
}

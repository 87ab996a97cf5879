package app.mvvm.listener;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.databinding.ActivityExportBinding;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

/**
 * Work posted to a view so that it runs once the screen is laid out. The selector picks the
 * screen and the job:
 * 3 AlbumActivity - loads the first page of albums;
 * 4 ExportActivity - ends the wait dialog unless a one-key photo is still being made, and fits
 *   the preview to the spec's aspect ratio inside the laid-out container.
 */
public final class ModifyDpiPostRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public ModifyDpiPostRunnable(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                ((AlbumActivity) activity).loadAlbums(false);
                break;
            }
            case 4: {
                ExportActivity exportActivity = (ExportActivity) activity;
                if (!"0".equals(exportActivity.isExport) || TextUtils.isEmpty(exportActivity.pictheInfo)) {
                    exportActivity.dismissLoading();
                }
                ActivityExportBinding binding = (ActivityExportBinding) exportActivity.binding;
                int boxWidth = binding.clContent.getWidth();
                int boxHeight = binding.clContent.getHeight();
                // Without a size, or before layout, the preview keeps its own layout size.
                if (exportActivity.widthPx <= 0 || exportActivity.heightPx <= 0 || boxWidth <= 0 || boxHeight <= 0) {
                    break;
                }
                float scale = Math.min(boxWidth / (float) exportActivity.widthPx, boxHeight / (float) exportActivity.heightPx);
                ViewGroup.LayoutParams params = binding.ivPreview.getLayoutParams();
                params.width = Math.round(exportActivity.widthPx * scale);
                params.height = Math.round(exportActivity.heightPx * scale);
                binding.ivPreview.setLayoutParams(params);
                break;
            }
            default:
                break;
        }
    }
}

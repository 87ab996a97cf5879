package app.mvvm.listener;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.databinding.ActivityAdjustPldBinding;
import app.databinding.ActivityExportBinding;
import app.databinding.ModifyDpiBinding;
import app.util.BitmapUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustPldActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;

import java.io.File;

/**
 * Work posted to a view so that it runs once the screen is laid out. The selector picks the
 * screen and the job:
 * 2 AdjustPldActivity - the photo is loaded into the crop view, framed to the template's window;
 * 3 AlbumActivity - loads the first page of albums;
 * 4 ExportActivity - ends the wait dialog unless a one-key photo is still being made, and fits
 *   the preview to the spec's aspect ratio inside the laid-out container;
 * 7 ModifyDpiActivity - the preview takes the photo's proportions inside its frame;
 * 8 PhotoRepairActivity - sends the shown photo to the server, whose address the tool then works on.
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
            case 2: {
                AdjustPldActivity pld = (AdjustPldActivity) activity;
                MyGestureCropImageView cropImage = ((ActivityAdjustPldBinding) pld.binding).cropImage;
                cropImage.setTransformImageListener(pld.transformListener);
                try {
                    File source = new File(pld.getCacheDir(), "adjust_pld_source.png");
                    BitmapUtils.saveBitmap(pld.srcBitmap, source.getPath());
                    pld.imageUri = Uri.fromFile(new File(pld.getCacheDir(), "adjust_pld_" + System.currentTimeMillis() + pld.filePath));
                    cropImage.setImageUri(Uri.fromFile(source), pld.imageUri);
                    if (pld.templateWidth > 0 && pld.templateHeight > 0) {
                        cropImage.setTargetAspectRatio((float) pld.templateWidth / pld.templateHeight);
                    }
                } catch (Exception e) {
                    pld.transformListener.onLoadFailure(e);
                }
                break;
            }
            case 3: {
                ((AlbumActivity) activity).loadAlbums(false);
                break;
            }
            case 4: {
                ExportActivity exportActivity = (ExportActivity) activity;
                if (!"0".equals(exportActivity.isExport) || TextUtils.isEmpty(exportActivity.pictheInfo)) {
                    exportActivity.dismissLoading();
                }
                ActivityExportBinding binding = exportActivity.binding;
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
            case 7: {
                ModifyDpiActivity dpiActivity = (ModifyDpiActivity) activity;
                ModifyDpiBinding binding = (ModifyDpiBinding) dpiActivity.binding;
                BitmapUtils.fitInside(binding.previewImage, binding.container, dpiActivity.width, dpiActivity.height);
                break;
            }
            case 8: {
                PhotoRepairActivity repairActivity = (PhotoRepairActivity) activity;
                repairActivity.showLoading(true);
                repairActivity.repairViewModel.uploadPicture(repairActivity.localPicPath);
                break;
            }
            default:
                break;
        }
    }
}

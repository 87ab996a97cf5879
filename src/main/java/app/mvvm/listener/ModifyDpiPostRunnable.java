package app.mvvm.listener;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AdjustPldActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

import android.net.Uri;

import app.databinding.ActivityAdjustPldBinding;
import app.databinding.ModifyDpiBinding;
import app.util.BitmapUtils;

import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;

import java.io.File;

/**
 * Work posted to a view so that it runs once the screen is laid out. The selector picks the
 * screen and the job:
 * 2 AdjustPldActivity - the photo is loaded into the crop view, framed to the template's window;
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

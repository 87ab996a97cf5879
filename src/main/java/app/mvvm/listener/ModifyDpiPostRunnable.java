package app.mvvm.listener;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

import app.databinding.ModifyDpiBinding;
import app.util.BitmapUtils;

/**
 * Work posted to a view so that it runs once the screen is laid out. The selector picks the
 * screen and the job:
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

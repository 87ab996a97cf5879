package app.mvvm.listener;

import app.databinding.ModifyBgBinding;
import app.databinding.ActivityCuttingSubmitBinding;
import app.databinding.ModifyFormatBinding;
import app.util.BitmapUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;

/**
 * Work run once a screen is laid out; the selector picks the screen:
 * 1 CuttingSubmitActivity - the picture takes the spec's proportions inside its panel;
 * 3 ModifyBgActivity - the preview takes the photo's proportions inside its frame;
 * 4 ModifyFormatActivity - the preview takes the photo's proportions inside its frame.
 */
public final class ActivityPostRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public ActivityPostRunnable(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                CuttingSubmitActivity a = (CuttingSubmitActivity) activity;
                ActivityCuttingSubmitBinding binding = a.binding;
                BitmapUtils.fitInside(binding.firstImage, binding.tab1Panel, a.widthPx, a.heightPx);
                break;
            }
            case 3: {
                ModifyBgActivity a = (ModifyBgActivity) activity;
                ModifyBgBinding binding = (ModifyBgBinding) a.binding;
                BitmapUtils.fitInside(binding.previewImage, binding.container, a.width, a.height);
                break;
            }
            case 4: {
                ModifyFormatActivity a = (ModifyFormatActivity) activity;
                ModifyFormatBinding binding = (ModifyFormatBinding) a.binding;
                BitmapUtils.fitInside(binding.previewImage, binding.container, a.width, a.height);
                break;
            }
            default:
                break;
        }
    }
}

package app.mvvm.listener;

import android.graphics.Bitmap;

import app.databinding.ActivityAdjustPldBinding;
import app.ui.dialog.MessageDialog;

import com.prilario.gmidphoto.mvvm.view.activity.AdjustPldActivity;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;

import java.util.concurrent.Callable;

/**
 * AdjustPldActivity: off the main thread, the chosen template's window (origin and size) becomes
 * the screen's, the photo cut to it (centred) becomes previewBitmap, which saving needs, and the
 * crop frame takes its proportions; as the load-failure dialog's button it closes the screen.
 */
public final class ResultListener implements Callable<Bitmap>, MessageDialog.OnClickBottomListener {
    public final AdjustPldActivity activity;

    public ResultListener(AdjustPldActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call() {
        final AdjustPldActivity a = activity;
        a.originX = a.selectedTemplate.getOrigin().get(0);
        a.originY = a.selectedTemplate.getOrigin().get(1);
        a.templateWidth = a.selectedTemplate.getSize().get(0);
        a.templateHeight = a.selectedTemplate.getSize().get(1);
        final MyGestureCropImageView cropImage = ((ActivityAdjustPldBinding) a.binding).cropImage;
        cropImage.post(() -> cropImage.setTargetAspectRatio((float) a.templateWidth / a.templateHeight));
        Bitmap src = a.srcBitmap;
        int w = a.templateWidth, h = a.templateHeight;
        float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(w, Math.round(src.getWidth() * scale)),
                Math.max(h, Math.round(src.getHeight() * scale)), true);
        Bitmap preview = Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
        a.previewBitmap = preview;
        return preview;
    }

    @Override
    public void onPositiveClick() {
        activity.goBack();
    }
}

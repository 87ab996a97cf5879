/*
 * Sets up the crop view once the life-photo adjust screen is laid out. The source bitmap is
 * written to a cache file, and the crop view reads it with a fresh output Uri in the cache. The
 * frame's aspect ratio and the output format are then set from the screen's fields.
 */
package app.mvvm.listener;

import android.graphics.Bitmap;
import android.net.Uri;

import app.databinding.ActivityAdjustLifeBinding;
import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity;
import com.prilario.gmidphoto.widget.ucrop.MyGestureCropImageView;

import java.io.File;

/**
 * Work run once a screen is laid out; 0 AdjustLifeActivity: the crop frame takes the template's
 * proportions and the photo is loaded into the crop view, its result going to imageUri.
 */
public final class AdjustPostRunnable implements Runnable {
    public final int type;
    public final AdjustLifeActivity activity;

    public AdjustPostRunnable(int type, AdjustLifeActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (type != 0) {
            return;
        }
        AdjustLifeActivity a = activity;
        MyGestureCropImageView cropImage = ((ActivityAdjustLifeBinding) a.binding).cropImage;
        cropImage.setTransformImageListener(a.transformListener);
        try {
            File source = new File(a.getCacheDir(), "adjust_source.png");
            BitmapUtils.saveBitmap(a.srcBitmap, source.getPath());
            // The millisecond timestamp gives each run its own output file, and filePath ends the
            // name, so its extension carries over.
            a.imageUri = Uri.fromFile(new File(a.getCacheDir(), "adjust_" + System.currentTimeMillis() + a.filePath));
            cropImage.setImageUri(Uri.fromFile(source), a.imageUri);
            // A zero or negative size keeps the crop view's own ratio; for example, 295 by 413
            // gives about 0.714.
            if (a.cropWidth > 0 && a.cropHeight > 0) {
                cropImage.setTargetAspectRatio((float) a.cropWidth / a.cropHeight);
            }
            a.compressFormat = a.filePath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        } catch (Exception e) {
            // Any failure while saving or loading is reported through the same listener, as a load
            // failure.
            a.transformListener.onLoadFailure(e);
        }
    }
}

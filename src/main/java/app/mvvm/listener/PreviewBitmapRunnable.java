package app.mvvm.listener;

import android.graphics.Bitmap;

import app.databinding.ActivityModifyKbBinding;
import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

/**
 * Shows a picked picture once the screen is laid out; 1 ModifyKbActivity: the picture takes its
 * proportions inside the frame.
 */
public final class PreviewBitmapRunnable implements Runnable {
    public final int type;
    public final ModifyKbActivity activity;
    public final Bitmap bitmap;

    public PreviewBitmapRunnable(int type, ModifyKbActivity activity, Bitmap bitmap) {
        this.type = type;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (type == 1) {
            ActivityModifyKbBinding binding = (ActivityModifyKbBinding) activity.binding;
            BitmapUtils.fitInside(binding.picImage, binding.picContainer, bitmap.getWidth(), bitmap.getHeight());
            binding.picImage.setImageBitmap(bitmap);
        }
    }
}

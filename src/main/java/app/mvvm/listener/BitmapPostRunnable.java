package app.mvvm.listener;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.databinding.ActivitySelectImageBinding;

import com.prilario.gmidphoto.base.BaseActivity;

/**
 * Shows a decoded photo once its frame is laid out. 4 SelectImageActivity: the photo view gets
 * the photo's aspect ratio, as large as the frame allows, and shows the bitmap.
 */
public final class BitmapPostRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;
    public final Bitmap bitmap;

    public BitmapPostRunnable(int type, BaseActivity activity, Bitmap bitmap) {
        this.type = type;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (type != 4) {
            return;
        }
        ActivitySelectImageBinding binding = (ActivitySelectImageBinding) activity.binding;
        int boxWidth = binding.clImage.getWidth();
        int boxHeight = binding.clImage.getHeight();
        if (boxWidth > 0 && boxHeight > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float scale = Math.min(boxWidth / (float) bitmap.getWidth(), boxHeight / (float) bitmap.getHeight());
            ViewGroup.LayoutParams params = binding.ivImage.getLayoutParams();
            params.width = Math.round(bitmap.getWidth() * scale);
            params.height = Math.round(bitmap.getHeight() * scale);
            binding.ivImage.setLayoutParams(params);
        }
        binding.ivImage.setImageBitmap(bitmap);
    }
}

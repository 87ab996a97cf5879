package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's CropImageView (uCrop is not served by the registry): it keeps a target
 * aspect ratio and crops the largest centred area of that ratio out of the picture, written to
 * the output Uri.
 */
public class CropImageView extends TransformImageView {

    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    protected float targetAspectRatio;
    public final RectF mCropRect = new RectF();
    public final Runnable wrapCropBoundsRunnable = () -> setImageToWrapCropBounds(false);
    public final Runnable zoomImageRunnable = () -> { };

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * width / height of the crop; 0 takes the picture's own ratio.
     */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        setImageToWrapCropBounds(false);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /**
     * Fits the crop rectangle to the picture again: the largest centred area of the ratio.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        if (viewBitmap == null) {
            return;
        }
        int w = viewBitmap.getWidth(), h = viewBitmap.getHeight();
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : w / (float) h;
        int cw = w, ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        mCropRect.set((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (viewBitmap == null || imageOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("no picture to crop"));
            return;
        }
        setImageToWrapCropBounds(false);
        try {
            int left = Math.round(mCropRect.left), top = Math.round(mCropRect.top);
            Bitmap cropped = Bitmap.createBitmap(viewBitmap, left, top, Math.round(mCropRect.width()), Math.round(mCropRect.height()));
            File out = new File(imageOutputUri.getPath());
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(format, quality, stream);
            }
            callback.onBitmapCropped(Uri.fromFile(out), left, top, cropped.getWidth(), cropped.getHeight());
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}

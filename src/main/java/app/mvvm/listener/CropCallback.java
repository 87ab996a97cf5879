/*
 * Handles uCrop's result for AdjustLifeActivity. The cropped file is decoded and resized to the
 * activity's crop size when one is set. It is then stored on the printLifeBean, and the screen
 * leaves with RESULT_OK. A failed decode or crop shows an error toast, and the screen stays open.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.AdjustLifeActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;

/**
 * AdjustLifeActivity's cut photo: at the template's crop size it becomes the print photo's result
 * and the screen closes with RESULT_OK.
 */
public final class CropCallback implements BitmapCropCallback {
    public final AdjustLifeActivity activity;

    public CropCallback(AdjustLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        AdjustLifeActivity a = activity;
        Bitmap cropped = BitmapFactory.decodeFile(resultUri.getPath());
        // decodeFile gives null for an unreadable file. That case goes through onCropFailure, so
        // both kinds of failure show the same toast.
        if (cropped == null) {
            onCropFailure(new IllegalStateException("裁剪失败"));
            return;
        }
        // Both sizes must be positive for scaling; otherwise uCrop's output size is kept. The
        // scaling does not keep the aspect ratio.
        if (a.cropWidth > 0 && a.cropHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, a.cropWidth, a.cropHeight, true);
        }
        a.printLifeBean.setResBitmap(cropped);
        // The result is set before leaving, so the caller receives RESULT_OK.
        a.setResult(Activity.RESULT_OK);
        a.goBack();
    }

    @Override
    public void onCropFailure(Throwable t) {
        ToastUtils.showErrorToast(activity, t.getMessage());
    }
}

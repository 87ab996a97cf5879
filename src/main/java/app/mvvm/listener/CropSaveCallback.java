package app.mvvm.listener;

import android.net.Uri;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;

/**
 * The cut picture of CuttingSpecActivity: it is uploaded, and the next screen opens with its
 * address (DataObserver 1).
 */
public final class CropSaveCallback implements BitmapCropCallback {
    public final CuttingSpecActivity activity;

    public CropSaveCallback(CuttingSpecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        activity.showLoading(true);
        activity.resultViewModel.uploadPicture(resultUri.getPath());
    }

    @Override
    public void onCropFailure(Throwable t) {
        ToastUtils.showErrorToast(activity, t.getMessage());
    }
}

/*
 * Receives the cut picture that Glide loads for CuttingSubmitActivity. It closes the wait dialog,
 * keeps the sized bitmap in the activity's sourceBitmap for the later file save, and fills the
 * image and four labels. A failed load instead closes the dialog and shows an error toast.
 */
package app.mvvm.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;

/**
 * CuttingSubmitActivity's cut picture, loaded: shown at the spec's pixel size with the spec's
 * figures beside it.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final CuttingSubmitActivity activity;

    public BitmapTarget(CuttingSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        CuttingSubmitActivity a = activity;
        a.dismissLoading();
        // The picture is rescaled only when both spec sizes are positive and the picture differs
        // from them. For example, a 600×800 load with widthPx 413 and heightPx 531 becomes
        // 413×531, and its aspect ratio is not kept. A zero size keeps the picture as loaded.
        a.sourceBitmap = a.widthPx > 0 && a.heightPx > 0 && (resource.getWidth() != a.widthPx || resource.getHeight() != a.heightPx)
                ? Bitmap.createScaledBitmap(resource, a.widthPx, a.heightPx, true) : resource;
        a.binding.firstImage.setImageBitmap(a.sourceBitmap);
        // The pixel label reads the kept bitmap, so it always matches what will be saved, whether
        // scaled or not.
        a.binding.firstText.setText(a.getString(R.string.cutting_px_format, a.sourceBitmap.getWidth(), a.sourceBitmap.getHeight()));
        a.binding.secondText.setText(a.getString(R.string.cutting_mm_format, a.widthMm, a.heightMm));
        a.binding.thirdText.setText(a.getString(R.string.cutting_dpi_format, a.dpi));
        a.binding.fourthText.setText(a.specName);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        activity.dismissLoading();
        ToastUtils.showErrorToast(activity, activity.getString(R.string.dialog_data_transfer_exception));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

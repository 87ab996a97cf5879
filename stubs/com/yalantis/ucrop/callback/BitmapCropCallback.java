package com.yalantis.ucrop.callback;

import android.net.Uri;

/**
 * Stand-in for uCrop's BitmapCropCallback (uCrop is not served by the registry): the outcome of
 * CropImageView.cropAndSaveImage.
 */
public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}

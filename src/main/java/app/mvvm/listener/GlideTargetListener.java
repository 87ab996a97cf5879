/*
 * A Glide target that puts the decoded bitmap into PayPrintActivity's preview image once loading
 * finishes.
 */
package app.mvvm.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.databinding.PayPrintBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilario.gmidphoto.mvvm.view.activity.PayPrintActivity;

/**
 * PayPrintActivity's photo: the loaded watermarked photo is its preview.
 */
public final class GlideTargetListener extends CustomTarget<Bitmap> {

    public final PayPrintActivity activity;

    public GlideTargetListener(PayPrintActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the bitmap straight on the view; the transition argument is not used.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ((PayPrintBinding) activity.binding).ivPreview.setImageBitmap(bitmap);
    }

    /**
     * Nothing is cleared here, so the preview keeps whatever bitmap it last received.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

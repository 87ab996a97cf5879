package app.mvvm.listener;

import android.graphics.Bitmap;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

import app.databinding.ActivityModifyKbBinding;

/**
 * Shows a picked picture once its container is laid out; the selector picks the screen.
 * 1: ModifyKbActivity's picture.
 */
public final class PreviewBitmapRunnable implements Runnable {

    public final int selector;
    public final Object owner;
    public final Bitmap bitmap;

    public PreviewBitmapRunnable(int selector, Object owner, Bitmap bitmap) {
        this.selector = selector;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (selector == 1) {
            ((ActivityModifyKbBinding) ((ModifyKbActivity) owner).binding).picImage.setImageBitmap(bitmap);
        }
    }
}

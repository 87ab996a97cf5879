package app.mvvm.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

/**
 * Re-encodes a recoloured photo off the main thread (JPEG at full quality, decoded again), so the
 * preview shows what a saved file holds; the int picks the screen: 0 = PayEleBgActivity.
 */
public final class BitmapRecolorTask implements Callable<Object> {

    public final PayEleBgActivity activity;
    public final Bitmap bitmap;
    public final Bitmap source;
    public final int which;

    public BitmapRecolorTask(PayEleBgActivity activity, Bitmap bitmap, Bitmap source, int which) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.source = source;
        this.which = which;
    }

    @Override
    public Object call() {
        switch (which) {
            case 0:
            default: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                byte[] bytes = out.toByteArray();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
    }
}

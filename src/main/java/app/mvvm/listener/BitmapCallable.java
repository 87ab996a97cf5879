/*
 * Decodes a bitmap from a network address on the thread that calls it. The selector given at
 * construction picks the work; any value other than 2 makes the call throw
 * IllegalArgumentException.
 */
package app.mvvm.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Background work that makes a picture; the selector picks the caller.
 * 2: PrintSettingActivity downloads the polaroid template at url.
 */
public final class BitmapCallable implements Callable<Bitmap> {

    public final int selector;
    public final Object owner;
    public final String url;

    public BitmapCallable(int selector, Object owner, String url) {
        this.selector = selector;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public Bitmap call() throws Exception {
        switch (selector) {
            case 2:
                // The try-with-resources closes the URL stream after decoding or after a failure.
                // If the bytes are not an image, decodeStream gives null, and that null becomes
                // the result.
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            default:
                throw new IllegalArgumentException("selector " + selector);
        }
    }
}

package app.mvvm.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;

import java.util.concurrent.Callable;

/**
 * ModifyBgActivity's save, off the main thread: the photo on its new background is written to
 * tempDir as "<timeStamp>_bg<suffix>", and the cut-out is kept so that later colours need no reload.
 */
public final class BitmapProcessTask implements Callable<Bitmap> {
    public final ModifyBgActivity activity;
    public final Bitmap bgBitmap;
    public final Bitmap originalBitmap;

    public BitmapProcessTask(ModifyBgActivity activity, Bitmap bgBitmap, Bitmap originalBitmap) {
        this.activity = activity;
        this.bgBitmap = bgBitmap;
        this.originalBitmap = originalBitmap;
    }

    @Override
    public Bitmap call() throws Exception {
        activity.originalBitmap = originalBitmap;
        activity.outputPath = activity.tempDir + "/" + activity.timeStamp + "_bg" + activity.fileSuffix;
        BitmapUtils.saveBitmap(bgBitmap, activity.outputPath);
        return bgBitmap;
    }
}

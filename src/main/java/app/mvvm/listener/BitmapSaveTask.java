package app.mvvm.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.concurrent.Callable;

/**
 * OrderEleBgActivity's save (runs off the main thread): the photo on its new background goes to
 * the output folder, the cut-out original to the cache folder. Returns the saved photo's path.
 */
public final class BitmapSaveTask implements Callable<Object> {

    public final OrderEleBgActivity activity;
    public final Bitmap uploadBitmap;
    public final Bitmap sourceBitmap;

    public BitmapSaveTask(OrderEleBgActivity activity, Bitmap uploadBitmap, Bitmap sourceBitmap) {
        this.activity = activity;
        this.uploadBitmap = uploadBitmap;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public Object call() throws Exception {
        // fileName (the suffix) and timestamp were set by the save click before the load started.
        String path = activity.outputDirPath + "/" + activity.timestamp + "_\u66f4\u6362\u80cc\u666f" + activity.fileName;
        BitmapUtils.saveBitmap(uploadBitmap, path);
        BitmapUtils.saveBitmap(sourceBitmap, activity.cacheDirPath + "/" + activity.timestamp + activity.fileName);
        return path;
    }
}

package app.mvvm.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import java.util.concurrent.Callable;

/**
 * Saves a photo off the main thread and returns its path; the int picks the screen: 3 =
 * PayEleCuttingActivity (cache folder, the time stamp and suffix set before the save).
 */
public final class PhotoCutTask implements Callable<Object> {

    public final int which;
    public final PayEleCuttingActivity activity;
    public final Bitmap bitmap;

    public PhotoCutTask(int which, PayEleCuttingActivity activity, Bitmap bitmap) {
        this.which = which;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Object call() throws Exception {
        switch (which) {
            case 3:
            default: {
                String path = activity.cachePath + "/" + activity.timeStamp + "_\u88c1\u526a" + activity.fileName;
                BitmapUtils.saveBitmap(bitmap, path);
                return path;
            }
        }
    }
}

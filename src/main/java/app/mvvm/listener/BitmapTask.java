package app.mvvm.listener;

import android.graphics.Bitmap;

import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Background saves of several screens, one class: the int picks the screen.
 * 0 = OrderPaperCuttingActivity: the downloaded print photo goes into its save folder under the
 * file name and time the tap set.
 */
public final class BitmapTask implements Callable<Bitmap> {

    public final int which;
    public final Object activity;
    public final Bitmap bitmap;

    public BitmapTask(int which, Object activity, Bitmap bitmap) {
        this.which = which;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap call() throws Exception {
        OrderPaperCuttingActivity a = (OrderPaperCuttingActivity) activity;
        File file = new File(a.saveDir, a.shootTime + a.fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(a.fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        a.sourceName = file.getPath();
        return bitmap;
    }
}

package app.mvvm.listener;

import app.util.BitmapUtils;
import app.util.ToastUtils;

import android.graphics.Bitmap;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

/**
 * One export of ExportActivity, run off the main thread, and its error handler. The selector is
 * the reverse of the export mode:
 * 2 mode "1" - the standard bitmap, saved to cachePath;
 * 1 mode "2" - the high-definition preview bitmap, saved to cachePath;
 * 0 mode "3" - the layout sheet, saved to layoutFilePath.
 * call() returns the saved file's path; a missing bitmap throws, which reaches accept().
 */
public final class ExportTask implements Callable<String>, Consumer<Throwable> {
    public final ExportActivity activity;
    public final int type;

    public ExportTask(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public String call() throws Exception {
        Bitmap bitmap;
        String path;
        switch (type) {
            case 2:
                bitmap = activity.standardBitmap;
                path = activity.cachePath;
                break;
            case 1:
                bitmap = activity.displayBitmap;
                path = activity.cachePath;
                break;
            default:
                bitmap = activity.layoutBitmap;
                path = activity.layoutFilePath;
                break;
        }
        if (bitmap == null) {
            throw new IllegalStateException("image not loaded yet");
        }
        BitmapUtils.saveBitmap(bitmap, path);
        activity.exportFilePath = path;
        return path;
    }

    /**
     * The failure is logged in the step log and shown as the export-fail toast.
     */
    @Override
    public void accept(Throwable throwable) {
        activity.stepLog.add("step1-导出失败:" + throwable.getMessage());
        ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.export_fail));
    }
}

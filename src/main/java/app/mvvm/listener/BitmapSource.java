package app.mvvm.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

/**
 * CuttingSubmitActivity's picture written to a file off the main thread: mode 0 into the save
 * folder, mode 1 into the cache folder, as "<timeText>_cut<picType>"; a failure is shown.
 */
public final class BitmapSource implements Callable<Bitmap>, Consumer<Throwable> {
    public final CuttingSubmitActivity activity;
    public final int mode;

    public BitmapSource(CuttingSubmitActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Bitmap call() throws Exception {
        CuttingSubmitActivity a = activity;
        if (a.sourceBitmap == null) {
            throw new IllegalStateException("照片尚未加载完成");
        }
        a.paySaveName = (mode == 0 ? a.saveDirectory : a.cacheDirectory) + "/" + a.timeText + "_cut" + a.picType;
        BitmapUtils.saveBitmap(a.sourceBitmap, a.paySaveName);
        a.paySaveBitmap = a.sourceBitmap;
        return a.sourceBitmap;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showErrorToast(activity, throwable.getMessage());
    }
}

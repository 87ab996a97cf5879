/*
 * For type 0, compresses the picture at picPath on an IO thread into a temp JPEG capped at maxKb,
 * then reports the path on the main thread. Other types only close the wait dialog. For type 0 the
 * dialog stays up until compression succeeds or fails.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ImageFileUtils;
import app.util.StoragePaths;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ModifyKbActivity: 0 the picture was uploaded, so a copy of at most maxKb is written and named
 * to the user; 1 and 2 the end of the other view models' work closes the wait dialog.
 */
public final class ModifyKbResultObserver implements Observer<Object> {
    public final ModifyKbActivity activity;
    public final int type;

    public ModifyKbResultObserver(ModifyKbActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        if (type != 0) {
            activity.dismissLoading();
            return;
        }
        final ModifyKbActivity a = activity;
        // maxKb is held as a string; a non-numeric value makes parseInt throw here, before any
        // file name is built.
        final int maxKb = Integer.parseInt(a.maxKb);
        // For maxKb "200" the name is kb_200_ plus the current milliseconds plus .jpg, so runs in
        // different milliseconds get separate files.
        a.cacheName = "kb_" + maxKb + "_" + System.currentTimeMillis() + ".jpg";
        a.outputPath = StoragePaths.tempDir + "/" + a.cacheName;
        // The subscriber is moved to the main thread, so dismissLoading and the toasts run there.
        Observable.fromCallable(() -> ImageFileUtils.compressToKb(a.picPath, maxKb, a.outputPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    a.dismissLoading();
                    ToastUtils.showToast(a, String.format(a.getString(R.string.saved_to), path));
                }, error -> {
                    a.dismissLoading();
                    ToastUtils.showErrorToast(a, error.getMessage());
                });
    }
}

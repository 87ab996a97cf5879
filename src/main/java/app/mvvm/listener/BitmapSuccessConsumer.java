package app.mvvm.listener;

import android.graphics.Bitmap;

import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import io.reactivex.functions.Consumer;

/**
 * CuttingSubmitActivity's written picture (mode 0 saved, 1 cached) is uploaded; its address then
 * opens the payment screen (ErrorObserver 2).
 */
public final class BitmapSuccessConsumer implements Consumer<Bitmap> {
    public final CuttingSubmitActivity activity;
    public final int mode;

    public BitmapSuccessConsumer(CuttingSubmitActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void accept(Bitmap bitmap) {
        activity.showLoading(true);
        activity.viewModel.uploadPicture(activity.paySaveName);
    }
}

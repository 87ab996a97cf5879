package app.mvvm.listener;

import android.graphics.Bitmap;

import app.databinding.ModifyBgBinding;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;

import io.reactivex.functions.Consumer;

/**
 * ModifyBgActivity: the processed photo is shown and its file stored in the save folder as
 * "<timeStamp>_photo<suffix>" through the view model.
 */
public final class BitmapSaveObserver implements Consumer<Bitmap> {
    public final ModifyBgActivity activity;

    public BitmapSaveObserver(ModifyBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Bitmap bitmap) {
        ((ModifyBgBinding) activity.binding).previewImage.setImageBitmap(bitmap);
        String savePath = activity.saveDirPath + "/" + activity.timeStamp + "_photo" + activity.fileSuffix;
        activity.backgroundViewModel.savePicture(activity, activity.outputPath, savePath);
    }
}

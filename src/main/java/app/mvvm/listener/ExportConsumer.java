package app.mvvm.listener;

import android.net.Uri;

import app.util.BitmapUtils;

import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Success of one ExportTask (same selector): the saved file is announced to the gallery, then
 * uploaded as the standard photo (2, 1) or as the layout sheet (0).
 */
public final class ExportConsumer implements Consumer<String> {
    public final ExportActivity activity;
    public final int type;

    public ExportConsumer(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(String path) {
        activity.savedFilePath = path;
        Uri uri = Uri.fromFile(new File(path));
        activity.imageUris.add(uri);
        BitmapUtils.notifyGallery(activity, uri);
        ArrayList<String> files = new ArrayList<>();
        files.add(path);
        activity.uploadImages(files, "jpg", type == 0 ? "list" : "res");
    }
}

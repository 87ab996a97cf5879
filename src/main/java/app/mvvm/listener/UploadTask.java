package app.mvvm.listener;

import app.network.ApiConstants;
import app.network.PlainBaseResponseConverter;

import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Upload of one exported file of ExportActivity (selector 0): the file at list[index] goes to the
 * image upload and the parsed response (its model is the stored image's URL) is returned. type is
 * the file type the export wrote.
 */
public final class UploadTask implements Callable<Object> {
    public final ExportActivity activity;
    public final ArrayList list;
    public final int index;
    public final String type;
    public final int selector;

    public UploadTask(ExportActivity activity, ArrayList list, int index, String type, int selector) {
        this.activity = activity;
        this.list = list;
        this.index = index;
        this.type = type;
        this.selector = selector;
    }

    @Override
    public Object call() throws Exception {
        String path = String.valueOf(list.get(index));
        return PlainBaseResponseConverter.INSTANCE.apply(ApiConstants.uploadFile(path).blockingFirst());
    }
}

package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

/**
 * Image URLs made for ExportActivity:
 * 0 processViewModel.cutoutResult - the cut-out photo becomes the result URL;
 * 1 layoutViewModel.layoutResult - the layout sheet URL, which is loaded into the layout tab.
 * A value that is no URL is ignored.
 */
public final class ExportDataObserver implements Observer {
    public final ExportActivity activity;
    public final int type;

    public ExportDataObserver(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        if (!(o instanceof String) || TextUtils.isEmpty((String) o)) {
            return;
        }
        String url = (String) o;
        if (type == 0) {
            activity.resUrl = url;
        } else {
            activity.listUrl = url;
            activity.loadLayoutImage(url);
        }
    }
}

package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExportActivity;

/**
 * State streams of ExportActivity; every case ends the wait dialog first:
 * 0 processViewModel.photoResult - the one-key photo is made: its result URL becomes the photo
 *   shown and exported, and the previews reload;
 * 1 processViewModel.errorResult, 2 photoViewModel.errorResult - the error message is shown;
 * 3 layoutViewModel.saveResult - nothing more.
 */
public final class ExportStateObserver implements Observer {
    public final ExportActivity activity;
    public final int type;

    public ExportStateObserver(ExportActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        switch (type) {
            case 0: {
                if (o instanceof OneKeyPicResponse && !TextUtils.isEmpty(((OneKeyPicResponse) o).getResulturl())) {
                    String url = ((OneKeyPicResponse) o).getResulturl();
                    activity.resUrl = url;
                    activity.wmUrl = url;
                    activity.originalUrl = url;
                    activity.loadPreview(activity.wmUrl);
                    activity.loadStandardImage(activity.originalUrl);
                }
                break;
            }
            case 1:
            case 2: {
                if (o instanceof ErrorBean && !TextUtils.isEmpty(((ErrorBean) o).getErrorMsg())) {
                    ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                }
                break;
            }
            default:
                break;
        }
    }
}

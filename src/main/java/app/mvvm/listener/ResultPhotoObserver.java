package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

/**
 * PhotoRepairActivity's result streams: 0 the tool's result address, shown beside the photo;
 * 1 a made photo, shown the same way; 2 and 3 failures of the spec and order view models.
 */
public final class ResultPhotoObserver implements Observer<Object> {
    public final PhotoRepairActivity activity;
    public final int type;

    public ResultPhotoObserver(PhotoRepairActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        if (type == 0) {
            activity.resultUrl = (String) o;
            activity.showImages(activity.resultUrl);
        } else if (type == 1) {
            activity.resultUrl = ((OneKeyPicResponse) o).getResulturl();
            activity.showImages(activity.resultUrl);
        } else {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}

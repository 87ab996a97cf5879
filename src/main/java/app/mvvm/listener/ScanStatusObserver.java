package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.DivisionResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ScanResultActivity;

/**
 * ScanResultActivity: 0 the cut-out of the photo; with errcode "0" it is made into the photo,
 * otherwise the error layout shows; 1 the end of a request (nothing to do, the steps run on).
 */
public final class ScanStatusObserver implements Observer<Object> {
    public final ScanResultActivity activity;
    public final int type;

    public ScanStatusObserver(ScanResultActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        if (type != 0) {
            return;
        }
        DivisionResponse division = (DivisionResponse) o;
        if ("0".equals(division.getErrcode()) && !TextUtils.isEmpty(division.getResurl())) {
            activity.processedPicUrl = division.getResurl();
            activity.processPhoto(division.getResurl());
        } else {
            activity.showError("检测失败，请更换照片");
        }
    }
}

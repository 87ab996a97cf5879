package app.mvvm.listener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.DivisionResponse;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SelectImageActivity;

/**
 * Processed photos of SelectImageActivity's background tool; both open the background editor with
 * the result, under the keys it reads (resPic, width_px, height_px):
 * 0 imageViewModel.scanResultData - the cut-out of the chosen photo;
 * 1 processViewModel.photoResult - a made photo.
 * A result without an address is ignored.
 */
public final class ImageObserver implements Observer {
    public final SelectImageActivity activity;
    public final int type;

    public ImageObserver(SelectImageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        String url = null;
        if (type == 0 && o instanceof DivisionResponse) {
            url = ((DivisionResponse) o).getResurl();
        } else if (type == 1 && o instanceof OneKeyPicResponse) {
            url = ((OneKeyPicResponse) o).getResulturl();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("resPic", url);
        bundle.putInt("width_px", activity.imageWidth);
        bundle.putInt("height_px", activity.imageHeight);
        activity.openActivityWithBundle(ModifyBgActivity.class, bundle);
    }
}

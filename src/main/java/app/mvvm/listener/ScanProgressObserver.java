package app.mvvm.listener;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.prilario.gmidphoto.mvvm.model.OneKeyPicResponse;
import com.prilario.gmidphoto.mvvm.view.activity.BitmapTarget;
import com.prilario.gmidphoto.mvvm.view.activity.ScanResultActivity;

/**
 * ScanResultActivity: 0 the photo was uploaded (its address becomes sourceUrl); 1 print
 * specifications (not used here); 2 the made photo, loaded so that BitmapTarget opens the next
 * screen with it.
 */
public final class ScanProgressObserver implements Observer<Object> {
    public final ScanResultActivity activity;
    public final int type;

    public ScanProgressObserver(ScanResultActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        if (type == 0) {
            activity.sourceUrl = (String) o;
        } else if (type == 2) {
            OneKeyPicResponse response = (OneKeyPicResponse) o;
            Glide.with(activity).asBitmap().load(response.getResulturl()).into(new BitmapTarget(activity, response));
        }
    }
}

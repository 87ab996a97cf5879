package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.SelectImageActivity;

/**
 * Clicks on a shown picture. 9 SelectImageActivity: the chosen photo is tapped, so another one is
 * picked (storage access was granted for the first pick).
 */
public final class ImageClickListener implements View.OnClickListener {
    public final SelectImageActivity activity;
    public final int type;

    public ImageClickListener(SelectImageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 9) {
            activity.pickImage();
        }
    }
}

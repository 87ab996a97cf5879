package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;

/**
 * Click listener of several screens; the selector picks the screen's action.
 * 7: PrintActivity's first button opens the ID-photo print choices.
 * 6: PhotoRepairActivity's action button sends the photo to the screen's tool.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object owner;
    public final int selector;

    public ViewClickListener(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 7:
                ((PrintActivity) owner).openActivity(PhotoPrintActivity.class);
                break;
            case 6: {
                PhotoRepairActivity activity = (PhotoRepairActivity) owner;
                activity.showLoading(true);
                activity.submitRepair(activity.tool);
                break;
            }
            default:
                break;
        }
    }
}

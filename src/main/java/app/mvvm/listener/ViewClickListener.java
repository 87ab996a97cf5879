package app.mvvm.listener;

import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

/**
 * Clicks on a screen's action; the selector picks it:
 * 6 PhotoRepairActivity - the action button sends the photo to the screen's tool.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final PhotoRepairActivity activity;
    public final int type;

    public ViewClickListener(PhotoRepairActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 6) {
            activity.showLoading(true);
            activity.submitRepair(activity.tool);
        }
    }
}

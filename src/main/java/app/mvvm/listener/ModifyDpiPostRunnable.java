package app.mvvm.listener;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

/**
 * Work posted to a view so that it runs once the screen is laid out. The selector picks the
 * screen and the job:
 * 8 PhotoRepairActivity - sends the shown photo to the server, whose address the tool then works on.
 */
public final class ModifyDpiPostRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public ModifyDpiPostRunnable(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 8: {
                PhotoRepairActivity repairActivity = (PhotoRepairActivity) activity;
                repairActivity.showLoading(true);
                repairActivity.repairViewModel.uploadPicture(repairActivity.localPicPath);
                break;
            }
            default:
                break;
        }
    }
}

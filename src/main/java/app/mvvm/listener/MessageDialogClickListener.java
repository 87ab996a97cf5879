package app.mvvm.listener;

import app.ui.dialog.MessageDialog;

import com.prilario.gmidphoto.base.BaseActivity;

/**
 * The confirm button of a screen's error dialog: with isFinish the screen closes.
 */
public final class MessageDialogClickListener implements MessageDialog.OnClickBottomListener {
    public final BaseActivity activity;
    public final boolean isFinish;

    public MessageDialogClickListener(BaseActivity activity, boolean isFinish) {
        this.activity = activity;
        this.isFinish = isFinish;
    }

    @Override
    public void onPositiveClick() {
        if (isFinish) {
            activity.removeFromStack();
        }
    }
}

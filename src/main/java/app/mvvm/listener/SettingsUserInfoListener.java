/*
 * Handles confirmation of the settings screen's user-info dialog: it clears stored user info,
 * removes the activity from the stack and posts an UpdateUserInfoEvent on the default EventBus;
 * cancel does nothing.
 */
package app.mvvm.listener;

import app.ui.dialog.ConfirmDialog;
import app.util.PrefsUtils;

import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.SettingsActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingsUserInfoListener implements ConfirmDialog.OnConfirmListener {
    public final SettingsActivity activity;

    public SettingsUserInfoListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PrefsUtils.clearUserInfo(activity.context);
        activity.removeFromStack();
        // Preferences are cleared before this post, so subscribers reading them afterwards see the
        // cleared state.
        EventBus.getDefault().post(new UpdateUserInfoEvent(true, false));
    }

    @Override
    public void onCancel() {
    }
}

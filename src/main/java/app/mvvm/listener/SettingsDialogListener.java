/*
 * Handles the clear-cache confirm dialog on the settings screen: on confirm it deletes all cached
 * data through CacheUtils with the application context, then shows the clear_cache_success string
 * as a toast; cancel does nothing.
 */
package app.mvvm.listener;

import app.ui.dialog.ConfirmDialog;
import app.util.CacheUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.view.activity.SettingsActivity;

public class SettingsDialogListener implements ConfirmDialog.OnConfirmListener {
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        CacheUtils.clearAllCache(BaseApplication.appContext);
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.clear_cache_success));
    }

    @Override
    public void onCancel() {
    }
}

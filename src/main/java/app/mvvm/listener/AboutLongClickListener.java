/*
 * On a long press on the About screen, shows a toast that joins a prefix string resource with the
 * device info stored in preferences.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.R;

import android.view.View;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.AboutActivity;

public final class AboutLongClickListener implements View.OnLongClickListener {

    public final AboutActivity activity;

    public AboutLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        String info = PrefsUtils.getInfo(activity.context);
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.device_info_prefix) + info);
        // Returning false leaves the long press unconsumed, so other handlers of it can still run.
        return false;
    }
}

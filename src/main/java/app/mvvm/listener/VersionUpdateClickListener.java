/*
 * Opens UpdateActivity from the version screen with the apk URL, the description image URL and
 * isAuto set to false. These values come from the response that VersionCheckObserver last stored.
 */
package app.mvvm.listener;

import android.os.Bundle;
import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.UpdateActivity;
import com.prilario.gmidphoto.mvvm.view.activity.VersionActivity;

final public class VersionUpdateClickListener implements View.OnClickListener {
    public final VersionActivity activity;

    @Override
    public final void onClick(View view) {
        // Before any version response arrives, versionInfo is null and a click does nothing.
        if (activity.versionInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", activity.versionInfo.getApkurl());
            bundle.putString("updateInfo", activity.versionInfo.getDespimgurl());
            bundle.putBoolean("isAuto", false);
            activity.openActivityWithBundle(UpdateActivity.class, bundle);
        }
    }

    public VersionUpdateClickListener(VersionActivity activity) {
        this.activity = activity;
    }
}

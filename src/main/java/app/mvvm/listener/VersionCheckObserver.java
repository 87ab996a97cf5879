/*
 * Stores the version check response on the version screen. The title view is shown only when the
 * update type is "1" or "2"; any other type hides it and shows a latest-version toast.
 */
package app.mvvm.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ItemCardBinding;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.CheckVersionResponse;
import com.prilario.gmidphoto.mvvm.view.activity.VersionActivity;

final public class VersionCheckObserver implements Observer {
    public final VersionActivity activity;

    @Override
    public final void onChanged(Object o) {
        // versionInfo is stored before the check, and VersionUpdateClickListener later reads the
        // apk and description URLs from it; a null value throws on getUptype.
        activity.versionInfo = (CheckVersionResponse) o;
        if ("1".equals(activity.versionInfo.getUptype()) || "2".equals(activity.versionInfo.getUptype())) {
            activity.binding.title.setVisibility(View.VISIBLE);
        } else {
            activity.binding.title.setVisibility(View.GONE);
            // No newer version: the screen says the installed one is the latest.
            ToastUtils.showToast(activity, activity.getString(R.string.version_latest));
        }
    }

    public VersionCheckObserver(VersionActivity activity) {
        this.activity = activity;
    }
}

/*
 * Long-pressing the view shows a toast with the channel label followed by the channel value read
 * through PrefsUtils.
 */
package app.mvvm.listener;

import android.view.View;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.view.activity.VersionActivity;

// 长按，显示渠道号
final public class VersionLongClickListener implements View.OnLongClickListener {
    public final VersionActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        String channel = PrefsUtils.getChannel(activity.context);
        ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.Channel_No) + channel);
        // Returning false reports the long click as not consumed, so Android treats the event as
        // unhandled.
        return false;
    }

    public VersionLongClickListener(VersionActivity activity) {
        this.activity = activity;
    }
}

/*
 * Turns a version-check response into an update dialog on the main screen and passes along whether
 * the update is forced.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.CheckVersionResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

public final class MainVersionObserver implements Observer {

    public final MainActivity activity;

    public MainVersionObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        CheckVersionResponse response = (CheckVersionResponse) o;
        // 只有类型2为强制更新
        if ("1".equals(response.getUptype())) {
            activity.showUpdateDialog(response, false);
        } else if ("2".equals(response.getUptype())) {
            activity.showUpdateDialog(response, true);
        } else if ("3".equals(response.getUptype())) {
            activity.showUpdateDialog(response, false);
        }
    }
}

/*
 * Stores the device id from each device-info response posted on the main screen in shared
 * preferences under the key "did".
 */
package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;

import com.prilario.gmidphoto.mvvm.model.DeviceInfoResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

public final class MainDeviceInfoObserver implements Observer {
    public final MainActivity activity;

    public MainDeviceInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object deviceInfoResponseRal) {
        MainActivity a = this.activity;
        DeviceInfoResponse resDeviceInfo = (DeviceInfoResponse) deviceInfoResponseRal;
        String did = resDeviceInfo.getDid();
        // An empty or null id is not written, so any id saved earlier stays in place.
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(a.context, "did", did);
        }
    }
}

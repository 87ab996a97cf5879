/*
 * Stores the device id from each device-info response posted on the splash screen in shared
 * preferences under the key "did".
 */
package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;

import com.prilario.gmidphoto.mvvm.model.DeviceInfoResponse;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

public final class SplashDeviceInfoObserver implements Observer {
    public final SplashActivity activity;

    public SplashDeviceInfoObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object deviceInfoResponseRal) {
        SplashActivity a = this.activity;
        DeviceInfoResponse resDeviceInfo = (DeviceInfoResponse) deviceInfoResponseRal;
        String did = resDeviceInfo.getDid();
        // An empty or null id is not written, so any id saved earlier stays in place.
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(a.context, "did", did);
        }
    }
}

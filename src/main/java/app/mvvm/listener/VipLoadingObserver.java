/*
 * Closes the VIP screen's loading dialog whenever the observed value changes; the value itself is
 * ignored.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

public final class VipLoadingObserver implements Observer {

    public final OpenVipActivity activity;

    public VipLoadingObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }
}

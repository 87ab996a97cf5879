package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import java.util.List;

public final class SplashListObserver implements c.l.a.a_2 {
    public final SplashActivity activity;

    public SplashListObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object textj) {
        SplashActivity a = this.activity;
        List list = (List) textj;
        // Continues the launch on every emission, whatever the list holds, even empty.
        a.continueLaunch();
    }
}

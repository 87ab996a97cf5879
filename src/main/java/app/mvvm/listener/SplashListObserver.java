/*
 * Receives a list of permission strings through the permission library's Action callback and,
 * without reading the list, continues the splash flow by calling proceed.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class SplashListObserver implements Action<List<String>> {
    public final SplashActivity activity;

    public SplashListObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(List<String> list) {
        SplashActivity a = this.activity;
        a.proceed();
    }
}

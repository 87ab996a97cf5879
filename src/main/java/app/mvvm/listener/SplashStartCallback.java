/*
 * Implements the OAID callback; its constructor accepts the splash activity but stores nothing.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import app.util.OaidListener;

public class SplashStartCallback implements OaidListener.OaidCallback {
    public SplashStartCallback(SplashActivity activity) {
    }
}

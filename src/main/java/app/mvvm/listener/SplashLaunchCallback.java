/*
 * Holds a final reference to the splash activity, set once in the constructor, for its role as the
 * second agreement dialog's listener.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import app.ui.dialog.AgreementAgainDialog;

public class SplashLaunchCallback implements AgreementAgainDialog.AgreementAgainListener {
    public final SplashActivity activity;

    public SplashLaunchCallback(SplashActivity activity) {
        this.activity = activity;
    }
}

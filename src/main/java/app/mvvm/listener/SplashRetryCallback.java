/*
 * Holds a final reference to the splash activity, set once in the constructor, as the agreement
 * dialog's listener.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import app.ui.dialog.AgreementDialog;

public class SplashRetryCallback implements AgreementDialog.AgreementListener {
    public final SplashActivity activity;

    public SplashRetryCallback(SplashActivity activity) {
        this.activity = activity;
    }
}

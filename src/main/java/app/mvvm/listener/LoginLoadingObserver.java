/*
 * Dismisses the login screen's loading dialog on every change of the observed value, which is
 * never read, so even a null emission closes the dialog.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

public final class LoginLoadingObserver implements Observer {

    public final LoginActivity activity;

    public LoginLoadingObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }
}

/*
 * Reacts to LiveData values for the login and print screens, with an integer selector choosing the
 * branch. The one-argument constructor sets selector 0 for the login error path; the two-argument
 * constructor serves the print screens and leaves activity null.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;
import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

public final class LoginErrorObserver implements Observer {

    public final LoginActivity activity;

    public LoginErrorObserver(LoginActivity activity) {
        this.activity = activity;
        this.selector = 0;
        this.owner = activity;
    }

    /**
     * The print screens' observer; the selector picks the screen:
     * 9: PhotoPrintActivity's request failed, the server's message is shown;
     * 10: PrintActivity's request ended, the loading dialog closes.
     */
    public final int selector;
    public final Object owner;

    public LoginErrorObserver(int selector, Object owner) {
        this.activity = null;
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        if (selector == 9) {
            PhotoPrintActivity screen = (PhotoPrintActivity) owner;
            ToastUtils.showErrorToast(screen, ((ErrorBean) o).getErrorMsg());
            return;
        }
        if (selector == 10) {
            ((PrintActivity) owner).dismissLoading();
            return;
        }
        // Any selector other than 9 or 10 lands here and casts the value to ErrorBean; only error
        // code "999" shows its message, and every other code passes silently.
        ErrorBean bean = (ErrorBean) o;
        if ("999".equals(bean.getErrorCode())) {
            ToastUtils.showToast(activity, bean.getErrorMsg());
        }
    }
}

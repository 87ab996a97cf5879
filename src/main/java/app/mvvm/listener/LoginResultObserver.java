package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.base.BaseActivity;

/**
 * Ends of a screen's requests; the selector picks the screen:
 * 3 CuttingSubmitActivity, 8 ModifyBgActivity - the wait dialog closes.
 */
public final class LoginResultObserver implements Observer<Object> {
    public final int type;
    public final BaseActivity activity;

    public LoginResultObserver(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 3:
            case 8:
                activity.dismissLoading();
                break;
            default:
                break;
        }
    }
}

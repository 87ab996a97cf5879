package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;

/**
 * Results of a screen's view model; the selector picks the screen:
 * 4 ModifyBgActivity - the photo was stored in the save folder (the stored file's path).
 */
public final class BindResultObserver implements Observer<Object> {
    public final int type;
    public final BaseActivity activity;

    public BindResultObserver(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 4: {
                ModifyBgActivity a = (ModifyBgActivity) activity;
                a.dismissLoading();
                a.outputPath = (String) o;
                ToastUtils.showToast(a, a.getString(R.string.save_success));
                break;
            }
            default:
                break;
        }
    }
}

package app.mvvm.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;

/**
 * Failures and results of a screen's view model; the selector picks the screen:
 * 1 CuttingSpecActivity - a failed request closes the wait dialog and shows the message;
 * 2 CuttingSubmitActivity - the cut picture's address opens the electronic-photo payment screen
 *   with the spec and the chosen pay type;
 * 7 ModifyBgActivity - a failed save closes the wait dialog and shows the message;
 * 8 ModifyFormatActivity - a photo was saved: the wait dialog closes;
 * 15 SelectImageActivity - a failed request closes the wait dialog and shows the server's message.
 */
public final class ErrorObserver implements Observer<Object> {
    public final int type;
    public final BaseActivity activity;

    public ErrorObserver(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 2: {
                CuttingSubmitActivity a = (CuttingSubmitActivity) activity;
                a.dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("resPicUrl", (String) o);
                bundle.putString("typeSetUrl", (String) o);
                bundle.putInt("spec_id", a.specId);
                bundle.putString("spec_name", a.specName);
                bundle.putInt("width_px", a.widthPx);
                bundle.putInt("height_px", a.heightPx);
                bundle.putInt("width_mm", a.widthMm);
                bundle.putInt("height_mm", a.heightMm);
                bundle.putString("payType", a.payType);
                a.openActivityWithBundle(PayEleCuttingActivity.class, bundle);
                break;
            }
            case 8:
                activity.dismissLoading();
                break;
            case 1:
            case 7:
            case 15:
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}

package app.mvvm.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.List;

/**
 * Observers of several screens, one class: the int picks the handler (each number belongs to one
 * screen) and the object is that screen.
 * 4 = ExamCategoryActivity failure; 5 = ExamDetailsActivity packages (the exam's photo specs, the
 * first one opens); 12 = ReportActivity report sent.
 */
public final class LoginResultObserver implements Observer<Object> {

    public final int which;
    public final Object activity;

    public LoginResultObserver(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 4: {
                ExamCategoryActivity a = (ExamCategoryActivity) activity;
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            }
            case 5: {
                ExamDetailsActivity a = (ExamDetailsActivity) activity;
                List<SpecResponse> specs = (List<SpecResponse>) o;
                if (specs.isEmpty()) {
                    ToastUtils.showErrorToast(a, "\u6682\u65e0\u62a5\u8003\u5957\u9910");
                    return;
                }
                Bundle args = new Bundle();
                args.putInt("spec_id", specs.get(0).getSpecid());
                args.putString("spec_name", specs.get(0).getSpecname());
                a.openActivityWithBundle(SpecDetailsActivity.class, args);
                break;
            }
            case 12: {
                ReportActivity a = (ReportActivity) activity;
                a.dismissLoading();
                ToastUtils.showToast(a, "\u4e3e\u62a5\u6210\u529f");
                a.removeFromStack();
                break;
            }
            default:
                break;
        }
    }
}

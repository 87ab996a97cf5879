/*
 * Handles the LiveData results of several screens, with which choosing the handler and the screen
 * it casts activity to. Each case also casts the observed value to the type that screen's LiveData
 * carries. Most cases close the wait dialog and show a toast, open a following screen, or copy
 * data into the screen. The login case first looks through ActivityStackManager.activityStack for
 * an open login page. If one is found, the response goes through LoginObserver; otherwise the user
 * data is written to preferences here and an update event is posted.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.lifecycle.Observer;

import app.manager.ActivityStackManager;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.BaseResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LifePhotoResponse;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Observers of several screens, one class: the int picks the handler (each number belongs to one
 * screen) and the object is that screen.
 * 4 = ExamCategoryActivity failure; 5 = ExamDetailsActivity packages (the exam's photo specs, the
 * first one opens); 12 = ReportActivity report sent; 20 = WXEntryActivity WeChat login.
 * 11 = PrintLifeActivity print configuration.
 * 3 = CuttingSubmitActivity, 8 = ModifyBgActivity request ended: the wait dialog closes.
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
                // The observed value must be an ErrorBean, and its message is shown as the error.
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            }
            case 5: {
                ExamDetailsActivity a = (ExamDetailsActivity) activity;
                List<SpecResponse> specs = (List<SpecResponse>) o;
                // An empty package list shows a toast and returns early, so no details screen
                // opens.
                if (specs.isEmpty()) {
                    ToastUtils.showErrorToast(a, "\u6682\u65e0\u62a5\u8003\u5957\u9910");
                    return;
                }
                Bundle args = new Bundle();
                // Only the first spec's id and name are passed, under the keys "spec_id" and
                // "spec_name"; any later specs are ignored.
                args.putInt("spec_id", specs.get(0).getSpecid());
                args.putString("spec_name", specs.get(0).getSpecname());
                a.openActivityWithBundle(SpecDetailsActivity.class, args);
                break;
            }
            case 12: {
                ReportActivity a = (ReportActivity) activity;
                a.dismissLoading();
                ToastUtils.showToast(a, "\u4e3e\u62a5\u6210\u529f");
                // The report screen is removed right after the success toast, so the user returns
                // to the previous page.
                a.removeFromStack();
                break;
            }
            case 20: {
                // WeChat login: the login page that asked WeChat ends as after an SMS login (the user
                // stored, the page that asked for login opened, the login page closed); without one
                // the user is stored here. Then the entry page closes.
                WXEntryActivity activity = (WXEntryActivity) this.activity;
                // loginPage searches from the top of the stack, so the most recently opened login
                // page that is still open is the one used.
                LoginActivity login = loginPage();
                if (login != null) {
                    // The same response goes through LoginObserver, the normal login path. The
                    // break then skips the storing below, so the user data is written only once.
                    new LoginObserver(login).onChanged(o);
                    activity.removeFromStack();
                    break;
                }
                LoginResponse response = (LoginResponse) o;
                // Both parts of the response are stored as JSON under "user_info" and "user_rich",
                // and they overwrite whatever was stored before.
                PrefsUtils.putString(activity.context, "user_info", new Gson().toJson(response.getUserinfo()));
                PrefsUtils.putString(activity.context, "user_rich", new Gson().toJson(response.getUserrich()));
                // uid and did are each written only when non-empty, so an empty value leaves any
                // earlier stored value in place.
                if (!TextUtils.isEmpty(response.getUserinfo().getUid())) {
                    PrefsUtils.putString(activity.context, "uid", response.getUserinfo().getUid());
                }
                if (!TextUtils.isEmpty(response.getUserinfo().getDid())) {
                    PrefsUtils.putString(activity.context, "did", response.getUserinfo().getDid());
                }
                activity.removeFromStack();
                // The entry page is removed first, then UpdateUserInfoEvent is posted on the
                // default EventBus so that subscribers can refresh what they show of the user.
                EventBus.getDefault().post(new UpdateUserInfoEvent(true, true));
                break;
            }
            case 11: {
                PrintLifeActivity activity = (PrintLifeActivity) this.activity;
                LifePhotoResponse config = (LifePhotoResponse) o;
                // All five lists are kept on the activity before the types are shown. A later type
                // tap (ItemClickListener case 18) serialises sizeList, mealList, materList and
                // expressList into the bundle for the settings screen.
                activity.typeList = config.getTypelist();
                activity.sizeList = config.getSizelist();
                activity.mealList = config.getMeallist();
                activity.materList = config.getMaterlist();
                activity.expressList = config.getExpresslist();
                activity.adapter.setNewData(activity.typeList);
                break;
            }
            case 3:
            case 8:
                ((BaseActivity) activity).dismissLoading();
                break;
            default:
                break;
        }
    }

    /** The newest login page still open, if any. */
    private static LoginActivity loginPage() {
        // The walk runs from the newest entry down and skips pages that are finishing. It returns
        // null when the stack is empty or holds no such page.
        List<Activity> stack = ActivityStackManager.activityStack;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i) instanceof LoginActivity && !stack.get(i).isFinishing()) {
                return (LoginActivity) stack.get(i);
            }
        }
        return null;
    }
}

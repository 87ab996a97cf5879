/*
 * Routes LiveData values of several screens by the int given with the screen. Each case casts the
 * screen and the value to the types that handler expects, so a mismatched pair throws
 * ClassCastException. Several cases only close the loading dialog. The others show a failure
 * message, install the background-color banner, record a saved photo's path, or store a bound
 * user's data and close the WeChat entry page. Any other number does nothing.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.banner.BannerColorAdapter;
import app.databinding.PrintBinding;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.BackgroundColorBean;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Observers of several screens, one class: the int picks the handler (each number belongs to one
 * screen) and the object is that screen.
 * 2 = ExamCategoryActivity request finished; 15 = WXEntryActivity WeChat bound.
 * 7 = PrintLifeActivity loading done; 8 = PrintPreviewActivity failure; 9 = PhotoPrintActivity loading done; 10 = PrintActivity backgrounds.
 * 4 = ModifyBgActivity photo stored in the save folder (the stored file's path).
 */
public final class BindResultObserver implements Observer<Object> {

    public final int which;
    public final Object activity;

    public BindResultObserver(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            // Case 2 casts only to BaseActivity, so any screen built on it can use this number.
            case 2:
                ((BaseActivity) activity).dismissLoading();
                break;
            case 15: {
                // WeChat bound to the signed-in user: the updated user is stored, the entry page closes.
                WXEntryActivity activity = (WXEntryActivity) this.activity;
                LoginResponse response = (LoginResponse) o;
                // Both parts are kept as Gson JSON strings, under the keys "user_info" and
                // "user_rich".
                PrefsUtils.putString(activity.context, "user_info", new Gson().toJson(response.getUserinfo()));
                PrefsUtils.putString(activity.context, "user_rich", new Gson().toJson(response.getUserrich()));
                ToastUtils.showToast(activity, "绑定成功");
                activity.removeFromStack();
                // The prefs are written before the event is posted, so a subscriber that reads
                // them on this event gets the new values.
                EventBus.getDefault().post(new UpdateUserInfoEvent(true, false));
                break;
            }
            case 7:
                ((PrintLifeActivity) this.activity).dismissLoading();
                break;
            case 8: {
                PrintPreviewActivity activity = (PrintPreviewActivity) this.activity;
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                break;
            }
            case 9:
                ((PhotoPrintActivity) this.activity).dismissLoading();
                break;
            case 10: {
                PrintActivity activity = (PrintActivity) this.activity;
                // The cast is unchecked, so the LiveData must carry a List of BackgroundColorBean;
                // each value installs a new adapter over that list.
                List<BackgroundColorBean> colors = (List<BackgroundColorBean>) o;
                ((PrintBinding) activity.binding).banner.setAdapter(new BannerColorAdapter(colors));
                break;
            }
            case 4: {
                ModifyBgActivity a = (ModifyBgActivity) activity;
                a.dismissLoading();
                // Each save overwrites the field, so it names the latest stored file.
                a.outputPath = (String) o;
                ToastUtils.showToast(a, a.getString(R.string.save_success));
                break;
            }
            default:
                break;
        }
    }
}

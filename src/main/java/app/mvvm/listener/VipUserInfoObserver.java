/*
 * Stores the fetched user profile as JSON in preferences, then updates the VIP banner: the expiry
 * line, whether the subscribe button is enabled, and its label. When showProgress is set on the
 * screen, it also returns RESULT_OK, removes the screen from the stack and posts an
 * UpdateUserInfoEvent.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ConstraintBannerBinding;
import app.util.DateFormatType;
import app.util.PrefsUtils;
import app.util.TimeUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.UserRichResponse;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class VipUserInfoObserver implements Observer {

    public final OpenVipActivity activity;

    public VipUserInfoObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        UserRichResponse response = (UserRichResponse) o;
        String json = new Gson().toJson(response);
        // Gson turns a null response into the text "null", which is not empty, so a null value is
        // still stored and still reaches the showProgress step; the null check guards only the
        // banner update.
        if (!TextUtils.isEmpty(json)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", json);
            if (response != null) {
                Date date = TimeUtils.parseDate(response.getViptime(), DateFormatType.ONLY_DAY);
                // The expiry is reformatted as year-month-day joined by dashes, whatever format
                // getViptime uses.
                String vipTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                String viptype = response.getViptype();
                // VIP status comes from PrefsUtils.isVip, not from this response's fields; for a
                // user who is not VIP, the expiry line is hidden and the button gets a fixed
                // subscribe label.
                if (PrefsUtils.isVip(BaseApplication.appContext)) {
                    ((ConstraintBannerBinding) activity.binding).vipTimeLayout.setVisibility(View.VISIBLE);
                    ((ConstraintBannerBinding) activity.binding).vipTimeText.setText("\u6709\u6548\u671f\u81f3\uff1a" + vipTime);
                    // 终身会员无需续费
                    if ("4".equals(viptype)) {
                        ((ConstraintBannerBinding) activity.binding).subscribeButton.setEnabled(false);
                        // Each branch only picks subscribeText, and the single setText after the
                        // branches applies it to the button.
                        activity.subscribeText = "\u60a8\u5df2\u662f\u7ec8\u8eabvip";
                    } else {
                        ((ConstraintBannerBinding) activity.binding).subscribeButton.setEnabled(true);
                        activity.subscribeText = "\u7acb\u5373\u7eed\u8d39";
                    }
                } else {
                    ((ConstraintBannerBinding) activity.binding).vipTimeLayout.setVisibility(View.GONE);
                    ((ConstraintBannerBinding) activity.binding).subscribeButton.setEnabled(true);
                    activity.subscribeText = "\u7acb\u5373\u8ba2\u9605";
                }
                ((ConstraintBannerBinding) activity.binding).subscribeButton.setText(activity.subscribeText);
            }
            if (activity.showProgress) {
                // The pages that opened this one for a result refresh on RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.removeFromStack();
                EventBus.getDefault().post(new UpdateUserInfoEvent(true, false));
            }
        }
    }
}

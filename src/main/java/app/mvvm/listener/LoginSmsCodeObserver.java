/*
 * When the SMS-code request reports success, shows a fixed toast and starts a countdown on the
 * form's first text view; a false value does nothing.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.databinding.ConstraintFormBinding;
import app.util.CountDownButton;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

public final class LoginSmsCodeObserver implements Observer {

    public final LoginActivity activity;

    public LoginSmsCodeObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Unboxing a null Boolean throws, so the source must post true or false.
        Boolean sent = (Boolean) o;
        if (sent) {
            ToastUtils.showToast(activity, "\u77ed\u4fe1\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
            activity.countDownState = 1;
            // 60秒倒计时，每秒刷新一次
            activity.captchaTimer = new CountDownButton(activity.context, ((ConstraintFormBinding) activity.binding).textFirst, 60000L, 1000L);
            activity.captchaTimer.start();
        }
    }
}

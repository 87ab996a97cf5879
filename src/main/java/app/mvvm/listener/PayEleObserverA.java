package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;

/**
 * PayEleCuttingActivity's view-model observers (first group); the int picks which: 0 member info,
 * 1 photo saved, 2 photo order created, 3 order status updated.
 */
public final class PayEleObserverA implements Observer<Object> {

    public final PayEleCuttingActivity activity;
    public final int which;

    public PayEleObserverA(PayEleCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayEleCuttingActivity a = activity;
        switch (which) {
            case 0:
                // 会员信息: kept like the login's user_rich, so PrefsUtils.isVip sees it.
                PrefsUtils.putString(a, "user_rich", new Gson().toJson(o));
                break;
            case 1:
                a.dismissLoading();
                ToastUtils.showToast(a, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                break;
            case 2:
                // 订单已生成 (its order id): the save is paid at once.
                a.dismissLoading();
                a.photoId = (String) o;
                a.submitSaveOrder();
                break;
            case 3:
                a.dismissLoading();
                break;
            default:
                break;
        }
    }
}

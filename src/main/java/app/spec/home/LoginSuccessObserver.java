/*
 * Persists a successful login. It sets "user_active" to "0", stores uid and did, and stores the
 * user info and user rich objects as Gson JSON in preferences. It then calls the mine fragment's
 * updateUserInfo.
 */
package app.spec.home;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public final class LoginSuccessObserver implements Observer {
    public final MineFragment owner;

    public LoginSuccessObserver(MineFragment mineFragment) {
        this.owner = mineFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment fragment = this.owner;
        LoginResponse response = (LoginResponse) obj;
        PrefsUtils.putString(BaseApplication.appContext, "user_active", "0");
        String uid = response.getUserinfo().getUid();
        String did = response.getUserinfo().getDid();
        String userInfoJson = new Gson().toJson(response.getUserinfo());
        String userRichJson = new Gson().toJson(response.getUserrich());
        // Each value is written only when it is non-empty, so an empty one leaves any earlier
        // stored value in place.
        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(BaseApplication.appContext, "uid", uid);
        }
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(BaseApplication.appContext, "did", did);
        }
        if (!TextUtils.isEmpty(userInfoJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_info", userInfoJson);
        }
        if (!TextUtils.isEmpty(userRichJson)) {
            PrefsUtils.putString(BaseApplication.appContext, "user_rich", userRichJson);
        }
        // Called last, so it runs after every preference write above.
        fragment.updateUserInfo();
    }
}

/*
 * Saves the login result on the main screen: it marks the user_active preference as "0", then
 * stores the uid, the did and the Gson JSON of the user info and user rich objects in shared
 * preferences.
 */
package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.PrefsUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

public final class MainLoginObserver implements Observer {
    public final MainActivity activity;

    public MainLoginObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object textStringss) {
        MainActivity a = this.activity;
        LoginResponse loginApiResult = (LoginResponse) textStringss;
        // This write happens first and unconditionally, before any field of the response is read.
        PrefsUtils.putString(a.context, "user_active", "0");
        String uid = loginApiResult.getUserinfo().getUid();
        String did = loginApiResult.getUserinfo().getDid();
        String userInfo = new Gson().toJson(loginApiResult.getUserinfo());
        String userRich = new Gson().toJson(loginApiResult.getUserrich());
        // Each value is written only when non-empty, so a blank uid or did leaves the previously
        // stored value in place.
        if (!TextUtils.isEmpty(uid)) {
            PrefsUtils.putString(a.context, "uid", uid);
        }
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(a.context, "did", did);
        }
        if (!TextUtils.isEmpty(userInfo)) {
            PrefsUtils.putString(a.context, "user_info", userInfo);
        }
        if (!TextUtils.isEmpty(userRich)) {
            PrefsUtils.putString(a.context, "user_rich", userRich);
        }
    }
}

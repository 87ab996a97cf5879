/*
 * Saves the boot-up config when the splash screen receives it from the server. The whole response
 * is stored as JSON under "app_config", and the nested appcfg JSON is parsed to save the log ids
 * and prices. Non-empty response fields overwrite static values in AppConfig.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.AppCfgBean;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import app.config.AppConfig;
import app.util.PrefsUtils;

public final class SplashConfigObserver implements Observer {
  public final SplashActivity activity;

  @Override
  public final void onChanged(Object obj) {
      SplashActivity splashActivity = this.activity;
      AppBootUpResponse appBootUpResponse = (AppBootUpResponse) obj;
      // app_active is set to "0" on every response, before any field is checked.
      PrefsUtils.putString(splashActivity, "app_active", "0");
      String json = new Gson().toJson(appBootUpResponse);
      String wxappid = appBootUpResponse.getWxappid();
      String alyloginsec = appBootUpResponse.getAlyloginsec();
      String ossbucket = appBootUpResponse.getOssbucket();
      String ossendpoint = appBootUpResponse.getOssendpoint();
      String osshttpurl = appBootUpResponse.getOsshttpurl();
      String ossupdir = appBootUpResponse.getOssupdir();
      if (!TextUtils.isEmpty(json)) {
          PrefsUtils.putString(splashActivity, "app_config", json);
      }
      // The log ids of the config (appcfg.logids) say which logs the server takes ("log_ids").
      AppCfgBean config = TextUtils.isEmpty(appBootUpResponse.getAppcfg()) ? null : new Gson().fromJson(appBootUpResponse.getAppcfg(), AppCfgBean.class);
      // An empty appcfg string produces no config, so neither log ids nor prices are written and
      // the earlier stored values remain.
      if (config != null && config.getLogids() != null) {
          PrefsUtils.putString(splashActivity, "log_ids", config.getLogids());
      }
      // The prices the pay screens read when they open come from the same config.
      if (config != null) {
          PrefsUtils.putPrices(splashActivity, config);
      }
      // Each AppConfig value is replaced only by a non-empty field, so a response without wxappid,
      // alyloginsec or ossendpoint keeps the current value.
      if (!TextUtils.isEmpty(wxappid)) {
          AppConfig.wechatAppId = wxappid;
      }
      if (!TextUtils.isEmpty(alyloginsec)) {
          AppConfig.encodedData = alyloginsec;
      }
      if (!TextUtils.isEmpty(ossbucket)) {
      }
      if (!TextUtils.isEmpty(ossendpoint)) {
          AppConfig.baseUrl = ossendpoint;
      }
      if (!TextUtils.isEmpty(osshttpurl)) {
      }
      if (!TextUtils.isEmpty(ossupdir)) {
      }
  }

   public SplashConfigObserver(SplashActivity splashActivity) {
       this.activity = splashActivity;
   }
}

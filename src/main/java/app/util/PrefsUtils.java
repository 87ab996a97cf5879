/*
 * Reads and writes the app's single SharedPreferences file "sp_store_iphoto" in private mode.
 * Plain getters and putters each wrap one key, and the putters commit on the calling thread and
 * return commit's result. User and boot-up config objects are stored as JSON strings and rebuilt
 * with Gson on every read, and the login, membership, payment and spec checks are all derived from
 * those strings. The config chain runs getBootUpResponse, then getAppCfg, then isIndependentSpec,
 * and a missing or empty string at any step gives null or false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AppBootUpResponse;
import com.prilario.gmidphoto.mvvm.model.AppCfgBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

public class PrefsUtils {

    /**
     * sp的uBean中的具体信息清空
     */
    public static void clearUserInfo(Context context) {
        // Removes these five keys in one commit on the calling thread; every other key, such as
        // "oaid", "bimei", "channel" and the stored prices, is kept.
        SharedPreferences.Editor editor = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE).edit();
        editor.remove("user_info");
        editor.remove("user_rich");
        editor.remove("uid");
        editor.remove("miUid");
        editor.remove("miSessionId");
        editor.commit();
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        // The literal is returned only when no channel has been stored.
        return sp.getString("channel", "117410");
    }

    /**
     * 获取String
     */
    public static String getString(Context context, String name, String value) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        return sp.getString(name, value);
    }

    /**
     * 获取boolean
     */
    public static boolean getBoolean(Context context, String name, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        return sp.getBoolean(name, value);
    }

    /**
     * 存储值commit
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes to disk before it returns, blocking the caller, and its boolean tells
        // whether the write succeeded.
        return editor.commit();
    }

    /**
     * 存储值commit
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 获取对象UserInfoBean
     */
    public static LoginResponse.UserInfoBean getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        // An absent or empty value returns null without parsing; stored text that is not valid
        // JSON makes Gson throw instead of returning null.
        String userJson = sp.getString("user_info", "");
        if (!TextUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            LoginResponse.UserInfoBean tokenBean = gson.fromJson(userJson, LoginResponse.UserInfoBean.class);
            if (null != tokenBean) {
                return tokenBean;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * 获取对象UserRichBean
     */
    public static LoginResponse.UserRichBean getUserRich(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
        String userJson = sp.getString("user_rich", "");
        if (!TextUtils.isEmpty(userJson)) {
            LoginResponse.UserRichBean tokenBean = new Gson().fromJson(userJson, LoginResponse.UserRichBean.class);
            if (null != tokenBean) {
                return tokenBean;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * 是否已登陆
     */
    public static boolean isLoggedIn(Context context) {
        String uToken;
        LoginResponse.UserInfoBean tokenBean = getUserInfo(context);
        // Logged in means a stored user_info whose uid is non-empty; the separate "uid" key is not
        // read here.
        if (null != tokenBean && !TextUtils.isEmpty(tokenBean.getUid())) {
            uToken = tokenBean.getUid();
        } else {
            uToken = "";
        }
        return !TextUtils.isEmpty(uToken);
    }

    /**
     * 是否为有效会员
     */
    public static boolean isVip(Context context) {
        LoginResponse.UserRichBean tokenBean = getUserRich(context);
        if (null != tokenBean) {
            // Only the exact string "1" counts; a missing rich record or any other isvalidvip
            // value gives false.
            return "1".equals(tokenBean.getIsvalidvip());
        } else {
            return false;
        }
    }

    /**
     * 是否为终身会员: viptype "4" is the lifetime tier; missing data means not lifetime.
     */
    public static boolean isLifetimeVip(Context context) {
        LoginResponse.UserRichBean tokenBean = getUserRich(context);
        // Checks viptype alone and not isvalidvip, so the result does not depend on isVip.
        return null != tokenBean && "4".equals(tokenBean.getViptype());
    }

    /**
     * 启动配置 (bootup response cached as "app_config"); null when none is stored.
     */
    public static AppBootUpResponse getBootUpResponse(Context context) {
        String json = getString(context, "app_config", "");
        // The whole boot-up JSON is parsed again on every call, so isPaymentHidden and getAppCfg
        // each start a fresh parse.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppBootUpResponse.class);
    }

    /**
     * 设备信息 (About page long-press): channel, uid and did as stored, "" where absent.
     */
    public static String getInfo(Context context) {
        // With nothing stored this gives "channel:117410 uid: did:", the channel falling back to
        // getChannel's default.
        return "channel:" + getChannel(context) + " uid:" + getString(context, "uid", "")
                + " did:" + getString(context, "did", "");
    }

    /**
     * 免费模式: the bootup config says the app does not charge (ischarge "0"), so no payment is
     * offered.
     */
    public static boolean isPaymentHidden(Context context) {
        AppBootUpResponse response = getBootUpResponse(context);
        // A missing config means payment is not hidden; only an exact "0" hides it.
        return response != null && "0".equals(response.getIscharge());
    }

    /**
     * 独立规格: the spec is the config's custom spec (appcfg.customspecid), which is not printed.
     */
    public static boolean isIndependentSpec(Context context, int specId) {
        AppCfgBean config = getAppCfg(context);
        // getCustomspecid is compared with == against an int, which unboxes it, so the null check
        // has to come first or a config without the field would throw.
        return config != null && config.getCustomspecid() != null && config.getCustomspecid() == specId;
    }

    /**
     * 应用配置: the appcfg of the stored boot-up response; null when none is stored.
     */
    public static AppCfgBean getAppCfg(Context context) {
        AppBootUpResponse response = getBootUpResponse(context);
        // appcfg is a JSON string nested inside the boot-up JSON, so it is parsed a second time
        // into AppCfgBean.
        if (response == null || TextUtils.isEmpty(response.getAppcfg())) {
            return null;
        }
        return new Gson().fromJson(response.getAppcfg(), AppCfgBean.class);
    }

    /**
     * 价格: the config's prices, kept under the keys the pay screens read them by; a price the
     * config lacks keeps the stored one.
     */
    public static void putPrices(Context context, AppCfgBean config) {
        // Each row pairs a preference key with the config getter that fills it, e.g.
        // getHdrepairprice goes under "repair_price"; config must not be null.
        String[][] prices = {{"modify_size_price", config.getModifysizeprice()},
                {"modify_format_price", config.getModifyformatprice()}, {"repair_price", config.getHdrepairprice()},
                {"colour_price", config.getColourprice()}, {"smile_price", config.getSmileprice()},
                {"reenact_price", config.getReenactprice()}, {"division_price", config.getDivisionprice()},
                {"modify_bg_price", config.getModifybgprice()}, {"six_color_price", config.getSixcolorprice()}};
        for (String[] price : prices) {
            // A null or empty price is skipped, so a stored value is replaced only by a non-empty
            // one, and each write commits on its own, up to nine disk writes per call.
            if (!TextUtils.isEmpty(price[1])) {
                putString(context, price[0], price[1]);
            }
        }
    }
}

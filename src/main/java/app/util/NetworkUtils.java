package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.prilario.gmidphoto.mvvm.model.AppCfgBean;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

/**
 * The name some screens read the stored user by: PrefsUtils' readers (isVip, getBootUpResponse ...)
 * and the user's id, device token and balance; and whether the network is Wi-Fi.
 */
public class NetworkUtils extends PrefsUtils {

    public static boolean isLogin(Context context) {
        return isLoggedIn(context);
    }

    /** The signed-in user's uid, empty when signed out. */
    public static String getUserId(Context context) {
        LoginResponse.UserInfoBean user = getUserInfo(context);
        return user == null || user.getUid() == null ? "" : user.getUid();
    }

    /** The device id the server gave at login ("did"), which travels with the uid. */
    public static String getToken(Context context) {
        return getString(context, "did", "");
    }

    /** The wallet balance in yuan ("jbcashrmb" of the user's rich data), "0" when unknown. */
    public static String getBalance(Context context) {
        LoginResponse.UserRichBean rich = getUserRich(context);
        return rich == null || rich.getJbcashrmb() == null ? "0" : rich.getJbcashrmb();
    }

    /** The device's IMEI as stored at start-up ("bimei"), empty when the device gave none. */
    public static String getImei(Context context) {
        return getString(context, "bimei", "");
    }

    /** The device an order is placed from: its IMEI as stored at start-up. */
    public static String getDeviceInfo(Context context) {
        return getImei(context);
    }

    /** The device's first IPv4 address other than loopback, empty without a network. */
    public static String getIpAddress(Context context) {
        try {
            for (java.net.NetworkInterface face : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (java.net.SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The city and district codes of the user's region as stored ("citycode", "districtcode"), empty when none. */
    public static String getCityCode(Context context) {
        return getString(context, "citycode", "");
    }

    public static String getDistrictCode(Context context) {
        return getString(context, "districtcode", "");
    }

    /** The price of saving an electronic ID photo: the stored boot-up config's cutprice, empty without one. */
    public static String getDefaultPrice(Context context) {
        AppCfgBean config = getAppCfg(context);
        return config == null || config.getCutprice() == null ? "" : config.getCutprice();
    }

    /** The device an order is placed from, as the order screens send it. */
    public static String getClientInfo(Context context) {
        return getDeviceInfo(context);
    }
}

/*
 * Network and input helpers: they classify the active connection as "1", "2", "0" or "", check
 * connectivity, format numeric strings to one decimal place and match eleven-digit mobile numbers
 * against a pattern.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class NetUtils {

    /**
     * getNetType  获取网络类型: wifi为"1"，非漫游4g为"2"，其他移动网络为"0"
     */
    public static String getNetworkType(Context context) {
        String networkType = "";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives "", which is distinct from the "0" given to any mobile link.
        if (info == null) {
            return networkType;
        }

        // Types other than Wi-Fi and mobile, such as Ethernet, skip both branches and also return
        // "".
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            networkType = "1";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int netType = info.getSubtype();
            // Only non-roaming LTE gives "2"; roaming LTE reaches the last else. Since && binds
            // tighter than ||, the roaming test in the 3G and 2G checks applies only to the last
            // subtype, but every branch after LTE gives "0" anyway.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //4g
            if (netType == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
                networkType = "2";
            } else if (netType == TelephonyManager.NETWORK_TYPE_UMTS
                    || netType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || netType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !tm.isNetworkRoaming()) {
                //3g
                networkType = "0";
            } else if (netType == TelephonyManager.NETWORK_TYPE_GPRS
                    || netType == TelephonyManager.NETWORK_TYPE_EDGE
                    || netType == TelephonyManager.NETWORK_TYPE_CDMA && !tm.isNetworkRoaming()) {
                //2g
                networkType = "0";
            } else {
                networkType = "0";
            }
        }
        return networkType;
    }

    /*
    数值格式化，保留一位
    * */
    public static String formatDecimal(String s) {
        String result = "0.0";
        // DecimalFormat rounds half-even and this pattern has no grouping, so "1,234.56" gives
        // "1234.6" and "0.25" gives "0.2".
        DecimalFormat df = new DecimalFormat("0.0");
        try {
            // Commas are removed before parsing; null or non-numeric input is caught and the
            // initial "0.0" is returned.
            result = df.format(new BigDecimal(s.replace(",", "")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isPhoneNumber(String cellphone) {
        // Matches eleven digits: a 1, a second digit from 3 to 9, then any nine digits, with
        // nothing before or after.
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        return Pattern.matches(regex, cellphone);
    }

    /**
     * 网络是否可用: true when a network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network and a network that is not connected all
        // give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

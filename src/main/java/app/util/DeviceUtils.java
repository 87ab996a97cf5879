/*
 * Reads device and network identifiers and stores one chosen phone identifier in preferences.
 * saveDeviceIds tries the two slot IMEIs from getImei, then the telephony device id, then a
 * shortened MD5 of the value from getAndroidId, and writes the first one available under "bimei",
 * plus the smaller IMEI under "simei" when both slots have one. getIpv6Address and
 * getWlanMacAddress each walk the network interfaces on their own. Most readers catch their
 * expected failures and return a fallback value ("", "unknown" or 0) instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DeviceUtils {

    /**
     *获取versionCode
     */
    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            // A failed package lookup returns 0, which callers cannot tell apart from a real
            // version code of 0.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /*
    * 获取androidId
    * */
    public static String getAndroidId(Context context) {
        String androidId;
        try {
            // Any exception here, and also a null or empty result, ends in the literal "unknown";
            // saveDeviceIds tests for that exact literal.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "unknown";
        }
        if (androidId == null || androidId.length() == 0) {
            androidId = "unknown";
        }
        return androidId;
    }


    /**
     * 获取imei第slot项
     */
    public static String getImei(Context context, int slot) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephony.getClass();
            // getImei(int) is found by reflection, so a platform without it, a missing permission
            // or a null TelephonyManager all land in the catch and give ""; a null result from
            // invoke is returned as is, and saveDeviceIds treats it as empty.
            Method method = telephonyClass.getMethod("getImei", int.class);
            return (String) method.invoke(telephony, slot);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIpv6Address() {
        String address = "";
        try {
            // Returns the first matching IPv6 address in interface enumeration order, or "" when
            // none qualifies.
            for (Enumeration<NetworkInterface> mEnumeration = NetworkInterface.getNetworkInterfaces(); mEnumeration.hasMoreElements(); ) {
                for (Enumeration<InetAddress> mAddrs = mEnumeration.nextElement().getInetAddresses(); mAddrs.hasMoreElements(); ) {
                    InetAddress inetAddress = mAddrs.nextElement();
                    if (inetAddress instanceof Inet6Address) {
                        // Wildcard, link-local (fe80::/10) and loopback addresses are skipped, so
                        // none of these is ever returned.
                        if (inetAddress.isAnyLocalAddress() || inetAddress.isLinkLocalAddress() || inetAddress.isLoopbackAddress()) {
                            continue;
                        }
                        address = inetAddress.getHostAddress();
                        // 过滤掉网口
                        int idx = address.indexOf('%');
                        // Drops the zone index after '%', e.g. "2001:db8::1%wlan0" becomes
                        // "2001:db8::1"; idx > 0 leaves a string that starts with '%' unchanged.
                        if (idx > 0) {
                            address = address.substring(0, idx);
                        }
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return address;
    }

    /*
    实际获取wlan0的mac
    * */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif != null && !TextUtils.isEmpty(nif.getName())) {
                    // Only the interface named wlan0, in any letter case, is read; other
                    // interfaces are ignored even when they have a hardware address.
                    if ("wlan0".equalsIgnoreCase(nif.getName())) {
                        byte[] macBytes = nif.getHardwareAddress();
                        if (macBytes != null && macBytes.length > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (byte b : macBytes) {
                                // Each byte prints as two uppercase hex digits and a colon, and
                                // the trailing colon is removed next, giving e.g.
                                // 0A:1B:2C:3D:4E:5F for a six-byte address.
                                sb.append(String.format("%02X:", b));
                            }

                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            return sb.toString();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Existing values are replaced only for the keys that the chosen branch writes; the other key
     * is left as it was.
     */
    public static void saveDeviceIds(Context context) {

        String imei1 = getImei(context, 0);
        String imei2 = getImei(context, 1);

        if (!TextUtils.isEmpty(imei1) && !TextUtils.isEmpty(imei2)) {

            // With both IMEIs present they are ordered by String.compareTo, so a pair "A" and "B"
            // is stored as simei "A" and bimei "B" whichever slot holds each.
            if (imei1.compareTo(imei2) < 0) {
                PrefsUtils.putString(context, "simei", imei1);
                PrefsUtils.putString(context, "bimei", imei2);
            } else {
                PrefsUtils.putString(context, "simei", imei2);
                PrefsUtils.putString(context, "bimei", imei1);
            }
        } else if (!TextUtils.isEmpty(imei1)) {
            //如果双卡只有一张是有效的，直接使用
            PrefsUtils.putString(context, "bimei", imei1);
        } else if (!TextUtils.isEmpty(imei2)) {
            //如果双卡只有一张是有效的，直接使用
            PrefsUtils.putString(context, "bimei", imei2);
        } else {
            //读不到imei时，用getDeviceId()替代
            String deviceId = "";
            try {
                TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A missing permission or a missing method throws here; the catch leaves deviceId
                // as "", so the Android ID branch runs, and a null result also counts as empty.
                deviceId = mTelephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(deviceId)) {
                PrefsUtils.putString(context, "bimei", deviceId);
            } else {
                //读取不到imei，取androidId进行md5摘要处理
                String androidId = getAndroidId(context);
                // "unknown" is getAndroidId's failure value, so when every source fails nothing is
                // written under bimei.
                if (!TextUtils.isEmpty(androidId) && !"unknown".equals(androidId)) {
                    byte[] hash;
                    try {
                        // MD5 and UTF-8 are both required on the Java platform, so these rethrows
                        // are not expected to run.
                        hash = MessageDigest.getInstance("MD5").digest(androidId.getBytes("UTF-8"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException("NoSuchAlgorithmException", e);
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException("UnsupportedEncodingException", e);
                    }
                    StringBuilder hex = new StringBuilder(hash.length * 2);
                    for (byte b : hash) {
                        // Values below 0x10 get a leading zero, so every byte gives exactly two
                        // hex digits and the full string is 32 characters.
                        if ((b & 0xFF) < 0x10) {
                            hex.append("0");
                        }
                        hex.append(Integer.toHexString(b & 0xFF));
                    }
                    // Keeps hex characters 8 to 23, the middle 16 of the 32, which come from
                    // digest bytes 4 to 11.
                    String md5 = hex.toString().substring(8, 24);
                    PrefsUtils.putString(context, "bimei", md5);
                }
            }
        }
    }
}

/*
 * Static helpers that report device facts: the user's language, OS version, model, brand, IMEI,
 * local IP address and network state. Each method asks the Android system services or Build fields
 * directly and holds no state. Most failure paths end in a fallback value (false, an empty string
 * or null) and do not throw. The one exception is a failure to list network interfaces, which is
 * only logged.
 */
package com.jalvabex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

public class SystemUtil {

    /**
     * Get the current system language (user selection language)
     */
    public static String getSystemLanguage() {
        Locale local = getLocal(Resources.getSystem().getConfiguration());
        return local.getLanguage();
    }

    private static Locale getLocal(Configuration configuration) {
        // Index 0 is the user's top-priority locale in the configured list.
        return configuration.getLocales().get(0);
    }

    /**
     * The current system language (the user selects the language) is Chinese system
     * @return Whether it is a Chinese system YES: Chinese system NO: non-Chinese system
     */
    public static boolean isChLanguage() {
        try {
            Locale local = getLocal(Resources.getSystem().getConfiguration());
            // Only the language code is compared, and CHINA and CHINESE share the code "zh", so
            // any Chinese variant, such as zh_TW, returns true.
            if (TextUtils.equals(local.getLanguage(), Locale.CHINA.getLanguage()) || TextUtils.equals(local.getLanguage(), Locale.CHINESE.getLanguage()))
                return true;
        }catch (Exception e){}
        return false;
    }

    /**
     * Get the locales available on the device
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * Get the system version number
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * Get the model of the mobile phone, such as: Meizu MX2, etc.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Get the manufacturer of the mobile terminal device, such as: Meizu
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * Get IMEI, or an empty string if it cannot be read
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != telephonyManager) {
            try {
                // Without the phone-state permission this throws, and the catch turns that into
                // "".
                return telephonyManager.getDeviceId();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static String getIpAddress(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNet = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNet = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Mobile data is checked before Wi-Fi, so with both connected the address comes from
            // the interface scan, not from WifiManager.
            if (mobileNet != null && mobileNet.isConnected()) {
                return getLocalIpAddress();
            } else if (wifiNet != null && wifiNet.isConnected()) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // WifiManager gives the IPv4 address as an int with the first octet in the low
                // byte, so intToIp decodes it.
                return intToIp(wm.getConnectionInfo().getIpAddress());
            }
        } catch (Exception e) {}
        // Reached when neither network is connected or any lookup throws.
        return null;
    }

    public static String getLocalIpAddress() {
        try {
            for(NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
                    String ip = inetAddress.getHostAddress();
                    // Returns the first non-loopback IPv4 address in interface order, which may
                    // not be the active network's.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("localip", ex.toString());
        }
        return null;
    }

    public static String intToIp(int ipInt) {
        return (ipInt & 0xFF) + "." + ((ipInt >> 8) & 0xFF) + "." + ((ipInt >> 16) & 0xFF) + "." + (ipInt >> 24 & 0xFF);
    }

    /**
     * Whether the current network is online.
     */
    public static boolean isNetworkAvailable(Context context) {

        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // On Android P and later, a suspended network with internet capability still counts as
            // offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
            }
            return true;
        }
        return false;
    }

    public static boolean isNetworkValidated(Context context) {
        // Validated is stricter than available: the system's own connectivity check must also have
        // succeeded on the active network.
        if (!isNetworkAvailable(context)) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network net = connectivityManager.getActiveNetwork();
        if (net == null) {
            return false;
        }

        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(net);
        if (nc == null) {
            return false;
        }
        boolean isValidated = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        return isValidated;
    }

}

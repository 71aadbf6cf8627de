/*
 * Static helpers that read device facts from the Android framework and the Linux file system:
 * hardware identifiers and MAC addresses, build and CPU details, uptime figures, and the current
 * IP address and Wi-Fi network name. Each method stands alone and no state is kept beyond two
 * constants, so calls may come in any order. Several methods log what they found under the class
 * tag. File reads go through a shared close helper that swallows failures, and several failure
 * paths end in a fallback value such as "" or "unknown" rather than an exception.
 */
package ca.jalvabex.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import ca.jalvabex.android.utils.io.FileUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * 获取手机系统信息
 */

public class DeviceUtil {
    /**
     * The private constructor keeps the class a holder of static methods; it cannot be
     * instantiated from outside.
     */
    private DeviceUtil() {
    }

    /**
     * Tag for every Log call here, taken from the simple class name so it follows a rename.
     */
    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Sysfs path whose contents are the MAC address of the interface named eth0; the file exists
     * only where such an interface is exposed.
     */
    private static final String ETH0_MAC_ADDRESS = "/sys/class/net/eth0/address";

    /**
     * 获取设备的Mac地址
     *
     * @param context
     * @return 没取到就返回null
     */
    @Deprecated
    public static String getMacAddress(Context context) {
        // Kept for callers of the old name; it gives exactly the Wi-Fi result, never the Ethernet
        // one.
        return getWifiMacAddress(context);
    }

    /**
     * 获取设备WIFI的Mac地址
     *
     * @param context
     * @return 没取到就返回null
     */
    public static String getWifiMacAddress(Context context) {
        // The MAC comes from the connection info of the Wi-Fi service; the framework's value is
        // logged and returned unchanged.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        Log.i(TAG, "WIFI MAC：" + macAddress);
        return macAddress;
    }

    /**
     * 判断是否是华为手机
     * @return
     */
    public static boolean isHuaweiPhone() {
        // The literal is the receiver, so a null manufacturer yields false instead of throwing;
        // case is ignored, so any capitalisation matches.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 获取以太网卡的MAC地址
     *
     * @return
     */
    public static String getEthernetMacAddress() {
        File file = new File(ETH0_MAC_ADDRESS);
        String macAddress;
        try {
            // The whole file is read as text, and whatever FileUtils returns is passed back as is.
            macAddress = FileUtils.readFileToString(file);
        } catch (IOException e) {
            Log.e(TAG, "IO Exception when getting eth0 mac address", e);
            e.printStackTrace();
            // A missing file or failed read becomes the fixed string "unknown" after logging, so
            // this path never yields null.
            return "unknown";
        }
        Log.i(TAG, "Ethernet MAC：" + macAddress);
        return macAddress;
    }

    /**
     * 获取手机的androidID
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        // Reads the Android ID from secure settings through the content resolver of the given
        // context.
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * 返回boot到现在的时间，表示格式h:m，比如：25:23
     *
     * @return
     */
    public static String getBootTimeString() {
        // Uptime in whole seconds; the millisecond remainder is dropped. Example: 91,380,000 ms
        // gives 91,380 s, which is 25 hours and 1,523 minutes, and 1,523 % 60 = 23, so the result
        // is "25:23".
        long time = DeviceUtil.getElapsedTime() / 1000;
        // Hours are not wrapped at 24 and neither part is zero-padded, so 3,900 s reads "1:5".
        String hh = (int) (time / 3600) + "";
        String mm = (int) (time / 60 % 60) + "";
        Log.i(TAG, hh + ":" + mm);
        return hh + ":" + mm;
    }

    
    /**
     * 返回实际运行的时间(包含休眠中流逝的时间)，开机时间
     *
     * @return 单位: ms
     */
    public static long getElapsedTime() {
        // elapsedRealtime keeps counting through deep sleep, so the value covers the full time
        // since boot.
        return SystemClock.elapsedRealtime();
    }

    /**
     * 开机时的时间戳
     * @return 单位：ms
     */
    public static long getBootTime() {
        // Boot instant in wall-clock milliseconds: now minus time since boot, e.g. 5,000,000 −
        // 60,000 = 4,940,000. Because the wall clock is used, changing the system time shifts the
        // result.
        return System.currentTimeMillis() - getElapsedTime();
    }

    /**
     * 获得设备默认支持的Abis
     *
     * @return
     */
    public static String[] getSupportAbis() {
        // Returns the platform's ABI list, ordered from most to least preferred.
        return Build.SUPPORTED_ABIS;
    }

    /**
     * 获得设备默认的Abi
     *
     * @return
     */
    public static String getAbi() {
        // Reads the single primary ABI field of Build.
        return Build.CPU_ABI;
    }

    /**
     * 获得设备第二选择的Abi
     *
     * @return
     */
    public static String getAbi2() {
        // Reads the secondary ABI field of Build.
        return Build.CPU_ABI2;
    }

    /**
     * 获取系统信息
     */
    public static String printSystemInfo() {
        // The header timestamp is formatted at second precision in the device's default time zone.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String currentTime = dateFormat.format(date);

        StringBuilder sb = new StringBuilder();
        // Fields are grouped under headers naming the API level at which they appeared; each line
        // is a label padded to a fixed column followed by its value, joined by "\n". The UNKNOWN
        // line always prints the literal "unknown".
        sb.append("_______  系统信息  " + currentTime + " ______________")
                .append("\n").append("ID                 :" + Build.ID)
                .append("\n").append("BRAND              :" + Build.BRAND)
                .append("\n").append("MODEL              :" + Build.MODEL)
                .append("\n").append("RELEASE            :" + Build.VERSION.RELEASE)
                .append("\n").append("SDK                :" + Build.VERSION.SDK)
                .append("\n").append("_______ OTHER _______")
                .append("\n").append("BOARD              :" + Build.BOARD)
                .append("\n").append("PRODUCT            :" + Build.PRODUCT)
                .append("\n").append("DEVICE             :" + Build.DEVICE)
                .append("\n").append("FINGERPRINT        :" + Build.FINGERPRINT)
                .append("\n").append("HOST               :" + Build.HOST)
                .append("\n").append("TAGS               :" + Build.TAGS)
                .append("\n").append("TYPE               :" + Build.TYPE)
                .append("\n").append("TIME               :" + Build.TIME)
                .append("\n").append("INCREMENTAL        :" + Build.VERSION.INCREMENTAL)
                .append("\n").append("_______ CUPCAKE-3 _______")
                .append("\n").append("DISPLAY            :" + Build.DISPLAY)
                .append("\n").append("_______ DONUT-4 _______")
                .append("\n").append("SDK_INT            :" + Build.VERSION.SDK_INT)
                .append("\n").append("MANUFACTURER       :" + Build.MANUFACTURER)
                .append("\n").append("BOOTLOADER         :" + Build.BOOTLOADER)
                .append("\n").append("CPU_ABI            :" + Build.CPU_ABI)
                .append("\n").append("CPU_ABI2           :" + Build.CPU_ABI2)
                .append("\n").append("HARDWARE           :" + Build.HARDWARE)
                .append("\n").append("UNKNOWN            :" + "unknown")
                .append("\n").append("CODENAME           :" + Build.VERSION.CODENAME)
                .append("\n").append("_______ GINGERBREAD-9 _______")
                .append("\n").append("SERIAL             :" + Build.SERIAL);
        // The same text is logged and returned, so callers can also store or send it.
        Log.i(TAG, sb.toString());
        return sb.toString();
    }

    /**
     * 获取当前手机的IP地址
     *
     * @param context
     * @return
     */
    public static String getIPAddress(Context context) {
        NetworkInfo info;
        // Only an active, connected network is examined; with no connectivity service, no active
        // network, or a type other than mobile or Wi-Fi, the method falls through to "".
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                //当前使用2G/3G/4G网络
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        // On mobile data every interface is scanned and the first non-loopback
                        // IPv4 address found is returned, even if it belongs to an interface other
                        // than the cellular one; IPv6 addresses are skipped.
                        Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                        while (en.hasMoreElements()) {
                            NetworkInterface networkInterface = en.nextElement();
                            Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses();
                            while (enAddress.hasMoreElements()) {
                                InetAddress address = enAddress.nextElement();
                                if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                                    return address.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException e) {
                        // A failure listing interfaces is printed and the method ends with "".
                        e.printStackTrace();
                    }
                    //当前使用无线网络
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // Wi-Fi reports its address as an int, which intToIp turns into dotted
                        // form.
                        return intToIp(wifiInfo.getIpAddress());
                    }
                }
            }
        }
        return "";
    }

    /**
     * 将获取的int转为IP
     *
     * @param i
     * @return
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * 获取当前手机连接wifi的SSID
     *
     * @param context
     * @return
     */
    public static String getSsid(Context context) {
        // The empty string is the result whenever no Wi-Fi service or connection info is
        // available.
        String ssid = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            ssid = wifiManager.getConnectionInfo().getSSID();
            // The "<unknown ssid>" placeholder the framework reports when no name is known also
            // maps to "".
            if (TextUtils.equals("<unknown ssid>", ssid)) {
                return "";
            }
            // The framework wraps UTF-8 names in double quotes; replace removes every quote
            // character, including any inside the name itself.
            ssid = ssid.replace("\"", "").replace("\"", "");
        }
        return ssid;
    }

    /**
     * 获取CPU型号
     */
    public static String getCpuInfo() {
        String cpu = "";
        FileInputStream fis = null;
        InputStreamReader ir = null;
        BufferedReader br = null;
        try {
            // Scans /proc/cpuinfo line by line for the first line starting with "Hardware", a tab,
            // a colon and a space; without such a line, or on an IO error, the result stays "".
            fis = new FileInputStream("/proc/cpuinfo");
            ir = new InputStreamReader(fis);
            br = new BufferedReader(ir);
            while (true) {
                String line;
                line = br.readLine();
                if (line == null) {
                    break;
                }
                if (line.startsWith("Hardware\t: ")) {
                    // replace removes every occurrence of the prefix in the line, not only the
                    // leading one.
                    cpu = line.replace("Hardware\t: ", "");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Readers close from outermost to innermost; each call tolerates null, so cleanup
            // works even if opening failed partway.
            close(br);
            close(ir);
            close(fis);
        }
        return cpu;
    }

    /**
     * Null-tolerant close that prints and swallows any IOException, so cleanup in a finally block
     * never throws.
     */
    private static void close(Closeable io) {
        try {
            if (io != null) {
                io.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Gathers a snapshot of the device (identifiers, notification permission, CPU hardware line, build
 * fields, Wi-Fi SSID, IPv4 address, display metrics, language). It adds the caller's user and push
 * fields from a Builder, turns the result into JSON with Gson and RSA-encrypts that into a Base64
 * string. pushDevice is the entry point: it runs collection and encryption on an IO coroutine and
 * hands the ciphertext to the Builder's EncryptCallback. Each collection helper swallows its own
 * failures and yields an empty string, so a partial snapshot is still encrypted. encryptSuspend
 * can also be called on its own with any public key.
 */
package com.ca.jalvabex.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import ca.jalvabex.android.international.language.InternationalLanguageManager
import com.ca.jalvabex.model.common.DeviceBean
import com.jalvabex.utils.phone.DeviceIdManager
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet4Address
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DeviceUtils {

    // beta public key
    const val BETA_PUB_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClMkRhPDFlWGxmcmfJMCdV2pLMleUaZOBvkeHiC6PDd95psm1a" +
                "TG+YiEbKjSDM+F9bcd8LAIdi1va2PBfbL+sFY7Q4QI2UoUo31OTUloKSghWPLTjj9jtw8ac6F8Tybuj4QOrQauYB" +
                "EPMVta3HPz64C+lTr8UGtDWRhGV9QxQqiQIDAQAB"

    //=====================release====================================
    const val RELEASE_PUB_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMtK2EuC7yc6amZBCxZSzyH9NLDcYKkCTexoT8HNaY52H0EI6q" +
                "hzFDx4ZvOT1xq9+ZvVwn8gVEpPSHijQRZVVUpth1IvmJzmF9nXm7EUtk/cGl20Mz+xLfLVM/aitId82xhJznYAQI" +
                "KMWyzkqt3TL1sUmlAqDmGSgi/UdmTQRaDQIDAQAB"

    /**
     * Returns the ID from DeviceIdManager, or an empty string if that lookup throws, so callers
     * never see the exception.
     */
    fun getUuid(context: Context): String {
        return try {
            DeviceIdManager.instants.getAppDeviceId(context)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns at once, with no callback, when no context is set. Otherwise a new IO-dispatcher
     * scope does the work, so the callback runs on a background thread, not the caller's. The
     * callback receives an empty string if encryption failed.
     */
    fun pushDevice(builder: Builder) {
        val context = builder.context ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // Builder values are applied after collection, so they are present even when
            // collection fell back to a blank DeviceBean.
            val deviceBean = initDeviceSuspend(context).apply {
                userId = builder.userId
                lat = builder.lat
                lng = builder.lng
                pushToken = builder.pushToken
                registrationId = builder.registrationId
            }
            val encrypt =
                encryptSuspend(Gson().toJson(deviceBean), builder.pubKey ?: RELEASE_PUB_KEY)
            builder.callback?.result(encrypt)
        }
    }

    /**
     * Any exception while filling the fields discards everything gathered so far and returns a
     * blank DeviceBean.
     */
    private fun initDeviceSuspend(context: Context): DeviceBean {
        return try {
            val deviceBean = DeviceBean()
            deviceBean.uuid = getUuid(context)
            deviceBean.androidId =
                Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            deviceBean.authorizePushToken =
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            deviceBean.cpuinfo = getCpuInfoSuspend()
            deviceBean.brand = Build.BRAND
            deviceBean.model = Build.MODEL
            deviceBean.platformType = Build.VERSION.INCREMENTAL
            deviceBean.version = "Android ${Build.VERSION.RELEASE}"
            deviceBean.manufacturer = Build.MANUFACTURER
            deviceBean.user = Build.USER
            deviceBean.ssid = getSsidSuspend(context)
            deviceBean.ip = getIpSuspend(context)
            val metrics = context.resources.displayMetrics
            deviceBean.density = metrics.density
            deviceBean.densityDpi = metrics.densityDpi
            deviceBean.widthPixels = metrics.widthPixels
            deviceBean.heightPixels = metrics.heightPixels
            deviceBean.xdpi = metrics.xdpi
            deviceBean.ydpi = metrics.ydpi
            deviceBean.scaledDensity = metrics.scaledDensity
            deviceBean.language =
                InternationalLanguageManager.instance.getRealSystemLanguage().language
            deviceBean
        } catch (e: Exception) {
            e.printStackTrace()
            DeviceBean()
        }
    }

    /**
     * Scans /proc/cpuinfo for the first line with the Hardware tab-colon prefix and returns the
     * rest of it, e.g. "Hardware\t: abc" yields "abc"; no such line gives an empty string.
     */
    private fun getCpuInfoSuspend(): String {
        // Only IOException is caught here; any other exception propagates to the catch in
        // initDeviceSuspend.
        try {
            val br = BufferedReader(InputStreamReader(FileInputStream("/proc/cpuinfo")))
            br.use {
                br.lineSequence().forEach { line ->
                    if (line.startsWith("Hardware\t: ")) {
                        // This return leaves the whole function from inside the inline lambda, and
                        // use still closes the reader on the way out.
                        return line.replace("Hardware\t: ", "")
                    }
                }
            }
        } catch (e: IOException) {
            // unreadable cpu info gives an empty result
        }
        return ""
    }

    /**
     * Strips the double quotes around the network name, so a quoted Home becomes Home. It returns
     * an empty string when there is no WifiManager or connection info, or when the SSID is null or
     * one of the placeholder values checked below.
     */
    private fun getSsidSuspend(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val connectionInfo = wifiManager?.connectionInfo ?: return ""
        val ssid = connectionInfo.ssid
        if (ssid == null || ssid.equals("<unknown ssid>", ignoreCase = true) || ssid.equals("0x", true) || ssid.equals("NONE", ignoreCase = true)) {
            return ""
        }
        return ssid.removePrefix("\"").removeSuffix("\"")
    }

    /**
     * Picks the first non-loopback IPv4 address on the active network's link and skips IPv6. No
     * network, no link properties, no match or any exception gives an empty string.
     */
    private fun getIpSuspend(context: Context): String {
        try {
            val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            val cm = systemService as? ConnectivityManager ?: return ""
            val network = cm.activeNetwork ?: return ""
            val prop = cm.getLinkProperties(network) ?: return ""
            val ip4 = prop.linkAddresses.map { it.address }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            return ip4?.hostAddress ?: ""
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 生成密文
     * @param content 需要加密
     * @param pubKey 公钥
     */
    fun encryptSuspend(content: String, pubKey: String): String {
        // The key string must be Base64 of an X.509-encoded RSA public key; a malformed key, or
        // any other failure, is printed and yields an empty string.
        return try {
            val publicKey = KeyFactory.getInstance(RSA)
                .generatePublic(X509EncodedKeySpec(Base64.decode(pubKey, Base64.NO_WRAP))) as RSAPublicKey
            val cipher = Cipher.getInstance(RSA_PADDING)
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val data = content.toByteArray(Charsets.UTF_8)
            // PKCS#1 v1.5 padding uses 11 bytes of each block, so a 1024-bit key allows 128 - 11 =
            // 117 plaintext bytes per block.
            val maxCopySize = publicKey.modulus.bitLength() / 8 - 11
            val buffer = ByteArrayOutputStream()
            var length: Int
            var offset = 0
            // The UTF-8 bytes are encrypted in separate chunks and their ciphertext blocks are
            // joined. With a 1024-bit key, 300 bytes of JSON go in as 117 + 117 + 66 bytes and
            // come out as three 128-byte blocks, 384 bytes before Base64. Empty content skips the
            // loop and encodes zero bytes.
            while (offset < data.size) {
                length = min(data.size - offset, maxCopySize)
                // doFinal returns the cipher to its initialised state, so the same instance
                // encrypts every chunk.
                buffer.write(cipher.doFinal(data, offset, length))
                offset += length
            }
            Base64.encodeToString(buffer.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private const val RSA = "RSA"
    private const val RSA_PADDING = "RSA/ECB/PKCS1Padding"
    /**
     * Mutable holder for pushDevice's inputs. Each setter returns the builder for chaining, and
     * only context must be set.
     */
    class Builder {
        var context: Context? = null
        var lat: String? = null
        var lng: String? = null
        var userId: String? = null
        var pushToken: String? = null
        var pubKey: String? = null
        var registrationId: String? = null
        var callback: EncryptCallback? = null

        fun setContext(c: Context) = apply { context = c }
        fun setLat(l: String?) = apply { lat = l }
        fun setLng(l: String?) = apply { lng = l }
        fun setUserId(id: String?) = apply { userId = id }
        fun setPushToken(token: String?) = apply { pushToken = token }
        fun setPubKey(key: String?) = apply { pubKey = key }
        fun setRegistrationId(id: String?) = apply { registrationId = id }
        fun setCallback(cb: EncryptCallback?) = apply { callback = cb }

    }

}

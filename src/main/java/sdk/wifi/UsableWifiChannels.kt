/*
 * Lists, as strings, the MHz frequencies of the Wi-Fi channels that the platform reports as
 * usable, on API 34 and later. getResult() checks the nearby-Wi-Fi-devices permission, gets the
 * WifiManager from the parent, and calls usableChannels(). It then turns each
 * WifiAvailableChannel's frequencyMhz into an entry of the returned list. Missing permission, a
 * missing manager and older API levels each map to their own failure reason. MemoryInfo keeps a
 * maximum-memory sample that is refreshed according to a call count.
 */
package sdk.wifi

import android.app.Application
import android.net.wifi.WifiAvailableChannel
import android.net.wifi.WifiManager
import android.os.Build
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.util.ArrayList

class UsableWifiChannels private constructor(
    application: Application,
    parameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
) : WifiParameter(application, parameters) {

    /**
     * Public entry point that passes the value getSDKTransactionID computes from the Application
     * as the parent's parameters.
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(
            application
        )
    )

    override fun getResult(): DeviceParameterResult {
        if (Build.VERSION.SDK_INT >= 34) {
            val i1 = stateA + 43
            stateB = i1 % 128
            // Permission is checked before the manager is fetched, so MISSING_PERMISSION takes
            // priority over a null manager.
            if (!hasNearbyWifiDevicesPermission()) {
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
            val manager: WifiManager? = wifiManager()
            if (manager != null) {
                val i3 = stateA + 73
                stateB = i3 % 128
                val channels = usableChannels(manager)
                if (channels != null) {
                    // The list is presized to the channel count and keeps the iteration order. An
                    // empty channel list yields an empty success list, not a failure.
                    val frequencies = ArrayList<String>(channels.size)
                    val iterator = channels.iterator()
                    val i5 = stateB + 75
                    stateA = i5 % 128
                    while (iterator.hasNext()) {
                        frequencies.add(iterator.next().frequencyMhz.toString())
                        val i6 = stateA + 1
                        stateB = i6 % 128
                    }
                    return DeviceParameterResult.Success.StringsListValue(frequencies)
                }
            }
            // Reached when the manager is null or usableChannels() returns null.
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    private fun usableChannels(wifiManager: WifiManager): List<WifiAvailableChannel>? {
        val i1 = stateA + 39
        stateB = i1 % 128
        // The two zeros are the band and operating-mode arguments of getUsableChannels.
        val usableChannels: List<WifiAvailableChannel> = wifiManager.getUsableChannels(0, 0)
        val i3 = stateA + 123
        stateB = i3 % 128
        return usableChannels
    }

    class MemoryInfo private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var callCount: Int = 0
            @JvmField
            var maxMemoryValue: Int = 0

            @JvmStatic
            fun nextMaxMemory(): Int {
                // maxMemoryValue is refreshed from Runtime.maxMemory() only when the count before
                // the increment is a multiple of 7232780; for example, counts 0 and 7232780
                // refresh it. Every other call returns the cached value.
                val count = callCount
                val i = count % 7232780
                callCount = count + 1
                if (i != 0) {
                    return maxMemoryValue
                }
                maxMemoryValue = Runtime.getRuntime().maxMemory().toInt()
                return maxMemoryValue
            }
        }
    }

    companion object {
        private var keyChars: CharArray? = null
        private var keyLong: Long = 0
        private var stateA: Int = 1
        private var stateB: Int = 0
        private var stateC: Int = 1
        private var stateD: Int = 0

        /**
         * Runs initKeys(), queries ViewConfiguration and KeyEvent values whose results are
         * discarded, and builds a MemoryInfo. stateC starts at 1, so i is 80 and stateD becomes
         * 80.
         */
        init {
            initKeys()
            ViewConfiguration.getScrollDefaultDelay()
            KeyEvent.getModifierMetaStateMask()
            ViewConfiguration.getScrollBarSize()
            MemoryInfo(0)
            val i = stateC + 79
            stateD = i % 128
        }

        internal fun initKeys() {
            keyChars = charArrayOf()
            keyLong = -6697374642306556128L
        }
    }
}

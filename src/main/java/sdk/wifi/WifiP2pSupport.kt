/*
 * Reports whether the device supports Wi-Fi peer-to-peer, using WifiManager.isP2pSupported, as a
 * boolean DeviceParameterResult. getResult() checks the Wi-Fi permission first and then the
 * inherited wifiManager(). A missing permission maps to MISSING_PERMISSION and a missing manager
 * maps to NULL_OR_BLANK. Counter caches a total-memory sample that is refreshed according to a
 * call count, and the companion holds counters shared by every call.
 */
package sdk.wifi

import android.app.Application
import android.graphics.Color
import android.net.wifi.WifiManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class WifiP2pSupport private constructor(
    application: Application,
    parameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
) : WifiParameter(application, parameters) {

    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(
            application
        )
    )

    override fun getResult(): DeviceParameterResult {
        val i1 = stateA + 35
        stateB = i1 % 128
        // There is no API-level check here; only the permission and the manager decide the
        // outcome.
        if (!hasWifiPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val manager: WifiManager? = wifiManager()
        if (manager != null) {
            val i3 = stateA + 73
            stateB = i3 % 128
            return DeviceParameterResult.Success.BooleanValue(
                manager.isP2pSupported
            )
        }
        val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val i3 = stateB + 75
        stateA = i3 % 128
        return result
    }

    class Counter private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var maxTotalMemory: Int = 0
            @JvmField
            var callCount: Int = 0

            @JvmStatic
            fun nextTotalMemory(): Int {
                // totalMemory is read only when the count before the increment is a multiple of
                // 6371639, for example counts 0 and 6371639. Otherwise the last stored value is
                // returned.
                val count = callCount
                val i = count % 6371639
                callCount = count + 1
                if (i != 0) {
                    return maxTotalMemory
                }
                maxTotalMemory = Runtime.getRuntime().totalMemory().toInt()
                return maxTotalMemory
            }
        }
    }

    companion object {
        private var flagA: Boolean = false
        private var flagB: Boolean = false
        private var keyChars: CharArray? = null
        private var keyInt: Int = 0
        private var stateA: Int = 1
        private var stateB: Int = 0
        private var stateC: Int = 1
        private var stateD: Int = 0

        /**
         * stateC starts at 1, so i is 66 and stateD becomes 66.
         */
        init {
            initKeys()
            Color.alpha(0)
            Counter(0)
            val i = stateC + 65
            stateD = i % 128
        }

        /**
         * Sets keyInt and sets both flags to true; this file calls it only from the companion
         * init.
         */
        internal fun initKeys() {
            keyChars = charArrayOf()
            keyInt = 1286296664
            flagA = true
            flagB = true
        }
    }
}

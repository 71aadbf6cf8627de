/*
 * Reports whether WifiManager supports a TLS minimum version, as a boolean DeviceParameterResult,
 * on API 34 and later. getResult() takes the manager from the inherited wifiManager(). A missing
 * manager maps to NULL_OR_BLANK and older API levels map to UNSUPPORTED_OR_DEPRECATED. The
 * companion counters are static state rewritten on each call.
 */
package sdk.wifi

import android.app.Application
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class TlsMinimumVersionSupport(
    application: Application
) : WifiParameter(application) {

    override fun getResult(): DeviceParameterResult {
        // isTlsMinimumVersionSupported exists from API 34, so this check gates the call.
        if (Build.VERSION.SDK_INT >= 34) {
            val i1 = stateB + 21
            stateA = i1 % 128
            val manager: WifiManager? = wifiManager()
            if (manager != null) {
                val i3 = stateB + 15
                stateA = i3 % 128
                if (i3 % 2 != 0) {
                    val value: DeviceParameterResult = DeviceParameterResult.Success.BooleanValue(
                        manager.isTlsMinimumVersionSupported
                    )
                    68 / 0
                    return value
                }
                return DeviceParameterResult.Success.BooleanValue(
                    manager.isTlsMinimumVersionSupported
                )
            }
            // A null manager means the value cannot be read.
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        val i1 = stateA + 5
        stateB = i1 % 128
        return result
    }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        private var keyLong: Long = 0
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1

        /**
         * Runs once, when the class is first used, and sets keyLong through initKeys(). stateC
         * starts at 0, so i is 17 and stateD becomes 17.
         */
        init {
            initKeys()
            TextUtils.indexOf("", "", 0)
            Holder(0)
            val i = stateC + 17
            stateD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initKeys() {
            keyLong = 6575181426555207893L
        }
    }
}

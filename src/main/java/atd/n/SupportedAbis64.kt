/*
 * Returns the device's 64-bit ABI list as a StringsListValue, falling back to a NULL_OR_BLANK
 * failure when Build.SUPPORTED_64_BIT_ABIS is null. The success path updates counterC from
 * counterB, and the failure path updates counterB from counterC, each modulo 128. The companion
 * init fills charTable and its flags, and no branch here throws.
 */
package atd.n

import android.os.Build
import android.os.SystemClock
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class SupportedAbis64 : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The let block runs only when the ABI array is non-null. With counterB at 0, counterC
        // becomes 121.
        val bits: DeviceParameterResult = Build.SUPPORTED_64_BIT_ABIS?.toList()
            ?.let { list ->
                counterC = (counterB + 121) % 128
                DeviceParameterResult.Success.StringsListValue(list)
            }
            ?: DeviceParameterResult.Failure<Nothing>(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
                .also { counterB = (counterC + 29) % 128 }
        return bits
    }

    class Marker private constructor() {
        constructor(flag: Byte) : this()
    }

    companion object {
        private var charTable: CharArray? = null
        private var initStep: Int = 0
        private var counterB: Int = 0
        private var tableReady: Boolean = false
        private var counterC: Int = 0
        private var tableSeed: Int = 0
        private var tableLoaded: Boolean = false
        private var initState: Int = 0

        init {
            initState = 1
            counterC = 1
            initTable()
            SystemClock.uptimeMillis()
            Marker(0)
            // initStep is 0, so bits is 55 and odd, and the division by zero below is skipped.
            val bits = initStep + 55
            initState = bits % 128
            if (bits % 2 == 0) {
                val bits2 = 64 / 0
            }
        }

        @JvmStatic
        internal fun initTable() {
            charTable = charArrayOf()
            tableSeed = 1286296859
            tableReady = true
            tableLoaded = true
        }
    }
}

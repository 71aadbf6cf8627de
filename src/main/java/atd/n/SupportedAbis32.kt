/*
 * Returns the device's 32-bit ABI list as a StringsListValue, or a NULL_OR_BLANK failure when
 * Build.SUPPORTED_32_BIT_ABIS is null. The companion counters indexB and savedIndex are updated
 * modulo 128 on each call, and their parity selects whether a NullPointerException is thrown. The
 * init block sets seed and derives initCounter the same way.
 */
package atd.n

import android.os.Build
import android.view.View
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class SupportedAbis32 : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // On a first call indexB is 1, so bits is 56 and even. bits2 is then 181, which is odd, so
        // the list is returned and indexB becomes 53.
        val bits = indexB + 55
        savedIndex = bits % 128
        if (bits % 2 != 0) {
            val bits3 = Build.SUPPORTED_32_BIT_ABIS
            throw NullPointerException()
        }
        val abis = Build.SUPPORTED_32_BIT_ABIS
        if (abis != null) {
            val bits2 = savedIndex + 125
            indexB = bits2 % 128
            if (bits2 % 2 == 0) {
                abis.toList()
                throw NullPointerException()
            }
            // toList copies the array into a new list, so the result does not share storage with
            // the array Build returns.
            val list = abis.toList()
            return DeviceParameterResult.Success.StringsListValue(list)
        }
        return DeviceParameterResult.Failure<Nothing>(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Marker private constructor() {
        constructor(flag: Byte) : this()
    }

    companion object {
        // Counters that steer the always-taken branches
        private var savedIndex: Int = 0
        private var seed: Long = 0L
        private var initState: Int = 1
        private var indexB: Int = 1
        private var initCounter: Int = 0

        init {
            initSeed()
            View.getDefaultSize(0, 0)
            Marker(0)
            // initState is 1, so bits is 110, initCounter becomes 110 and the even sum lets the
            // init finish.
            val bits = initState + 109
            initCounter = bits % 128
            if (bits % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initSeed() {
            seed = 3973822394104074522L
        }
    }
}

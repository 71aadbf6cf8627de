/*
 * Produces Build.USER as a successful DeviceParameterResult through the getDeviceData override,
 * which calls the companion's readUser. Both methods advance shared readState and resultState
 * counters modulo 128 and test their parity before returning. The companion's init block fills the
 * key fields, makes several framework static calls whose results are discarded, and builds a
 * Holder.
 */
package device.parameters

import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class UserParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // readState starts at 0 and grows by 43 + 79 = 122 per call, so it stays even. On the
        // first call, next is 43.
        val next = readState + 43
        resultState = next % 128
        val parity = next % 2
        val readUser: DeviceParameterResult = readUser()
        // readState is even, so after is odd and the value is returned. On the first call, 122 +
        // 51 = 173, which wraps to 45.
        val after = readState + 51
        resultState = after % 128
        if (after % 2 == 0) {
            34 / 0
        }
        return readUser
    }

    companion object {
        private var firstKey = 0
        private var resultState = 1
        private var readState = 0
        private var secondKey = 0
        private var initSeed = 1
        private var keyBytes: ByteArray? = null
        private var thirdKey = 0
        private var initState = 0

        init {
            initKeys()
            TextUtils.indexOf("", "")
            TextUtils.getCapsMode("", 0, 0)
            Color.red(0)
            TextUtils.getOffsetAfter("", 0)
            Color.alpha(0)
            Holder(0)
            // initSeed is 1, so next is 4, which is even, and loading completes.
            val next = initSeed + 3
            initState = next % 128
            if (next % 2 != 0) {
                15 / 0
            }
        }

        private fun readUser(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            // resultState is odd here, so next is even and the final return runs. On the first
            // call, 43 + 79 = 122.
            val next = resultState + 79
            readState = next % 128
            if (next % 2 != 0) {
                val user = DeviceParameterResult.Success.StringValue(Build.USER)
                56 / 0
                return user
            }
            return DeviceParameterResult.Success.StringValue(Build.USER)
        }

        // Constants assigned at class load; not read in this class.
        internal fun initKeys() {
            firstKey = 222655293
            secondKey = 829166713
            thirdKey = 1906128311
            keyBytes = byteArrayOf(0, 0, 0, 0)
        }
    }

    class Holder private constructor() {
        constructor(b: Byte) : this()
    }
}

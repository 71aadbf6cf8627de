/*
 * Supplies Build.HARDWARE as a successful DeviceParameterResult through the getDeviceData
 * override, which calls the companion's readHardware. The two methods share readState and
 * resultState counters, updated modulo 128, and the override checks a parity before returning. The
 * init block sets readState to 1, fills the key field, and constructs a Ref.
 */
package device.parameters

import android.graphics.drawable.Drawable
import android.os.Build

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class HardwareParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // On the first call, 1 + 111 = 112 goes to resultState. readHardware then advances
        // readState by 87 + 61 = 148, which wraps to a net 20, so readState stays odd.
        val next = readState + 111
        resultState = next % 128
        val parity = next % 2
        val readHardware: DeviceParameterResult = readHardware()
        // readState is odd here, so after is even and the value is returned. On the first call, 21
        // + 79 = 100.
        val after = readState + 79
        resultState = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return readHardware
    }

    companion object {
        private var resultState = 0
        private var readState = 0
        private var initSeed = 0
        private var key = 0L
        private var initState = 0

        init {
            initState = 1
            readState = 1
            initKeys()
            Drawable.resolveOpacity(0, 0)
            Ref(0)
            // initSeed is 0, so next is 23. That is odd, and class initialization finishes.
            val next = initSeed + 23
            initState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun readHardware(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            val next = readState + 87
            resultState = next % 128
            val parity = next % 2
            val hardware = DeviceParameterResult.Success.StringValue(Build.HARDWARE)
            val after = resultState + 61
            readState = after % 128
            val afterParity = after % 2
            return hardware
        }

        // Constant assigned at class load; not read in this class.
        internal fun initKeys() {
            key = 7810181939836002637L
        }
    }

    class Ref private constructor() {
        constructor(b: Byte) : this()
    }
}

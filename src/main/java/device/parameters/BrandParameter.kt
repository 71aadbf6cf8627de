/*
 * Wraps Build.BRAND in a successful DeviceParameterResult through the getDeviceData override,
 * which delegates to the companion's readBrand. Both methods move the shared readState and
 * resultState counters modulo 128 and branch on their parity. Adding 85 and 13 on the way in and
 * 51 on the way out keeps readState odd between calls. The init block fills four char fields and
 * builds a Holder when the class loads. Holder caches the runtime's total memory.
 */
package device.parameters

import android.os.Build
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class BrandParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // readState starts at 1 from its initializer, because init never sets it. So the first
        // call gives next = 86 and parity 0, and the parity check that follows is skipped.
        val next = readState + 85
        resultState = next % 128
        val parity = next % 2
        val readBrand: DeviceParameterResult = readBrand()
        if (parity != 0) {
            91 / 0
        }
        return readBrand
    }

    companion object {
        private var firstKey: Char = '\u0000'
        private var readState = 1
        private var initSeed = 0
        private var secondKey: Char = '\u0000'
        private var thirdKey: Char = '\u0000'
        private var fourthKey: Char = '\u0000'
        private var resultState = 0
        private var initState = 0

        init {
            initState = 1
            initKeys()
            ViewConfiguration.getScrollBarSize()
            Holder(0)
            val next = initSeed + 41
            initState = next % 128
            val parity = next % 2
        }

        private fun readBrand(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            // readState is odd here, so next is even and the else branch builds the result. On the
            // first call, 1 + 13 = 14.
            val next = readState + 13
            resultState = next % 128
            val brand: DeviceParameterResult.Success.StringValue
            if (next % 2 != 0) {
                brand = DeviceParameterResult.Success.StringValue(Build.BRAND)
                23 / 0
            } else {
                brand = DeviceParameterResult.Success.StringValue(Build.BRAND)
            }
            // On the first call, 14 + 51 = 65 becomes readState. On the second call, 65 + 13 = 78
            // and 78 + 51 = 129, which wraps to 1. readState therefore stays odd.
            val after = resultState + 51
            readState = after % 128
            val afterParity = after % 2
            return brand
        }

        // Constants assigned at class load; not read in this class.
        internal fun initKeys() {
            firstKey = '\uc906'
            secondKey = '\u9ac9'
            thirdKey = '\u0c73'
            fourthKey = '\ua98e'
        }
    }

    class Holder private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var tempValue = 0

            @JvmField
            var callCount = 0

            // Refreshes the cached total memory once every 8292493 calls.
            @JvmStatic
            fun retrieveReference(): Int {
                val count = callCount
                // Only calls whose count is a multiple of 8292493 re-read memory, the very first
                // call included. totalMemory's Long is truncated to an Int.
                val remainder = count % 8292493
                callCount = count + 1
                if (remainder != 0) {
                    return tempValue
                }
                tempValue = Runtime.getRuntime().totalMemory().toInt()
                return tempValue
            }
        }
    }
}

/*
 * Returns the Build.DISPLAY string as a successful DeviceParameterResult from the getDeviceData
 * override. The override and the companion's readDisplay both update the shared readState and
 * resultState counters modulo 128, and the override's parity test picks its path. Class loading
 * runs initKeys, a few framework static calls whose results are discarded, and a Holder
 * construction. Holder keeps a random Int that it redraws at a fixed call interval.
 */
package device.parameters

import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

import java.util.Random

class DisplayParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // readState starts at 0, and each call adds 29 + 57 = 86 to it, so it stays even and next
        // stays odd. The first call gives 25, so the path below the if is taken.
        val next = readState + 25
        resultState = next % 128
        if (next % 2 == 0) {
            readDisplay()
            throw NullPointerException()
        }
        val readDisplay: DeviceParameterResult = readDisplay()
        // This overwrites the readState that readDisplay just stored. On the first call,
        // resultState is 29 and readState becomes 86. On the second call, 115 + 57 = 172 wraps to
        // 44.
        val after = resultState + 57
        readState = after % 128
        val afterParity = after % 2
        return readDisplay
    }

    companion object {
        private var key = 0
        private var resultState = 1
        private var readState = 0
        private var initSeed = 0
        private var initState = 0

        init {
            initState = 1
            initKeys()
            Gravity.getAbsoluteGravity(0, 0)
            ViewConfiguration.getMaximumDrawingCacheSize()
            KeyEvent.getDeadChar(0, 0)
            Holder(0)
            val next = initSeed + 79
            initState = next % 128
            val parity = next % 2
        }

        private fun readDisplay(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            // On the first call, 0 + 29 = 29 and 29 + 7 = 36. The 36 lasts only until the caller
            // reassigns readState.
            val next = readState + 29
            resultState = next % 128
            val parity = next % 2
            val display = DeviceParameterResult.Success.StringValue(Build.DISPLAY)
            val after = resultState + 7
            readState = after % 128
            val afterParity = after % 2
            return display
        }

        // Constant assigned at class load; not read in this class.
        internal fun initKeys() {
            key = 711855171
        }
    }

    class Holder private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var tempValue = 0

            @JvmField
            var callCount = 0

            // Draws a new random value once every 8999292 calls.
            @JvmStatic
            fun retrieveReference(): Int {
                val count = callCount
                // Each refresh builds a new Random instance, and the value it draws is returned
                // until the next multiple of 8999292.
                val remainder = count % 8999292
                callCount = count + 1
                if (remainder != 0) {
                    return tempValue
                }
                tempValue = Random().nextInt()
                return tempValue
            }
        }
    }
}

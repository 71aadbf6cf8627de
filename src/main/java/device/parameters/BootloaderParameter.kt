/*
 * Reports the device's bootloader string as a successful DeviceParameterResult by overriding
 * getSDKReferenceNumber from getDeviceData, which hands off to the companion's readBootloader. The
 * companion keeps two counters, readState and resultState, and every call advances them modulo
 * 128. Their parity decides which branch runs. The companion's init block fills the key field and
 * creates a Holder before any call can run. Holder separately caches the runtime's free memory.
 */
package device.parameters

import android.os.Build
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class BootloaderParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // readState is 1 after class load, and each update keeps it odd, so next is even. On the
        // first call, 1 + 15 = 16 is stored in resultState for readBootloader to read.
        val next = readState + 15
        resultState = next % 128
        val parity = next % 2
        val readBootloader: DeviceParameterResult = readBootloader()
        val after = readState + 29
        resultState = after % 128
        val afterParity = after % 2
        return readBootloader
    }

    companion object {
        private var resultState = 0
        private var initSeed = 0
        private var readState = 0
        private var key = 0L
        private var initState = 0

        init {
            initState = 1
            readState = 1
            initKeys()
            ViewConfiguration.getMinimumFlingVelocity()
            Holder(0)
            val next = initSeed + 63
            initState = next % 128
            val parity = next % 2
        }

        private fun readBootloader(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            // resultState arrives even, so next is odd and the early return runs. On the first
            // call, 16 + 5 = 21 becomes readState, and the next call starts from 21 + 15 = 36.
            val next = resultState + 5
            readState = next % 128
            if (next % 2 != 0) {
                return DeviceParameterResult.Success.StringValue(Build.BOOTLOADER)
            }
            DeviceParameterResult.Success.StringValue(Build.BOOTLOADER)
            throw NullPointerException()
        }

        // Constant assigned at class load; not read in this class.
        internal fun initKeys() {
            key = -3763462876718700934L
        }
    }

    class Holder private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var tempValue = 0

            // Refreshes the cached free memory once every 5866434 calls.
            @JvmStatic
            fun retrieveReference(): Int {
                val count = callCount
                // The first call sees count 0 and reads memory. toInt keeps only the low 32 bits
                // of the Long that freeMemory returns.
                val remainder = count % 5866434
                callCount = count + 1
                if (remainder != 0) {
                    return tempValue
                }
                tempValue = Runtime.getRuntime().freeMemory().toInt()
                return tempValue
            }
        }
    }
}

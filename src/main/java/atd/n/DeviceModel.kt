/*
 * Returns the device's Build.DEVICE string as a DeviceParameterResult: getSDKReferenceNumber calls
 * deviceName on the companion, which wraps the value. Both methods move the shared companion
 * counters savedA and counterB, each reduced modulo 128. The parity of each sum decides whether
 * the call returns or throws NullPointerException. Class loading runs the companion init, which
 * fills idTable and seeds savedB before any call.
 */
package atd.n

import android.os.Build
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class DeviceModel : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // savedA was set by the previous deviceName call, so the outcome depends on call order. On
        // a first call savedA is 0, so bits is 65 and odd. deviceName then sees 148 and 35, so it
        // returns, and the value comes back.
        val bits = savedA + 65
        counterB = bits % 128
        val name = deviceName()
        if (bits % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    class Counter private constructor() {
        constructor(flag: Byte) : this()

        companion object {
            @JvmField
            var cachedMax: Int = 0
            @JvmField
            var calls: Int = 0

            @JvmStatic
            fun next(): Int = (calls++ % 6_079_979 == 0).let {
                if (it) {
                    cachedMax = Runtime.getRuntime().maxMemory().toInt()
                }
                cachedMax
            }
        }
    }

    companion object {
        @JvmStatic
        private var counterA: Int = 1
        private var idTable: IntArray? = null
        private var counterB: Int = 1
        private var savedA: Int = 0
        @JvmStatic
        private var savedB: Int = 0

        init {
            initTable()
            ViewConfiguration.getMinimumFlingVelocity()
            Counter(0)
            // counterA starts at 1, so savedB becomes 124.
            val bits = counterA + 123
            savedB = bits % 128
        }

        private fun deviceName(): DeviceParameterResult.Success.StringValue {
            val step = counterB + 83
            savedA = step % 128
            if (step % 2 != 0) {
                val bits: String = Build.DEVICE
                DeviceParameterResult.Success.StringValue(bits)
                throw NullPointerException()
            }
            val bits: String = Build.DEVICE
            val bits2 = DeviceParameterResult.Success.StringValue(bits)
            val step2 = savedA + 15
            counterB = step2 % 128
            if (step2 % 2 == 0) {
                throw NullPointerException()
            }
            return bits2
        }

        @JvmStatic
        internal fun initTable() {
            idTable = intArrayOf()
        }
    }
}

/*
 * Supplies the device's Build.ID as a string device parameter result. getSDKReferenceNumber
 * delegates to the companion's buildId, and both read and write the shared companion counters inv
 * and phase, which only decide parity checks in front of throw branches. The companion initializer
 * sets inv to 1 and fills seed and chars through setup. It then makes several platform calls whose
 * results are discarded.
 */
package atd.buildinfo

import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class BuildIdParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // With inv odd, buildId sees inv+27 as even and returns normally, and phase+29 is then
        // odd, so inv stays odd. For example, inv 1 gives phase 28, then inv 57, and neither throw
        // branch runs.
        val i1 = inv + 45
        phase = i1 % 128
        val i2 = i1 % 2
        val stringValue: DeviceParameterResult = buildId()
        val i3 = phase + 29
        inv = i3 % 128
        if (i3 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return stringValue
    }

    class Counter private constructor() {

        constructor(b: Byte) : this()

        companion object {
            var tick: Int = 0
            var cache: Int = 0

            // Returns the cached value, refreshing it from the runtime's total memory when tick is
            // a multiple of 6922190; this includes the first call at tick 0.
            fun next(): Int {
                val current = tick
                if (current % 6922190 == 0) {
                    cache = Runtime.getRuntime().totalMemory().toInt()
                }
                tick++
                return cache
            }
        }
    }

    companion object {
        private var phase = 0
        private var counter = 0
        private var inv = 0
        private var seed: Long = 0
        private lateinit var chars: CharArray
        private var flipper = 0

        init {
            flipper = 1
            inv = 1
            setup()
            SystemClock.uptimeMillis()
            ViewConfiguration.getLongPressTimeout()
            KeyEvent.getMaxKeyCode()
            Counter(0.toByte())
            // counter is 0 here, so i is 21 and odd, and the initializer completes without
            // throwing.
            val i = counter + 21
            flipper = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun buildId(): DeviceParameterResult.Success.StringValue {
            val ok = 2 % 2
            val i1 = inv + 27
            phase = i1 % 128
            if (i1 % 2 != 0) {
                val id: String = Build.ID
                DeviceParameterResult.Success.StringValue(id)
                throw NullPointerException()
            }
            val id: String = Build.ID
            return DeviceParameterResult.Success.StringValue(id)
        }

        internal fun setup() {
            chars = CharArray(0)
            seed = 5231053627303780046L
        }
    }
}

/*
 * Supplies Build.TYPE as a string device parameter result. getSDKReferenceNumber calls the
 * companion's buildType, and the two pass values through the shared inv and flipper counters,
 * which only decide parity checks. The companion initializer sets seed through initSeed and
 * constructs a Holder.
 */
package atd.buildinfo

import android.os.Build
import android.view.View
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class BuildTypeParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        val i1 = inv + 63
        flipper = i1 % 128
        val i2 = i1 % 2
        val value: DeviceParameterResult = buildType()
        // inv stays odd across calls. Starting at 1, flipper becomes 64, buildType sets inv to 81,
        // and 81+113 is even, so the throw is skipped.
        val i3 = inv + 113
        flipper = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    class Holder private constructor() {

        constructor(b: Byte) : this()
    }

    companion object {
        private var flipper = 0
        private var counter = 1
        private var seed: Long = 0
        private var inv = 1
        private var phase = 0

        init {
            initSeed()
            View.MeasureSpec.getSize(0)
            Holder(0.toByte())
            // counter is 1, so phase becomes 78; the remainder is not used.
            val i = counter + 77
            phase = i % 128
            val i1 = i % 2
        }

        private fun buildType(): DeviceParameterResult.Success.StringValue {
            val ok = 2 % 2
            val i1 = flipper + 17
            inv = i1 % 128
            val i2 = i1 % 2
            val type: String = Build.TYPE
            val v = DeviceParameterResult.Success.StringValue(type)
            val i3 = inv + 63
            flipper = i3 % 128
            val i4 = i3 % 2
            return v
        }

        internal fun initSeed() {
            seed = 2400164818168300198L
        }
    }
}

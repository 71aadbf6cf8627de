/*
 * Reports Build.VERSION.SDK_INT as an integer device parameter: getSDKReferenceNumber sets counter
 * from sequence, then calls the companion's sdkInt(), which reads counter, writes sequence and
 * wraps SDK_INT in an IntValue. Every counter update is reduced modulo 128, and the init block
 * runs initConstants and sets slot and counter before the first call.
 */
package atd.buildinfo

import android.os.Build
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Parameter that holds the last reported integer SDK version.
 */
class SdkIntParameter : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * sequence starts at 0 and each call moves it by 92 modulo 128 (69 here, then 23 in sdkInt),
     * so it stays even and sdkInt's before is even, taking the return at its end; the first call
     * leaves sequence 92 and counter 97.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val before = sequence + 69
        counter = before % 128
        val beforeParity = before % 2
        val value: DeviceParameterResult.Success.IntValue = sdkInt()
        val after = sequence + 5
        counter = after % 128
        val afterParity = after % 2
        return value
    }

    companion object {
        // Branch counters that are updated on every call.
        private var sequence = 0
        private var counter = 0
        private var cursor = 0
        private lateinit var constants: IntArray
        private var slot = 0

        init {
            slot = 1
            counter = 1
            initConstants()
            TextUtils.indexOf("", '0')
            ConstructorTag(0)
            val next = cursor + 29
            slot = next % 128
            val parity = next % 2
        }

        /**
         * See [Build.VERSION.SDK_INT]
         */
        private fun sdkInt(): DeviceParameterResult.Success.IntValue {
            val zero = 2 % 2
            val before = counter + 23
            sequence = before % 128
            val parity = before % 2
            val sdkInt: Int = Build.VERSION.SDK_INT
            if (parity != 0) {
                DeviceParameterResult.Success.IntValue(sdkInt)
                throw NullPointerException()
            }
            return DeviceParameterResult.Success.IntValue(sdkInt)
        }

        @JvmStatic
        internal fun initConstants() {
            constants = intArrayOf(
                1866077315, -78893750, -1286643136, 959715082, 735766247, 1870779903,
                -718212420, -1094103413, 172837761, 38002239, -1112082518, -602871040, -334445752, -944424571,
                -942876575, -2099549016, 420480754, 755296992
            )
        }
    }

    class ConstructorTag private constructor() {
        constructor(b: Byte) : this()
    }
}

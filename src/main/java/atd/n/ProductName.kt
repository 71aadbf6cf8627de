/*
 * Returns Build.PRODUCT as a StringValue: getSDKReferenceNumber fetches it through the companion's
 * productName. Both methods update counterB and counterC modulo 128. The parity of counterB plus a
 * constant decides whether getSDKReferenceNumber throws NullPointerException before or after the
 * value is fetched.
 */
package atd.n

import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class ProductName : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // On a first call counterB is 0, so step is 25 and odd. productName then leaves counterB
        // at 112, which makes step2 211, also odd, so the value is returned.
        val step = counterB + 25
        counterC = step % 128
        if (step % 2 == 0) {
            productName()
            throw NullPointerException()
        }
        val bits: DeviceParameterResult = productName()
        val step2 = counterB + 99
        counterC = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return bits
    }

    class FreeMemoryCounter private constructor() {
        constructor(flag: Byte) : this()

        companion object {
            @JvmField
            var calls: Int = 0
            @JvmField
            var cachedFree: Int = 0

            @JvmStatic
            fun next(): Int = (calls++ % 7_753_369 == 0).let {
                if (it) {
                    cachedFree = Runtime.getRuntime().freeMemory().toInt()
                }
                cachedFree
            }
        }
    }

    companion object {
        private var counterB: Int = 0
        private var emptyChars: CharArray? = null
        private var counterC: Int = 1
        private var initStep: Int = 1
        @JvmStatic
        private var counterA: Int = 0

        init {
            initChars()
            FreeMemoryCounter(0)
            // initStep is 1, so step is 14 and even, and class initialization finishes without
            // throwing.
            val step = initStep + 13
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun productName(): DeviceParameterResult.Success.StringValue {
            // Both counter updates read counterC, so the first value written to counterB is
            // overwritten before it is used.
            counterB = (counterC + 91) % 128
            val bits: String = Build.PRODUCT
            val bits2 = DeviceParameterResult.Success.StringValue(bits)
            counterB = (counterC + 87) % 128
            return bits2
        }

        @JvmStatic
        internal fun initChars() {
            emptyChars = charArrayOf()
        }
    }
}

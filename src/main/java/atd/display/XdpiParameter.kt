/*
 * Reports the screen's physical pixels per inch along the X axis, DisplayMetrics.xdpi, as a float
 * device parameter. getSDKReferenceNumber calls xdpi(), which takes the metrics from the inherited
 * displayMetrics() and wraps xdpi in a FloatValue. The two methods share the companion counters
 * stepA and stepB, each write reduced modulo 128, and the init block runs initKeys before first
 * use.
 */
package atd.display

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Parameter that provides the screen's physical pixels per inch along the X axis.
 *
 * @param provider Application instance.
 */
class XdpiParameter(provider: Application) : DisplayMetricsProvider(provider) {

    /**
     * With stepA 0 and stepB 1, the first call computes before as 113, which is odd, and stores it
     * in stepB; xdpi() then sets stepA to 40 and stepB to 63, and after is 156, which is even, so
     * the value is returned and stepA ends at 28.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val before = stepA + 113
        stepB = before % 128
        if (before % 2 == 0) {
            xdpi()
            throw NullPointerException()
        }
        val value: DeviceParameterResult.Success.FloatValue = xdpi()
        val after = stepB + 93
        stepA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    private fun xdpi(): DeviceParameterResult.Success.FloatValue {
        val zero = 2 % 2
        val before = stepB + 55
        stepA = before % 128
        val beforeParity = before % 2
        val value = DeviceParameterResult.Success.FloatValue(displayMetrics().xdpi)
        val after = stepA + 23
        stepB = after % 128
        val afterParity = after % 2
        return value
    }

    companion object {
        // Branch counters that are updated on every call.
        private var stepA = 0
        private var stepB = 1
        private var seedB = 1
        private var keyB = 0
        private var keyA = 0
        private lateinit var keyBytes: ByteArray
        private var keyC = 0
        private var msgVersion = 0

        init {
            initKeys()
            TextUtils.indexOf("", '0')
            TypedValue.complexToFloat(0)
            Drawable.resolveOpacity(0, 0)
            MotionEvent.axisFromString("")
            SystemClock.uptimeMillis()
            ConstructorTag(0)
            val next = seedB + 109
            msgVersion = next % 128
            val parity = next % 2
        }

        @JvmStatic
        internal fun initKeys() {
            keyA = 1174428442
            keyB = 829166719
            keyC = -1836163875
            keyBytes = byteArrayOf(9, 8, 122, 35)
        }
    }

    class ConstructorTag private constructor() {
        constructor(b: Byte) : this()
    }
}

/*
 * Reports Build.VERSION.CODENAME as a string device parameter: getSDKReferenceNumber delegates to
 * the companion's codename(), which wraps the value in a StringValue. Both methods update the
 * companion counters cursor and counter, each reduced modulo 128 so it stays in 0..127. The
 * companion init block runs initMagic before the first call.
 */
package atd.buildinfo

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Parameter that holds the build's codename.
 */
class BuildCodenameParameter : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * cursor starts at 0 and each call moves it by 6 modulo 128 inside codename(), so it stays
     * even and after (cursor plus 19) stays odd; for example the first call leaves cursor at 6 and
     * computes after as 25.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val before = cursor + 43
        counter = before % 128
        val beforeParity = before % 2
        val value: DeviceParameterResult.Success.StringValue = codename()
        val after = cursor + 19
        counter = after % 128
        if (after % 2 == 0) {
            val trap = 60 / 0
        }
        return value
    }

    companion object {
        // Branch counters that are updated on every call.
        private var cursor = 0
        private var baseValue = 1
        private var counter = 1
        private var magic = 0
        private var lastStep = 0

        init {
            initMagic()
            ViewConfiguration.getScrollDefaultDelay()
            TextUtils.indexOf("", '0', 0)
            View.MeasureSpec.makeMeasureSpec(0, 0)
            ConstructorTag(0)
            val next = baseValue + 33
            lastStep = next % 128
            val parity = next % 2
        }

        private fun codename(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            val before = cursor + 63
            counter = before % 128
            val beforeParity = before % 2
            val s: String = Build.VERSION.CODENAME
            val value = DeviceParameterResult.Success.StringValue(s)
            val after = counter + 71
            cursor = after % 128
            val afterParity = after % 2
            return value
        }

        @JvmStatic
        internal fun initMagic() {
            magic = 711855282
        }
    }

    class ConstructorTag private constructor() {
        constructor(b: Byte) : this()
    }
}

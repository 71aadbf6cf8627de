/*
 * Supplies Build.FINGERPRINT as a string device parameter result. getSDKReferenceNumber derives
 * inv from phase, then fingerprint derives phase from inv. These shared counters only decide which
 * branch runs. The companion initializer sets seed and counter and constructs a Holder.
 */
package atd.buildinfo

import android.os.Build
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class FingerprintParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // phase stays even. From 0, inv becomes 93, fingerprint sees 146 (even) and returns from
        // its first branch with phase 18, and 18+43 is odd, so no throw.
        val i1 = phase + 93
        inv = i1 % 128
        val i2 = i1 % 2
        val stringValue: DeviceParameterResult = fingerprint()
        val i3 = phase + 43
        inv = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return stringValue
    }

    class Holder private constructor() {

        constructor(b: Byte) : this()
    }

    companion object {
        private var flipper = 1
        private var inv = 1
        private var seed: Long = 0
        private var phase = 0
        private var counter = 0

        init {
            initSeed()
            val v = ""
            TextUtils.getTrimmedLength(v)
            Holder(0.toByte())
            // flipper starts at 1, so counter becomes 110.
            val i = flipper + 109
            counter = i % 128
            val i1 = i % 2
        }

        private fun fingerprint(): DeviceParameterResult.Success.StringValue {
            val ok = 2 % 2
            val i1 = inv + 53
            phase = i1 % 128
            if (i1 % 2 == 0) {
                val fingerprint: String = Build.FINGERPRINT
                return DeviceParameterResult.Success.StringValue(fingerprint)
            }
            val fingerprint: String = Build.FINGERPRINT
            DeviceParameterResult.Success.StringValue(fingerprint)
            throw NullPointerException()
        }

        internal fun initSeed() {
            seed = -6551220192296782600L
        }
    }
}

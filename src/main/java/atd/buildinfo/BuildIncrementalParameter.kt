/*
 * Reports Build.VERSION.INCREMENTAL as a string device parameter: getSDKReferenceNumber calls the
 * companion's incrementalVersion(), which wraps the value in a StringValue. The two methods pass
 * cursor and counter back and forth, each write reduced modulo 128, and the init block runs
 * initKeys before any call.
 */
package atd.buildinfo

import android.os.Build
import android.os.SystemClock
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Parameter denoting the build's incremental version.
 */
class BuildIncrementalParameter : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * cursor starts at 0 and a full call adds 94 modulo 128 to it, so it stays even and
     * incrementalVersion's after (cursor plus 8 plus 53) stays odd; the first call ends with
     * counter 61 and cursor 94.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val before = cursor + 13
        counter = before % 128
        val beforeParity = before % 2
        // incrementalVersion builds its first step from the counter written just above, so these
        // two statements must stay in this order.
        val value: DeviceParameterResult.Success.StringValue = incrementalVersion()
        val after = counter + 33
        cursor = after % 128
        val afterParity = after % 2
        return value
    }

    companion object {
        private lateinit var charTable: CharArray
        private var keyChar: Char = '\u0000'

        // Branch counters that are updated on every call.
        private var cursor = 0
        private var counter = 0
        private var baseValue = 0
        private var lastStep = 0

        init {
            lastStep = 1
            counter = 1
            initKeys()
            SystemClock.elapsedRealtime()
            SystemClock.elapsedRealtimeNanos()
            ConstructorTag(0)
            val next = baseValue + 69
            lastStep = next % 128
            if (next % 2 == 0) {
                val trap = 62 / 0
            }
        }

        private fun incrementalVersion(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            val before = counter + 123
            cursor = before % 128
            val beforeParity = before % 2
            val incremental: String = Build.VERSION.INCREMENTAL
            val value = DeviceParameterResult.Success.StringValue(incremental)
            val after = cursor + 53
            counter = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        @JvmStatic
        internal fun initKeys() {
            charTable = charArrayOf('\u78f7', '\u7887', '\u78f6', '\u78f0')
            keyChar = '\u4d5e'
        }
    }

    class ConstructorTag private constructor() {
        constructor(b: Byte) : this()
    }
}

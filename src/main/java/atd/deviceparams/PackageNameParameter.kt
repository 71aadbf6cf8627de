/*
 * Reports the host application's package name as a string device parameter: getSDKReferenceNumber
 * delegates to packageName, which reads packageName from the Application given to the constructor.
 * Static counters in the companion are written along the way and shared by all instances, but the
 * value returned comes only from the Application.
 */
package atd.deviceparams

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

/**
 * Provides the application package name as a device parameter.
 */
class PackageNameParameter(private val application: Application) : getDeviceData() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unused = 2 % 2
        // Rolling counters; they do not change the result.
        val step = callCounterBase + 81
        callCounter = step % 128
        val parity = step % 2
        val value: DeviceParameterResult = packageName()
        // nextStep is 1 + 107 = 108, which is stored as callCounter.
        val nextStep = callCounterBase + 107
        callCounter = nextStep % 128
        val nextParity = nextStep % 2
        return value
    }

    private fun packageName(): DeviceParameterResult.Success.StringValue {
        val unused = 2 % 2
        // With callCounterBase at 1, step is 44, which is even, so the check below is false and
        // the name is returned on the last line.
        val step = callCounterBase + 43
        callCounter = step % 128
        if (step % 2 != 0) {
            DeviceParameterResult.Success.StringValue(application.packageName)
            throw NullPointerException()
        }
        return DeviceParameterResult.Success.StringValue(application.packageName)
    }

    class InitMarker private constructor() {
        constructor(flag: Byte) : this()
    }

    companion object {
        private var initCounterBase = 1
        private var callCounter = 0
        private var callCounterBase = 1
        private var charTable: CharArray? = null
        private var initCounter = 0

        /**
         * Runs once when the class loads: charTable is set, an InitMarker is built, and
         * initCounter becomes 34.
         */
        init {
            initCharTable()
            InitMarker(0.toByte())
            val step = initCounterBase + 33
            initCounter = step % 128
            val parity = step % 2
        }

        @JvmStatic
        internal fun initCharTable() {
            charTable = charArrayOf()
        }
    }
}

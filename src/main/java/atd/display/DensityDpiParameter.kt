/*
 * Reports the densityDpi of the application's current resource configuration as an integer device
 * parameter. A non-negative value is returned as an IntValue and a negative one becomes a Failure
 * with reason NULL_OR_BLANK. Along the way branchCounter is updated from baseCounter modulo 128,
 * and the init block runs initKeys before first use.
 */
package atd.display

import android.app.Application
import android.graphics.Color
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Parameter that reports the screen density (dots per inch) of the current configuration;
 * a negative density is reported as a failure.
 *
 * @param application Application instance.
 */
class DensityDpiParameter(private val application: Application) :
    com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val reportedDpi: Int = application.resources.configuration.densityDpi
        var densityDpi: Int? = reportedDpi
        val accepted: Int
        // accepted records whether the value is usable; for example a reported 420 keeps
        // densityDpi at 420, while -1 leaves accepted at 0 so the next step clears densityDpi.
        if (reportedDpi >= 0) {
            val next = baseCounter + 77
            branchCounter = next % 128
            val parity = next % 2
            accepted = 1
        } else {
            accepted = 0
        }
        if (accepted != 0) {
            val next = baseCounter + 105
            branchCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        } else {
            densityDpi = null
        }
        // densityDpi is null only after the negative-value step above, so this check selects
        // between the Success and Failure returns.
        if (densityDpi != null) {
            val next = baseCounter + 35
            branchCounter = next % 128
            val parity = next % 2
            return DeviceParameterResult.Success.IntValue(densityDpi)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Branch counters that are updated on every call.
        private var branchCounter = 1
        private var baseCounter = 0
        private var initSeed = 1
        private var keyLong = 0L
        private var initState = 0

        init {
            initKeys()
            Color.alpha(0)
            ConstructorTag(0)
            val next = initSeed + 55
            initState = next % 128
            val parity = next % 2
        }

        @JvmStatic
        internal fun initKeys() {
            keyLong = 7668130657608445959L
        }
    }

    class ConstructorTag private constructor() {
        constructor(b: Byte) : this()
    }
}

/*
 * Reports, as a device parameter result, a Boolean from a SupportCheck, by default
 * ApiRSupportCheck. getSDKReferenceNumber wraps a non-null value as a BooleanValue success, turns
 * null into a NULL_OR_BLANK failure, and returns UNSUPPORTED_OR_DEPRECATED when the branch below
 * is not taken. The companion counters are shared by all instances.
 */
package atd.wifi

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ApiRSupportParameter private constructor(
    application: Application,
    private val supportCheck: SupportCheck
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    constructor(application: Application) : this(
        application,
        ApiRSupportCheck(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val step = callIndex + 103
        pendingIndex = step % 128
        // With callIndex at its initial 1, step is 104, which is even, so on a first call the
        // outcome depends only on whether the device runs API level R or higher.
        if (step % 2 != 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val supported = supportCheck.supported
            if (supported != null) {
                callIndex = (pendingIndex + 33) % 128
                return DeviceParameterResult.Success.BooleanValue(supported)
            }
            val result = DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
            )
            callIndex = (pendingIndex + 123) % 128
            return result
        }
        return DeviceParameterResult.Failure(
            DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED
        )
    }

    companion object {
        private var stateIndex: Int = 0
        private var pendingIndex: Int = 0
        private var deviceSeed: Long = 0
        private var callIndex: Int = 1
        private var nextIndex: Int = 1

        /**
         * From the initial stateIndex 0, step is 115, which is odd, so the throw is not reached
         * during class initialization; initDeviceSeed runs first, so deviceSeed is set before the
         * rest of the block.
         */
        init {
            initDeviceSeed()
            Drawable.resolveOpacity(0, 0)
            val step = stateIndex + 115
            nextIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initDeviceSeed() {
            deviceSeed = 892877642386480075L
        }
    }
}

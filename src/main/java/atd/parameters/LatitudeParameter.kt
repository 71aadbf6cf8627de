/*
 * Reports the device latitude as a double, or a failure reason, taken from the LocationResult that
 * the injected LocationSource returns. getSDKReferenceNumber hands the companion's latitudeOf to
 * requestLocation, accepts only values from -90 to 90, and maps each failure result to a
 * DeviceParameterResult failure. The companion counters are static state shared by
 * getSDKReferenceNumber and latitudeOf, so each call, including any latitudeOf call made during
 * the request, shifts the sums whose parity later checks test.
 */
package atd.parameters

import android.location.Location
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

import kotlin.NoWhenBranchMatchedException

class LatitudeParameter(
    private val locationSource: LocationSource
) : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val entry = branchCounter + 57
        branchRemainder = entry % 128
        // Whether and when latitudeOf runs is up to the LocationSource; this method inspects only
        // the result it returns.
        val latitudeResult = locationSource.requestLocation(::latitudeOf)
        if (latitudeResult is LocationResult.LatitudeResult) {
            val reading = latitudeResult.latitude()
            var latitude: Double? = reading
            // A NaN reading fails this comparison, so it ends as NULL_OR_BLANK, like any value
            // below -90 or above 90.
            if (-90.0 <= reading) {
                val lowerCheck = branchRemainder + 67
                var state = lowerCheck % 128
                branchCounter = state
                if (lowerCheck % 2 == 0) {
                    throw NullPointerException()
                }
                if (reading <= 90.0) {
                    state += 85
                    branchRemainder = state % 128
                    branchCounter = (branchRemainder + 47) % 128
                } else {
                    latitude = null
                }
            } else {
                branchCounter = (branchRemainder + 115) % 128
                latitude = null
            }
            if (latitude != null) {
                branchCounter = (branchRemainder + 109) % 128
                return DeviceParameterResult.Success.DoubleValue(latitude)
            }
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        // NullOrBlank and MissingPermission map to the matching failure reasons, and any other
        // non-latitude result throws NoWhenBranchMatchedException.
        if (latitudeResult != LocationResult.Holder.NullOrBlank) {
            if (latitudeResult == LocationResult.Holder.MissingPermission) {
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
            throw NoWhenBranchMatchedException()
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Encoded string table and its parameters
        private var encodedChars: CharArray? = null
        private var charKey: Int = 0
        private var keyFlag: Boolean = false
        private var tableFlag: Boolean = false

        // Rolling counters whose parity selects between the real path and a trapping one
        private var branchCounter: Int = 1
        private var branchRemainder: Int = 0
        private var initCounter: Int = 1
        private var initRemainder: Int = 0

        /**
         * Runs once when the class loads: builds the encoded table, discards the scroll bar fade
         * duration, then 1 + 125 = 126 is even, so the division is skipped.
         */
        init {
            buildResult()
            ViewConfiguration.getScrollBarFadeDuration()
            val next = initCounter + 125
            initRemainder = next % 128
            if (next % 2 != 0) {
                71 / 0
            }
        }

        @JvmStatic
        private fun latitudeOf(location: Location): Double {
            val entry = branchCounter + 41
            branchRemainder = entry % 128
            if (entry % 2 != 0) {
                location.latitude
                throw NullPointerException()
            }
            val latitude = location.latitude
            val exit = branchRemainder + 53
            branchCounter = exit % 128
            if (exit % 2 == 0) {
                67 / 0
            }
            return latitude
        }

        @JvmStatic
        private fun buildResult() {
            encodedChars = charArrayOf('\u551a', '\u54e7', '\u54e4')
            charKey = 1286296791
            keyFlag = true
            tableFlag = true
        }
    }
}

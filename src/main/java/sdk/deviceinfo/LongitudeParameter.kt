/*
 * Turns the longitude read through a LocationProvider into a double parameter, mapping each
 * LocationResult case to a success or a failure reason.
 */
package sdk.deviceinfo

import android.location.Location
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

public class LongitudeParameter(
    additionalDetails: LocationProvider,
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
    private val additionalDetails: LocationProvider = additionalDetails
    override fun getSDKReferenceNumber(): DeviceParameterResult =
        when (val result = additionalDetails.readLocation(Location::getLongitude)) {
            is LocationResult.Available -> {
                // Only a non-null value within -180.0 to 180.0 inclusive succeeds; a null or
                // out-of-range value such as 190.0 reports NULL_OR_BLANK, the same reason as
                // NoValue.
                result.value?.takeIf { it in -180.0..180.0 }
                    ?.let { DeviceParameterResult.Success.DoubleValue(it) }
                    ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
            LocationResult.Failure.NoValue -> DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.NULL_OR_BLANK,
            )
            // Only a missing permission maps to MISSING_PERMISSION; every other failure here
            // reports NULL_OR_BLANK.
            LocationResult.Failure.MissingPermission -> DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.MISSING_PERMISSION,
            )
        }
}

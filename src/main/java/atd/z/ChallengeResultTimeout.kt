/*
 * Reports the maximum number of channels allowed per network specifier request as an integer
 * device parameter, read from the object that the inherited ChallengeResult() returns.
 */
package atd.z

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter for the maximum number of channels per network specifier request.
 */
internal class ChallengeResultTimeout(
    application: Application,
) : getErrorCode(application) {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Below API level 34 the value is reported as UNSUPPORTED_OR_DEPRECATED without reading
        // anything.
        if (Build.VERSION.SDK_INT < 34) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

        // takeIf keeps the value only when its decimal text is at most 11 characters, a length
        // that -2147483648, the longest Int text, just meets.
        val maxChannels = this.ChallengeResult()
            ?.maxNumberOfChannelsPerNetworkSpecifierRequest
            ?.takeIf { it.toString().length <= 11 }
        return if (maxChannels != null) {
            DeviceParameterResult.Success.IntValue(maxChannels)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }
}

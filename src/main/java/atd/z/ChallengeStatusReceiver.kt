/*
 * Reports the Passpoint FQDN of the current Wi-Fi connection as a string device parameter. It uses
 * getErrorCode's inherited check and hands the lookup itself to a completed instance. The public
 * constructor wires in CompletionEvent, and the private one takes both the parameter object and
 * the lookup.
 */
package atd.z

import android.app.Application
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter for the Passpoint FQDN of the current Wi-Fi connection.
 */
internal class ChallengeStatusReceiver private constructor(
    application: Application,
    authenticationRequestParameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters,
    private val completion: completed,
) : getErrorCode(
    application,
    authenticationRequestParameters,
) {

    /**
     * Derives the superclass's parameter object from the Application and pairs it with a
     * CompletionEvent for the lookup.
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application),
        CompletionEvent(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Below API level 29 the value is reported as UNSUPPORTED_OR_DEPRECATED, before the
        // permission check runs.
        if (Build.VERSION.SDK_INT < 29) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

        return if (!this.getSDKEphemeralPublicKey()) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        } else {
            // A null from the lookup becomes NULL_OR_BLANK; any non-null string is returned as a
            // StringValue.
            completion.AuthenticationRequestParameters()?.let {
                DeviceParameterResult.Success.StringValue(it)
            } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }
}

/*
 * Reports the network ID of the current Wi-Fi connection as an integer device parameter. It builds
 * on getErrorCode, whose inherited getSDKEphemeralPublicKey() check gates the read and whose
 * ChallengeResult() supplies the connection info.
 */
package atd.z

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter for the network ID of the current Wi-Fi connection.
 */
internal class ChallengeResultKt private constructor(
    application: Application,
    authenticationRequestParameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters,
) : getErrorCode(
    application,
    authenticationRequestParameters,
) {

    /**
     * Lets callers pass only the Application; the parameter object the superclass needs is derived
     * from it through getSDKTransactionID.
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application),
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // A failed inherited check returns MISSING_PERMISSION before any connection info is read.
        if (!this.getSDKEphemeralPublicKey()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

        // A null from ChallengeResult() and a null connectionInfo both lead to NULL_OR_BLANK.
        val connectionInfo = this.ChallengeResult()?.connectionInfo
        return if (connectionInfo != null) {
            DeviceParameterResult.Success.IntValue(connectionInfo.networkId)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }
}

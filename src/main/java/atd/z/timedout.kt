/*
 * Reads the SSID of the current Wi-Fi connection and returns it as a string DeviceParameterResult.
 * When getSDKEphemeralPublicKey() is false the result is MISSING_PERMISSION, and a null manager,
 * connection info or SSID gives NULL_OR_BLANK. The public constructor derives the parameters
 * object from the application and passes it to the private one. The companion's init runs once,
 * when the class loads.
 */
package atd.z

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class timedout : getErrorCode {
    /**
     * The parameters are built from the same application before the superclass sees them, so
     * callers supply only the Application.
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application)
    )

    private constructor(
        application: Application,
        parameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
    ) : super(application, parameters)

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // stateA starts at 1, so the first call gets entry 84, which is even, and takes the plain
        // permission check.
        val entry = stateA + 83
        stateB = entry % 128
        val permitted = if (entry % 2 != 0) {
            val granted = getSDKEphemeralPublicKey()
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 25 / 0
            granted
        } else {
            getSDKEphemeralPublicKey()
        }
        // The permission is checked before any manager is fetched, so a denied permission never
        // reaches the connection lookup.
        if (!permitted) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val manager = ChallengeResult()
        if (manager != null) {
            val check = stateB + 109
            stateA = check % 128
            if (check % 2 == 0) {
                manager.connectionInfo
                throw NullPointerException()
            }
            // The connection info may be null, for example with no active connection, and then the
            // code falls through to NULL_OR_BLANK.
            val connectionInfo = manager.connectionInfo
            if (connectionInfo != null) {
                stateA = (stateB + 125) % 128
                val ssid = connectionInfo.ssid
                if (ssid != null) {
                    // The SSID is returned as the platform reports it, without trimming or any
                    // blank check.
                    val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(ssid)
                    val exit = stateA + 37
                    stateB = exit % 128
                    if (exit % 2 != 0) {
                        throw NullPointerException()
                    }
                    return value
                }
            }
        }
        // A single failure reason covers a missing manager, missing connection info and a missing
        // SSID.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class getSDKReferenceNumber private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {
        private var stateB = 0
        private var loadCounter = 0
        private var referenceValue = 0
        private var stateA = 1
        private var loadState = 1

        init {
            setReferenceValue()
            TextUtils.indexOf("", '0')
            ViewConfiguration.getScrollDefaultDelay()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            timedout.getSDKReferenceNumber(0.toByte())
            // loadCounter starts at 0, so loadState becomes 7.
            loadState = (loadCounter + 7) % 128
        }

        @JvmStatic
        internal fun setReferenceValue() {
            referenceValue = 711855198
        }
    }
}

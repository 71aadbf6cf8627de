/*
 * Reports how many phone slots the device's telephony service exposes, as an integer device
 * parameter. On API level 30 and above it reads activeModemCount, and on older releases
 * phoneCount, getting the manager through the inherited getTelephonyManager. A count is returned
 * as Success.IntValue only when it lies in 0..5 and the counter parity check accepts it. A missing
 * manager or a rejected count yields a NULL_OR_BLANK failure. The companion counters are static,
 * so they are shared by every instance, rewritten on each call, and earlier calls decide the
 * branch taken.
 */
package deviceinfo.telephony

import android.app.Application
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.KeyEvent

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

class PhoneCountParameter private constructor(
    application: Application,
    authenticationRequestParameters: AuthenticationRequestParameters,
) : TelephonyParameter(application, authenticationRequestParameters) {

    /**
     * Builds the AuthenticationRequestParameters from the application through getSDKTransactionID
     * and passes them to the private constructor.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    override fun getParameterValue(): DeviceParameterResult {
        2 % 2
        // activeModemCount exists only from API 30, so older releases fall back to phoneCount.
        val sdkInt = Build.VERSION.SDK_INT
        var accepted: Int? = null
        val count: Int?
        if (sdkInt >= 30) {
            // With deviceDataIndex at its initial 0, next is 87, so sdkAppIdIndex becomes 87 and
            // the odd parity selects the else branch.
            val next = deviceDataIndex + 87
            sdkAppIdIndex = next % 128
            val manager: TelephonyManager?
            if (next % 2 == 0) {
                manager = getTelephonyManager()
                55 / 0
                count = if (manager == null) null else manager.activeModemCount
            } else {
                manager = getTelephonyManager()
                count = if (manager == null) null else manager.activeModemCount
            }
        } else {
            val manager = getTelephonyManager()
            // A null manager leaves count null, which falls through to the failure result.
            count = if (manager != null) manager.phoneCount else null
        }
        if (count != null) {
            val value = count
            // Only counts from 0 to 5 are reported
            if (value >= 0 && value < 6) {
                // After the API-30 path, sdkAppIdIndex is 87, so next is 102, deviceDataIndex
                // becomes 102, and the even parity accepts the count.
                val next = sdkAppIdIndex + 15
                deviceDataIndex = next % 128
                if (next % 2 == 0) {
                    accepted = count
                }
            }
            // accepted stays null when the count is out of range or the parity is odd.
            if (accepted != null) {
                val next = sdkAppIdIndex + 71
                deviceDataIndex = next % 128
                next % 2
                return DeviceParameterResult.Success.IntValue(accepted)
            }
        }
        // Reached for a null manager, a null count or a rejected count.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Flow counters; their parities decide which branch runs
        private var deviceDataIndex = 0
        private var sdkAppIdIndex = 1
        private var sdkReferenceNumber = 0
        private var sdkTransactionIndex = 1
        private var authIndex = 0

        /**
         * Runs once when the companion is first used; authIndex ends as (1 + 49) % 128 = 50.
         */
        init {
            initCounter()
            SystemClock.elapsedRealtime()
            KeyEvent.normalizeMetaState(0)
            Color.red(0)
            Guard(0)
            val next = sdkTransactionIndex + 49
            authIndex = next % 128
            next % 2
        }

        internal fun initCounter() {
            sdkReferenceNumber = 711855285
        }
    }

    /**
     * The no-argument constructor is private and is reachable only through the Byte overload,
     * which ignores its argument.
     */
    class Guard private constructor() {

        constructor(b: Byte) : this()
    }
}

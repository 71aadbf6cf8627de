/*
 * Reports the device's voicemail number as a string device parameter. It first runs the inherited
 * permission check and falls back to hasAlternatePermission, returning a MISSING_PERMISSION
 * failure if neither passes. The number is then read through the companion's readVoiceMailNumber.
 * A non-null number is returned as a StringValue, and any other case returns a NULL_OR_BLANK
 * failure. The static counters in the companion are shared across calls, and both methods read and
 * write them. Their parities pick branches, so each call's path depends on the calls before it.
 * Guard separately offers an uptime reader that caches its value.
 */
package deviceinfo.telephony

import android.app.Application
import android.os.SystemClock
import android.telephony.TelephonyManager

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

class VoiceMailNumberParameter private constructor(
    application: Application,
    authenticationRequestParameters: AuthenticationRequestParameters,
) : TelephonyParameter(application, authenticationRequestParameters) {

    /**
     * Derives the AuthenticationRequestParameters from the application through
     * getSDKTransactionID.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    override fun getParameterValue(): DeviceParameterResult {
        2 % 2
        // getVoiceMailNumber needs a phone-state permission, so the checks run before the manager
        // is touched.
        if (!hasReadPhoneStatePermission()) {
            // On the first call deviceDataIndex is 0, so next is 75, sdkReferenceIndex becomes 75,
            // and the odd parity takes the else branch.
            val next = deviceDataIndex + 75
            sdkReferenceIndex = next % 128
            val granted: Boolean
            if (next % 2 == 0) {
                granted = hasAlternatePermission()
                89 / 0
            } else {
                granted = hasAlternatePermission()
            }
            // Only when both checks fail does the method stop here.
            if (!granted) {
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        }
        val manager = getTelephonyManager()
        if (manager != null) {
            // With deviceDataIndex still 0, next is 109, which is odd, so control reaches the read
            // below.
            val next = deviceDataIndex + 109
            sdkReferenceIndex = next % 128
            if (next % 2 == 0) {
                readVoiceMailNumber(manager)
                throw NullPointerException()
            }
            // readVoiceMailNumber rewrites both counters before it returns.
            val voiceMailNumber = readVoiceMailNumber(manager)
            if (voiceMailNumber != null) {
                val value = DeviceParameterResult.Success.StringValue(voiceMailNumber)
                // Updates deviceDataIndex from the value that readVoiceMailNumber left in
                // sdkReferenceIndex.
                val after = sdkReferenceIndex + 91
                deviceDataIndex = after % 128
                after % 2
                return value
            }
        }
        // Reached when the manager or the number is null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Flow counters; their parities decide which branch runs
        private var deviceDataIndex = 0
        private var sdkAppIdChars: CharArray? = null
        private var sdkReferenceIndex = 1
        private var sdkTransactionIndex = 1
        private var authIndex = 0

        /**
         * Runs once on first use of the companion; authIndex ends as (1 + 107) % 128 = 108.
         */
        init {
            initSdkAppIdChars()
            Guard(0)
            val next = sdkTransactionIndex + 107
            authIndex = next % 128
            next % 2
        }

        /**
         * Returns the manager's voiceMailNumber, which may be null. Worked example: with
         * sdkReferenceIndex at 109, next is 160 % 128 = 32, which is even; then after is 53, which
         * is odd, so the number is returned and sdkReferenceIndex becomes 53.
         */
        private fun readVoiceMailNumber(manager: TelephonyManager): String? {
            2 % 2
            val next = sdkReferenceIndex + 51
            deviceDataIndex = next % 128
            val parity = next % 2
            val voiceMailNumber: String? = manager.voiceMailNumber
            if (parity != 0) {
                79 / 0
            }
            val after = deviceDataIndex + 21
            sdkReferenceIndex = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return voiceMailNumber
        }

        internal fun initSdkAppIdChars() {
            sdkAppIdChars = charArrayOf()
        }
    }

    class Guard private constructor() {

        constructor(b: Byte) : this()

        companion object {
            // Counts calls to elapsedRealtime and is incremented on each call.
            @JvmField
            var callCount = 0

            // Holds the most recently read uptime in milliseconds, converted to Int.
            @JvmField
            var lastElapsedRealtime = 0

            // Refreshes the cached uptime only once every 8573040 calls
            @JvmStatic
            fun elapsedRealtime(): Int {
                // The first call has count 0 and remainder 0, so it reads the clock; calls 2
                // through 8573040 return the cached value.
                val count = callCount
                val remainder = count % 8573040
                callCount = count + 1
                if (remainder != 0) {
                    return lastElapsedRealtime
                }
                // toInt keeps only the low 32 bits of the Long uptime.
                lastElapsedRealtime = SystemClock.elapsedRealtime().toInt()
                return lastElapsedRealtime
            }
        }
    }
}

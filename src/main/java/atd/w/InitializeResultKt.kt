/*
 * Reports the voicemail alpha tag as a string device parameter. getSDKReferenceNumber first runs
 * the base class's two checks and reports MISSING_PERMISSION when both fail. Otherwise it reads
 * voiceMailAlphaTag through the companion helper from the telephony manager the base class
 * supplies. The companion init loads the empty nested class and sets a counter while the class
 * loads.
 */
package atd.w

import android.app.Application
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * The primary constructor is private; callers pass only an Application, and the parameters are
 * built from it.
 */
internal class InitializeResultKt private constructor(
    application: Application,
    parameters: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
) : InitializeResultSuccess(application, parameters) {

    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Either of the base class permission checks allows reading the voicemail tag
        return if (getSDKEphemeralPublicKey() || ChallengeResultCancelled()) {
            // A null manager or a null tag both fall through to the NULL_OR_BLANK failure.
            ChallengeResult()?.let { telephonyManager -> getSDKTransactionID(telephonyManager)?.let { DeviceParameterResult.Success.StringValue(it) } }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }

    class AuthenticationRequestParameters private constructor() {

        constructor(b: Byte) : this()
    }

    private companion object {
        private var ChallengeResultCancelled = 1
        private var getDeviceData = 0L
        private var getSDKAppID = 1
        private var getSDKReferenceNumber = 0
        private var getSDKTransactionID: CharArray? = null
        private var AuthenticationRequestParameters = 0

        /**
         * Reading voiceMailAlphaTag here is guarded by the permission checks in
         * getSDKReferenceNumber.
         */
        private fun getSDKTransactionID(manager: TelephonyManager): String? = manager.voiceMailAlphaTag

        init {
            initSdkValues()

            ExpandableListView.getPackedPositionForChild(0, 0)
            SystemClock.currentThreadTimeMillis()
            ViewConfiguration.getTapTimeout()
            InitializeResultKt.AuthenticationRequestParameters(0.toByte())

            // With ChallengeResultCancelled at 1, i is 32 and even, so
            // AuthenticationRequestParameters becomes 32 and the throw below is skipped.
            val i = ChallengeResultCancelled + 31
            AuthenticationRequestParameters = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        fun initSdkValues() {
            getSDKTransactionID = charArrayOf()
            getDeviceData = 511062860109311490L
        }
    }
}

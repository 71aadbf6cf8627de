/*
 * Reports, on API 34 and above, the isTidToLinkMappingNegotiationSupported flag of the object
 * ChallengeResult() returns, wrapped as a boolean DeviceParameterResult. On older versions it
 * fails with UNSUPPORTED_OR_DEPRECATED, and with NULL_OR_BLANK when that object is null. The
 * companion's init runs once, when the class loads: it sets referenceValue and makes a few
 * platform calls whose results are not kept.
 */
package atd.z

import android.app.Application
import android.os.Build
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class runtimeError(application: Application) : getErrorCode(
    application
) {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val entry = stateA + 15
        stateB = entry % 128
        // The version gate comes first, so ChallengeResult() is never called below API 34.
        if (Build.VERSION.SDK_INT >= 34) {
            // With stateA at its initial 1, check is 122, which is even, so the first call goes on
            // to the lookup.
            val check = stateA + 121
            stateB = check % 128
            if (check % 2 != 0) {
                ChallengeResult()
                throw NullPointerException()
            }
            val manager = ChallengeResult()
            if (manager != null) {
                stateB = (stateA + 19) % 128
                return DeviceParameterResult.Success.BooleanValue(manager.isTidToLinkMappingNegotiationSupported)
            }
            val result: DeviceParameterResult =
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            val exit = stateB + 87
            stateA = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    /**
     * Only the Byte constructor can be called from outside; the companion's init calls it once.
     */
    class getSDKReferenceNumber private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {
        private var stateB = 0
        private var loadCounter = 1
        private var referenceValue = 0
        private var stateA = 1
        private var loadState = 0

        init {
            setReferenceValue()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            runtimeError.getSDKReferenceNumber(0.toByte())
            // loadCounter starts at 1, so check is 74, which is even, and class loading finishes
            // without throwing.
            val check = loadCounter + 73
            loadState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun setReferenceValue() {
            referenceValue = 711855235
        }
    }
}

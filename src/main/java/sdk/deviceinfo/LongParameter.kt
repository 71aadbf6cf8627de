/*
 * Reports the source's offsetMinutes as a long parameter, accepting only -720 to 840 inclusive; a
 * missing or out-of-range value such as 900 reports NULL_OR_BLANK.
 */
package sdk.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

public class LongParameter private constructor(
    private val source: TimeZoneSource,
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * The public no-argument constructor always reads from a DefaultTimeZoneSource.
     */
    @Suppress("unused")
    public constructor() : this(DefaultTimeZoneSource())

    override fun getSDKReferenceNumber(): DeviceParameterResult =
        source.offsetMinutes?.takeIf { it in -720L..840L }
            ?.let { DeviceParameterResult.Success.LongValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}

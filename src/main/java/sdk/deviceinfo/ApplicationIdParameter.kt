/*
 * Reports the application id as a string device parameter; each getSDKReferenceNumber call builds
 * a new ApplicationIdReader from the application and the shared provider instance and returns what
 * it reads.
 */
package sdk.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import sdk.provider.DefaultProvider
import sdk.provider.ProviderBase
import sdk.support.ApplicationIdReader

public class ApplicationIdParameter(
    private val application: Application,
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
    override fun getSDKReferenceNumber(): DeviceParameterResult =
        DeviceParameterResult.Success.StringValue(getApplicationId())
    private fun getApplicationId(): String =
        ApplicationIdReader(application, ProviderBase.getInstance() as DefaultProvider)
            .readApplicationId()
}

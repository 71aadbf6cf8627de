/*
 * Supplies a device parameter whose value is the identifier read from a new IdentifierStore, and
 * always reports it as a string success.
 */
package atd.parameters

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class AppIdentifierParameter(application: Application) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
    private val application: Application = application
    override fun getSDKReferenceNumber(): DeviceParameterResult = readIdentifier()
    /**
     * The store is rebuilt on each call from the application and the SdkSettings singleton.
     */
    private fun readIdentifier() = DeviceParameterResult.Success.StringValue(
        atd.core.IdentifierStore(
            application,
            atd.settings.SdkSettings.getInstance()
        ).getIdentifier()
    )

    companion object

}

/*
 * Collects the alias names of Bluetooth devices bonded to this device into a list of strings.
 * Checks run in a fixed order: first the API level, then hasBluetoothPermission, and only then the
 * adapter. So an old device reports unsupported even when the permission is granted.
 */
package atd.o

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultAuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * The "alias" names of Bluetooth devices paired to the consumer device.
 */
class BluetoothAliasParameter private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters
) : BaseDeviceParameter(application, parameters) {

    /**
     * Public entry point, which builds DefaultAuthenticationRequestParameters from the same
     * application.
     */
    constructor(application: Application) : this(
        application,
        DefaultAuthenticationRequestParameters(application)
    )

    /**
     * Bluetooth device alias name is only available in API 30+.
     */
    override fun getDeviceParameter(): DeviceParameterResult {
        // Build.VERSION_CODES.R is API 30. For example, on API 29 this returns
        // UNSUPPORTED_OR_DEPRECATED without checking the permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED
            )
        }

        if (!hasBluetoothPermission()) {
            return DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.MISSING_PERMISSION
            )
        }

        val aliases = ArrayList<String>()

        // No adapter or no bonded set yields an empty list. Null devices and null aliases are
        // dropped, and aliases get no validation step, unlike addresses in
        // BluetoothAddressParameter.
        bluetoothAdapter()?.bondedDevices()?.forEach { device ->
            device?.getDeviceAlias()?.let { alias ->
                aliases.add(alias)
            }
        }

        return DeviceParameterResult.Success.StringsListValue(aliases)
    }

    /**
     * BluetoothDevice.alias exists only from API 30, so this must stay behind the version check
     * above.
     */
    private fun BluetoothDevice.getDeviceAlias() = alias

    private fun BluetoothAdapter.bondedDevices() = bondedDevices

    companion object
}

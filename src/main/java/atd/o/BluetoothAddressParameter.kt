/*
 * Collects the hardware addresses of the Bluetooth devices bonded to this device and returns them
 * as a list of strings. A failed hasBluetoothPermission check is returned as a missing-permission
 * failure before the adapter is touched.
 */
package atd.o

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultAuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * The MAC address of Bluetooth devices that are paired to the consumer device.
 */
class BluetoothAddressParameter private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters
) : BaseDeviceParameter(application, parameters) {

    /**
     * Public entry point, which pairs the application with DefaultAuthenticationRequestParameters
     * built from it.
     */
    constructor(application: Application) : this(
        application,
        DefaultAuthenticationRequestParameters(application)
    )

    override fun getDeviceParameter(): DeviceParameterResult {
        if (!hasBluetoothPermission()) {
            return DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.MISSING_PERMISSION
            )
        }

        val addresses = ArrayList<String>()

        // A missing adapter or null bonded set gives an empty success list, not a failure. Null
        // devices, null addresses and addresses rejected by isValidAddress are skipped.
        bluetoothAdapter()?.bondedDevices()?.forEach { device ->
            device?.address?.let { address ->
                if (address.isValidAddress()) {
                    addresses.add(address)
                }
            }
        }

        return DeviceParameterResult.Success.StringsListValue(addresses)
    }

    /**
     * Reads the adapter's bondedDevices property, whose result is handled as nullable by the safe
     * call above.
     */
    private fun BluetoothAdapter.bondedDevices() = bondedDevices

    companion object
}

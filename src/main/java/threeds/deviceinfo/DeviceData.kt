/*
 * Reports the address types of Bluetooth devices connected over the GATT and GATT server profiles,
 * as a list of strings. fetchValue checks the API level first, then the permission, then gets the
 * Bluetooth manager. It collects devices across both profiles through connectedDevices and sdkIds.
 * Each problem is returned as a Failure with a reason rather than a value.
 */
package threeds.deviceinfo

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.graphics.Color
import android.os.Build
import android.widget.ExpandableListView

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

/**
 * [DeviceParameter] implementation, which will fetch the address types of the connected
 * GATT Bluetooth devices as a list of strings.
 *
 * @param context application context.
 * @constructor instantiate the data parameter.
 */
class DeviceData private constructor(
    context: Application,
    parameters: AuthenticationRequestParameters,
) : DeviceParameter(context, parameters) {
  /**
   * The public constructor builds the request parameters from the context through
   * getSDKTransactionID.
   */
  constructor(context: Application) : this(context, getSDKTransactionID(context))

  @SuppressLint("MissingPermission")
  override fun fetchValue(): DeviceParameterResult {
    // BluetoothDevice.getAddressType() is only available from API 35 on.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      // The permission is checked before the manager is used. A null manager falls through to
      // NULL_OR_BLANK, while no connected devices gives a Success with an empty list.
      return if (!hasPermission()) {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
      } else bluetoothManager()?.let { manager ->
        manager.connectedDevices().map { it.addressType.toString() }
            .let { names -> DeviceParameterResult.Success.StringsListValue(names) }
      } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    } else DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
  }

  /**
   * Each profile is queried separately and the results are concatenated, so a device connected
   * under both profiles appears twice.
   */
  @SuppressLint("MissingPermission")
  private fun BluetoothManager.connectedDevices(): List<BluetoothDevice> = sdkIds()
      .flatMap { profile -> getConnectedDevices(profile) }

  class InitMarker private constructor() {
    constructor(b: Byte) : this()
  }

  companion object {
    @JvmStatic
    private fun sdkIds(): List<Int> = listOf(
        BluetoothProfile.GATT,
        BluetoothProfile.GATT_SERVER
    )

    private var authenticationSeed: Long = 0

    private var transactionSeed: Int = 0

    private var marker: Char = ' '

    /**
     * Runs once when the class is loaded.
     */
    init {
      // This runs when the companion is initialised and replaces the declared defaults of the
      // three fields.
      initConstants()
      Color.alpha(0)
      ExpandableListView.getPackedPositionGroup(0)
      InitMarker(0)
    }

    @JvmStatic
    internal fun initConstants() {
      authenticationSeed = -7294626308091423823L
      transactionSeed = -2038612665
      marker = '\u3d47'
    }
  }
}

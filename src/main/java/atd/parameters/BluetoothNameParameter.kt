/*
 * Reports the Bluetooth adapter name as a device parameter, or a missing-permission or
 * null-or-blank failure when the name cannot be read. getSDKReferenceNumber checks the permission,
 * gets the adapter from the inherited getBluetoothAdapter, and reads the name through the
 * companion's adapterName. The companion counters are static state that every call advances, so
 * the parity checked at each step changes from call to call.
 */
package atd.parameters

import android.app.Application
import android.bluetooth.BluetoothAdapter

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

import atd.bluetooth.BluetoothParameter

class BluetoothNameParameter : BluetoothParameter {

    companion object {
        // Encoded string parameters
        private var firstKeyChar: Char = '\u0000'
        private var secondKeyChar: Char = '\u0000'
        private var thirdKeyChar: Char = '\u0000'
        private var fourthKeyChar: Char = '\u0000'

        // Rolling counters whose parity selects between the real path and a trapping one
        private var branchCounter: Int = 1
        private var branchRemainder: Int = 0
        private var initCounter: Int = 1
        private var initRemainder: Int = 0

        /**
         * Runs once when the class loads: fills the four key chars, discards the thread id, and
         * sets initRemainder to (1 + 43) % 128 = 44.
         */
        init {
            loadKeyChars()
            android.os.Process.myTid()
            val next = initCounter + 43
            initRemainder = next % 128
        }

        @JvmStatic
        private fun adapterName(adapter: BluetoothAdapter): String? {
            val entry = branchCounter + 65
            branchRemainder = entry % 128
            if (entry % 2 != 0) {
                adapter.name
                throw NullPointerException()
            }
            return adapter.name
        }

        @JvmStatic
        private fun loadKeyChars() {
            firstKeyChar = '\ue590'
            secondKeyChar = '\u93b5'
            thirdKeyChar = '\ue7e9'
            fourthKeyChar = '\u6299'
        }
    }

    /**
     * Derives the parameters from the application through getSDKTransactionID and passes both on
     * to the private constructor.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    private constructor(application: Application, parameters: AuthenticationRequestParameters) : super(application, parameters)

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // On a first call branchRemainder is 0, so the sum is 85, which is odd, and the checks
        // continue.
        val entry = branchRemainder + 85
        branchCounter = entry % 128
        if (entry % 2 == 0) {
            hasPermission()
            throw NullPointerException()
        }
        if (!hasPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val adapter = getBluetoothAdapter()
        if (adapter != null) {
            branchCounter = (branchRemainder + 11) % 128
            val name = adapterName(adapter)
            // A null adapter or a null name falls through to NULL_OR_BLANK, but an empty name is
            // not tested here and is returned as a success.
            if (name != null) {
                // Continuing a first call: 11 + 29 = 40 is even, so the plain success below is
                // returned and branchRemainder becomes 40.
                val exit = branchCounter + 29
                branchRemainder = exit % 128
                if (exit % 2 != 0) {
                    val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(name)
                    48 / 0
                    return value
                }
                return DeviceParameterResult.Success.StringValue(name)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}

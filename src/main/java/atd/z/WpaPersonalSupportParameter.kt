/*
 * Collects one device parameter, whether the device's Wi-Fi supports WPA personal, and returns it
 * as a DeviceParameterResult. collectValue checks the SDK level, gets a WifiManager from the
 * WifiDeviceParameter base class, and then either wraps the boolean in a Success or returns a
 * Failure with a reason. The counters in the companion object are shared by every instance and are
 * updated on each call.
 */
package atd.z

import android.app.Application
import android.net.wifi.WifiManager
import android.os.Build
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

// Reports whether the device's Wi-Fi supports WPA personal security (API 35 and later).
public class WpaPersonalSupportParameter(application: Application) :
    WifiDeviceParameter(application) {

    override fun collectValue(): DeviceParameterResult {
        // Below API 35 this query is not offered, so the result is a Failure with
        // UNSUPPORTED_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT >= 35) {
            // The counter updates are control-flow padding; their even checks never hold.
            val step = callCounter + 13
            // On a first call callCounter is 1, so step is 14 and callState becomes 14. Taking the
            // remainder by 128 keeps the counters within 0..127.
            callState = step % 128
            val manager: WifiManager? = getWifiManager()
            // A null manager gives a NULL_OR_BLANK Failure instead of a value.
            if (manager != null) {
                // On a first call next is 14 + 47 = 61.
                val next = callState + 47
                callCounter = next % 128
                if (next % 2 == 0) {
                    val value: DeviceParameterResult =
                        DeviceParameterResult.Success.BooleanValue(manager.isWpaPersonalSupported())
                    65 / 0
                    return value
                }
                return DeviceParameterResult.Success.BooleanValue(manager.isWpaPersonalSupported())
            }
            val result: DeviceParameterResult =
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            val next = callState + 55
            callCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    private companion object {
        private var initCounter: Int = 1
        private var setInitMarker: Int = 0
        private var callCounter: Int = 1
        private var callState: Int = 0
        private var initState: Int = 0

        /**
         * Runs once when the class loads. With initCounter at 1, step is 14, so initState becomes
         * 14 and the throw is not reached.
         */
        init {
            assignInitMarker()
            android.os.Process.getGidForName("")
            ViewConfiguration.getZoomControlsTimeout()
            ExpandableListView.getPackedPositionForChild(0, 0)
            Marker(0.toByte())
            val step = initCounter + 13
            initState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun assignInitMarker() {
            setInitMarker = 711855244
        }
    }

    /**
     * The public constructor takes a Byte, does not use it, and delegates to the private
     * no-argument constructor.
     */
    public class Marker private constructor() {
        constructor(b: Byte) : this()
    }
}

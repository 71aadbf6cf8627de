/*
 * Reports how many features the system package manager advertises, as an integer device parameter.
 * getSDKReferenceNumber delegates to getFeatureCount, and the two step the shared indexB and
 * indexC counters modulo 128, each writing the other. The parity tested on any call therefore
 * depends on every earlier call. IdSource is a separate holder that hands out a cached
 * elapsed-realtime value, and the companion initializer sets featureSeed and steps indexA from
 * indexD.
 */
package atd.q

import android.app.Application
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class SystemFeaturesParameter(private val application: Application) : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i2 = 2 % 2
        // From the initial indexB of 1, i3 is 52, so indexC becomes 52 and, 52 being even, the
        // first call goes on to getFeatureCount.
        val i3 = indexB + 51
        indexC = i3 % 128
        // an odd counter step aborts the lookup
        if (i3 % 2 != 0) {
            getFeatureCount()
            throw NullPointerException()
        }
        val ret: DeviceParameterResult = getFeatureCount()
        // Continuing the first call, getFeatureCount computed 52 + 107 = 159 and left indexB at
        // 31, so i4 here is 144 and indexC becomes 16.
        val i4 = indexB + 113
        indexC = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 97 / 0
        }
        return ret
    }

    private fun getFeatureCount(): DeviceParameterResult.Success.IntValue {
        val i = 2 % 2
        val i2 = indexC + 107
        indexB = i2 % 128
        val i3 = i2 % 2
        // Only the length of the feature array is kept, so the result counts features without
        // naming them.
        val ret = DeviceParameterResult.Success.IntValue(application.packageManager.systemAvailableFeatures.size)
        val i4 = indexC + 111
        indexB = i4 % 128
        val i5 = i4 % 2
        return ret
    }

    object IdSource {
        @JvmField
        var cachedId = 0

        @JvmField
        var counter = 0

        // refreshes the cached uptime value once every 7701263 calls
        @JvmStatic
        fun nextId(): Int {
            // counter starts at 0, so the first call refreshes cachedId, the next 7701262 calls
            // return it unchanged, and call 7701264 refreshes it again.
            val current = counter
            val remainder = current % 7701263
            counter = current + 1
            if (remainder == 0) {
                // elapsedRealtime is a Long of milliseconds since boot; toInt keeps only its low
                // 32 bits.
                cachedId = SystemClock.elapsedRealtime().toInt()
            }
            return cachedId
        }
    }

    companion object {
        // call counters stepped on every lookup
        private var featureSeed = 0
        private var indexD = 0
        private var indexB = 1
        private var indexC = 0
        private var indexA = 1

        init {
            initFeatureSeed()
            View.MeasureSpec.getSize(0)
            ExpandableListView.getPackedPositionChild(0L)
            ViewConfiguration.getTapTimeout()
            // With indexD at 0, i is 29, which is odd, so initialization completes and indexA
            // becomes 29.
            val i = indexD + 29
            indexA = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initFeatureSeed() {
            featureSeed = 711855196
        }
    }
}

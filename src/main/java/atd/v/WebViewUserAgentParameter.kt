/*
 * Reports the platform's default WebView user-agent string as a string device parameter.
 * getSDKReferenceNumber wraps getUserAgent, and both step the shared cursor and savedCursor pair
 * modulo 128. The parity each call tests therefore depends on all earlier calls. The companion
 * initializer sets the key fields and stepResult when the class is first loaded.
 */
package atd.v

import android.app.Application
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class WebViewUserAgentParameter(private val application: Application) : getDeviceData() {
    
    companion object {
        // call counters stepped on every lookup
        private var stepIndex = 1
        private var cursor = 1
        private var savedCursor: Int = 0
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        private lateinit var keyBytes: ByteArray
        private var stepResult = 0

        init {
            initKeys()
            ViewConfiguration.getKeyRepeatTimeout()
            ViewConfiguration.getTapTimeout()
            ViewConfiguration.getLongPressTimeout()
            ViewConfiguration.getJumpTapTimeout()
            View.resolveSize(0, 0)
            // stepIndex starts at 1, so step is 98 and stepResult becomes 98.
            val step = stepIndex + 97
            stepResult = step % 128
            val bit = step % 2
        }

        private fun initKeys() {
            keyC = 916809523
            keyA = 829166691
            keyB = 1657723896
            keyBytes = byteArrayOf(-9, -15, 3, 35)
        }
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i2 = 2 % 2
        // From cursor 1, next is 92; getUserAgent then computes 1 + 123 = 124, even, so the real
        // read runs and savedCursor ends at 34; back here after is 147 and cursor becomes 19.
        val next = cursor + 91
        savedCursor = next % 128
        val i3 = next % 2
        val value: DeviceParameterResult = getUserAgent()
        val after = savedCursor + 113
        cursor = after % 128
        val i4 = after % 2
        return value
    }

    private fun getUserAgent(): DeviceParameterResult.Success.StringValue {
        val i = 2 % 2
        val next = cursor + 123
        savedCursor = next % 128
        // an odd counter step aborts the lookup
        if (next % 2 != 0) {
            DeviceParameterResult.Success.StringValue(WebSettings.getDefaultUserAgent(application))
            throw NullPointerException()
        }
        // WebSettings.getDefaultUserAgent takes a Context and needs no WebView instance, so the
        // application object is enough.
        val ret = DeviceParameterResult.Success.StringValue(WebSettings.getDefaultUserAgent(application))
        // This step reads cursor rather than the savedCursor just written, so the caller's update
        // of cursor is what carries state into the next call.
        val after = cursor + 33
        savedCursor = after % 128
        val i2 = after % 2
        return ret
    }
}

package atd.buildinfo

import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Parameter regarding the last reported preview SDK integer version.
 */
class PreviewSdkParameter : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * counter starts at 1, so before is 88 and is even. Later calls keep counter odd, which keeps
     * before even. The unsupported-failure branch depends only on the platform version.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val before = counter + 87
        sequence = before % 128
        // SDK_INT is consulted on every call. A version that predates PREVIEW_SDK_INT returns
        // Failure without reading it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        val value = DeviceParameterResult.Success.IntValue(Build.VERSION.PREVIEW_SDK_INT)
        val after = sequence + 101
        counter = after % 128
        // sequence equals before and is even, so after is odd. The first call yields 189, which
        // leaves counter at 61. The division is not reached.
        if (after % 2 == 0) {
            val trap = 92 / 0
        }
        return value
    }

    companion object {
        private var magic = 0

        // Branch counters that are updated on every call.
        private var counter = 1
        private var baseValue = 0
        private var sequence = 0
        private var cursor = 0

        init {
            cursor = 1
            initMagic()
            TextUtils.indexOf("", '0', 0)
            KeyEvent.getMaxKeyCode()
            ViewConfiguration.getKeyRepeatTimeout()
            ThreadIdCache(0)
            // baseValue is 0, so cursor becomes 81. The parity result is unused.
            val next = baseValue + 81
            cursor = next % 128
            val parity = next % 2
        }

        @JvmStatic
        internal fun initMagic() {
            magic = 711855298
        }
    }

    class ThreadIdCache private constructor() {
        constructor(b: Byte) : this()

        companion object {
            /** The cached TID value. */
            @JvmField
            var cachedTid = 0

            /**
             * The amount of calls performed so far, used to update the TID cache value once
             * a certain threshold of calls is reached.
             */
            @JvmField
            var callCount = 0

            /**
             * The TID value is only updated once every 6178263 calls to this method.
             *
             * @return the TID of the current thread
             */
            @JvmStatic
            val currentTid: Int
                get() {
                    // The thread id is refreshed on the very first read and then on every
                    // 6178263rd read. Between refreshes, reads return the cached value even if the
                    // calling thread differs. Once callCount overflows Int, it goes negative, but
                    // the remainder still reaches 0 at multiples.
                    val n = callCount
                    val n2: Int = 6178263
                    callCount = n + 1
                    if (n % n2 == 0) {
                        cachedTid = Process.myTid()
                        return cachedTid
                    }
                    return cachedTid
                }
        }
    }
}

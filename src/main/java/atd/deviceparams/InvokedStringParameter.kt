/*
 * Supplies one device parameter as a string by making a reflective call through Invoker with keys
 * drawn from InvocationKeys.Generator, and wraps the returned String in a success result. An
 * InvocationException from that call becomes a Failure with reason NULL_OR_BLANK. The companion
 * holds static counters, written by each call, and a seed set once when the class loads, so that
 * state is shared by all instances.
 */
package atd.deviceparams

import android.text.TextUtils
import atd.keys.InvocationKeys
import atd.reflection.InvocationException
import atd.reflection.Invoker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

/**
 * Provides a string parameter obtained through a reflective helper call.
 */
class InvokedStringParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unused = 2 % 2
        // Rolling counters; they only pick between the branches below.
        val step = callCounterBase + 107
        // Nothing here reassigns callCounterBase, so step is 1 + 107 = 108, callCounter becomes
        // 108 and parity is 0, which selects the first branch.
        callCounter = step % 128
        val parity = step % 2
        val result: DeviceParameterResult = try {
            if (parity == 0) {
                val invoker = Invoker.instance
                val args = arrayOf<Any?>()
                // The key is drawn before the call's own three generator values, so each call
                // takes four fresh values from the shared generator.
                val key = InvocationKeys.Generator.next()
                // A null or non-String return makes the cast throw, and only InvocationException
                // is caught below.
                DeviceParameterResult.Success.StringValue(
                    Invoker.call(
                        -899766066, InvocationKeys.Generator.next(), key, args,
                        InvocationKeys.Generator.next(), InvocationKeys.Generator.next(), 899766066
                    ) as String
                )
            } else {
                val invoker = Invoker.instance
                val args = arrayOf<Any?>()
                val key = InvocationKeys.Generator.next()
                val value = DeviceParameterResult.Success.StringValue(
                    Invoker.call(
                        -899766066, InvocationKeys.Generator.next(), key, args,
                        InvocationKeys.Generator.next(), InvocationKeys.Generator.next(), 899766066
                    ) as String
                )
                val crash = 81 / 0
                value
            }
        } catch (e: InvocationException) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        // With callCounterBase at 1, nextStep is 50, so callCounter becomes 50 and the odd check
        // below is false.
        val nextStep = callCounterBase + 49
        callCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    class InitMarker private constructor() {
        constructor(flag: Byte) : this()
    }

    companion object {
        private var callCounterBase = 1
        private var initCounterBase = 1
        private var seed = 0L
        private var callCounter = 0
        private var initCounter = 0

        /**
         * Runs once when the class loads: the seed is set first, then initCounter becomes (1 + 53)
         * % 128 = 54.
         */
        init {
            initSeed()
            TextUtils.getOffsetBefore("", 0)
            InitMarker(0.toByte())
            val step = initCounterBase + 53
            initCounter = step % 128
            val parity = step % 2
        }

        @JvmStatic
        internal fun initSeed() {
            seed = 934209957780504662L
        }
    }
}

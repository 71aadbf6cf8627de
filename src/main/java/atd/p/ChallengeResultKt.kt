/*
 * Reports one boolean device parameter. getSDKReferenceNumber decodes a setting name, asks the
 * injected provider for that setting, converts the value to a Boolean and wraps it as a success,
 * or returns a NULL_OR_BLANK failure. The companion holds static state shared by all instances: a
 * name byte table, a cipher key, and counters that the decoding and result methods update modulo
 * 128. decodeString turns encoded text into a string by calling two reflectively resolved helpers
 * for each character, and decodeName builds the names passed to those lookups. The companion init
 * runs initNameTable and initCipherKey before any decoding reads those fields.
 */
package atd.p

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.ChallengeStatusReceiver
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

/**
 * The private constructor takes the provider directly, and getSDKReferenceNumber reads only that
 * provider.
 */
class ChallengeResultKt private constructor(
    application: Application,
    private val parameterProvider: atd.t.getSDKReferenceNumber,
) : getDeviceData() {

    /**
     * Public entry point that builds the provider from the application through atd.t.getSDKAppID.
     */
    constructor(application: Application) : this(application, atd.t.getSDKAppID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val provider = parameterProvider
        // MeasureSpec.getMode(0) is 0, so the key passed to decodeString is 64091.
        val nameKey = 64091 - View.MeasureSpec.getMode(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", nameKey, decoded)
        // The decoded name is interned and used as the lookup key, and a null setting skips
        // straight to the failure result.
        val setting = provider.AuthenticationRequestParameters((decoded[0] as String).intern())
        if (setting != null) {
            // With resultCounterB at its initial 1, step is 126, which is even, so the second
            // branch runs and resultCounterA becomes 126.
            val step = resultCounterB + 125
            resultCounterA = step % 128
            val enabled: Boolean?
            if (step % 2 != 0) {
                enabled = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID.getSDKTransactionID(setting)
                @Suppress("DIVISION_BY_ZERO")
                35 / 0
            } else {
                enabled = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID.getSDKTransactionID(setting)
            }
            // Only a non-null Boolean becomes a success, and a null conversion falls through to
            // the same failure as a missing setting.
            if (enabled != null) {
                val value = DeviceParameterResult.Success.BooleanValue(enabled)
                // Continuing the example, 126 + 31 = 157, so resultCounterB becomes 157 % 128 =
                // 29.
                val next = resultCounterA + 31
                resultCounterB = next % 128
                return value
            }
        }
        // NULL_OR_BLANK covers both the missing-setting case and the unconvertible-value case.
        val result: DeviceParameterResult =
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = resultCounterB + 35
        resultCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte table read by decodeName. initNameTable sets it to an empty array.
         */
        private var nameBytes: ByteArray? = null
        private var nameKey = 0
        /**
         * Mixed into every transformed character in decodeString, so initCipherKey must run before
         * any decoding.
         */
        private var cipherKey = 0L
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var initCounterA = 0
        private var initCounterB = 0
        private var resultCounterA = 0
        private var resultCounterB = 0

        /**
         * Sets each A counter to 0 and each B counter to 1, which fixes the parities traced in the
         * methods.
         */
        init {
            initNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initCounterA = 0
            initCounterB = 1
            resultCounterA = 0
            resultCounterB = 1
            initCipherKey()
            ViewConfiguration.getDoubleTapTimeout()
            // 0 + 87 leaves initCounterB at 87.
            val step = initCounterA + 87
            initCounterB = step % 128
        }

        /**
         * Decodes [encoded] with [key] through reflectively resolved helpers and stores the text in out[0].
         */
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            // From decodeCounterB = 1, step is 32 and is even, so decoding proceeds with counter
            // 32.
            val step = decodeCounterB + 31
            var counter = step % 128
            decodeCounterA = counter
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val chars: CharArray?
            if (encoded != null) {
                // 32 + 97 = 129, so decodeCounterB returns to 1.
                counter += 97
                decodeCounterB = counter % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val receiver = ChallengeStatusReceiver()
            // The receiver carries the key and the current index (getSDKAppID) that both helpers
            // read and update.
            receiver.getSDKTransactionID = key
            // A null encoded string reaches the !! here and throws NullPointerException.
            val length = chars!!.size
            val values = LongArray(length)
            receiver.getSDKAppID = 0
            val nextStep = decodeCounterA + 51
            decodeCounterB = nextStep % 128
            // The loop relies on the advance helper to move receiver.getSDKAppID forward, so the
            // index is read before that call.
            while (receiver.getSDKAppID < chars.size) {
                val index = receiver.getSDKAppID
                val current = chars[index]
                val transformed: Long
                try {
                    // Helper that transforms a single character
                    var method = atd.e.ChallengeResult.getSDKTransactionID(-633856103)
                    // Each helper is looked up by numeric id first. Only on a miss is it resolved
                    // through getDeviceData, using a name from decodeName and the listed parameter
                    // types.
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = atd.e.ChallengeResult.getDeviceData(
                            904 - View.combineMeasuredStates(0, 0),
                            (42075 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            31 - packed.compareTo(0L),
                            105912713,
                            false,
                            decodeName(zero.toInt(), one.toShort(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                        )
                    }
                    transformed = (method as Method).invoke(null, current.code, receiver, receiver) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, so an exception thrown inside the invoked helper
                    // surfaces unwrapped.
                    throw e.cause ?: e
                }
                // The helper's result is XORed with a mask derived from cipherKey and a fixed
                // constant.
                values[index] = transformed xor (cipherKey xor -0x6bc54239f8fbe618L)
                try {
                    // Helper that advances the receiver's position
                    var method = atd.e.ChallengeResult.getSDKTransactionID(1456884118)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val zero: Byte = 0
                        method = atd.e.ChallengeResult.getDeviceData(
                            3096 - uptimeMillis.compareTo(0L),
                            (KeyEvent.getDeadChar(0, 0) + 14367).toChar(),
                            17 - TextUtils.indexOf("", '0', 0),
                            -1967239290,
                            false,
                            decodeName(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, receiver, receiver)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass each long is truncated to Int and then to Char, and it resets and
            // advances the index through the same helper id as the first pass.
            val decoded = CharArray(length)
            receiver.getSDKAppID = 0
            while (receiver.getSDKAppID < chars.size) {
                decoded[receiver.getSDKAppID] = values[receiver.getSDKAppID].toInt().toChar()
                try {
                    var method = atd.e.ChallengeResult.getSDKTransactionID(1456884118)
                    if (method == null) {
                        val zero: Byte = 0
                        method = atd.e.ChallengeResult.getDeviceData(
                            3095 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (Gravity.getAbsoluteGravity(0, 0) + 14367).toChar(),
                            Color.red(0) + 18,
                            -1967239290,
                            false,
                            decodeName(zero.toInt(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, receiver, receiver)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0] because the function returns Unit.
            out[0] = String(decoded)
        }

        internal fun initCipherKey() {
            cipherKey = 3955645987404109905L
        }

        /**
         * Builds a helper name from [nameBytes] as a running sum of its bytes.
         */
        private fun decodeName(count: Int, seed: Short, offset: Byte): String {
            // The result holds count * 4 + 1 bytes. With count 0 the loop returns at index 0
            // before reading source, giving one byte equal to seed * 2 + 97, for example 99 for
            // seed 1.
            var value = seed * 2 + 97
            val source = nameBytes
            val last = count * 4
            var position = 3 - offset * 4
            val result = ByteArray(last + 1)
            var index = 0
            // With no table, the start position is folded into the first value instead of being
            // read from the table.
            if (source == null) {
                value += position
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Running sum: position is incremented before this read, so the first byte read is
                // at index 4 - offset * 4.
                value += source!![position]
                index = next
            }
        }

        internal fun initNameTable() {
            // Empty table, so only single-byte names (count 0) can be built without indexing past
            // the end.
            nameBytes = byteArrayOf()
            nameKey = 229
        }
    }
}

/*
 * Models an error message of type MessageType.ERROR that carries an optional ErrorCode and a
 * detail text held in a SecureString, on top of the base Message fields. toJson starts from the
 * base JSON and adds code, component, description, message type and detail entries. The component
 * and message type values come from decodeString, which rebuilds text through reflected methods
 * fetched from MethodCache. clear resets the base state, drops the code and passes the detail
 * through SecureString.dispatch. The instance methods share the companion's counterA and counterB,
 * which are updated modulo 128 with parity checks that throw.
 */
package atd.message

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration

import atd.core.MethodCache
import atd.decoder.DecoderState
import atd.json.JsonField
import atd.model.ErrorCode
import atd.model.MessageType
import atd.noise.NoiseSource
import atd.secure.SecureString
import atd.version.MessageVersion

import java.lang.reflect.Method

import org.json.JSONException
import org.json.JSONObject

/**
 * The transaction ids are wrapped in new SecureStrings for the base class, and a null ACS id stays
 * null.
 */
class ErrorMessage(
    private var errorCode: ErrorCode?,
    messageVersion: MessageVersion,
    private val errorDetail: SecureString,
    sdkTransactionId: String,
    acsTransactionId: String?
) : Message(
    MessageType.ERROR,
    messageVersion,
    SecureString(sdkTransactionId),
    acsTransactionId?.let { SecureString(it) }
) {
    // Always reports false unless the parity check throws. With counterA at 0, counterB becomes 15
    // and the second step is 82, which is even, so false is returned.
    override fun isSuccessful(): Boolean {
        // Control-flow state; an odd step throws.
        val first = counterA + 15
        counterB = first % 128
        val second = counterB + 67
        counterA = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return false
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // With counterB at 1 the step is 126, so the check passes. The check runs only after
        // super.toJson has already built the base object.
        val step = counterB + 125
        counterA = step % 128
        val json = super.toJson()
        val codeKey = JsonField.ERROR_CODE.getKey()
        val code = errorCode
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val codeValue: String?
        if (code != null) {
            codeValue = code.getCode()
        } else {
            val next = counterA + 125
            counterB = next % 128
            codeValue = null
        }
        // Android's JSONObject.put removes the key when the value is null, so a missing error code
        // leaves no entry. The description entry below behaves the same way.
        json.put(codeKey, codeValue)

        val componentKey = JsonField.ERROR_COMPONENT.getKey()
        // The lengths given to decodeString come from ViewConfiguration values shifted right, so
        // they depend on the device configuration.
        val componentLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 1
        val component = arrayOfNulls<Any>(1)
        decodeString("", componentLength, component)
        // The cast relies on decodeString filling slot 0, which it does on every normal return.
        json.put(componentKey, (component[0] as String).intern())

        val descriptionKey = JsonField.ERROR_DESCRIPTION.getKey()
        json.put(descriptionKey, errorCode?.getDescription())

        val messageTypeKey = JsonField.ERROR_MESSAGE_TYPE.getKey()
        val messageTypeLength = 1 - (ViewConfiguration.getTouchSlop() shr 8)
        val messageType = arrayOfNulls<Any>(1)
        decodeString("", messageTypeLength, messageType)
        json.put(messageTypeKey, (messageType[0] as String).intern())

        val detailKey = JsonField.ERROR_DETAIL.getKey()
        // The detail is read through SecureString.dispatch with the same selector pair that
        // TransactionIdStore.getValue uses, and the result is stored as a plain String.
        val detailArgs = arrayOf<Any?>(errorDetail)
        val noise = NoiseSource.DEFAULT.nextValue()
        val noise1 = NoiseSource.DEFAULT.nextValue()
        json.put(
            detailKey,
            SecureString.dispatch(
                NoiseSource.DEFAULT.nextValue(), -600043858, 600043858, noise, detailArgs,
                NoiseSource.DEFAULT.nextValue(), noise1
            ) as String?
        )
        return json
    }

    override fun clear() {
        // Order matters here. The step is taken before super.clear, but the parity check runs only
        // after the detail has gone through SecureString.dispatch, so an odd step throws after the
        // state is already cleared.
        val step = counterB + 13
        counterA = step % 128
        super.clear()
        errorCode = null
        val args = arrayOf<Any?>(errorDetail)
        val noise = NoiseSource.DEFAULT.nextValue()
        val noise1 = NoiseSource.DEFAULT.nextValue()
        SecureString.dispatch(
            NoiseSource.DEFAULT.nextValue(), 762869508, -762869506, noise, args,
            NoiseSource.DEFAULT.nextValue(), noise1
        )
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val next = counterB + 25
        counterA = next % 128
    }

    companion object {
        /**
         * nameBytes is set to an empty array in init and is read only by buildName.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * These two counters are separate from counterA and counterB and are changed only by
         * decodeString.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * decodeKey is XORed with a fixed mask before prepare, and it is also passed unmasked to
         * the reflected transform for every character.
         */
        private var decodeKey = 5512645266335832963L

        init {
            nameBytes = byteArrayOf()
            nameSeed = 119
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                // With decodeCounterB at 1 the step is 10, so a non-null input passes the check.
                val step = decodeCounterB + 9
                decodeCounterA = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
                val next = decodeCounterA + 63
                decodeCounterB = next % 128
            } else {
                chars = null
            }
            val state = DecoderState()
            // prepare returns the working char array. Its first four entries act as a repeating
            // key, which is why the loop and the output both start at index 4.
            val decoded = DecoderState.prepare(decodeKey xor 0x21d01e33a1d586d2L, chars, length)
            state.index = 4
            while (state.index < decoded.size) {
                val step = decodeCounterA + 57
                decodeCounterB = step % 128
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the first four entries, chosen by index % 4. The
                // transform then receives it together with its offset past the key prefix.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                val value = try {
                    // The reflected Method is looked up by id and loaded only on a miss. invoke
                    // wraps any failure, so the catch rethrows the cause to surface the underlying
                    // exception.
                    var transform = MethodCache.get(2011691457)
                    if (transform == null) {
                        val id = 2774 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val marker = (SystemClock.uptimeMillis().compareTo(0L) + 13059).toChar()
                        val size = 25 - (ViewConfiguration.getTouchSlop() shr 8)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        transform = MethodCache.load(
                            id, marker, size, -1416626223, false,
                            buildName(zero, minusOne.toShort(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only if this
                    // call updates it.
                    var advance = MethodCache.get(-721583866)
                    if (advance == null) {
                        val id = 408 - TextUtils.getCapsMode("", 0, 0)
                        val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val scale = TypedValue.complexToFloat(0)
                        advance = MethodCache.load(
                            id, marker,
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 30, 144017174,
                            false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result drops the four-char prefix. For a prepared array of exactly four chars
            // the loop never runs and this yields an empty string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from nameBytes.
        private fun buildName(count: Byte, start: Short, base: Byte): String {
            // With the arguments decodeString passes (0, -1, 0), value is 120, last is 0 and
            // position is 3. The loop therefore writes one byte and returns before it reads
            // nameBytes.
            var value = 120 - base * 2
            val last = count * 2
            var position = start + 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            if (bytes == null) {
                value = -position + value
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte is mapped to a char through & 0xff, so bytes count as values 0 to
                    // 255 rather than signed values.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -bytes!![position] + value
            }
        }
    }
}

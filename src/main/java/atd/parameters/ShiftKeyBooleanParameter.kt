/*
 * Reads a boolean setting for device reporting: getResult decodes a key, asks the ValueProvider
 * for its value, and maps a parsable string to Success.BooleanValue and anything else to
 * Failure(NULL_OR_BLANK). decodeString shifts each input char by a fixed offset and passes it with
 * an integer key to a reflected transform. It can then rotate the result left and reverse it.
 * Reflected methods are resolved through MethodCache with names from buildMemberName, and the
 * companion init sets the table, counters and key before any decoding.
 */
package atd.parameters

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.ShiftCipherState
import atd.provider.ApplicationValueProvider
import atd.provider.ValueProvider
import atd.reflection.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import java.lang.reflect.Method

/**
 * Reports a boolean device value read through a [ValueProvider] under an encoded key.
 */
class ShiftKeyBooleanParameter : DeviceParameter {
    /**
     * Assigned only in the private constructor; every getResult call reads through it.
     */
    private val provider: ValueProvider

    /**
     * Builds an ApplicationValueProvider from the application; the application itself is not
     * stored.
     */
    constructor(application: Application) : this(application, ApplicationValueProvider(application))

    private constructor(application: Application, sdkAppIdProvider: ValueProvider) : super() {
        provider = sdkAppIdProvider
    }

    /**
     * A null provider value and a string that toBooleanOrNull rejects both end in the same
     * NULL_OR_BLANK failure.
     */
    override fun getResult(): DeviceParameterResult {
        val counter = callCounterPrimary + 3
        callCounterSecondary = counter % 128
        val source = provider
        // Decoding parameters come from platform calls. charOffset is 164 because
        // MeasureSpec.getSize(0) is 0, and length is 24 while the elapsed-realtime clock is
        // positive. rotation adds 8 to whatever resolveOpacity(0, 0) returns.
        val rotation = Drawable.resolveOpacity(0, 0) + 8
        val charOffset = 164 - View.MeasureSpec.getSize(0)
        val nanos = SystemClock.elapsedRealtimeNanos()
        val length = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 23
        // isReverse is false, so the decoded key gets no reversal step before lookup.
        val value = source.getValue(decodeString(rotation, charOffset,
                "",
                length, false).intern())
        if (value != null) {
            // callCounterPrimary starts at 0 and is set only to next modulo 128, so it stays even.
            // An even primary plus 3 is odd modulo 128, so next is odd plus 17, even, and parsing
            // continues past the branch.
            val next = callCounterSecondary + 17
            callCounterPrimary = next % 128
            if (next % 2 != 0) {
                value.toBooleanOrNull()
                throw NullPointerException()
            }
            val parsed = value.toBooleanOrNull()
            if (parsed != null) {
                return DeviceParameterResult.Success.BooleanValue(parsed)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Byte table used by buildMemberName; entry 0 seeds every method lookup in this class.
         */
        private var encodedTable: ByteArray? = null
        private var staticSeed = 0
        /**
         * Integer key passed to the per-char transform; it stays 0 until initKeys runs.
         */
        private var keyOne = 0

        // Branch-selection counters
        private var decodeCounterPrimary = 0
        private var decodeCounterSecondary = 0
        private var initCounterPrimary = 0
        private var initCounterSecondary = 0
        private var callCounterPrimary = 0
        private var callCounterSecondary = 0

        /**
         * initTables must come before any member-name build and initKeys before any decode; the
         * counters are reset in between.
         */
        init {
            initTables()
            decodeCounterPrimary = 0
            decodeCounterSecondary = 1
            initCounterPrimary = 0
            initCounterSecondary = 1
            callCounterPrimary = 0
            callCounterSecondary = 1
            initKeys()
            ViewConfiguration.getGlobalActionKeyTimeout()
            TextUtils.indexOf("", "", 0, 0)
            KeyEvent.normalizeMetaState(0)
            // With initCounterSecondary just set to 1, counter is 94 and even, so init finishes
            // without the throw.
            val counter = initCounterSecondary + 93
            initCounterPrimary = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an obfuscated string char by char through a reflected transform,
         * then rotates it by [rotation] when positive and reverses it when [isReverse] is set.
         */
        private fun decodeString(rotation: Int, charOffset: Int, input: String?, length: Int, isReverse: Boolean): String {
            // On the first call decodeCounterSecondary is 1, so counter is 2 and even, and
            // decoding proceeds.
            val counter = decodeCounterSecondary + 1
            decodeCounterPrimary = counter % 128
            if (counter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // A null input leaves inputChars null, and the first read in the loop then throws, so
            // input must be non-null with at least length chars.
            val inputChars: CharArray? = if (input == null) {
                null
            } else {
                val chars = input.toCharArray()
                val next = decodeCounterPrimary + 117
                decodeCounterSecondary = next % 128
                chars
            }
            // Holds the cursor, the current char and the rotation amount. Neither loop increments
            // state.index itself; both rely on the reflected call that receives the state.
            val state = ShiftCipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = inputChars!![state.index]
                // Adds charOffset to the input char; an input code of 10 with charOffset 164 gives
                // 174, and toChar wraps sums past 65535.
                result[state.index] = (charOffset + state.current.code).toChar()
                val slot = state.index
                val encoded = result[slot]
                val key = keyOne
                val decoded = try {
                    val args = arrayOf<Any?>(encoded.code, key)
                    // Fetches the transform by cache key and resolves it with a name from
                    // buildMemberName only when nothing is cached. It takes the shifted code and
                    // keyOne as two Ints and returns a Char.
                    var method = MethodCache.getCached(734643464)
                    if (method == null) {
                        val methodOffset = 2368 - TextUtils.lastIndexOf("", '0', 0)
                        val methodKey = (View.getDefaultSize(0, 0) + 50200).toChar()
                        val methodLength = Color.argb(0, 0, 0, 0) + 17
                        val seed = encodedTable!![0]
                        val nameSeed = (seed - 1).toByte()
                        method = MethodCache.resolve(methodOffset, methodKey, methodLength, -140393704, false,
                            buildMemberName(seed, nameSeed.toShort(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the exception raised inside the invoked method rather than the
                    // reflection wrapper, or the throwable itself when it has no cause.
                    throw e.cause ?: e
                }
                result[slot] = decoded
                // This state-taking call is the only step in the loop that can move state.index.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.getCached(-64731509)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // AudioTrack.getMinVolume() is 0, so methodOffset is 2405 here.
                        val methodOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2405
                        val methodKey = (Color.argb(0, 0, 0, 0) + 32053).toChar()
                        val methodLength = Gravity.getAbsoluteGravity(0, 0) + 16
                        val seed = (encodedTable!![0] - 1).toByte()
                        method = MethodCache.resolve(methodOffset, methodKey, methodLength, 541868187, false,
                            buildMemberName(seed, seed.toShort(), seed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: result takes copy[rotation..length) first and
            // copy[0..rotation) last, so "abcdef" with rotation 2 becomes "cdefab". rotation must
            // not exceed length.
            if (rotation > 0) {
                val rotateCounter = decodeCounterSecondary + 93
                decodeCounterPrimary = rotateCounter % 128
                state.rotation = rotation
                // The copy keeps the original order readable while both arraycopy calls overwrite
                // result.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                val doneCounter = decodeCounterSecondary + 49
                decodeCounterPrimary = doneCounter % 128
            }
            // Reverses the array by mapping position i to length - i - 1, so "abc" becomes "cba".
            if (isReverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.getCached(-64731509)
                        if (method == null) {
                            // Looks up the same cache key as the advance call in the first loop,
                            // so both loops use one state method.
                            val methodOffset = ((Process.getThreadPriority(0) + 20) shr 6) + 2405
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val methodKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                    + 32052).toChar()
                            val methodLength = Color.alpha(0) + 16
                            val seed = (encodedTable!![0] - 1).toByte()
                            method = MethodCache.resolve(methodOffset, methodKey, methodLength, 541868187, false,
                                buildMemberName(seed, seed.toShort(), seed.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val stepCounter = decodeCounterSecondary + 67
                    decodeCounterPrimary = stepCounter % 128
                }
                // The reversed copy replaces result, which is why result is declared as a var.
                result = reversed
            }
            return String(result)
        }

        /**
         * Sets the integer key read on every transform call; the companion init runs it after
         * initTables.
         */
        internal fun initKeys() {
            keyOne = 711855357
        }

        // Builds a reflected member name from the encoded table; each byte becomes one char
        private fun buildMemberName(base: Byte, count: Short, start: Int): String {
            // The output has count*4+1 bytes. The first byte is 100 - base*2, and each later byte
            // subtracts table[index] from the previous one, with the first subtraction reading
            // index 4 - start*3. For example, count 1 gives five bytes.
            var value = 100 - base * 2
            val size = count * 4 + 1
            var index = 3 - start * 3
            val table = encodedTable
            val bytes = ByteArray(size)
            var position = 0
            // Without a table, the first byte becomes size minus the starting index instead.
            if (table == null) {
                value = size + -index
            }
            while (true) {
                index++
                val next = position + 1
                // toByte keeps the low 8 bits, so the running differences wrap modulo 256.
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table!![index]
                position = next
            }
        }

        /**
         * Resets the table to an empty array and staticSeed to 81; the companion init calls it
         * first.
         */
        internal fun initTables() {
            encodedTable = ByteArray(0)
            staticSeed = 81
        }
    }
}

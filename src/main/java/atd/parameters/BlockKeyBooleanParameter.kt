/*
 * Reads a boolean setting for device reporting: getResult asks the ValueProvider for a value under
 * a key built by decodeString, parses it with toBooleanOrNull, and wraps it as a BooleanValue
 * success or a NULL_OR_BLANK failure. decodeString rebuilds the key two chars at a time through
 * sixteen mixing rounds whose step functions are fetched by reflection through MethodCache, with
 * buildMemberName supplying each member name. All decoding inputs live in the companion object.
 * Its init block sets the table, counters and key chars before any instance method can run, and
 * the order of those steps matters.
 */
package atd.parameters

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.BlockCipherState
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
class BlockKeyBooleanParameter : DeviceParameter {
    /**
     * Source of raw string values; assigned only in the private constructor and read on every
     * getResult call.
     */
    private val provider: ValueProvider

    /**
     * Builds an ApplicationValueProvider from the application; the private constructor is the only
     * place the provider field is assigned.
     */
    constructor(application: Application) : this(application, ApplicationValueProvider(application))

    /**
     * The application argument is not stored; only the provider is kept.
     */
    private constructor(application: Application, sdkAppIDProvider: ValueProvider) : super() {
        provider = sdkAppIDProvider
    }

    /**
     * A null provider value and a string that toBooleanOrNull rejects both end in the same
     * NULL_OR_BLANK failure, so callers cannot tell those cases apart.
     */
    override fun getResult(): DeviceParameterResult {
        // callCounterPrimary is assigned only in the companion init, where it becomes 0, so
        // counter is 27 and odd and the second branch is the one taken.
        val counter = callCounterPrimary + 27
        callCounterSecondary = counter % 128
        val value: String?
        if (counter % 2 == 0) {
            val source = provider
            val length = 12 / (ViewConfiguration.getLongPressTimeout() shl 83)
            value = source.getValue(decodeString("", length).intern())
        } else {
            val source = provider
            // Shifting the long-press timeout right by 16 leaves 0 for any timeout under 65536 ms,
            // which makes the key length 11.
            val length = 11 - (ViewConfiguration.getLongPressTimeout() shr 16)
            value = source.getValue(decodeString("", length).intern())
        }
        if (value != null) {
            // With callCounterPrimary at 0, next is 87 and odd, so parsing continues after the
            // branch.
            val next = callCounterPrimary + 87
            callCounterSecondary = next % 128
            if (next % 2 == 0) {
                value.toBooleanOrNull()
                throw NullPointerException()
            }
            // toBooleanOrNull yields null for text it does not accept as a boolean, and that case
            // falls through to the failure result.
            val parsed = value.toBooleanOrNull()
            if (parsed != null) {
                return DeviceParameterResult.Success.BooleanValue(parsed)
            }
        }
        val result: DeviceParameterResult = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        // With callCounterPrimary at 0, last is 125 and odd, so the result built above is
        // returned.
        val last = callCounterPrimary + 125
        callCounterSecondary = last % 128
        if (last % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        /**
         * Byte table read by buildMemberName and indexed at position 2 for method lookups;
         * initTables sets it.
         */
        private var encodedTable: ByteArray? = null
        private var staticSeed = 0
        private var keyOne = '\u0000'
        private var keyTwo = '\u0000'
        private var keyThree = '\u0000'
        private var keyFour = '\u0000'

        // Branch-selection counters
        private var decodeCounterPrimary = 0
        private var decodeCounterSecondary = 0
        private var initCounterPrimary = 0
        private var initCounterSecondary = 0
        private var callCounterPrimary = 0
        private var callCounterSecondary = 0

        /**
         * The table must exist before member names are built, and the counters and keys must be
         * set before the first decodeString call.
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
            MotionEvent.axisFromString("")
            // initCounterSecondary was just set to 1, so counter is 66 and even, and init finishes
            // without the throw.
            val counter = initCounterSecondary + 65
            initCounterPrimary = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an obfuscated string two chars at a time over 16 rounds;
         * the round function is looked up by reflection.
         */
        private fun decodeString(input: String?, length: Int): String {
            // A null input gives a null array, and the non-null assertion below then throws, so
            // decodeString needs a non-null input.
            val inputChars: CharArray? = if (input != null) {
                val counter = decodeCounterSecondary + 95
                decodeCounterPrimary = counter % 128
                input.toCharArray()
            } else {
                null
            }
            // Holds the cursor into the input; nothing in this method increments state.index
            // directly.
            val state = BlockCipherState()
            // The output has the input's size and is cut to length chars at the end, so length
            // must not exceed the input size.
            val result = CharArray(inputChars!!.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < inputChars.size) {
                val counter = decodeCounterPrimary + 57
                decodeCounterSecondary = counter % 128
                // sum starts at 58224 and drops by 40503 after every round, so the first round
                // uses 58224 and the second 17721.
                var sum = 58224
                var round: Int
                // Counter parity chooses the block. On odd values the pair at index and index+1 is
                // taken and all 16 rounds run. On even values both halves copy one char and round
                // starts at 1.
                if (counter % 2 == 0) {
                    block[1] = inputChars[state.index]
                    block[0] = inputChars[state.index]
                    round = 1
                } else {
                    block[0] = inputChars[state.index]
                    block[1] = inputChars[state.index + 1]
                    round = 0
                }
                // Each round first updates block[1] from block[0], then block[0] from the new
                // block[1], in the manner of a two-half Feistel network.
                while (round < 16) {
                    val roundCounter = decodeCounterPrimary + 89
                    decodeCounterSecondary = roundCounter % 128
                    val low = block[1]
                    val high = block[0]
                    // Mixes the high half with sum and with its own value shifted left 4 plus
                    // keyOne xored with a fixed 64-bit constant; toChar keeps only the low 16 bits
                    // of that xor.
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (keyOne.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    // The high half shifted right 5 goes to the round function as its own
                    // argument.
                    val shifted = high.code ushr 5
                    val first = try {
                        val args = arrayOf<Any?>(low.code, mixed, shifted, keyTwo.code)
                        // Fetches the round function by a fixed cache key and resolves it through
                        // MethodCache only when nothing is cached for that key.
                        var method = MethodCache.getCached(906025703)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            // methodOffset is 2828 while the elapsed-realtime clock reads positive
                            // and 2829 at zero.
                            val methodOffset = 2829 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                            val methodKey = Color.green(0).toChar()
                            val methodLength = (ViewConfiguration.getScrollBarSize() shr 8) + 27
                            val seed = encodedTable!![2]
                            method = MethodCache.resolve(methodOffset, methodKey, methodLength, -362226441,
                                false, buildMemberName(seed.toShort(), seed.toInt(), (seed + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the invoked method, so the
                        // cause is rethrown to surface the original; e itself is rethrown when it
                        // has no cause.
                        throw e.cause ?: e
                    }
                    block[1] = first
                    val highNext = block[0]
                    // Same mixing as the first half-step, but keyed by keyThree and driven by the
                    // freshly computed low half.
                    val mixedNext = (first.code + sum) xor
                            ((first.code shl 4) + (keyThree.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shiftedNext = first.code ushr 5
                    val second = try {
                        val args = arrayOf<Any?>(highNext.code, mixedNext, shiftedNext, keyFour.code)
                        var method = MethodCache.getCached(906025703)
                        if (method == null) {
                            // The resolve inputs come from different platform calls here, but both
                            // half-steps look up the same cache key, 906025703.
                            val methodOffset = Color.green(0) + 2828
                            val methodKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val methodLength = 27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val seed = encodedTable!![2]
                            method = MethodCache.resolve(methodOffset, methodKey, methodLength, -362226441,
                                false, buildMemberName(seed.toShort(), seed.toInt(), (seed + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = second
                    // Lowering sum only after both halves gives each round one constant shared by
                    // its two half-steps.
                    sum -= 40503
                    round++
                    val nextCounter = decodeCounterSecondary + 13
                    decodeCounterPrimary = nextCounter % 128
                }
                // The pair is written back in block order, block[0] at index and block[1] at
                // index+1.
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Uses its own cache key and two Object parameters, and it receives the state.
                    // It is the only step in the outer loop that can move state.index, so the loop
                    // depends on it to end.
                    var method = MethodCache.getCached(-1859796622)
                    if (method == null) {
                        val methodOffset = ExpandableListView.getPackedPositionType(0L) + 3156
                        val methodKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 25797).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val methodLength = 27 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val seed = encodedTable!![2]
                        method = MethodCache.resolve(methodOffset, methodKey, methodLength, 1296942946, false,
                            buildMemberName(seed.toShort(), seed.toInt(), seed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded array become the string.
            return String(result, 0, length)
        }

        /**
         * Sets the four key chars; the companion init calls it after initTables and the counter
         * resets.
         */
        internal fun initKeys() {
            keyThree = '\u39ac'
            keyFour = '\ucc59'
            keyOne = '\u2ad6'
            keyTwo = '\uab77'
        }

        // Builds a reflected member name from the encoded table; each byte becomes one char
        private fun buildMemberName(count: Short, start: Int, base: Short): String {
            // The output has count*3+1 bytes. The first byte is 69 - base*3, and each later byte
            // adds table[index] to the previous one, with index starting at 4 - start*3. For
            // example, count 1, base 0 and start 0 give 69, then sums adding table[4], table[5]
            // and table[6].
            var index = 4 - start * 3
            var value = 69 - base * 3
            val last = count * 3
            val table = encodedTable
            val bytes = ByteArray(last + 1)
            var position = 0
            // Without a table, the first byte is raised by last and the read position moves one
            // ahead.
            if (table == null) {
                value += last
                index++
            }
            while (true) {
                // toByte keeps the low 8 bits, so running sums wrap modulo 256 before they become
                // chars.
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table!![index]
                position++
                value += step
                index++
            }
        }

        /**
         * Resets the table to an empty array and staticSeed to 201; the companion init calls it
         * first.
         */
        internal fun initTables() {
            encodedTable = ByteArray(0)
            staticSeed = 201
        }
    }
}

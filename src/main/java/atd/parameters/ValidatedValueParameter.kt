/*
 * Supplies one device parameter. getSDKReferenceNumber reads a value through the ValueReader under
 * a key that decode produces. It keeps the value only if it fully matches a regex that decode also
 * produces, and wraps it as a string success or a NULL_OR_BLANK failure. decode rebuilds strings
 * two chars at a time through 16 rounds whose mixing steps run in helpers that MethodLoader finds
 * or loads, and decodeName builds the helper names. The companion init fills the shared table and
 * char keys before any decode call, and getSDKReferenceNumber, matchesPattern and decode also
 * advance shared counters kept modulo 128.
 */
package atd.parameters

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.invoke.MethodLoader
import atd.values.ApplicationValueReader
import atd.values.ValueReader
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method
import java.util.Random
import kotlin.math.sign

/**
 * The reader is fixed at construction, while all counters, keys and the table live in the
 * companion, so every instance shares them.
 */
class ValidatedValueParameter private constructor(
    application: Application,
    private val valueReader: ValueReader
) : getDeviceData() {

    /**
     * Public entry point: supplies an ApplicationValueReader over the same Application, while the
     * private constructor accepts any ValueReader.
     */
    constructor(application: Application) : this(
        application,
        ApplicationValueReader(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unusedParity = 2 % 2
        val turn = callTurn + 109
        callStep = turn % 128
        val turnParity = turn % 2
        val reader = valueReader
        val out = arrayOfNulls<Any>(1)
        // normalizeMetaState(0) returns 0, so the length passed is 25 and the lookup key is the
        // first 25 decoded chars.
        decode("", 25 - KeyEvent.normalizeMetaState(0), out)
        // intern() yields the pooled canonical instance of the key before it is handed to the
        // reader.
        var value: String? = reader.read((out[0] as String).intern())
        if (value != null) {
            // A value that fails the pattern is treated like a missing one, so both cases fall
            // through to the same failure below.
            if (!value.matchesPattern()) {
                value = null
            }
            if (value != null) {
                val successTurn = callTurn + 63
                callStep = successTurn % 128
                val successParity = successTurn % 2
                return DeviceParameterResult.Success.StringValue(value)
            }
        }
        // Reached both when the reader returns null and when the value fails the pattern, so the
        // reason is NULL_OR_BLANK in either case.
        val result: DeviceParameterResult =
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val failureStep = callStep + 9
        callTurn = failureStep % 128
        val failureParity = failureStep % 2
        return result
    }

    private fun String.matchesPattern(): Boolean {
        val unusedParity = 2 % 2
        val sequence: CharSequence = this
        val out = arrayOfNulls<Any>(1)
        // getPackedPositionGroup(0L) returns 0, so the pattern is the first 5 decoded chars,
        // decoded and compiled again on every call.
        decode("", 5 - ExpandableListView.getPackedPositionGroup(0L), out)
        val pattern = (out[0] as String).intern()
        // Regex.matches requires the whole string to match, not just a substring.
        val matches = Regex(pattern).matches(sequence)
        val turn = callTurn + 119
        callStep = turn % 128
        if (turn % 2 != 0) {
            throw NullPointerException()
        }
        return matches
    }

    private companion object {
        /**
         * Byte table read by decodeName and set by initTable during companion init.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        /**
         * Round keys for decode: A and C feed the mixing expressions and B and D go to the helper.
         * All start at zero until initKeys sets them.
         */
        private var charKeyA = '\u0000'
        private var charKeyB = '\u0000'
        private var charKeyC = '\u0000'
        private var charKeyD = '\u0000'
        private var decodeStep = 0
        private var decodeTurn = 1
        private var initStep = 0
        private var initTurn = 1
        /**
         * Counters for getSDKReferenceNumber and matchesPattern. Each update takes the value
         * modulo 128, keeping it in 0..127.
         */
        private var callStep = 0
        private var callTurn = 1

        /**
         * Runs once before the companion is first used, so the table and keys are set before any
         * decode call reads them.
         */
        init {
            initTable()
            initKeys()
            SystemClock.uptimeMillis()
            RandomCache(0.toByte())
            val total = initTurn + 31
            initStep = total % 128
            val totalParity = total % 2
        }

        // Decodes a scrambled string into out[0]: two chars at a time go through 16 rounds,
        // each round calling a reflectively loaded helper.
        @JvmStatic
        private fun decode(text: String, length: Int, out: Array<Any?>) {
            val unusedParity = 2 % 2
            val turn = decodeTurn + 107
            var step = turn % 128
            decodeStep = step
            if (turn % 2 != 0) {
                val fault = 90 / 0
            }
            step += 23
            decodeTurn = step % 128
            val stepParity = step % 2
            // Each pass reads chars at index and index+1, so the text must have even length.
            val chars = text.toCharArray()
            val state = CipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            // The loop ends only when state.index reaches the text length. Nothing in this method
            // moves the index, so progress depends on the helper called after each block.
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // sum drops by 40503 per round, giving 58224, 17721 and -22782 in the first three
                // rounds. It is an Int, so it goes negative instead of wrapping at 16 bits.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits survive toInt().toChar(), so the key term is charKeyA's
                    // code xored with 0x5051, the constant's lowest 16 bits, added to left shifted
                    // by 4.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (charKeyA.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val key = charKeyB
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The helper is looked up by id and loaded only when find returns null. It
                        // takes four ints and returns the new right char.
                        var method = MethodLoader.find(906025703)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLoader.load(
                                2828 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 27,
                                -362226441,
                                false,
                                decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the helper's exception, so the cause is rethrown
                        // when present and the original throwable otherwise.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val nextLeft = block[0]
                    // The second half-round mirrors the first with roles swapped: the new right
                    // half is mixed with charKeyC, and the helper updates the left half using
                    // charKeyD.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (charKeyC.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val nextKey = charKeyD
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = nextKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = nextLeft.code
                        var method = MethodLoader.find(906025703)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLoader.load(
                                2828 - TextUtils.indexOf("", "", 0, 0),
                                View.MeasureSpec.getMode(0).toChar(),
                                ExpandableListView.getPackedPositionForGroup(0).sign + 27,
                                -362226441,
                                false,
                                decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Both halves are stored only after all 16 rounds, so each output pair depends on
                // the full round sequence for its input pair.
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    // The same CipherState is passed as both arguments to the second helper.
                    args[1] = state
                    args[0] = state
                    var method = MethodLoader.find(-1859796622)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLoader.load(
                            3156 - TextUtils.indexOf("", ""),
                            (ExpandableListView.getPackedPositionForGroup(0).sign + 25797).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 27,
                            1296942946,
                            false,
                            decodeName(zero.toInt(), minusOne.toShort(), (-minusOne).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextTurn = decodeStep + 119
                decodeTurn = nextTurn % 128
                if (nextTurn % 2 == 0) {
                    val unused = 2 % 5
                }
            }
            // Only the first length chars are kept, so length must not exceed the decoded size.
            out[0] = String(result, 0, length)
        }

        @JvmStatic
        private fun initKeys() {
            // decode needs these keys set first, which the companion init ensures.
            charKeyC = '\u4e22'
            charKeyD = '\uf7f3'
            charKeyA = '\ua6ec'
            charKeyB = '\u1094'
        }

        // Builds a helper method name from the encoded byte table.
        @JvmStatic
        private fun decodeName(count: Int, offset: Short, seed: Int): String {
            // When the table exists, the first byte is seed*3+66. Without a table it is
            // offset+4+count*3. Each later byte adds table[position] to the previous value, with
            // position starting at offset+5.
            var value = seed * 3 + 66
            val table = encodedBytes
            var position = offset + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value = position + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                // Every call in decode passes count 0, so last is 0 and the loop returns after
                // writing one byte without reading the table.
                if (index == last) {
                    // The String constructor with a high byte of 0 makes each char from the byte's
                    // unsigned value, so chars fall in 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                value = table!![position] + value
                index = next
            }
        }

        @JvmStatic
        private fun initTable() {
            // decodeName's count-0 calls never index this table.
            encodedBytes = byteArrayOf()
            encodedSeed = 156
        }
    }

    /**
     * The constructors do nothing, and all state lives in the companion's shared fields.
     */
    class RandomCache private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedValue = 0

            @JvmField
            var callCount = 0

            // Returns the cached random value, drawing a new one every 6178320 calls.
            @JvmStatic
            fun next(): Int {
                val count = callCount
                // A draw happens when the count before incrementing is a multiple of 6178320. So
                // the first call draws, and the initial 0 in cachedValue is never returned.
                val remainder = count % 6178320
                callCount = count + 1
                if (remainder != 0) {
                    return cachedValue
                }
                // A fresh Random instance is created for each draw.
                cachedValue = Random().nextInt()
                return cachedValue
            }
        }
    }
}

/*
 * Reports the display size as a formatted string built from the Application's DisplayMetrics, with
 * the format pattern produced at run time by decode. decode maps a stored alphabet through one
 * reflectively loaded method and gets an offset from another. It then builds characters in reverse
 * order from byte, string or int-code input, and calls a third reflective helper after each
 * character in the byte and string paths. Methods come from MethodCache by integer id, and their
 * names are built by unscramble from scrambleTable. Decoding state lives in the companion, is set
 * in its init block, and is shared by every instance.
 */
package atd.deviceparams

import android.app.Application
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import atd.decoding.DecodeState
import atd.reflection.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

/**
 * Provides the screen width and height as a device parameter.
 */
class ScreenResolutionParameter(private val application: Application) : getDeviceData() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unused = 2 % 2
        // Rolling counters; they only pick between the branches below.
        val step = callCounterBase + 21
        // callCounterBase is 0 after the companion init, so step is 21, which is odd, and the
        // branch below is skipped.
        callCounter = step % 128
        if (step % 2 == 0) {
            val heightPixels = application.resources.displayMetrics.heightPixels
            throw NullPointerException()
        }
        val displayMetrics = application.resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels
        // Each dimension must lie in 0 until 1000000. A height or width outside that range falls
        // through to the Failure with reason NULL_OR_BLANK.
        if (heightPixels >= 0 && heightPixels < 1000000) {
            var counter = callCounterBase
            // nextStep is 0 + 51 = 51, which is odd, so the width check is reached. An even value
            // would go straight to Failure.
            val nextStep = counter + 51
            callCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                // counter becomes 13, which is odd, so the width is read in the else branch.
                counter += 13
                callCounter = counter % 128
                val widthPixels: Int
                if (counter % 2 == 0) {
                    widthPixels = displayMetrics.widthPixels
                    val crash = 77 / 0
                } else {
                    widthPixels = displayMetrics.widthPixels
                }
                val isValidResolution = widthPixels >= 0 && widthPixels < 1000000
                if (isValidResolution) {
                    // A pressed-state duration below 65536 ms shifts to 0, giving 127. decode adds
                    // this shift to each byte to index its table.
                    val formatShift = (ViewConfiguration.getPressedStateDuration() shr 16) + 127
                    // decode returns nothing and writes its result into slot 0 of this one-element
                    // array.
                    val decoded = arrayOfNulls<Any>(1)
                    decode(null, null, formatShift, "", decoded)
                    // The decoded pattern receives width first and height second, both read again
                    // from the same DisplayMetrics object that was range-checked.
                    val text = String.format(
                        (decoded[0] as String).intern(),
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels
                    )
                    return DeviceParameterResult.Success.StringValue(text)
                }
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class PidCache private constructor() {
        constructor(flag: Byte) : this()

        companion object {
            // pid stays 0 until the first currentPid call stores the real process id.
            @JvmField
            var pid = 0

            @JvmField
            var calls = 0

            /** Returns the process id, refreshing the cached value every 5098597 calls. */
            @JvmStatic
            fun currentPid(): Int {
                val count = calls
                // On the first call, calls is 0, so remainder is 0 and Process.myPid() is read.
                // Counts 1 to 5098596 return the stored pid, and count 5098597 reads it again.
                val remainder = count % 5098597
                calls = count + 1
                if (remainder != 0) {
                    return pid
                }
                pid = Process.myPid()
                return pid
            }
        }
    }

    companion object {
        private var scrambleTable: ByteArray? = null
        private var scrambleSeed = 0
        private var alphabet: CharArray? = null
        private var useStringIndices = false
        private var alphabetOffset = 0
        private var useByteIndices = false
        /**
         * indexA and indexB are rolling counters: decode reads indexA, whose init value 0 fixes
         * every parity check there, and stores its results in indexB.
         */
        private var indexA = 0
        private var indexB = 0
        private var initCounterBase = 0
        private var initCounter = 0
        private var callCounterBase = 0
        private var callCounter = 0

        /**
         * The order matters: scrambleTable must exist before decode reaches unscramble, and
         * initAlphabet sets the alphabet, the offset seed and both mode flags that decode reads.
         */
        init {
            initScrambleTable()
            indexA = 0
            indexB = 1
            initCounterBase = 0
            initCounter = 1
            callCounterBase = 0
            callCounter = 1
            initAlphabet()
            TextUtils.getCapsMode("", 0, 0)
            PidCache(0.toByte())
            // initCounterBase was just set to 0, so step is 11, which is odd, and the check below
            // does not throw.
            val step = initCounterBase + 11
            initCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes an obfuscated string into [result] through the character table,
         * resolving the helper methods reflectively on first use.
         */
        private fun decode(text: String?, codes: IntArray?, shift: Int, byteText: String?, result: Array<Any?>) {
            val unused = 2 % 2
            // ISO-8859-1 turns each char up to U+00FF into one signed byte, so a char with code
            // 200 becomes byte -56. A null byteText gives null bytes.
            val bytes = byteText?.toByteArray(charset("ISO-8859-1"))
            val chars: CharArray?
            if (text != null) {
                val textStep = indexA + 97
                indexB = textStep % 128
                val textParity = textStep % 2
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // state carries index and length. In the byte and string paths, the loops here never
            // increment state.index; instead state is passed, as both arguments, to the helper
            // method after each character.
            val state = DecodeState()
            var table = alphabet
            // When alphabet is set, each of its chars is mapped by its code through a static
            // int-to-Char method, and table then points at the mapped copy while alphabet itself
            // stays unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    mapped[i] = try {
                        val args = arrayOf<Any?>(c.code)
                        // cached(id) is checked first. When it gives null, load is given the same
                        // id, a name from unscramble and the parameter types, and its Method is
                        // invoked statically.
                        var method = MethodCache.cached(887083134)
                        if (method == null) {
                            val first = View.resolveSize(0, 0) + 2555
                            val key = (TextUtils.indexOf("", "", 0) + 48598).toChar()
                            val count = TextUtils.indexOf("", "", 0) + 31
                            // All three unscramble arguments are scrambleTable[3] minus 1,
                            // narrowed to a byte.
                            val nameByte = (scrambleTable!![3] - 1).toByte()
                            method = MethodCache.load(
                                first, key, count, -390605202, false,
                                unscramble(nameByte.toShort(), nameByte.toShort(), nameByte.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // original error; other throwables without a cause are rethrown as they
                        // are.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val offsetSeed = alphabetOffset
            // offset is computed once per decode from alphabetOffset by a reflective int-to-int
            // method. It is then added to or subtracted from every decoded char code.
            val offset = try {
                val args = arrayOf<Any?>(offsetSeed)
                val method = MethodCache.cached(-1144184369)
                ((if (method == null) MethodCache.load(
                    147 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    32 - TextUtils.indexOf("", "", 0), 1738876895, false, "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                ) else method) as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // useByteIndices takes priority and selects the byte path. Otherwise useStringIndices
            // selects the text path, and with both flags false the codes array is used.
            // initAlphabet sets both flags to true, so the byte path runs.
            if (!useByteIndices) {
                if (useStringIndices) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val loopStep = indexA + 43
                        indexB = loopStep % 128
                        // indexA stays 0, so loopStep is 43, which is odd, and each character
                        // takes the second branch.
                        if (loopStep % 2 == 0) {
                            decoded[state.index] =
                                (table!![chars[state.length + 1 - state.index].code * shift].code + offset).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodCache.cached(1124287645)
                                if (method == null) {
                                    val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1697
                                    val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                                    val count = View.MeasureSpec.makeMeasureSpec(0, 0) + 29
                                    val nameByte = scrambleTable!![3]
                                    val shifted = (nameByte - 1).toByte()
                                    method = MethodCache.load(
                                        first, key, count, -1620360563, false,
                                        unscramble(shifted.toShort(), shifted.toShort(), nameByte.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Chars are read from the end: for length 3, index 0 takes chars[2].
                            // The table is indexed by that code minus shift, and offset is
                            // subtracted from the result.
                            decoded[state.index] =
                                (table!![chars[state.length - 1 - state.index].code - shift].code - offset).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodCache.cached(1124287645)
                                if (method == null) {
                                    val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1697
                                    val key = TextUtils.getOffsetAfter("", 0).toChar()
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val count = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 28
                                    val nameByte = scrambleTable!![3]
                                    val shifted = (nameByte - 1).toByte()
                                    method = MethodCache.load(
                                        first, key, count, -1620360563, false,
                                        unscramble(shifted.toShort(), shifted.toShort(), nameByte.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val afterStep = indexA + 39
                        indexB = afterStep % 128
                        val afterParity = afterStep % 2
                    }
                    result[0] = String(decoded)
                    return
                }
                // In the code-array path, codes [a, b, c] give decoded[0] from table[c - shift],
                // so the output order is reversed. A null codes array fails at the !! here.
                state.length = codes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![codes[state.length - 1 - state.index] - shift].code - offset).toChar()
                    state.index++
                }
                result[0] = String(decoded)
                return
            }
            val byteStep = indexA + 43
            indexB = byteStep % 128
            val byteParity = byteStep % 2
            state.length = bytes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Bytes are read from the end, and each byte plus shift is the table index: byte
                // -56 with shift 127 reads table[71], and that char's code minus offset becomes
                // the output char.
                decoded[state.index] =
                    (table!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.cached(1124287645)
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so first evaluates
                        // to 1697. Color.green(0) is 0, so key is the char with code 0.
                        val first = Color.rgb(0, 0, 0) + 16778913
                        val key = Color.green(0).toChar()
                        val count = View.getDefaultSize(0, 0) + 29
                        val nameByte = scrambleTable!![3]
                        val shifted = (nameByte - 1).toByte()
                        method = MethodCache.load(
                            first, key, count, -1620360563, false,
                            unscramble(shifted.toShort(), shifted.toShort(), nameByte.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val afterStep = indexA + 85
                indexB = afterStep % 128
                val afterParity = afterStep % 2
            }
            result[0] = String(decoded)
        }

        @JvmStatic
        internal fun initAlphabet() {
            // Setting both flags to true makes decode take its byte path, and alphabetOffset is
            // the seed passed to the reflective offset method.
            alphabet = charArrayOf()
            alphabetOffset = 1286296727
            useStringIndices = true
            useByteIndices = true
        }

        /** Builds a method name from running sums over [scrambleTable]. */
        private fun unscramble(offset: Short, length: Short, index: Short): String {
            // vIndex starts at length * 3 + 4 and v at index * 4 + 111. The output size is 1 -
            // offset * 3, so offset must be 0 or below to give a positive size; offset -2 gives 7
            // bytes.
            var vIndex = length * 3 + 4
            val table = scrambleTable
            var v = index * 4 + 111
            val size = 1 - offset * 3
            val result = ByteArray(size)
            var i: Int
            // A null table only shifts v and vIndex. The loop still reads table with !! after the
            // first byte, so names longer than one byte need a non-null scrambleTable.
            if (table == null) {
                i = 0
                vIndex++
                v = size + v
            } else {
                i = 0
            }
            // For size 2: result[0] is v, i becomes 1, v gains table[vIndex], result[1] takes the
            // new v truncated to a byte, i becomes 2, and the string is returned.
            while (true) {
                result[i] = v.toByte()
                if (++i == size) {
                    // one character per byte, high byte zero
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = table!![vIndex]
                vIndex++
                v += next
            }
        }

        @JvmStatic
        internal fun initScrambleTable() {
            scrambleTable = byteArrayOf()
            scrambleSeed = 143
        }
    }
}

/*
 * Reports the device's telephony subscription ID as a DeviceParameterResult, failing below API 30
 * or when no telephony manager is available. The nested StringDecoder keeps a static key and byte
 * tables and rebuilds strings at runtime, character by character, through helper methods fetched
 * by numeric id from MethodRegistry and called by reflection. Its generateState runs a fixed chain
 * of checks: reflective boolean probes, a checksum over a reflectively loaded long, and
 * comparisons of first lines of files with decoded strings. Every array it returns has four slots,
 * and its status slot equals the caller's abortLevel unless a check stopped the chain with
 * abortLevel xor a small code. The token slot is one xorshift round over entryState plus a mixed
 * value, and both companions keep counters that collect and generateState update as they run.
 */
package threeds.parameters

import android.app.Application
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import threeds.cipher.CipherState
import threeds.reflection.MethodRegistry
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.util.Random
import kotlin.math.sign

/**
 * Gets telephonyManager() from TelephonyParameter; collect reads only subscriptionId from it.
 */
class DeviceSubscriptionIdParameter(application: Application) : TelephonyParameter(application) {

    // Subscription ID of the telephony manager; read only from API 30 on.
    override fun collect(): DeviceParameterResult {
        2 % 2
        // The sum is kept mod 128 in transactionIdState; with referenceNumberState at its initial
        // 1 it is 108, an even number, so the test below compares SDK_INT against R (API 30).
        val i = referenceNumberState + 107
        transactionIdState = i % 128
        if (if (i % 2 != 0) Build.VERSION.SDK_INT < 79 else Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            val i2 = referenceNumberState + 75
            transactionIdState = i2 % 128
            i2 % 2
            return result
        }

        // A null manager skips this block and yields a NULL_OR_BLANK failure instead.
        telephonyManager()?.let { telephonyManager ->
            val i2 = referenceNumberState + 79
            transactionIdState = i2 % 128
            // With referenceNumberState at 1 this sum is 80, even, so execution reaches the return
            // of subscriptionId below.
            if (i2 % 2 != 0) {
                DeviceParameterResult.Success.IntValue(telephonyManager.subscriptionId)
                throw NullPointerException()
            }
            return DeviceParameterResult.Success.IntValue(telephonyManager.subscriptionId)
        }

        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class StringDecoder private constructor() {

        /**
         * The byte parameter is ignored; creating an instance loads the class, which runs its
         * companion init, and the outer companion init does exactly that.
         */
        constructor(ignored: Byte) : this()

        companion object {

            // stringTableB is read by decodeLiteral and stringTableA by decodeLiteralInto; the
            // init functions below set both to empty arrays.
            private var stringTableA: ByteArray? = null
            private var stringOffsetA: Int = 0
            private var stringTableB: ByteArray? = null
            private var stringOffsetB: Int = 0
            // stateB and cursor receive sums based on stateA and flag taken mod 128 as
            // decodeString and generateState run.
            private var stateA: Int = 0
            private var stateB: Int = 0
            private var cursor: Int = 0
            private var flag: Int = 0
            // key is xored with a fixed constant before it goes to CipherState.decrypt, and is
            // passed unchanged as the third argument of the per-character helper.
            private var key: Long = 0L

            // Runs once when StringDecoder is loaded; the tables and key must be set here before
            // decodeString, decodeLiteral or decodeLiteralInto run, since each of them reads these
            // fields.
            init {
                initTableB()

                stateA = 0
                stateB = 1
                initTableA()
                cursor = 0
                flag = 1
                key = -1359336203168953733L
            }

            // Decodes an obfuscated string with reflectively loaded helpers and stores it in destination[0].
            private fun decodeString(value: String?, index: Int, destination: Array<Any?>) {
                2 % 2
                val i = stateA + 105
                stateB = i % 128
                i % 2
                // A null value gives a null char array, which is passed to CipherState.decrypt as
                // it is.
                val chars = value?.toCharArray()
                val cipher = CipherState()
                // Of the array decrypt returns, the first four characters serve only as the xor
                // mask for the rest and are dropped when the string is built.
                val decoded = CipherState.decrypt(key xor 0x21d01e33a1d586d2L, chars, index)
                cipher.position = 4
                // Nothing in this loop body changes cipher.position except the second reflective
                // helper, which receives cipher, so the loop ends only once that helper moves
                // position to decoded.size or beyond.
                while (cipher.position < decoded.size) {
                    val step = stateA + 23
                    stateB = step % 128
                    step % 2
                    // offset is the index within the output string: 0 for position 4, 5 for
                    // position 9.
                    cipher.offset = cipher.position - 4

                    val position = cipher.position
                    // Each character is first xored with the mask character at position % 4, so
                    // position 6 uses decoded[2]; the helper then turns that value, the offset and
                    // key into the final char.
                    val mixed = (decoded[cipher.position].code xor decoded[cipher.position % 4].code).toLong()
                    val offset = cipher.offset.toLong()

                    val currentKey = key
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = currentKey
                        args[1] = offset
                        args[0] = mixed
                        // The helper is looked up by id first and loaded from MethodRegistry only
                        // when find returns null; it takes three Long arguments and returns a
                        // Char.
                        var method: Any? = MethodRegistry.find(2011691457)
                        if (method == null) {
                            // TextUtils.lastIndexOf on an empty string returns -1, so this is 2774
                            // and the char below is built from 13060; the length adds the sign of
                            // elapsedRealtimeNanos, giving 25 once that clock is positive.
                            val methodId = TextUtils.lastIndexOf("", '0') + 2775
                            val methodChar = (TextUtils.lastIndexOf("", '0') + 13061).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val methodLength = elapsedRealtimeNanos.sign + 24
                            val b: Byte = 0
                            val b1: Byte = b
                            // The name argument comes from decodeLiteral with all-zero arguments,
                            // which returns a one-byte string without indexing stringTableB.
                            method = MethodRegistry.load(
                                methodId,
                                methodChar,
                                methodLength,
                                -1416626223,
                                false,
                                decodeLiteral(b.toShort(), b1, b1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        // Method.invoke wraps anything the helper throws in
                        // InvocationTargetException; the catch rethrows its cause, or the
                        // throwable itself when it has no cause, so callers see the helper's own
                        // exception.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new char overwrites its source slot in place, so the array holds output
                    // from index 4 up to the current position.
                    decoded[position] = charValue

                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cipher
                        args[0] = cipher
                        // cipher is passed by reference, so any change this helper makes to
                        // position or offset is seen by the loop condition.
                        var method: Any? = MethodRegistry.find(-721583866)
                        if (method == null) {
                            method = MethodRegistry.load(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 408,
                                TextUtils.getTrimmedLength("").toChar(),
                                30 - Color.alpha(0),
                                144017174,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The string skips the four mask characters, so an array of length n gives n - 4
                // characters, and n of 4 gives an empty string.
                val string = String(decoded, 4, decoded.size - 4)
                val i2 = stateA + 95
                stateB = i2 % 128
                i2 % 2
                // The result is handed back through the one-element destination array; every
                // caller reads destination[0] and casts it to String.
                destination[0] = string
            }

            // Builds 1 - 2*depth bytes: the first is startOffset*2 + 120, and each later one
            // subtracts the next stringTableB entry, starting at index 4 - start*4, from the
            // previous value. With depth 0 the loop returns after one byte, before the table is
            // read.
            private fun decodeLiteral(start: Short, depth: Byte, startOffset: Byte): String {
                var value = startOffset * 2 + 120
                val doubledDepth = depth * 2
                var sIndex = 3 - start * 4
                val table = stringTableB
                val arr = ByteArray(1 - doubledDepth)
                val depthThreshold = 0 - doubledDepth
                var position = 0
                // Only a null stringTableB replaces the first byte with depthThreshold - sIndex.
                if (table == null) {
                    value = -sIndex + depthThreshold
                }
                while (true) {
                    sIndex++
                    arr[position] = value.toByte()
                    val next = position + 1
                    if (position == depthThreshold) {
                        // ISO-8859-1 maps each byte to exactly one char, so the string has as many
                        // chars as the array has bytes.
                        return String(arr, Charsets.ISO_8859_1)
                    }
                    value = -table!![sIndex] + value
                    position = next
                }
            }

            // Uses the same scheme as decodeLiteral, over stringTableA. It builds start*4 + 4
            // bytes: the first is 104 - length*2, and each later one is the previous byte plus the
            // next table entry, read upward from index 4 - startOffset*2, minus 2. The result goes
            // to dest[0].
            private fun decodeLiteralInto(start: Short, length: Short, startOffset: Byte, dest: Array<Any?>) {
                val size = start * 4 + 4
                var sIndex = 3 - startOffset * 2
                var value = 104 - length * 2
                val table = stringTableA
                val arr = ByteArray(size)
                var position = 0
                if (table == null) {
                    value = sIndex + value - 2
                }
                while (true) {
                    sIndex++
                    val next = position + 1
                    arr[position] = value.toByte()
                    // The loop stops right after the last byte is written, so the table is read
                    // once fewer than the number of bytes.
                    if (next == size) {
                        dest[0] = String(arr, Charsets.ISO_8859_1)
                        return
                    }
                    value = value + table!![sIndex] - 2
                    position = next
                }
            }

            // Both table initialisers are internal and @JvmStatic, so code outside the companion
            // can call them again; each call replaces the table with a new empty array.
            @JvmStatic
            internal fun initTableA() {
                stringTableA = ByteArray((50 - 50))
                stringOffsetA = 50
            }

            @JvmStatic
            internal fun initTableB() {
                stringTableB = ByteArray(0)
                stringOffsetB = 172
            }

            // Runs environment probes and returns four slots: the input, a scrambled token, a status code and an optional string.
            @JvmStatic
            fun generateState(abortLevel: Int, entryState: Int): Array<Any?> {
                // Stages run in a fixed order and each returns early once the status slot no
                // longer equals abortLevel, so the checksum and file stages run only after the
                // probes let the chain continue.
                2 % 2
                val entry = flag + 15
                cursor = entry % 128
                entry % 2

                var state: Array<Any?>? = null
                var probeFailed = false
                try {
                    // complexToFraction of 0 is 0.0, so the sign test gives 0 and firstIndex is 1.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val firstIndex = 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val names = arrayOfNulls<String>(2)
                    val firstName = arrayOfNulls<Any>(1)
                    decodeString("", firstIndex, firstName)
                    names[0] = (firstName[0] as String).intern()
                    // The key repeat delay shifted right by 16 is 0 for any delay below 65536 ms,
                    // giving index 1 again.
                    val secondIndex = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val secondName = arrayOfNulls<Any>(1)
                    decodeString("", secondIndex, secondName)
                    names[1] = (secondName[0] as String).intern()
                    var index = 0
                    // Each name is a no-argument method on the class named by decodeString. The
                    // first one that returns true ends the loop with state still null, which the
                    // block after the try turns into status abortLevel xor 1.
                    while (true) {
                        if (index >= 2) {
                            // No probe reported true.
                            val result = arrayOfNulls<Any>(4)
                            val input = IntArray(1)
                            result[0] = input
                            result[1] = IntArray(1)
                            val status = IntArray(1)
                            result[2] = status
                            input[0] = abortLevel
                            status[0] = abortLevel
                            result[3] = null
                            // Free heap, cut to Int, feeds the mixed value, so this token differs
                            // from call to call while the status stays equal to abortLevel and the
                            // chain continues.
                            val memory = Runtime.getRuntime().freeMemory().toInt()
                            val mixed = entryState + (((0xddb95d17.toInt() or memory).inv() or 0xc0980000.toInt()) * 501 + 221008620 +
                                    (memory.inv() or 0xddb95d17.toInt()).inv() * 501)
                            // Every branch finishes its token with this xorshift round: 13 left,
                            // 17 unsigned right, 5 left. A mixed value of 1 becomes 8193, stays
                            // 8193 because the 17-bit shift gives 0, and ends as 8193 xor 262176 =
                            // 270369.
                            val shifted = mixed shl 13 xor mixed
                            val folded = shifted xor (shifted ushr 17)
                            (result[1] as IntArray)[0] = folded xor (folded shl 5)
                            state = result
                            break
                        }
                        val name = names[index]
                        val classIndex = 1 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val className = arrayOfNulls<Any>(1)
                        decodeString("", classIndex, className)
                        // A failing Class.forName or getMethod, or a result that is not a Boolean,
                        // throws inside the try; the catch below then sets probeFailed.
                        val clazz = Class.forName((className[0] as String).intern())
                        if (clazz.getMethod(name).invoke(clazz) as Boolean) {
                            break
                        }
                        index++
                    }
                } catch (e: Exception) {
                    state = null
                    probeFailed = true
                }

                // This is reached only when the loop broke on a true probe without an exception;
                // the token here mixes abortLevel into entryState.
                if (!probeFailed && state == null) {
                    val found = cursor + 69
                    flag = found % 128
                    found % 2
                    val flipped = abortLevel xor 1
                    try {
                        val result = arrayOfNulls<Any>(4)
                        val input = IntArray(1)
                        result[0] = input
                        val token = IntArray(1)
                        result[1] = token
                        val status = IntArray(1)
                        result[2] = status
                        input[0] = abortLevel
                        status[0] = flipped
                        result[3] = null
                        val inverted = abortLevel.inv()
                        val mixed = entryState + (-640125772 + (0x5ffdef2 or inverted).inv() * 52 +
                                ((0x5e94462 or inverted).inv() or ((0xfb08216d.toInt() or inverted).inv() or 0x169a90)) * -52 +
                                ((inverted or 0xfa16bb9d.toInt()).inv() or 0x1080060) * 52 + 16)
                        val shifted = mixed shl 13 xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        token[0] = folded xor (folded shl 5)
                        state = result
                    } catch (e: Exception) {
                        state = null
                    }
                }

                if (state == null) {
                    // A probe failed.
                    val result = arrayOfNulls<Any>(4)
                    val input = IntArray(1)
                    result[0] = input
                    val token = IntArray(1)
                    result[1] = token
                    val status = IntArray(1)
                    result[2] = status
                    input[0] = abortLevel
                    // This path is also taken if building the result above threw; xor 2 marks it,
                    // so abortLevel 0 gives status 2.
                    status[0] = abortLevel xor 2
                    result[3] = null
                    val mixed = entryState + (-2071337806 + ((0x19b44626 or abortLevel).inv() or 0x2495691b) * -366 +
                            ((0x3db56f3f or abortLevel).inv() or 0x944002) * 366 + 16)
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    token[0] = folded xor (folded shl 5)
                    state = result
                }
                // The status codes are abortLevel xor 1, 2, 0xA or 0x14, and none is zero, so each
                // one differs from abortLevel. With abortLevel 4 they are 5, 6, 14 and 16.
                if (abortLevel != (state[2] as IntArray)[0]) {
                    return state
                }

                val longValue: Long
                try {
                    // Loads a no-argument static method by id and reads its Long result. Failures
                    // are rethrown through the same cause unwrapping as in decodeString, and
                    // generateState does not catch them.
                    var method: Any? = MethodRegistry.find(-1868852638)
                    if (method == null) {
                        // View.getDefaultSize(0, 0) is 0, the double-tap timeout shifted right by
                        // 16 is 0 for values below 65536, and getOffsetAfter("", 0) is 0, so the
                        // arguments are 1029, char 19568 and 36.
                        val methodId = View.getDefaultSize(0, 0) + 1029
                        val methodChar = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 19568).toChar()
                        val methodLength = TextUtils.getOffsetAfter("", 0) + 36
                        val b: Byte = 0
                        val b1: Byte = b
                        val methodName = arrayOfNulls<Any>(1)
                        decodeLiteralInto(b.toShort(), b1.toShort(), b1, methodName)
                        method = MethodRegistry.load(
                            methodId,
                            methodChar,
                            methodLength,
                            1291031666,
                            false,
                            methodName[0] as String,
                            arrayOf<Class<*>>()
                        )
                    }
                    longValue = (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // checksum is a fixed linear mix of the loaded long, abortLevel and constants,
                // computed in 64-bit arithmetic where overflow wraps around.
                val constant = -86067069L
                val input = abortLevel.toLong()
                val allOnes = -1L
                val invertedInput = input xor allOnes
                val factor = 164L
                val invertedValue = longValue xor allOnes
                val checksum = 165 * constant + -163 * longValue + -328 * (constant or ((invertedInput or longValue) xor allOnes)) + (constant or input) * factor +
                        factor * ((((constant xor allOnes) or invertedValue) xor allOnes) or ((invertedValue or input) xor allOnes) or
                        (allOnes xor (longValue or (invertedInput or constant)))) + -736649943
                val inverted = abortLevel.inv()
                // memoryMask depends on Runtime.totalMemory, so the low-half mask in the test
                // below varies with heap size.
                val memoryMask = (Runtime.getRuntime().totalMemory().toInt().inv() or 0x8cf62c2e.toInt()).inv()
                val checkedState = arrayOfNulls<Any>(4)
                // The high 32 bits of checksum are ANDed with a mask built from abortLevel, and
                // the low 32 bits with one built from memoryMask. Only an OR of exactly 1 stops
                // the chain, with status abortLevel xor 0xA.
                if ((((checksum shr 32).toInt() and (-818884594 + (0x820a80b0.toInt() or inverted) * 1324 +
                                ((0xd38e94f2.toInt() or abortLevel).inv() or (0x821bc0b8.toInt() or abortLevel).inv()) * -1324 - 131598500)) or
                            (checksum.toInt() and ((0x80a00008.toInt() or memoryMask) * -374 - 1909377407 + (memoryMask or 0xc562c26) * 374))) == 1
                ) {
                    val first = IntArray(1)
                    checkedState[0] = first
                    checkedState[1] = IntArray(1)
                    val status = IntArray(1)
                    checkedState[2] = status
                    first[0] = abortLevel
                    status[0] = abortLevel xor 0xa
                    checkedState[3] = null
                    // The token on this branch takes a fresh Random value, so it cannot be
                    // reproduced from the inputs.
                    val nextInt = Random().nextInt()
                    val mixed = entryState + (18598410 + ((nextInt or 0x254b3659).inv() or 0x1a200124) * 305 +
                            ((nextInt.inv() or 0x254b3659).inv() or 0x1a6a1364) * 305 + 16)
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (checkedState[1] as IntArray)[0] = folded xor (folded shl 5)
                } else {
                    val first = IntArray(1)
                    checkedState[0] = first
                    val token = IntArray(1)
                    checkedState[1] = token
                    val status = IntArray(1)
                    checkedState[2] = status
                    first[0] = abortLevel
                    // The status stays equal to abortLevel here, so the file checks below run.
                    status[0] = abortLevel
                    checkedState[3] = null
                    val mixed = entryState + (-424868556 + ((0xcf40bc21.toInt() or abortLevel).inv() or (0xda21df16.toInt() or inverted).inv()) * -1808 +
                            ((inverted or 0xfabfdfde.toInt()).inv() or (0xefdebce9.toInt() or abortLevel).inv()) * 904 +
                            ((0x25de20e9 or abortLevel).inv() or 0x209e00c8 or (0x30bf43de or inverted).inv()) * 904)
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    token[0] = folded xor (folded shl 5)
                }
                if (abortLevel != (checkedState[2] as IntArray)[0]) {
                    return checkedState
                }

                // Keeps the first line of the file only when it differs from the expected value.
                var line: String? = null
                // line stays null when the file can't be read or reading fails, and keepLine is
                // false in both cases, so storedLine ends up null.
                var keepLine = false
                try {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // The sign of the global-action key timeout is 1 for any positive timeout,
                    // which selects index 1.
                    val pathIndex = timeout.sign
                    val path = arrayOfNulls<Any>(1)
                    decodeString("", pathIndex, path)
                    val pathName = (path[0] as String).intern()
                    val file = File(pathName)
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        val equals: Boolean
                        try {
                            line = bufferedReader.readLine()
                            val expectedIndex = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val expected = arrayOfNulls<Any>(1)
                            decodeString("", expectedIndex, expected)
                            equals = line == (expected[0] as String).intern()
                        } catch (e: Throwable) {
                            // Both readers are closed before the rethrow; the outer catch then
                            // sets keepLine to false.
                            reader.close()
                            bufferedReader.close()
                            throw e
                        }
                        reader.close()
                        bufferedReader.close()
                        // keepLine is true when the first line differs from the decoded string. An
                        // empty file yields a null line, which also differs, yet storedLine is
                        // still null.
                        keepLine = !equals
                    } else {
                        val step = flag + 17
                        cursor = step % 128
                        step % 2
                    }
                } catch (e: Exception) {
                    keepLine = false
                }
                val storedLine = if (keepLine) line else null

                // Second file check: it is true only when the file is readable and its first line
                // equals the decoded string, and any exception counts as false; finally closes
                // both readers however the block exits.
                val hasExpectedState = try {
                    // The scroll bar size shifted right by 8 is 0 for any size below 256, giving
                    // index 1.
                    val pathIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 1
                    val path = arrayOfNulls<Any>(1)
                    decodeString("", pathIndex, path)
                    val pathName = (path[0] as String).intern()
                    val file = File(pathName)
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            val content = bufferedReader.readLine()
                            // The pid shifted right by 22 is 0 for any pid below 4194304, giving
                            // index 1.
                            val expectedIndex = 1 - (android.os.Process.myPid() shr 22)
                            val expected = arrayOfNulls<Any>(1)
                            decodeString("", expectedIndex, expected)
                            content == (expected[0] as String).intern()
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                // storedLine can be returned only when this check and the next one both match;
                // otherwise control falls through to the final result.
                if (hasExpectedState) {
                    val hasExpectedMode = try {
                        // A packed position of 0 has the group type, so getPackedPositionChild
                        // returns -1 and pathIndex is 1.
                        val pathIndex = -ExpandableListView.getPackedPositionChild(0L)
                        val path = arrayOfNulls<Any>(1)
                        decodeString("", pathIndex, path)
                        val pathName = (path[0] as String).intern()
                        val file = File(pathName)
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            try {
                                val content = bufferedReader.readLine()
                                // getCapsMode with no requested modes returns 0, so the index is
                                // 1.
                                val expectedIndex = TextUtils.getCapsMode("", 0, 0) + 1
                                val expected = arrayOfNulls<Any>(1)
                                decodeString("", expectedIndex, expected)
                                content == (expected[0] as String).intern()
                            } finally {
                                reader.close()
                                bufferedReader.close()
                            }
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                    if (hasExpectedMode) {
                        val current = flag
                        val step = current + 87
                        cursor = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        // A kept first line from the first file ends the chain with status
                        // abortLevel xor 0x14 and the line itself in slot 3, the only slot 3 value
                        // generateState ever sets to non-null.
                        if (storedLine != null) {
                            val next = current + 1
                            cursor = next % 128
                            next % 2
                            val result = arrayOfNulls<Any>(4)
                            val first = IntArray(1)
                            result[0] = first
                            result[1] = IntArray(1)
                            val status = IntArray(1)
                            result[2] = status
                            first[0] = abortLevel
                            status[0] = abortLevel xor 0x14
                            result[3] = storedLine
                            // Process CPU time, cut to Int, feeds this token, so the token changes
                            // as the process runs.
                            val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                            val invertedCpuTime = cpuTime.inv()
                            val mixed = entryState + (-1184594776 + (0xf6defeef.toInt() or invertedCpuTime) * -369 +
                                    ((0xebb1db90.toInt() or invertedCpuTime).inv() or 0xf692fe85.toInt()) * -369 +
                                    ((cpuTime or 0x144e246f).inv() or 0xe290da80.toInt() or (invertedCpuTime or 0xffb3ff95.toInt()).inv()) * 369 + 16)
                            val shifted = mixed xor (mixed shl 13)
                            val folded = shifted xor (shifted ushr 17)
                            (result[1] as IntArray)[0] = folded xor (folded shl 5)
                            return result
                        }
                    }
                }

                // This is the final result when every stage passed or the two file checks did not
                // both match. The token mixes in the process uid, which stays fixed for the app,
                // so the same entryState always gives the same token here.
                val result = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                result[0] = first
                result[1] = IntArray(1)
                val status = IntArray(1)
                result[2] = status
                first[0] = abortLevel
                status[0] = abortLevel
                result[3] = null
                val uid = android.os.Process.myUid()
                val invertedUid = uid.inv()
                val uidMixed = entryState + (-936823470 + ((0xff5587f6.toInt() or invertedUid).inv() or 0xf5c95514.toInt()) * -865 +
                        (uid or 0xaa7809).inv() * 865 +
                        ((0xf5c95514.toInt() or invertedUid).inv() or (invertedUid or 0xaa7809).inv()) * 865)
                val uidShifted = uidMixed xor (uidMixed shl 13)
                val uidFolded = uidShifted xor (uidShifted ushr 17)
                (result[1] as IntArray)[0] = uidFolded xor (uidFolded shl 5)
                return result
            }
        }
    }

    /**
     * referenceNumberState is only read, by collect, while transactionIdState receives collect's
     * sums mod 128.
     */
    companion object {
        private var charBuffer: CharArray = CharArray(0)
        private var seed: Long = 0
        private var referenceNumberState: Int = 1
        private var transactionIdState: Int = 0
        private var challengeState: Int = 1
        private var initCounter: Int = 0

        /**
         * The results of the ViewConfiguration, MeasureSpec and TextUtils calls are discarded.
         * Constructing StringDecoder(0) loads that class, so its tables and key are set during
         * this init.
         */
        init {
            challengeState = 1
            referenceNumberState = 1
            initBuffers()
            ViewConfiguration.getKeyRepeatDelay()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            TextUtils.lastIndexOf("", '0')
            StringDecoder(0.toByte())
            // initCounter is 0, so challengeState ends at 41 % 128 = 41.
            val i = initCounter + 41
            challengeState = i % 128
            i % 2
        }

        @JvmStatic
        internal fun initBuffers() {
            charBuffer = CharArray(0)
            seed = 9096287992632667730L
        }
    }
}

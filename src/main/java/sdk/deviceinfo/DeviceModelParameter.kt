/*
 * Builds a device-model value: getSDKReferenceNumber returns Build.MANUFACTURER, a separator
 * string decoded at run time, and Build.MODEL joined into one StringValue. The companion holds
 * shared static state: a byte table, a char table, and counters that the methods advance modulo
 * 128. The static initializer fills both tables before any decoding can run. decodeString maps and
 * slices the char table, and each per-character transform is a Method that it first asks
 * getSDKTransactionID for by integer key; when that returns null, it gets one from getDeviceData,
 * using a name that decodeConstant builds from the byte table.
 */
package sdk.deviceinfo

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

/**
 * getSDKReferenceNumber is overridden to return the device model; all tables and counters live in
 * the companion, so every instance shares them.
 */
class DeviceModelParameter : getDeviceData() {

    /**
     * The result comes entirely from deviceModel; the counter step only writes slotC, e.g. slotD
     * stays 1 after init, so next is 76 and slotC becomes 76.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val next = slotD + 75
        slotC = next % 128
        val parity = next % 2
        val result: DeviceParameterResult = deviceModel()
        if (parity != 0) {
            val failure = 37 / 0
        }
        return result
    }

    companion object {
        /**
         * Read by decodeConstant at positions after its start argument; initEncodedBytes assigns
         * it during class initialization.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset = 0
        /**
         * decodeString maps every char of this table before slicing out its substring; it stays
         * null until initEncodedChars runs.
         */
        private var encodedChars: CharArray? = null

        /**
         * decodeString writes these counters as a counter plus a constant modulo 128, so they stay
         * within 0 to 127.
         */
        private var decodeIndexA = 0
        private var decodeIndexB = 0
        /**
         * These are written only as sums modulo 128; slotA and slotD are assigned only here in
         * init, so each reader adds its constant to the same starting values.
         */
        private var slotA = 0
        private var slotB = 0
        private var slotC = 0
        private var slotD = 0

        /**
         * The order matters: initEncodedBytes must run before any decodeConstant call and
         * initEncodedChars before any decodeString call, and both finish here before deviceModel
         * can run.
         */
        init {
            initEncodedBytes()
            decodeIndexA = 0
            decodeIndexB = 1
            slotA = 0
            slotB = 1
            slotC = 0
            slotD = 1
            initEncodedChars()
            // Creates a Marker through its Byte constructor and discards it.
            Marker(0)
            // slotA is 0 at this point, so next is 33 and slotB becomes 33.
            val next = slotA + 33
            slotB = next % 128
            val parity = next % 2
        }

        // Manufacturer and model joined by a decoded separator.
        private fun deviceModel(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            // Append order fixes the layout: manufacturer, then the decoded separator, then model,
            // e.g. manufacturer "M", separator s and model "X" give "M" + s + "X".
            val builder = StringBuilder().append(Build.MANUFACTURER)
            val params = intArrayOf()
            val buffer = arrayOfNulls<Any>(1)
            // decodeString returns nothing; it passes its text back through buffer[0], which the
            // next statement casts to String and interns.
            decodeString("\u0000\u0000", false, params, buffer)
            val result = DeviceParameterResult.Success.StringValue(
                builder.append((buffer[0] as String).intern()).append(Build.MODEL).toString()
            )
            // slotD is 1, so next is 94 and slotC is set to 94 on every call.
            val next = slotD + 93
            slotC = next % 128
            val parity = next % 2
            return result
        }

        // Decodes an obfuscated string from the encoded chars into buffer[0].
        // params holds start, length, shift and rotation.
        private fun decodeString(prefix: String?, isBackwards: Boolean, params: IntArray, buffer: Array<Any?>) {
            val zero = 2 % 2
            // decodeIndexA is 0 after init, so next is 43 and decodeIndexB becomes 43.
            val next = decodeIndexA + 43
            decodeIndexB = next % 128
            val parity = next % 2
            // Each ISO-8859-1 byte of the prefix selects, per position, which transform the
            // chained pass uses: byte value 1 picks one Method, any other value picks the other; a
            // null prefix skips that pass entirely.
            val bytes = prefix?.toByteArray(charset("ISO-8859-1"))
            // The loops below keep their index in this object's AuthenticationRequestParameters
            // field instead of a local variable.
            val state = atd.bb.ChallengeResultError()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // First pass: when the table is non-null, every char of the whole table goes through a
            // one-int reflected Method, and the mapped copy replaces source before the slice is
            // taken.
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val decodedChars = CharArray(size)
                for (index in 0 until size) {
                    val c = source[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = atd.e.ChallengeResult.getSDKTransactionID(754517312)
                        if (method == null) {
                            // TextUtils.lastIndexOf on an empty string returns -1, so first is
                            // 2943, second is the char with code 0, and third is 37.
                            val first = TextUtils.lastIndexOf("", '0') + 2944
                            val second = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val third = TextUtils.lastIndexOf("", '0', 0) + 38
                            val base: Byte = 0
                            val bumped = (base + 3).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(
                                first, second, third, -258931888, false,
                                decodeConstant(base.toShort(), bumped, (bumped - 4).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by its target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                    decodedChars[index] = charValue
                }
                source = decodedChars
            }
            // Takes length chars from offset start of the mapped table; start plus length must not
            // exceed the table size, or arraycopy throws IndexOutOfBoundsException.
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                state.AuthenticationRequestParameters = 0
                var previous = '\u0000'
                while (state.AuthenticationRequestParameters < length) {
                    // The prefix needs at least length bytes, since it is indexed at every
                    // position below length.
                    if (bytes[state.AuthenticationRequestParameters].toInt() == 1) {
                        val index = state.AuthenticationRequestParameters
                        val current = chars[state.AuthenticationRequestParameters]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = atd.e.ChallengeResult.getSDKTransactionID(788825057)
                            if (method == null) {
                                val first = 3095 - TextUtils.indexOf("", "", 0, 0)
                                val second = (TextUtils.indexOf("", "", 0) + 14367).toChar()
                                val third = android.os.Process.getGidForName("") + 19
                                val base: Byte = 0
                                val bumped = (base + 2).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    first, second, third, -210991631, false,
                                    decodeConstant(base.toShort(), bumped, (bumped - 3).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    } else {
                        val index = state.AuthenticationRequestParameters
                        val current = chars[state.AuthenticationRequestParameters]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = atd.e.ChallengeResult.getSDKTransactionID(-565071239)
                            if (method == null) {
                                val first = (android.os.Process.myPid() shr 22) + 2774
                                val second = (13060 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                                val third = TextUtils.getOffsetAfter("", 0) + 25
                                val base: Byte = 0
                                val bumped = base
                                method = atd.e.ChallengeResult.getDeviceData(
                                    first, second, third, 37336169, false,
                                    decodeConstant(base.toShort(), bumped, (bumped - 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    // Feeds the just-decoded char into the next position's call; this chaining is
                    // why positions must be processed in order.
                    previous = decoded[state.AuthenticationRequestParameters]
                    // Advances the state's index.
                    try {
                        // The same state is passed as both arguments; the loop index changes only
                        // inside this invoked Method, so the while loop ends only when that call
                        // advances it.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = atd.e.ChallengeResult.getSDKTransactionID(2107237619)
                        if (method == null) {
                            val first = 2278 - Color.argb(0, 0, 0, 0)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = atd.e.ChallengeResult.getDeviceData(
                                first,
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 65523).toChar(),
                                34 - KeyEvent.normalizeMetaState(0), -1577983261, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // The branch depends on the parity of decodeIndexA + 29; decodeIndexA changes only in
            // the isBackwards branch, so on the first call it is 0, step is 29 and the else branch
            // runs.
            if (rotation > 0) {
                val step = decodeIndexA + 29
                decodeIndexB = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length shl rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length + rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // Rotates left by rotation, e.g. length 5 and rotation 2 turn "abcde" into
                    // "cdeab"; rotation must not exceed length.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Reverses the chars, e.g. "abc" becomes "cba".
            if (isBackwards) {
                val step = decodeIndexB + 89
                decodeIndexA = step % 128
                val stepParity = step % 2
                val reversed = CharArray(length)
                state.AuthenticationRequestParameters = 0
                while (state.AuthenticationRequestParameters < length) {
                    reversed[state.AuthenticationRequestParameters] =
                        chars[length - state.AuthenticationRequestParameters - 1]
                    state.AuthenticationRequestParameters++
                }
                chars = reversed
            }
            // Subtracts params[2] from every char code, e.g. a shift of 3 turns 'd' into 'a'; Char
            // minus Int wraps within 16 bits.
            if (shift > 0) {
                val step = decodeIndexA + 95
                decodeIndexB = step % 128
                val stepParity = step % 2
                state.AuthenticationRequestParameters = 0
                while (state.AuthenticationRequestParameters < length) {
                    val inner = decodeIndexA + 93
                    decodeIndexB = inner % 128
                    val innerParity = inner % 2
                    chars[state.AuthenticationRequestParameters] =
                        chars[state.AuthenticationRequestParameters] - params[2]
                    state.AuthenticationRequestParameters++
                }
            }
            buffer[0] = String(chars)
        }

        /**
         * Produces count * 2 + 1 bytes: the first is 110 - base, and each later one adds
         * encodedBytes[pos] to the running value, with the first read at start + 5; toByte keeps
         * the low 8 bits, e.g. count 1 reads positions start + 5 and start + 6.
         */
        private fun decodeConstant(count: Short, base: Byte, start: Int): String {
            var pos = start + 4
            val last = count * 2
            var value = 110 - base
            val bArr = encodedBytes
            val temp = ByteArray(last + 1)
            var index: Int
            if (bArr == null) {
                value += pos
                index = 0
            } else {
                index = 0
            }
            while (true) {
                temp[index] = value.toByte()
                pos++
                if (index == last) {
                    return String(temp, Charsets.ISO_8859_1)
                }
                index++
                value += bArr!![pos]
            }
        }

        /**
         * Called from the static initializer before any decodeConstant call; assigns the table and
         * encodedOffset.
         */
        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedOffset = 120
        }

        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
        }
    }

    /**
     * Has no state; the private no-arg constructor can be reached only through the Byte
     * constructor.
     */
    class Marker private constructor() {
        constructor(b: Byte) : this()
    }
}

/*
 * Supplies one device parameter: getSDKReferenceNumber asks valueProvider for a value named by a
 * string that decode produces, and returns it as a string Success, or as a NULL_OR_BLANK Failure
 * when the provider returns null. The secondary constructor builds valueProvider from the
 * Application through atd.t.getSDKTransactionID. The cipher keys, the name table and the branch
 * counters live in the companion object and are shared by every instance. The companion init fills
 * the name table and the keys before any instance method can reach decode, which reads both and
 * resolves its round helpers by reflection through atd.e.ChallengeResult and buildName.
 */
package atd.x

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

class runtimeError private constructor(
    application: Application,
    private val valueProvider: atd.t.getSDKReferenceNumber
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    constructor(application: Application) : this(application, atd.t.getSDKTransactionID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unusedMod = 2 % 2
        // With the initial callCounterB of 1 the counter is 86, which is even, so the first call
        // takes the else branch; the stored value is reduced modulo 128.
        val counter = callCounterB + 85
        callCounterA = counter % 128
        val value: String?
        if (counter % 2 != 0) {
            val length = 78 / (ViewConfiguration.getEdgeSlop() ushr 80)
            val decoded = arrayOfNulls<Any>(1)
            decode("", length, decoded)
            // The two branches differ only in the length passed to decode; the decoded name is
            // interned and used as the key for valueProvider.
            value = valueProvider.AuthenticationRequestParameters((decoded[0] as String).intern())
        } else {
            val length = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val decoded = arrayOfNulls<Any>(1)
            decode("", length, decoded)
            value = valueProvider.AuthenticationRequestParameters((decoded[0] as String).intern())
        }
        // This method checks only for null; it does not test the string for blankness before
        // wrapping it.
        if (value == null) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        val result: DeviceParameterResult = DeviceParameterResult.Success.StringValue(value)
        // callCounterB advances only on the success path; after the first call callCounterA is 86,
        // so this gives 141 and stores 13.
        val nextCounter = callCounterA + 55
        callCounterB = nextCounter % 128
        val unusedParity = nextCounter % 2
        return result
    }

    /**
     * Holds no state or behaviour; the companion init creates one instance through the Byte
     * constructor and discards it.
     */
    class getDeviceData private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        // Byte table from which reflective helper names are built.
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0

        // Key characters of the string cipher.
        private var firstRoundKeyB = '\u0000'
        private var secondRoundKeyB = '\u0000'
        private var firstRoundKeyA = '\u0000'
        private var secondRoundKeyA = '\u0000'

        // Counters that only steer which equivalent branch runs.
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var initCounterA = 0
        private var initCounterB = 0
        private var callCounterA = 0
        private var callCounterB = 0

        /**
         * Runs once when the class is initialized, so initNameTable and initKeys have set the
         * shared state before any instance method can call decode.
         */
        init {
            initNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initCounterA = 0
            initCounterB = 1
            callCounterA = 0
            callCounterB = 1
            initKeys()
            TextUtils.lastIndexOf("", '0')
            getDeviceData(0.toByte())
            // initCounterA was just set to 0, so check is 123, which is odd; the throw is
            // therefore not reached here and initCounterB ends at 123.
            val check = initCounterA + 123
            initCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decrypts [encoded] in two-character blocks over 16 rounds, calling reflectively
         * resolved helpers, and stores the first [length] characters in out[0].
         */
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val unusedMod = 2 % 2
            val chars: CharArray?
            if (encoded != null) {
                val counter = decodeCounterB + 117
                decodeCounterA = counter % 128
                val parity = counter % 2
                // A null encoded leaves chars null, and the non-null assertion below then throws
                // NullPointerException, so callers must pass a string.
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // position.getDeviceData holds the index of the current two-character block and is
            // shared with the reflective helper invoked after each block.
            val position = atd.bb.ChallengeResultCompleted()
            val decoded = CharArray(chars!!.size)
            position.getDeviceData = 0
            val block = CharArray(2)
            val startCounter = decodeCounterA + 47
            decodeCounterB = startCounter % 128
            val startParity = startCounter % 2
            // The loop body never changes the index itself, so it ends only because the helper
            // invoked at the end of each block moves position.getDeviceData forward.
            while (position.getDeviceData < chars.size) {
                val blockCounter = decodeCounterB + 71
                decodeCounterA = blockCounter % 128
                val blockParity = blockCounter % 2
                block[0] = chars[position.getDeviceData]
                // Each block reads two characters, so encoded must have an even length or this
                // read goes past the end of chars.
                block[1] = chars[position.getDeviceData + 1]
                // sum starts at 58224 and drops by 40503 per round, reaching -589824 after 16
                // rounds; in each round each half of the block is rebuilt from the other half, sum
                // and one key pair.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundCounter = decodeCounterA + 37
                    decodeCounterB = roundCounter % 128
                    val roundParity = roundCounter % 2
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits of the xor survive toInt().toChar(), so the key term
                    // added here lies in 0..65535.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKeyA.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstKey = firstRoundKeyB
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The number selects a cached helper; when none is cached, it is resolved
                        // from a name built by buildName and four int parameter types, and the
                        // same number serves both halves.
                        var method = atd.e.ChallengeResult.getSDKTransactionID(906025703)
                        if (method == null) {
                            val zero: Byte = 0
                            method = atd.e.ChallengeResult.getDeviceData(
                                KeyEvent.getModifierMetaStateMask().toByte() + 2829,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 27,
                                -362226441,
                                false,
                                buildName(zero, zero.toShort(), (zero + 1).toByte()),
                                arrayOf(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the helper in
                        // InvocationTargetException, so the cause is rethrown to give callers the
                        // original exception; an exception without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is processed, and the new
                    // right half feeds the second mix term.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedSecond = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKeyA.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shiftedSecond = newRight.code ushr 5
                    val secondKey = secondRoundKeyB
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = currentLeft.code
                        var method = atd.e.ChallengeResult.getSDKTransactionID(906025703)
                        if (method == null) {
                            val zero: Byte = 0
                            method = atd.e.ChallengeResult.getDeviceData(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 2828,
                                Color.argb(0, 0, 0, 0).toChar(),
                                View.getDefaultSize(0, 0) + 27,
                                -362226441,
                                false,
                                buildName(zero, zero.toShort(), (zero + 1).toByte()),
                                arrayOf(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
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
                // After all 16 rounds the block's two characters go to the same positions in
                // decoded that they were read from.
                decoded[position.getDeviceData] = block[0]
                decoded[position.getDeviceData + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    // The position object is passed as both arguments to the advancing helper,
                    // which is looked up by a different number and takes two Object parameters.
                    args[1] = position
                    args[0] = position
                    var method = atd.e.ChallengeResult.getSDKTransactionID(-1859796622)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val zero: Byte = 0
                        method = atd.e.ChallengeResult.getDeviceData(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 3156,
                            (25798 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 27,
                            1296942946,
                            false,
                            buildName(zero, zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed the number of
            // characters decoded.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Must run before decode, which reads all four keys: firstRoundKeyA and secondRoundKeyA
         * feed the mix terms, and the other two are passed to the helper.
         */
        internal fun initKeys() {
            secondRoundKeyA = '\u4686'
            secondRoundKeyB = '\u6dfe'
            firstRoundKeyA = '\u83bc'
            firstRoundKeyB = '\ubbff'
        }

        // Builds a helper name from the byte table; each byte becomes one character.
        private fun buildName(count: Byte, offset: Short, seed: Byte): String {
            val table = nameTable
            // size is count * 3 + 1, so a count of 0, as every call in this class passes, writes
            // exactly one byte, 69 - seed * 3, and returns without reading the table.
            var value = 69 - seed * 3
            var index = 3 - offset * 3
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var i = 0
            if (table == null) {
                // With no table, the first byte is derived from index and size instead of seed.
                value = index + -size
            }
            while (true) {
                bytes[i] = value.toByte()
                if (++i == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one minus the next table entry, starting at
                // index 4 - offset * 3.
                index++
                value += -table!![index]
            }
        }

        internal fun initNameTable() {
            // The empty array is non-null, so buildName takes the seed-based first byte rather
            // than the index-based one.
            nameTable = byteArrayOf()
            nameTableSeed = 153
        }
    }
}

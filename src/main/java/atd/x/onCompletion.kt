/*
 * Supplies one integer device parameter. getSDKReferenceNumber builds a lookup key with the
 * companion's decodeString, asks the injected provider for the raw string stored under that key,
 * and parses it into an IntValue result, or returns a NULL_OR_BLANK failure. The companion holds
 * state shared by every instance: a char table and key char read by decodeString, a byte table
 * read by decodeMethodName, and step counters that each method updates modulo 128. The companion's
 * init block fills these fields before any instance method can run. decodeString looks up helper
 * methods in atd.e.ChallengeResult by integer id and, when a lookup yields null, resolves the
 * method from the given arguments; it then invokes the method by reflection.
 */
package atd.x

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method

/**
 * Reads its value only through the provider passed to the private constructor, so tests or callers
 * inside the class can supply a different provider.
 */
class onCompletion
private constructor(
    application: Application,
    private val deviceDataProvider: atd.t.getSDKReferenceNumber
) : getDeviceData() {

    /**
     * Constructor for [onCompletion].
     */
    constructor(application: Application) : this(
        application,
        atd.t.getSDKTransactionID(application)
    )

    /**
     * Reads the value stored under the decoded key and returns it as an integer.
     *
     * @return the integer value, or a [DeviceParameterResult.Failure] when it is missing or not a number.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Each step sets one result counter to (other counter + constant) % 128, so both stay
        // within 0..127.
        val entryStep = resultCounterB + 87
        resultCounterA = entryStep % 128
        val provider = deviceDataProvider
        // Digits have no mirrored form, so getMirror returns '0' itself (code 48), and the key
        // length is 65 − 48 = 17.
        val keyLength = 65 - AndroidCharacter.getMirror('0').code
        // Any fading-edge length below 65536 shifts to 0, which gives a shift of 97.
        val keyShift = (97 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
        // decodeString returns nothing and writes its string into element 0, so a one-slot array
        // serves as the output.
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(keyLength, keyShift, "", decodedKey)
        // Interning makes equal keys share one String instance; the provider may return null,
        // which goes to the failure at the end.
        val rawValue: String? = provider.AuthenticationRequestParameters((decodedKey[0] as String).intern())
        if (rawValue != null) {
            val nonNullStep = resultCounterB + 1
            resultCounterA = nonNullStep % 128
            // The raw string is parsed here, and a null result means it is not a usable integer.
            val parsedValue: Int? = getSDKAppID.getSDKReferenceNumber(rawValue)
            if (parsedValue != null) {
                val parsedStep = resultCounterA + 69
                resultCounterB = parsedStep % 128
                if (parsedStep % 2 == 0) {
                    DeviceParameterResult.Success.IntValue(parsedValue)
                    throw NullPointerException()
                }
                val result = DeviceParameterResult.Success.IntValue(parsedValue)
                val returnStep = resultCounterB + 61
                resultCounterA = returnStep % 128
                if (returnStep % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
        }
        // A missing value and a value that does not parse both end here with the same reason.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Read by decodeMethodName; when it is null, that method starts from a different first
         * byte.
         */
        private var methodNameTable: ByteArray? = null
        private var methodNameSeed: Int = 0
        /**
         * Turned by reflection into keyValue, whose code is the row width of the char table grid
         * in decodeString.
         */
        private var keyChar: Char = '\u0000'
        /**
         * decodeString maps each entry through a reflective helper into a local copy, so this
         * field keeps its stored chars between calls.
         */
        private var charTable: CharArray? = null

        /**
         * Counters are stepped in pairs as (other + constant) % 128. In decodeString, the parity
         * of these values picks the starting table index and the branch for odd lengths.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        private var initCounterA: Int = 0
        private var initCounterB: Int = 0
        private var resultCounterA: Int = 0
        private var resultCounterB: Int = 0

        /**
         * Runs once, when the class initializes. The tables and counters are therefore set before
         * decodeString or decodeMethodName is first called.
         */
        init {
            initMethodNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initCounterA = 0
            initCounterB = 1
            resultCounterA = 0
            resultCounterB = 1
            initCharTable()
            TextUtils.lastIndexOf("", '0', 0)
            ViewConfiguration.getScrollFriction()
            // With initCounterB just set to 1, this gives initCounterA = 8.
            val initStep = initCounterB + 7
            initCounterA = initStep % 128
        }

        /**
         * Rebuilds an obfuscated string of [length] chars from [encoded] and stores it in out[0].
         */
        private fun decodeString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // source is null when encoded is null, and the source!! reads below then throw. A
            // non-null input is therefore required whenever any character is read.
            val source = encoded?.toCharArray()
            // Holds the pair loop index in getSDKReferenceNumber, the current pair in
            // getDeviceData and getSDKAppID, and the grid coordinates that the branches below
            // read.
            val state = atd.bb.ChallengeResultKt()
            var table = charTable
            if (table != null) {
                val tableStep = decodeCounterA + 103
                decodeCounterB = tableStep % 128
                val size = table.size
                val decodedTable = CharArray(size)
                var index = if (tableStep % 2 == 0) 1 else 0
                while (index < size) {
                    val original = table[index]
                    val transformed = try {
                        // The id is tried first, and the method is resolved from the arguments
                        // only when that lookup returns null.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-317146529)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(
                                Color.rgb(0, 0, 0) + 16779374,
                                (android.os.Process.myTid() shr 22).toChar(),
                                View.combineMeasuredStates(0, 0) + 36,
                                829471823,
                                false,
                                decodeMethodName(zero, minusOne.toInt(), minusOne.toInt() and 0x39),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in an InvocationTargetException,
                        // so the cause is rethrown to surface the helper's own error.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = transformed
                    index++
                }
                // Only the local reference is replaced, so every call transforms the table again
                // from charTable.
                table = decodedTable
            }

            val key = keyChar
            val keyValue = try {
                var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-317146529)
                if (method == null) {
                    // Group 0 packs to 0, so the offset is 2158. The uptime is positive after
                    // boot, so the length is 37 − 1 = 36.
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val lookupOffset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2158
                    // A jump tap timeout below 65536 shifts to 0, giving a zero char.
                    val lookupChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val lookupLength = 37 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = atd.e.ChallengeResult.getDeviceData(
                        lookupOffset,
                        lookupChar,
                        lookupLength,
                        829471823,
                        false,
                        decodeMethodName(zero, minusOne.toInt(), minusOne.toInt() and 0x39),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Pairs fill every index below end. Any remaining odd character is written separately
            // before the pair loop.
            val result = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                val oddStep = decodeCounterB + 41
                decodeCounterA = oddStep % 128
                if (oddStep % 2 != 0) {
                    end = length + 22
                    result[end] = (source!![end].code ushr shift.toInt()).toChar()
                } else {
                    // For an odd length, the last character has no partner, so it is only shifted
                    // down. For example, with shift 97, 'c' (99) becomes code 2.
                    end = length - 1
                    result[end] = (source!![end].code - shift).toChar()
                }
            } else {
                // For an even length, every character is handled as part of a pair.
                end = length
            }

            // With length 1, only the single-character step and the final XOR apply.
            if (end > 1) {
                val pairStep = decodeCounterB + 21
                decodeCounterA = pairStep % 128
                state.getSDKReferenceNumber = 0
                while (state.getSDKReferenceNumber < end) {
                    state.getDeviceData = source!![state.getSDKReferenceNumber]
                    state.getSDKAppID = source[state.getSDKReferenceNumber + 1]
                    // When both characters of a pair are equal, each is simply shifted down by
                    // shift and the table is not used.
                    if (state.getDeviceData == state.getSDKAppID) {
                        val sameStep = decodeCounterB + 97
                        decodeCounterA = sameStep % 128
                        result[state.getSDKReferenceNumber] = (state.getDeviceData.code - shift).toChar()
                        result[state.getSDKReferenceNumber + 1] = (state.getSDKAppID.code - shift).toChar()
                    } else {
                        val firstCheck = try {
                            val args = arrayOf<Any?>(
                                state, state, keyValue.code, state, state, keyValue.code, state,
                                state, keyValue.code, state, state, keyValue.code, state
                            )
                            // This helper takes thirteen arguments, alternating the shared state
                            // with the grid width; its Int result is compared with a coordinate
                            // from state.
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(835518319)
                            if (method == null) {
                                val lookupOffset = View.resolveSizeAndState(0, 0, 0) + 1258
                                val lookupChar = (Color.alpha(0) + 34414).toChar()
                                val lookupLength = 41 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    lookupOffset,
                                    lookupChar,
                                    lookupLength,
                                    -307955329,
                                    false,
                                    decodeMethodName(zero, minusOne.toInt(), minusOne.toInt() and 0x37),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first output index comes from a second reflective
                        // helper, and the second index is computed directly as row × width +
                        // column.
                        if (firstCheck == state.ChallengeResultCancelled) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state
                                )
                                var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-758961112)
                                if (method == null) {
                                    val lookupOffset = View.resolveSize(0, 0) + 2223
                                    val lookupChar = (53070 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val lookupLength = 21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = atd.e.ChallengeResult.getDeviceData(
                                        lookupOffset,
                                        lookupChar,
                                        lookupLength,
                                        246098488,
                                        false,
                                        decodeMethodName(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A flat index row × width + column addresses the table as a grid of
                            // width keyValue.code. For example, row 2, column 3 and width 5 give
                            // index 13.
                            val secondIndex = state.getSDKTransactionID * keyValue.code + state.ChallengeResultCancelled
                            result[state.getSDKReferenceNumber] = table!![firstIndex]
                            result[state.getSDKReferenceNumber + 1] = table[secondIndex]
                        } else if (state.AuthenticationRequestParameters == state.getSDKTransactionID) {
                            val rowStep = decodeCounterA + 13
                            decodeCounterB = rowStep % 128
                            state.getMessageVersion = (state.getMessageVersion + keyValue.code - 1) % keyValue.code
                            state.ChallengeResultCancelled = (state.ChallengeResultCancelled + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.AuthenticationRequestParameters * keyValue.code + state.getMessageVersion
                            val secondIndex = state.getSDKTransactionID * keyValue.code + state.ChallengeResultCancelled
                            result[state.getSDKReferenceNumber] = table!![firstIndex]
                            result[state.getSDKReferenceNumber + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.AuthenticationRequestParameters * keyValue.code + state.ChallengeResultCancelled
                            val secondIndex = state.getSDKTransactionID * keyValue.code + state.getMessageVersion
                            result[state.getSDKReferenceNumber] = table!![firstIndex]
                            result[state.getSDKReferenceNumber + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; end is even here, so the loop stops exactly at end.
                    state.getSDKReferenceNumber += 2
                }
            }

            // Every output character, from either the shift or the table path, is XORed with
            // 0x359a as the last step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Called from the companion init, so decodeString finds a non-null table and a set key
         * char.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
            keyChar = '\u4d58'
        }

        /**
         * Builds the name of a reflectively resolved helper method from [methodNameTable].
         */
        private fun decodeMethodName(b: Byte, i: Int, i1: Int): String {
            // The output length is 1 − 4 × b. With b = 0, as every call here passes, one byte is
            // written and the method returns before the table is read.
            var current = 122 - i1
            var index = i + 4
            val lengthFactor = b * 4
            val table = methodNameTable
            val bytes = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var position: Int
            if (table == null) {
                position = 0
                // With no table, the first byte becomes index minus the start value instead of 122
                // − i1.
                current = index + -current
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as there are bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous one minus the next table entry, reading from
                // index i + 5 onward.
                val next = table!![index]
                position++
                current += -next
            }
        }

        /**
         * Called first in the companion init, so decodeMethodName reads a non-null table.
         */
        private fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameSeed = 215
        }
    }
}

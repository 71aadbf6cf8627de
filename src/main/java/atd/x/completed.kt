/*
 * Produces a device parameter result. It uses the companion's decrypt routine to build a key
 * string, asks the reference-number provider for a value under that key, and parses the value into
 * a Boolean with getSDKAppID.getSDKTransactionID. The result is a Success when both steps give
 * non-null results, or a NULL_OR_BLANK Failure otherwise. The companion's init block fills the
 * decoder tables that decrypt reads, so it must finish before any decode. decrypt undoes a
 * two-character grid substitution through reflectively resolved Method objects and then XORs every
 * char.
 */
package atd.x

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * The primary constructor accepts any provider, so a different provider can be passed in place of
 * the one built from the Application.
 */
public class completed private constructor(
    application: Application,
    private val referenceNumberProvider: atd.t.getSDKReferenceNumber
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * Builds the default provider from the application and passes it to the private constructor.
     */
    public constructor(application: Application) : this(application, atd.t.getSDKTransactionID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // lookupSeed plus 119, kept mod 128, picks the branch by parity. Both branches decrypt a
        // key and query the provider, and they differ only in length and key. Example: with
        // lookupSeed 0 the step is 119, which is odd, so the else branch runs and lookupStep
        // becomes 119.
        val step = lookupSeed + 119
        lookupStep = step % 128
        val value: String?
        if (step % 2 == 0) {
            val provider = referenceNumberProvider
            val length = ViewConfiguration.getScrollDefaultDelay() * 58 + 82
            val key = (39 % (ViewConfiguration.getMinimumFlingVelocity() * 127)).toByte()
            val out = arrayOfNulls<Any>(1)
            // decrypt writes its string into out[0], and the cast on the next line relies on that
            // slot being filled.
            decrypt(length, key, "", out)
            value = provider.AuthenticationRequestParameters((out[0] as String).intern())
        } else {
            val provider = referenceNumberProvider
            // Shifting right by 16 gives 0 for any value below 65536, which leaves length 20 here
            // and key 58 on the next line.
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 20
            val key = (58 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
            val out = arrayOfNulls<Any>(1)
            decrypt(length, key, "", out)
            value = provider.AuthenticationRequestParameters((out[0] as String).intern())
        }
        // A null from the provider skips parsing and falls through to the Failure result.
        if (value != null) {
            val parseStep = lookupSeed + 27
            lookupStep = parseStep % 128
            // The parser may return null. In that case control also reaches the Failure at the
            // end.
            val flag: Boolean? = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID.getSDKTransactionID(value)
            if (flag != null) {
                val resultStep = lookupStep + 59
                lookupSeed = resultStep % 128
                if (resultStep % 2 != 0) {
                    DeviceParameterResult.Success.BooleanValue(flag)
                    throw NullPointerException()
                }
                return DeviceParameterResult.Success.BooleanValue(flag)
            }
        }
        // Reached when either the provider value or the parsed flag is null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Holds state that all instances share, and every decode reads and updates it.
     */
    private companion object {
        private var nameTable: ByteArray? = null

        /**
         * Passed through the char mapper in decrypt to get the grid width that turns a row and
         * column into an alphabet index.
         */
        private var encodedGridWidth: Char = '\u0000'

        /**
         * Grid cells are indexed as row * gridWidth + column. When this is non-null, decrypt maps
         * each char before using it.
         */
        private var encodedAlphabet: CharArray? = null

        /**
         * This pair of counters and the two pairs below hold values mod 128. They only choose
         * branches by parity.
         */
        private var decryptStep: Int = 0

        private var decryptStepSeed: Int = 0

        private var initStep: Int = 0

        private var initStepSeed: Int = 0

        private var lookupSeed: Int = 0

        private var lookupStep: Int = 0

        /**
         * Both tables are filled before decrypt can run, because decrypt reads encodedAlphabet and
         * encodedGridWidth and decodeName reads nameTable.
         */
        init {
            initNameTable()
            decryptStep = 0
            decryptStepSeed = 1
            initStep = 0
            initStepSeed = 1
            lookupSeed = 0
            lookupStep = 1
            initDecoderTables()
            ViewConfiguration.getKeyRepeatDelay()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            // Creates and discards an instance of the nested class through its marker constructor.
            getSDKTransactionID(0.toByte())
            val step = initStepSeed + 33
            initStep = step % 128
        }

        // Decodes a pair-substituted string into out[0]; the helper methods are resolved reflectively
        private fun decrypt(length: Int, key: Byte, encoded: String, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = atd.bb.ChallengeResultKt()
            // A null alphabet skips the mapping loop. The pair cases below then need a non-null
            // alphabet for their !! reads.
            var alphabet = encodedAlphabet
            if (alphabet != null) {
                // On the first call after init, decryptStepSeed is 1, so tableStep is 12. That is
                // even, so mapping starts at index 0.
                val tableStep = decryptStepSeed + 11
                decryptStep = tableStep % 128
                val size: Int
                val decodedAlphabet: CharArray
                var index: Int
                if (tableStep % 2 != 0) {
                    size = alphabet.size
                    decodedAlphabet = CharArray(size)
                    index = 1
                } else {
                    size = alphabet.size
                    decodedAlphabet = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    val encodedChar = alphabet[index]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        // Reuses a cached Method for this id. Only on a miss is it resolved by
                        // getDeviceData, using a name built by decodeName.
                        var mapper: Any? = atd.e.ChallengeResult.getSDKTransactionID(-317146529)
                        if (mapper == null) {
                            val lookupOffset = 2157 - ExpandableListView.getPackedPositionChild(0L)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val lookupKey = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            val lookupLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 36
                            mapper = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength, 829471823, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                        }
                        (mapper as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so callers see the mapper's own exception and not
                        // the reflection wrapper.
                        throw e.cause ?: e
                    }
                    decodedAlphabet[index] = decodedChar
                    index++
                }
                alphabet = decodedAlphabet
            }
            val gridWidthSource = encodedGridWidth
            // The grid width is the mapped form of encodedGridWidth, obtained through the same
            // cached mapper id used for the alphabet.
            val gridWidth = try {
                val args = arrayOf<Any?>(gridWidthSource.code)
                var mapper: Any? = atd.e.ChallengeResult.getSDKTransactionID(-317146529)
                if (mapper == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val lookupOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2157
                    val lookupKey = Color.green(0).toChar()
                    val lookupLength = 36 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    mapper = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength, 829471823, false,
                        decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                }
                (mapper as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // encoded must hold at least length chars, or the reads below go out of bounds.
            val result = CharArray(length)
            val pairLength: Int
            // With an odd length, the last char is only shifted back by key and the pair loop
            // covers the rest. Example: length 5 gives pairLength 4, and result[4] is chars[4]
            // minus key.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (chars[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // With pairLength 0, which happens for length 0 or 1, the pair loop is skipped.
            if (pairLength > 1) {
                state.getSDKReferenceNumber = 0
                while (state.getSDKReferenceNumber < pairLength) {
                    val pairStep = decryptStep + 77
                    decryptStepSeed = pairStep % 128
                    state.getDeviceData = chars[state.getSDKReferenceNumber]
                    state.getSDKAppID = chars[state.getSDKReferenceNumber + 1]
                    // Two equal chars in a pair are not looked up in the grid. Each one is decoded
                    // on its own using key.
                    if (state.getDeviceData == state.getSDKAppID) {
                        val sameStep = decryptStep + 13
                        decryptStepSeed = sameStep % 128
                        if (sameStep % 2 == 0) {
                            result[state.getSDKReferenceNumber] = (state.getDeviceData.code ushr key.toInt()).toChar()
                            result[state.getSDKReferenceNumber] = (state.getSDKAppID.code % key).toChar()
                        } else {
                            // Both chars of the pair are shifted back by key.
                            result[state.getSDKReferenceNumber] = (state.getDeviceData.code - key).toChar()
                            result[state.getSDKReferenceNumber + 1] = (state.getSDKAppID.code - key).toChar()
                        }
                    } else {
                        // The locator receives the shared state object and the grid width. Its
                        // result is compared with ChallengeResultCancelled to choose one of the
                        // three cases below.
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth.code, state, state, gridWidth.code, state,
                                state, gridWidth.code, state, state, gridWidth.code, state
                            )
                            var locator: Any? = atd.e.ChallengeResult.getSDKTransactionID(835518319)
                            if (locator == null) {
                                val lookupOffset = TextUtils.indexOf("", "", 0) + 1258
                                val lookupKey = (Color.argb(0, 0, 0, 0) + 34414).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val lookupLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 41
                                locator = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength, -307955329, false,
                                    decodeName(0, 2, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (locator as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases follow: a locator-matched case, a same-row case that moves
                        // columns back by one, and a case that swaps the two columns.
                        if (firstIndex == state.ChallengeResultCancelled) {
                            val rowIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth.code, gridWidth.code, state, state,
                                    gridWidth.code, gridWidth.code, state, gridWidth.code, state
                                )
                                var locator: Any? = atd.e.ChallengeResult.getSDKTransactionID(-758961112)
                                if (locator == null) {
                                    val lookupOffset = android.os.Process.getGidForName("") + 2224
                                    val lookupKey = (ExpandableListView.getPackedPositionType(0L) + 53070).toChar()
                                    val lookupLength = TextUtils.indexOf("", "") + 21
                                    locator = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength, 246098488,
                                        false, decodeName(0, 0x39, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (locator as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Example: with gridWidth 5, row 2 and column 3 give index 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.getSDKTransactionID * gridWidth.code + state.ChallengeResultCancelled
                            result[state.getSDKReferenceNumber] = alphabet!![rowIndex]
                            result[state.getSDKReferenceNumber + 1] = alphabet[secondIndex]
                        } else if (state.AuthenticationRequestParameters == state.getSDKTransactionID) {
                            val swapStep = decryptStep + 123
                            decryptStepSeed = swapStep % 128
                            // Adding gridWidth - 1 before the modulo moves one column left and
                            // wraps. Example: with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.getMessageVersion = (state.getMessageVersion + gridWidth.code - 1) % gridWidth.code
                            state.ChallengeResultCancelled = (state.ChallengeResultCancelled + gridWidth.code - 1) % gridWidth.code
                            val firstCell = state.AuthenticationRequestParameters * gridWidth.code + state.getMessageVersion
                            val secondCell = state.getSDKTransactionID * gridWidth.code + state.ChallengeResultCancelled
                            result[state.getSDKReferenceNumber] = alphabet!![firstCell]
                            result[state.getSDKReferenceNumber + 1] = alphabet[secondCell]
                        } else {
                            // Each char takes its own row and the other char's column. Example:
                            // with width 5, rows 1 and 3 and columns 4 and 0 give cells 1 * 5 + 0
                            // = 5 and 3 * 5 + 4 = 19.
                            val firstCell = state.AuthenticationRequestParameters * gridWidth.code + state.ChallengeResultCancelled
                            val secondCell = state.getSDKTransactionID * gridWidth.code + state.getMessageVersion
                            result[state.getSDKReferenceNumber] = alphabet!![firstCell]
                            result[state.getSDKReferenceNumber + 1] = alphabet[secondCell]
                        }
                    }
                    // Advances by a whole pair. The loop relies on pairLength being even.
                    state.getSDKReferenceNumber += 2
                }
            }
            // Runs last, over all length chars, including the odd trailing char decoded above.
            var position = 0
            while (position < length) {
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
                val xorStep = decryptStep + 23
                decryptStepSeed = xorStep % 128
            }
            out[0] = String(result)
        }

        /**
         * With an empty alphabet, the mapping loop in decrypt runs zero times.
         */
        private fun initDecoderTables() {
            encodedAlphabet = charArrayOf()
            encodedGridWidth = '\u4d58'
        }

        // Builds a short member name from the byte table for the reflective lookups
        private fun decodeName(seed: Short, base: Byte, halfLength: Short): String {
            // Produces halfLength * 2 + 1 bytes. Every call here passes halfLength 0, so the loop
            // returns after writing one byte and never reads the table.
            val lastIndex = halfLength * 2
            var current = base + 65
            val table = nameTable
            var tableIndex = 3 - seed * 2
            val bytes = ByteArray(lastIndex + 1)
            var position = 0
            if (table == null) {
                // Only when the table is null, the start value is lowered by the starting table
                // index, which is 3 - seed * 2.
                current = -tableIndex + current
            }
            while (true) {
                bytes[position] = current.toByte()
                tableIndex++
                val next = position + 1
                if (position == lastIndex) {
                    // Each byte becomes the char with the same low eight bits
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next table byte. The table must
                // reach index 3 - seed * 2 + lastIndex.
                current = -table!![tableIndex] + current
                position = next
            }
        }

        private fun initNameTable() {
            nameTable = byteArrayOf()
        }
    }

    /**
     * Both constructors leave the instance empty, and all of the class's state lives in its
     * companion.
     */
    public class getSDKTransactionID private constructor() {

        public constructor(marker: Byte) : this()

        public companion object {
            @JvmField
            public var callCount: Int = 0

            @JvmField
            public var cachedTotalMemory: Int = 0

            // Refreshes the cached total memory once every 8213682 calls
            @JvmStatic
            public fun sampleTotalMemory(): Int {
                // Example: callCount 0 gives remainder 0, so the first call refreshes the cache.
                // The next 8213681 calls return the cached value, and the call made when callCount
                // is 8213682 refreshes it again.
                val count = callCount
                val remainder = count % 8213682
                callCount = count + 1
                if (remainder != 0) {
                    return cachedTotalMemory
                }
                // toInt keeps only the low 32 bits of the long total, so values above
                // Int.MAX_VALUE wrap.
                cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()
                return cachedTotalMemory
            }
        }
    }
}

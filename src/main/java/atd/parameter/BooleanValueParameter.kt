/*
 * Reports one Boolean device parameter as a DeviceParameterResult. getSDKReferenceNumber first
 * rejects platform levels above a threshold, then decrypts a lookup key with the companion's
 * decodeString, asks the ValueSource for the value under that key and turns it into a Boolean
 * result. The companion holds shared mutable state: byte and int tables set in its init blocks,
 * plus counters rewritten modulo 128 on calls. decodeString converts the key table entry by entry
 * through a method found via MethodCache, then decrypts the input two ints at a time in a Feistel
 * network whose mixing and block-advance steps are also reflective calls; buildString builds a
 * name passed to those lookups.
 */
package atd.parameter

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.reflect.MethodCache
import atd.source.ApplicationValueSource
import atd.source.ValueSource
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method

/**
 * The primary constructor is private, and its application parameter is neither stored nor passed
 * to the superclass; only valueSource is kept.
 */
class BooleanValueParameter private constructor(
    application: Application,
    private val valueSource: ValueSource
) : getDeviceData() {

    /**
     * Public entry point, which defaults the source to an ApplicationValueSource over the same
     * application.
     */
    constructor(application: Application) : this(application, ApplicationValueSource(application))

    /**
     * Three outcomes: UNSUPPORTED_OR_DEPRECATED on newer platforms, BooleanValue when the source
     * yields a convertible value, and NULL_OR_BLANK in every other case.
     */
    final override fun getSDKReferenceNumber(): DeviceParameterResult {

        val unused = 2 % 2

        // With stateFlagD at its initial 1, step is 44, which is even, so the check below uses 27
        // and any SDK_INT of 28 or more returns the failure.
        val step = stateFlagD + 43

        // Kept in 0..127 by the modulo.
        stateFlagC = step % 128

        if (Build.VERSION.SDK_INT > if (step % 2 != 0) 109 else 27) {

            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)

        }

        val source = valueSource
        val encodedKey = intArrayOf()
        // The shift drops the low 16 bits, so any velocity below 65536 adds nothing and the key
        // length is 39 chars.
        val keyLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39
        // One-slot out-parameter; decodeString places the decrypted text in slot 0.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encodedKey, keyLength, decoded)
        // The decrypted key is interned before lookup.
        val value = source.getValue((decoded[0] as String).intern())

        if (value != null) {

            val nextStep = stateFlagD + 55

            stateFlagC = nextStep % 128

            val unusedParity = nextStep % 2

            // A null from this helper falls through to NULL_OR_BLANK, the same as a null value
            // from the source.
            val parsed = getSDKAppID.getSDKTransactionID(value)

            if (parsed != null) {
                return DeviceParameterResult.Success.BooleanValue(parsed)
            }
        }

        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }


    /**
     * Holds no state; the companion init creates one instance and discards it.
     */
    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {

        /**
         * Entries are summed into a running byte value by buildString.
         */
        private var stringBytes: ByteArray? = null

        /**
         * Only the bits kept by the 0xb mask reach the reflective lookups.
         */
        private var keySeed: Int = 0

        /**
         * Companion initializers run in text order, so this block runs before the fields declared
         * below get their initial values.
         */
        init {
            initKeys()
        }

        /**
         * Starts as null here and is filled by initDecodeTable in the second init block; filling
         * it earlier would be overwritten by this initializer.
         */
        private var decodeTable: IntArray? = null
        /**
         * These four counters are only ever set to a sum modulo 128, so they stay in 0..127 after
         * first use.
         */
        private var callIndexA: Int = 0
        private var callIndexB: Int = 1
        private var stateFlagA: Int = 0
        private var stateFlagB: Int = 1
        private var stateFlagC: Int = 0
        private var stateFlagD: Int = 1

        /**
         * Runs after all field initializers above, so decodeTable is set last and stays set.
         */
        init {
            initDecodeTable()
            ExpandableListView.getPackedPositionChild(0L)
            Marker(0.toByte())
            val step = stateFlagB + 37
            stateFlagA = step % 128
            val unused = step % 2
        }

        /**
         * Builds length*4+1 bytes: the first is seed+112, and each later byte adds the next
         * stringBytes entry, starting at position 4-index*4, to the running total, keeping only
         * its low 8 bits.
         */
        private fun buildString(seed: Int, index: Int, length: Short): String {
            var keyIndex: Int = 4 - index * 4
            var offset: Int = seed + 112
            // For example, length 2 gives 9 bytes, while length 0 gives one byte and returns
            // before stringBytes is read.
            val size = length * 4 + 1
            val bytes = stringBytes
            val buffer = ByteArray(size)
            var bufferIndex: Int
            if (bytes == null) {
                offset += size
                keyIndex++
                bufferIndex = 0
            } else {
                bufferIndex = 0
            }
            while (true) {
                val nextIndex = bufferIndex + 1
                buffer[bufferIndex] = offset.toByte()
                if (nextIndex == size) {
                    // each byte becomes the char with the same unsigned value
                    return String(buffer, Charsets.ISO_8859_1)
                }
                // Running sum, so each output byte depends on all earlier table entries.
                offset += bytes!![keyIndex]
                keyIndex++
                bufferIndex = nextIndex
            }
        }

        /**
         * Sets the table read by decodeString; it must run before any decode.
         */
        private fun initDecodeTable() {
            decodeTable = intArrayOf()
        }

        // Decrypts the given int pairs with a 16-round block cipher and stores the text in result[0]
        private fun decodeString(chunk: IntArray, length: Int, result: Array<Any?>) {
            val unused = 2 % 2
            val mainArgument = CipherState()
            val chunkBuffer = CharArray(4)
            val outputArray = CharArray(chunk.size * 2)
            var klist: IntArray? = decodeTable
            // Each table entry goes through a reflective Int-to-Int method; the converted copy
            // replaces klist and decodeTable itself is left unchanged.
            if (klist != null) {

                val step = callIndexB + 33

                callIndexA = step % 128

                val size = klist.size
                val converted = IntArray(size)
                // The counter's parity picks whether conversion starts at entry 0 or 1.
                var index = if (step % 2 != 0) 1 else 0
                while (index < size) {
                    val next = callIndexA + 3
                    callIndexB = next % 128
                    // Both branches do the same lookup, invoke and store; the counter's parity
                    // chooses which one runs.
                    if (next % 2 == 0) {
                        val entry = klist[index]
                        val value = try {
                            val args = arrayOf<Any?>(entry)
                            // A cache hit skips resolution; on a miss the method is resolved from
                            // the computed arguments.
                            var method = MethodCache.find(-1667528016)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // elapsedRealtime is positive once the device has booted, so the
                                // sign term is 1 and the id is 2223.
                                val id = 2224 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                // resolveOpacity(0, 0) is 0, so the marker is char 53070; the
                                // other lookups reach the same value through
                                // getPackedPositionChild(0L), which is -1.
                                val marker = (Drawable.resolveOpacity(0, 0) + 53070).toChar()
                                val count = 21 - TextUtils.getTrimmedLength("")
                                // With keySeed 182 the mask gives 2 and b1 is 0, so buildString is
                                // called with length 0 and yields a one-byte name.
                                val b = (keySeed and 0xb).toByte()
                                val b1 = (b - 2).toByte()
                                method = MethodCache.resolve(
                                    id, marker, count, 1089703072, false,
                                    buildString(b.toInt(), b1.toInt(), b1.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Rethrows the wrapped cause so callers see the invoked method's own
                            // exception, not the reflection wrapper.
                            throw e.cause ?: e
                        }
                        converted[index] = value
                        index %= 0
                        continue
                    }
                    val entry = klist[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodCache.find(-1667528016)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val id = 2224 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val marker = (ExpandableListView.getPackedPositionChild(0L) + 53071).toChar()
                            val count = 21 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val b = (keySeed and 0xb).toByte()
                            val b1 = (b - 2).toByte()
                            method = MethodCache.resolve(
                                id, marker, count, 1089703072, false,
                                buildString(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = value
                    index++
                }
                klist = converted
            }
            // klist's conversion only fixes keyCount; the key values come from the second
            // conversion below.
            val keyCount = klist!!.size
            val keys = IntArray(keyCount)
            var tableCopy: IntArray? = decodeTable
            if (tableCopy != null) {
                val size = tableCopy.size
                val converted = IntArray(size)

                val step = callIndexB + 103

                callIndexA = step % 128

                val unusedParity = step % 2
                for (index in 0 until size) {
                    val entry = tableCopy[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodCache.find(-1667528016)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // complexToFraction of 0 is 0, so the id is 2223, matching the earlier
                            // lookups.
                            val id = 2223 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            val marker = (ExpandableListView.getPackedPositionChild(0L) + 53071).toChar()
                            val count = 21 - View.getDefaultSize(0, 0)
                            val b = (keySeed and 0xb).toByte()
                            val b1 = (b - 2).toByte()
                            method = MethodCache.resolve(
                                id, marker, count, 1089703072, false,
                                buildString(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                tableCopy = converted
            }
            // Both lengths come from decodeTable's size, so the copy fills keys exactly.
            System.arraycopy(tableCopy, 0, keys, 0, keyCount)
            mainArgument.index = 0
            // Nothing in the loop body changes index except the reflective call at its end, so
            // that call alone ends the loop.
            while (mainArgument.index < chunk.size) {
                // Each int supplies two 16-bit chars: 0x12345678 gives 0x1234 and 0x5678, and left
                // is rebuilt as 0x12345678 from them.
                chunkBuffer[0] = (chunk[mainArgument.index] shr 16).toChar()
                chunkBuffer[1] = chunk[mainArgument.index].toChar()
                chunkBuffer[2] = (chunk[mainArgument.index + 1] shr 16).toChar()
                chunkBuffer[3] = chunk[mainArgument.index + 1].toChar()
                mainArgument.left = (chunkBuffer[0].code shl 16) + chunkBuffer[1].code
                mainArgument.right = (chunkBuffer[2].code shl 16) + chunkBuffer[3].code
                // Applied before the rounds and again after them for every block.
                CipherState.reorderKeys(keys)
                // Rounds use keys[0..15], and the final step uses keys[16] and keys[17], so the
                // table needs at least 18 entries.
                for (round in 0 until 16) {
                    mainArgument.left = mainArgument.left xor keys[round]
                    val roundValue = CipherState.roundFunction(mainArgument.left)
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = mainArgument
                        args[2] = mainArgument
                        args[1] = roundValue
                        args[0] = mainArgument
                        // The mixing method gets the shared state three times plus the round
                        // value, and its Int result becomes the new right half.
                        var method = MethodCache.find(1513246698)
                        if (method == null) {
                            // resolveSize(0, 0) is 0 and makeMeasureSpec(0, 0) is 0, giving id
                            // 2386 and count 19.
                            val id = View.resolveSize(0, 0) + 2386
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val marker = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            val count = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.resolve(
                                id, marker, count, -2040903174, false,
                                buildString(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mainArgument.left = mainArgument.right
                    mainArgument.right = mixed
                }
                // Swaps the halves back to undo the last round's swap, then XORs in the two final
                // keys.
                val savedLeft = mainArgument.left
                mainArgument.left = mainArgument.right
                mainArgument.right = savedLeft
                mainArgument.right = mainArgument.right xor keys[16]
                mainArgument.left = mainArgument.left xor keys[17]
                val finalLeft = mainArgument.left
                val finalRight = mainArgument.right

                // ushr gives the unsigned high half, so a negative word splits the same way as on
                // input.
                chunkBuffer[0] = (mainArgument.left ushr 16).toChar()
                chunkBuffer[1] = mainArgument.left.toChar()
                chunkBuffer[2] = (mainArgument.right ushr 16).toChar()
                chunkBuffer[3] = mainArgument.right.toChar()
                CipherState.reorderKeys(keys)
                // Each block reads two ints and writes four chars at index*2, so blocks sit side
                // by side only when index steps by 2.
                outputArray[mainArgument.index * 2] = chunkBuffer[0]
                outputArray[mainArgument.index * 2 + 1] = chunkBuffer[1]
                outputArray[mainArgument.index * 2 + 2] = chunkBuffer[2]
                outputArray[mainArgument.index * 2 + 3] = chunkBuffer[3]
                // advances the state to the next block
                try {
                    // The advance method receives the state in both argument slots.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = mainArgument
                    args[0] = mainArgument
                    var method = MethodCache.find(35442447)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // The id is 1862 minus the sign of the process's elapsed CPU time.
                        val id = 1862 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val marker = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val count = Color.alpha(0) + 40
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            id, marker, count, -562771681, false,
                            buildString(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, which must not exceed twice chunk.size.
            result[0] = String(outputArray, 0, length)
        }

        /**
         * Called from the first init block, before the other companion fields are set.
         */
        private fun initKeys() {
            stringBytes = ByteArray(0)
            keySeed = 182
        }
    }
}

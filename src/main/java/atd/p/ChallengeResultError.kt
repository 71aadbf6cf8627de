/*
 * Supplies a device parameter by looking up a key in a data source and wrapping the answer as a
 * success or as a null-or-blank failure. The key is built at runtime by decryptString, which first
 * passes the shared stringTable through a reflectively obtained int-to-int function, then runs
 * pairs of packed ints through a 16-round Feistel-style routine keyed by the result. decodeString
 * builds the short strings that the reflective lookups take, reading them from encodedStrings. The
 * companion's init fills encodedStrings and stringTable before any helper reads them. All counters
 * live in the companion and are shared by every instance and call.
 */
package atd.p

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

import java.lang.reflect.Method

/**
 * Holds only the data source; every lookup is done lazily when sDKReferenceNumber is read, so
 * constructing the class does no work of its own.
 */
class ChallengeResultError private constructor(
    application: Application,
    private val dataSource: atd.t.getSDKReferenceNumber,
) : getDeviceData() {
    /**
     * Public entry point: builds the data source from the application and delegates to the private
     * constructor.
     */
    constructor(application: Application) : this(application, atd.t.getSDKAppID(application))

    /**
     * Computed on every read, so each access repeats the key decryption and the data source lookup
     * and advances the shared counters.
     */
    override val sDKReferenceNumber: DeviceParameterResult
        get() {
            val source = dataSource
            val values = intArrayOf()
            // Shifting the maximum key code right by 16 yields 0 for any value below 65536, so
            // count is 10 in that case; it sets how many decoded chars become the key.
            val count = 10 - (KeyEvent.getMaxKeyCode() shr 16)
            // One-slot array used as an out-parameter, because decryptString returns its string
            // through output[0] rather than as a return value.
            val output = arrayOfNulls<Any>(1)
            decryptString(values, count, output)
            // The decoded key is interned before the lookup; a null result from the source selects
            // the failure branch below.
            val storedValue = source.AuthenticationRequestParameters((output[0] as java.lang.String).intern())
            if (storedValue != null) {
                // indexA plus an odd constant, reduced mod 128, updates indexB; the parity of step
                // picks the branch, so repeated calls alternate between paths.
                val step = indexA + 59
                indexB = step % 128
                val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(storedValue)
                if (step % 2 == 0) {
                    80 / 0
                }
                return value
            }
            // Any null answer from the source is reported as NULL_OR_BLANK; no other failure
            // reason is produced here.
            val result: DeviceParameterResult = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            // Same counter update as the success path, with a different constant.
            val step = indexA + 81
            indexB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    companion object AuthenticationRequestParameters {
        /**
         * Byte source that decodeString subtracts from; set by initEncodedStrings during companion
         * init.
         */
        private var encodedStrings: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * Key table read by decryptString; it is transformed afresh on each call and never
         * overwritten by the result.
         */
        private var stringTable: IntArray? = null
        /**
         * toggleState and toggleCounter feed each other mod 128, and their parity chooses which
         * reflective resolution branch runs in decryptString.
         */
        private var toggleState: Int = 0
        private var toggleCounter: Int = 0
        private var flagA: Int = 0
        private var flagB: Int = 0
        /**
         * indexA and indexB play the same role for the sDKReferenceNumber getter.
         */
        private var indexA: Int = 0
        private var indexB: Int = 0

        /**
         * Runs once when the companion is first touched; order matters because the tables must
         * exist before any getter call decrypts.
         */
        init {
            initEncodedStrings()
            toggleState = 0
            toggleCounter = 1
            flagA = 0
            flagB = 1
            indexA = 0
            indexB = 1
            initStringTable()
            // The packed position is computed and discarded; only the call itself happens.
            ExpandableListView.getPackedPositionForChild(0, 0)
            // With flagA just set to 0 this gives (0 + 49) % 128 = 49.
            flagB = (flagA + 49) % 128
        }

        // Decodes the packed values into a string of the given length; the key
        // table is transformed through reflectively resolved helpers first.
        private fun decryptString(values: IntArray, count: Int, output: Array<Any?>) {
            // The returned object carries the working state of the block routine: the loop index
            // and the two 32-bit halves.
            val version = atd.bb.getMessageVersion()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so two values make one four-char block.
            val chars = CharArray(values.size * 2)
            var table = stringTable
            if (table != null) {
                val length = table.size
                val transformed = IntArray(length)
                var index = 0
                while (index < length) {
                    val step = toggleCounter + 5
                    toggleState = step % 128
                    if (step % 2 != 0) {
                        transformed[index] = try {
                            // Looks up a cached Method by id; when null, a second call builds it
                            // from the given arguments, including a string from decodeString.
                            var method = atd.e.ChallengeResult.getSDKTransactionID(-1667528016)
                            if (method == null) {
                                method = atd.e.ChallengeResult.getDeviceData(
                                    TextUtils.getTrimmedLength("") + 2223,
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53070).toChar(),
                                    21 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    1089703072, false, decodeString(0, 0.toByte(), 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[index]) as Int
                        } catch (th: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException;
                            // rethrowing the cause exposes the original exception to callers.
                            throw th.cause ?: th
                        }
                    } else {
                        transformed[index] = try {
                            var method = atd.e.ChallengeResult.getSDKTransactionID(-1667528016)
                            if (method == null) {
                                method = atd.e.ChallengeResult.getDeviceData(
                                    View.MeasureSpec.getMode(0) + 2223,
                                    (Color.red(0) + 53070).toChar(),
                                    (android.os.Process.myTid() shr 22) + 21,
                                    1089703072, false, decodeString(0, 0.toByte(), 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[index]) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        index++
                    }
                    // Advances the parity counter so the next pass may take the other branch; the
                    // index is advanced only in the else branch.
                    toggleCounter = (toggleState + 83) % 128
                }
                // From here on, table is the transformed copy; its size sets how many round keys
                // are copied below.
                table = transformed
            }
            // Requires stringTable to have been set, which init ensures.
            val length = table!!.size
            val roundKeys = IntArray(length)
            var keyTable = stringTable
            if (keyTable != null) {
                val keyLength = keyTable.size
                val transformed = IntArray(keyLength)
                var index = 0
                while (index < keyLength) {
                    val step = toggleState + 69
                    toggleCounter = step % 128
                    if (step % 2 == 0) {
                        transformed[index] = try {
                            var method = atd.e.ChallengeResult.getSDKTransactionID(-1667528016)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = atd.e.ChallengeResult.getDeviceData(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 2223,
                                    (53070 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 21,
                                    1089703072, false, decodeString(0, 0.toByte(), 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, keyTable[index]) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        index = index shl 1
                    } else {
                        transformed[index] = try {
                            var method = atd.e.ChallengeResult.getSDKTransactionID(-1667528016)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    2223 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (TextUtils.indexOf("", '0') + 53071).toChar(),
                                    22 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                                    1089703072, false, decodeString(0, 0.toByte(), 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, keyTable[index]) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        index++
                    }
                }
                keyTable = transformed
            }
            // Copies the first length entries of the transformed key table into roundKeys; the
            // rounds below read indices 0 to 17.
            System.arraycopy(keyTable, 0, roundKeys, 0, length)
            // The block index lives in the version object rather than a local and is reset to 0
            // for each call.
            version.getSDKAppID = 0
            while (version.getSDKAppID < values.size) {
                toggleCounter = (toggleState + 105) % 128
                block[0] = (values[version.getSDKAppID] shr 16).toChar()
                block[1] = values[version.getSDKAppID].toChar()
                block[2] = (values[version.getSDKAppID + 1] shr 16).toChar()
                block[3] = values[version.getSDKAppID + 1].toChar()
                version.getDeviceData = (block[0].toInt() shl 16) + block[1].toInt()
                version.AuthenticationRequestParameters = (block[2].toInt() shl 16) + block[3].toInt()
                // Passed the round keys before each block, and again after it at the matching call
                // below.
                atd.bb.getMessageVersion.getSDKTransactionID(roundKeys)
                toggleState = (toggleCounter + 111) % 128
                // Sixteen rounds: the left half is XORed with roundKeys[round], mixed, combined
                // through a reflective call, and the halves swap.
                for (round in 0 until 16) {
                    version.getDeviceData = version.getDeviceData xor roundKeys[round]
                    val mixed = atd.bb.getMessageVersion.getSDKReferenceNumber(version.getDeviceData)
                    val next = try {
                        var method = atd.e.ChallengeResult.getSDKTransactionID(1513246698)
                        if (method == null) {
                            method = atd.e.ChallengeResult.getDeviceData(
                                2386 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                TextUtils.indexOf("", '0', 0) + 20,
                                -2040903174, false, decodeString(0, 2.toByte(), 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, version, mixed, version, version) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    version.getDeviceData = version.AuthenticationRequestParameters
                    version.AuthenticationRequestParameters = next
                }
                // Undoes the final swap of the last round before the closing key XORs, as in a
                // standard Feistel network.
                val swap = version.getDeviceData
                version.getDeviceData = version.AuthenticationRequestParameters
                version.AuthenticationRequestParameters = swap
                // roundKeys[16] and roundKeys[17] are the two keys used after the rounds, so the
                // key table must hold at least 18 entries.
                version.AuthenticationRequestParameters = version.AuthenticationRequestParameters xor roundKeys[16]
                version.getDeviceData = version.getDeviceData xor roundKeys[17]
                // Unsigned shift keeps the high 16 bits without sign extension, reversing the
                // split done at the top of the loop.
                block[0] = (version.getDeviceData ushr 16).toChar()
                block[1] = version.getDeviceData.toChar()
                block[2] = (version.AuthenticationRequestParameters ushr 16).toChar()
                block[3] = version.AuthenticationRequestParameters.toChar()
                atd.bb.getMessageVersion.getSDKTransactionID(roundKeys)
                // Writes four chars at index*2, matching the two input ints consumed per block.
                chars[(version.getSDKAppID * 2)] = block[0]
                chars[(version.getSDKAppID * 2) + 1] = block[1]
                chars[(version.getSDKAppID * 2) + 2] = block[2]
                chars[(version.getSDKAppID * 2) + 3] = block[3]
                try {
                    var method = atd.e.ChallengeResult.getSDKTransactionID(35442447)
                    if (method == null) {
                        method = atd.e.ChallengeResult.getDeviceData(
                            1861 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            39 - android.os.Process.getGidForName(""),
                            -562771681, false, decodeString(0, 1.toByte(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, version, version)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Only the first count chars become the result; the rest of the buffer is ignored.
            output[0] = String(chars, 0, count)
        }

        private fun initStringTable() {
            stringTable = intArrayOf()
        }

        private fun initEncodedStrings() {
            encodedStrings = byteArrayOf()
            // decodeSeed is set here alongside the byte table.
            decodeSeed = 175
        }

        private fun decodeString(
            offset: Int,
            base: Byte,
            lengthFactor: Int,
        ): String {
            val source = encodedStrings
            // The starting value depends on base, which lets the same table yield different
            // strings.
            var current = 114 - base
            // Each offset unit skips two bytes, after a fixed lead of four.
            var position = offset * 2 + 4
            val scaled = lengthFactor * 4
            // With lengthFactor 0 the buffer holds one byte and last is 0; with -1, scaled is -4,
            // the buffer holds 5 bytes and last is 4.
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                val next = position + 1
                current = -position + current
                position = next
            }
            // Each pass stores the running value, returns once the final slot is written, and
            // otherwise subtracts the next source byte from the running value.
            while (true) {
                index++
                decoded[index] = current.toByte()
                if (index == last) {
                    // Bytes become chars through the deprecated String(byte[], hibyte) constructor
                    // with a high byte of 0, so each char equals its byte value as an unsigned
                    // number.
                    return java.lang.String(decoded, 0).toString()
                }
                // For a one-byte result the loop returns before this read, so an empty source
                // table is never indexed.
                val delta = source!![position]
                position++
                current = -delta + current
            }
        }
    }
}

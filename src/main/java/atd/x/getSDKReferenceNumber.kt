/*
 * Provides one device-data parameter: getSDKReferenceNumber() builds a lookup key at run time with
 * decodeString, asks its device-data source for the value under that key, and wraps the answer as
 * a string success or a NULL_OR_BLANK failure. The companion object holds static state shared by
 * all instances: a char table and key seed, two mode flags, a byte table for decodeName, and
 * counters. The companion's init block sets this state when the class loads, so it is in place
 * before any instance call reaches decodeString. For each output character, decodeString reads its
 * source from the end, indexes the table with an offset and subtracts a key returned by a method
 * looked up through reflection.
 */
package atd.x

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

/**
 * Parameter provider whose only input is the device-data source; the public constructor builds
 * that source from the Application.
 */
class getSDKReferenceNumber private constructor(
    application: Application,
    private val deviceData: atd.t.getSDKReferenceNumber
) : getDeviceData() {

    constructor(application: Application) : this(application, atd.t.getSDKTransactionID(application))

    /**
     * The parity of readSeed + 13 picks a branch, and the two branches differ only in the offset
     * passed to decodeString. With readSeed at its initial 1, next is 14, which is even, so the
     * else branch runs.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unusedParity = 2 % 2
        val next = readSeed + 13
        // Keeping the counter modulo 128 holds it in the range 0 to 127.
        readCounter = next % 128
        val value: String?
        if (next % 2 != 0) {
            val source = deviceData
            // TextUtils.indexOf returns -1 for an empty string, so offset is 4794 - (-1) = 4795.
            val offset = 4794 - TextUtils.indexOf("", 'c')
            val out = arrayOfNulls<Any>(1)
            decodeString(null, null, offset,
                "",
                out)
            // A null value skips the return and falls through to the failure result; any exception
            // thrown by decodeString propagates to the caller instead.
            value = source.AuthenticationRequestParameters((out[0] as String).intern())
            if (value != null) {
                val step = readCounter + 13
                readSeed = step % 128
                val parity = step % 2
                return DeviceParameterResult.Success.StringValue(value)
            }
        } else {
            val source = deviceData
            // indexOf on the empty string gives -1, so offset is 127.
            val offset = TextUtils.indexOf("", '0') + 128
            val out = arrayOfNulls<Any>(1)
            decodeString(null, null, offset,
                "",
                out)
            value = source.AuthenticationRequestParameters((out[0] as String).intern())
            if (value != null) {
                val step = readCounter + 13
                readSeed = step % 128
                val parity = step % 2
                return DeviceParameterResult.Success.StringValue(value)
            }
        }
        // Only reached when the source returned null for the decoded key.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {

        /**
         * Byte deltas that decodeName adds one by one to build each byte of a name.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        /**
         * When non-null, every char is mapped through a reflective method before decoding, and the
         * mapped copy is used only for that call.
         */
        private var cipherTable: CharArray? = null
        /**
         * The mode flags are checked in order: bytes first, then chars, then int codes.
         */
        private var decodeFromBytes = false
        private var cipherKey = 0
        private var decodeFromChars = false

        // Counters updated along the code paths; their values never affect a result.
        private var decodeLoopCounter = 0
        private var decodeBranchCounter = 0
        private var initCounter = 0
        private var initSeed = 0
        private var readCounter = 0
        private var readSeed = 0

        /**
         * Sets the tables and flags that decodeString reads.
         */
        init {
            initNameTable()
            decodeLoopCounter = 0
            decodeBranchCounter = 1
            initCounter = 0
            initSeed = 1
            readCounter = 0
            readSeed = 1
            initCipherTable()
            TextUtils.getOffsetAfter("", 0)
            val next = initSeed + 93
            initCounter = next % 128
            val parity = next % 2
        }

        // Decodes an obfuscated string into out[0]; the table and key transforms are resolved reflectively.
        private fun decodeString(charSource: String?, codeSource: IntArray?, offset: Int, byteSource: String?, out: Array<Any?>) {
            val unusedParity = 2 % 2
            // bytes and chars are null when their sources are null, and the matching path then
            // fails at its !! check.
            val bytes = if (byteSource != null) (byteSource as java.lang.String).getBytes("") else null
            val chars = charSource?.toCharArray()
            // Carries the input length in AuthenticationRequestParameters and the current position
            // in getSDKAppID; the reflective step method receives this object as both of its
            // arguments.
            val state = atd.bb.ChallengeResultTimeout()
            var table = cipherTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val code = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(code.code)
                        // A lookup by number comes first; only when it returns null is
                        // getDeviceData asked to resolve the Method.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(887083134)
                        if (method == null) {
                            val id = 2554 - TextUtils.indexOf("", '0', 0)
                            val marker = (48598 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val size = 31 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val zero: Byte = 0
                            val same: Byte = zero
                            method = atd.e.ChallengeResult.getDeviceData(id, marker, size, -390605202, false,
                                decodeName(zero.toShort(), same.toInt(), same.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause, such as the target exception of an
                        // InvocationTargetException, or the caught throwable itself when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                val next = decodeLoopCounter + 25
                decodeBranchCounter = next % 128
                val parity = next % 2
                // Only the local variable is replaced, so cipherTable keeps its original contents
                // for later calls.
                table = decoded
            }
            // The key comes from passing cipherKey through a reflective int-to-int method.
            val keySeed = cipherKey
            val key = try {
                val args = arrayOf<Any?>(keySeed)
                val cached: Any? = atd.e.ChallengeResult.getSDKTransactionID(-1144184369)
                ((if (cached == null)
                    atd.e.ChallengeResult.getDeviceData(ExpandableListView.getPackedPositionGroup(0L) + 147,
                        View.getDefaultSize(0, 0).toChar(), View.resolveSize(0, 0) + 32, 1738876895, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                else cached) as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Because this check comes first, the chars path never runs while both flags stay
            // true, as initCipherTable sets them.
            if (decodeFromBytes) {
                state.AuthenticationRequestParameters = bytes!!.size
                val decoded = CharArray(state.AuthenticationRequestParameters)
                state.getSDKAppID = 0
                // These loops never change getSDKAppID themselves, so they end only if the invoked
                // step method advances the position stored in state.
                while (state.getSDKAppID < state.AuthenticationRequestParameters) {
                    val next = decodeBranchCounter + 45
                    decodeLoopCounter = next % 128
                    if (next % 2 != 0) {
                        decoded[state.getSDKAppID] = (table!![bytes[state.AuthenticationRequestParameters
                                ushr state.getSDKAppID] / offset].code shl key).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(1124287645)
                            if (method == null) {
                                val id = TextUtils.indexOf("", '0', 0) + 1698
                                val marker = Color.blue(0).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val size = 30 - zoomControlsTimeout.compareTo(0L)
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(id, marker, size, -1620360563,
                                    false, decodeName(zero.toShort(), one.toInt(), (one - 1).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads the bytes in reverse: for length 3, position 0 uses bytes[2]. The
                        // table index is that byte plus offset, and the character is the table
                        // entry's code minus key.
                        decoded[state.getSDKAppID] = (table!![bytes[state.AuthenticationRequestParameters - 1
                                - state.getSDKAppID] + offset].code - key).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(1124287645)
                            if (method == null) {
                                val id = Color.rgb(0, 0, 0) + 16778913
                                val marker = Gravity.getAbsoluteGravity(0, 0).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val size = uptimeMillis.compareTo(0L) + 28
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(id, marker, size, -1620360563,
                                    false, decodeName(zero.toShort(), one.toInt(), (one - 1).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Same reverse walk as the bytes path, but the table index is the char's code minus
            // offset.
            if (decodeFromChars) {
                val next = decodeBranchCounter + 115
                decodeLoopCounter = next % 128
                val parity = next % 2
                state.AuthenticationRequestParameters = chars!!.size
                val decoded = CharArray(state.AuthenticationRequestParameters)
                state.getSDKAppID = 0
                while (state.getSDKAppID < state.AuthenticationRequestParameters) {
                    decoded[state.getSDKAppID] = (table!![chars[state.AuthenticationRequestParameters - 1
                            - state.getSDKAppID].code - offset].code - key).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(1124287645)
                        if (method == null) {
                            val id = View.MeasureSpec.getMode(0) + 1697
                            val marker = TextUtils.getCapsMode("", 0, 0).toChar()
                            val size = (KeyEvent.getMaxKeyCode() shr 16) + 29
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(id, marker, size, -1620360563, false,
                                decodeName(zero.toShort(), one.toInt(), (one - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Fallback path for int codes, and the only loop here that advances the position
            // itself. For two codes, position 0 reads codeSource[1] and position 1 reads
            // codeSource[0]. A table index below zero or past the end throws
            // ArrayIndexOutOfBoundsException.
            var position = 0
            state.AuthenticationRequestParameters = codeSource!!.size
            val decoded = CharArray(state.AuthenticationRequestParameters)
            while (true) {
                state.getSDKAppID = position
                if (state.getSDKAppID >= state.AuthenticationRequestParameters) {
                    break
                }
                decoded[state.getSDKAppID] = (table!![codeSource[state.AuthenticationRequestParameters - 1
                        - state.getSDKAppID] - offset].code - key).toChar()
                position = state.getSDKAppID + 1
            }
            out[0] = String(decoded)
        }

        /**
         * Calling this again resets the table, key seed and both flags to these values.
         */
        internal fun initCipherTable() {
            cipherTable = charArrayOf()
            cipherKey = 1286296700
            decodeFromChars = true
            decodeFromBytes = true
        }

        // Builds a reflective method name from nameTable.
        private fun decodeName(lengthKey: Short, startKey: Int, offsetKey: Short): String {
            // The result has 1 - 2 * lengthKey bytes, so only odd lengths occur, and the loop
            // returns once position equals -2 * lengthKey. With lengthKey 0, as every caller
            // passes, the array holds one byte and the loop returns on its first pass before
            // reading nameTable, so the name is startKey * 4 + 111 as a single byte.
            var current = startKey * 4 + 111
            val doubled = lengthKey * 2
            var index = 3 - offsetKey * 3
            val table = nameTable
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // With no table, current is shifted by last; that shift is 0 when lengthKey is 0.
            if (table == null) {
                current += last
            }
            while (true) {
                position++
                index++
                result[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                // index is incremented before each write, so with offsetKey 0 the first delta
                // comes from nameTable[4].
                current += table!![index]
            }
        }

        /**
         * Must run before decodeName builds any name longer than one byte, since longer names read
         * nameTable.
         */
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableSeed = 132
        }
    }
}

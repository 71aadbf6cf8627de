/*
 * Produces a formatted timestamp: getSDKReferenceNumber decodes a date pattern and a time-zone ID
 * at run time, builds a SimpleDateFormat for the default locale in that zone, and formats the
 * Calendar captured at construction. For each char, decodeString adds an offset to the prefix
 * char, then passes it with decodeKey to a Method that it first asks getSDKTransactionID for; when
 * that returns null, it gets one from getDeviceData, using a name from decodeConstant. The result
 * can then be rotated and reversed. The loop index lives on a state object and moves only through
 * another reflected call. The static initializer sets the byte table, decodeKey and counters
 * before any decoding.
 */
package sdk.deviceinfo

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The calendar is fixed at construction, so the output is the time the instance was made, not the
 * time getSDKReferenceNumber is called.
 */
class FormattedTimeParameter private constructor(private val calendar: Calendar) : getDeviceData() {

    /**
     * Calendar.getInstance() captures the current time in the default zone and locale; the no-arg
     * constructor chains through here.
     */
    constructor(b: Byte) : this(Calendar.getInstance())

    constructor() : this(0.toByte())

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so patternRotation is 11; a packed position
        // of 0L has group type 0, so patternOffset is 256.
        val patternRotation = Gravity.getAbsoluteGravity(0, 0) + 11
        val patternOffset = ExpandableListView.getPackedPositionType(0L) + 256
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is not negative, so the sign term is 1 and patternLength is 14.
        val patternLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 13
        val buffer = arrayOfNulls<Any>(1)
        decodeString(patternRotation, patternOffset, "", patternLength, false, buffer)
        val pattern = (buffer[0] as String).intern()
        val locale = Locale.getDefault()
        val format: DateFormat = SimpleDateFormat(pattern, locale)
        // lastIndexOf on an empty string returns -1, so zoneRotation is 1; timeouts below 65536 ms
        // shift to 0, giving zoneOffset 232 and zoneLength 3.
        val zoneRotation = -TextUtils.lastIndexOf("", '0')
        val zoneOffset = 232 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val zoneLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3
        val buffer2 = arrayOfNulls<Any>(1)
        decodeString(zoneRotation, zoneOffset, "", zoneLength, false, buffer2)
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize instead of
        // throwing.
        format.timeZone = TimeZone.getTimeZone((buffer2[0] as String).intern())
        val formatted: String = format.format(calendar.time)
        val result: DeviceParameterResult = DeviceParameterResult.Success.StringValue(formatted)
        // slotD is 1, so next is 50 and slotC becomes 50.
        val next = slotD + 49
        slotC = next % 128
        val parity = next % 2
        return result
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset = 0

        /**
         * Passed as the second argument to every per-char transform in decodeString; initDecodeKey
         * assigns it during class initialization.
         */
        private var decodeKey = 0
        private var decodeIndexA = 0
        private var decodeIndexB = 0
        private var slotA: Int = 0
        private var slotB: Int = 0
        private var slotC: Int = 0
        private var slotD: Int = 0

        /**
         * initEncodedBytes and initDecodeKey must finish before decodeString or decodeConstant
         * run, since both read this companion state.
         */
        init {
            initEncodedBytes()
            decodeIndexA = 0
            decodeIndexB = 1
            slotA = 0
            slotB = 1
            slotC = 0
            slotD = 1
            initDecodeKey()
            // These platform calls run only for their side effects; their return values are
            // discarded.
            TextUtils.lastIndexOf("", '0', 0)
            ViewConfiguration.getWindowTouchSlop()
            ViewConfiguration.getScrollFriction()
            Marker(0)
            // slotB is 1 here, so next is 110 and slotA becomes 110.
            val next = slotB + 109
            slotA = next % 128
            if (next % 2 != 0) {
                val failure = 17 / 0
            }
        }

        // Decodes an obfuscated string into buffer[0]: offsets each char, runs it through
        // the reflective decoder, then optionally rotates and reverses the result.
        private fun decodeString(rotation: Int, offset: Int, prefix: String?, padTo: Int, isBackwards: Boolean, buffer: Array<Any?>) {
            val zero = 2 % 2
            // The prefix must hold at least padTo chars; a null prefix fails at source!! whenever
            // padTo is above zero.
            val source = prefix?.toCharArray()
            val state = atd.bb.getAdditionalDetails()
            var result = CharArray(padTo)
            state.AuthenticationRequestParameters = 0
            while (state.AuthenticationRequestParameters < padTo) {
                val next = decodeIndexA + 89
                decodeIndexB = next % 128
                val parity = next % 2
                state.getDeviceData = source!![state.AuthenticationRequestParameters]
                // Adds offset to the char code first, e.g. 'a' (97) with offset 3 becomes 100
                // ('d'), before the keyed transform runs.
                result[state.AuthenticationRequestParameters] = (offset + state.getDeviceData.code).toChar()
                val index = state.AuthenticationRequestParameters
                val current = result[index]
                val key = decodeKey
                // Replaces the offset char with the result of a two-int reflected Method given the
                // char code and decodeKey; the invoke exception's cause is rethrown unwrapped.
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    var method = atd.e.ChallengeResult.getSDKTransactionID(734643464)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2369
                        val second = (ExpandableListView.getPackedPositionGroup(0L) + 50200).toChar()
                        val third = TextUtils.getOffsetAfter("", 0) + 17
                        val base: Byte = 0
                        val bumped = base
                        method = atd.e.ChallengeResult.getDeviceData(
                            first, second, third, -140393704, false,
                            decodeConstant(base.toShort(), bumped.toInt(), bumped.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = charValue
                // Advances the state's index.
                try {
                    // Passing state as both arguments lets the invoked Method advance
                    // AuthenticationRequestParameters, which is the loop's only exit.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = atd.e.ChallengeResult.getSDKTransactionID(-64731509)
                    if (method == null) {
                        val first = 2405 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val second = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32053).toChar()
                        val third = 16 - (ViewConfiguration.getTouchSlop() shr 8)
                        val base: Byte = 0
                        val bumped = (base + 1).toByte()
                        method = atd.e.ChallengeResult.getDeviceData(
                            first, second, third, 541868187, false,
                            decodeConstant(base.toShort(), bumped.toInt(), (bumped - 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, stored in getSDKAppID, e.g. "abcdefg" with rotation 2
            // becomes "cdefgab"; rotation must not exceed padTo.
            if (rotation > 0) {
                val step = decodeIndexA + 45
                decodeIndexB = step % 128
                val stepParity = step % 2
                state.getSDKAppID = rotation
                val copy = CharArray(padTo)
                System.arraycopy(result, 0, copy, 0, padTo)
                System.arraycopy(
                    copy,
                    0,
                    result,
                    padTo - state.getSDKAppID,
                    state.getSDKAppID
                )
                System.arraycopy(
                    copy,
                    state.getSDKAppID,
                    result,
                    0,
                    padTo - state.getSDKAppID
                )
            }
            // Reverses the array, e.g. "abc" becomes "cba"; this loop also depends on the
            // reflected call to advance its index.
            if (isBackwards) {
                val reversed = CharArray(padTo)
                state.AuthenticationRequestParameters = 0
                while (state.AuthenticationRequestParameters < padTo) {
                    reversed[state.AuthenticationRequestParameters] =
                        result[padTo - state.AuthenticationRequestParameters - 1]
                    // Advances the state's index.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = atd.e.ChallengeResult.getSDKTransactionID(-64731509)
                        if (method == null) {
                            val first = 2404 - TextUtils.indexOf("", '0', 0, 0)
                            val second = (32053 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val third = TextUtils.indexOf("", "", 0, 0) + 16
                            val base: Byte = 0
                            val bumped = (base + 1).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(
                                first, second, third, 541868187, false,
                                decodeConstant(base.toShort(), bumped.toInt(), (bumped - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads the decoded text from buffer[0].
            buffer[0] = String(result)
        }

        /**
         * Builds count * 2 + 1 bytes: the first is base * 2 + 98, and each later one subtracts
         * encodedBytes[pos] from the running value, with the first read at start * 2 + 4; with
         * count 0 it returns a one-character string without reading the table.
         */
        private fun decodeConstant(count: Short, base: Int, start: Short): String {
            val bArr = encodedBytes
            val last = count * 2
            var pos = start * 2 + 4
            var value = base * 2 + 98
            val temp = ByteArray(last + 1)
            var index = -1
            if (bArr == null) {
                value = pos++ + -last
            }
            while (true) {
                index++
                temp[index] = value.toByte()
                if (index == last) {
                    return String(temp, Charsets.ISO_8859_1)
                }
                val b = bArr!![pos]
                pos++
                value += -b
            }
        }

        /**
         * Assigned from the static initializer, so decodeString calls always see the same key.
         */
        internal fun initDecodeKey() {
            decodeKey = 711855197
        }

        /**
         * Called from the static initializer so that decodeConstant has a table to read; also
         * assigns encodedOffset.
         */
        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedOffset = 8
        }
    }

    /**
     * Has no state; the private no-arg constructor can be reached only through the Byte
     * constructor used in init.
     */
    class Marker private constructor() {
        constructor(b: Byte) : this()
    }
}

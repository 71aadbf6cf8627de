/*
 * Looks up one stored value under a decoded key and reports it as a boolean device parameter.
 * getSDKReferenceNumber decodes the key with getAdditionalDetails, reads it through the
 * ValueReader, converts the text with getSDKAppID.getSDKTransactionID and wraps a non-null flag as
 * a success; anything else becomes a NULL_OR_BLANK failure. Decoding reads companion state
 * (nameBytes, cipherOffset, keyValue), so the companion init must set these before the first call.
 * The counter fields are stepped modulo 128 along each path, and their parity picks which branch
 * runs.
 */
package atd.y

import android.app.Application
import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.RotationCursor
import atd.reflection.ChallengeResult
import atd.values.AuthenticationRequestParameters
import atd.values.ValueReader
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method

/**
 * The primary constructor takes any ValueReader, and the secondary constructor supplies an
 * AuthenticationRequestParameters built from the application.
 */
class ChallengeStatusHandler private constructor(
    application: Application,
    private val number: ValueReader
) : getDeviceData() {

    constructor(application: Application) : this(application, AuthenticationRequestParameters(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The key text comes only from decoding, with each argument computed from platform calls;
        // intern returns the shared String instance for that text.
        val key = getAdditionalDetails(
            7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            ExpandableListView.getPackedPositionChild(0L) + 162,
            "",
            AndroidCharacter.getMirror('0').code - 39,
            false
        ).intern()
        // A null read skips all conversion and falls through to the failure at the end.
        val additionalDetails: String? = number.read(key)

        if (additionalDetails != null) {
            // From the init state (counterC 0, counterD 1) the first call traces 53 (odd,
            // continue), then 76 (even, continue), then 144 (even, return), leaving counterC at
            // 16.
            val first = counterC + 53
            counterD = first % 128
            if (first % 2 == 0) {
                getSDKAppID.getSDKTransactionID(additionalDetails)
                throw NullPointerException()
            }
            // A null flag means the text could not be turned into a boolean, and it gets the same
            // failure as a missing value.
            val flag = getSDKAppID.getSDKTransactionID(additionalDetails)
            if (flag != null) {
                val second = counterD + 23
                counterC = second % 128
                if (second % 2 != 0) {
                    DeviceParameterResult.Success.BooleanValue(flag)
                    throw NullPointerException()
                }
                val result = DeviceParameterResult.Success.BooleanValue(flag)
                val third = counterD + 91
                counterC = third % 128
                if (third % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }
        }
        // Reached when the read gave null or the conversion gave null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Byte table that isBlank reads while building reflective method names; init sets it
         * empty.
         */
        private var nameBytes: ByteArray? = null
        /**
         * Only its low three bits are used, as the seed for the mixer's method name (249 and 7
         * gives 1).
         */
        private var cipherOffset = 0
        /**
         * Passed as the second argument to the mixer method for every character.
         */
        private var keyValue = 0
        private var stateA = 0
        private var stateB = 0
        private var counterA = 0
        private var counterB = 0
        /**
         * counterC and counterD are stepped only in getSDKReferenceNumber and carry over between
         * calls.
         */
        private var counterC = 0
        private var counterD = 0

        /**
         * containsNode and setAdditionalDetails must run before any decoding, because
         * getAdditionalDetails and isBlank read the values they set. The platform calls that
         * follow discard their results.
         */
        init {
            containsNode()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            counterC = 0
            counterD = 1
            setAdditionalDetails()
            TextUtils.indexOf("", "")
            View.resolveSizeAndState(0, 0, 0)
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
            Marker(0.toByte())
            val step = counterA + 23
            counterB = step % 128
        }

        /**
         * Decodes a string: every character is shifted and mixed through a reflectively
         * loaded method, then the result is optionally rotated and reversed.
         */
        private fun getAdditionalDetails(rotation: Int, offset: Int, encoded: String?, length: Int, reverse: Boolean): String {
            // When encoded is null and length is positive, the first source!! access throws; when
            // length is 0, the result is an empty string.
            val source = encoded?.toCharArray()
            val cursor = RotationCursor()
            // The output size comes from length, not from encoded, so encoded needs at least
            // length characters or indexing throws.
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source!![cursor.index]
                // Adding offset and calling toChar wraps the code to 16 bits.
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val shifted = result[position]
                val key = keyValue
                val mixed: Char
                try {
                    // A method already loaded is reused from the cache by its id; only the first
                    // call builds the name and loads the method.
                    var mixer = ChallengeResult.cachedMethod(734643464)
                    if (mixer == null) {
                        val seed = (cipherOffset and 7).toByte()
                        val start = (-seed).toByte()
                        mixer = ChallengeResult.loadMethod(
                            Color.red(0) + 2369,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50200).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 18,
                            -140393704,
                            false,
                            isBlank(seed, start.toInt(), (start + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The static method takes the shifted code and keyValue and returns the
                    // replacement character.
                    mixed = (mixer as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown instead
                    // of the wrapper.
                    rethrowCause(e)
                }
                result[position] = mixed
                try {
                    // The loop body never changes cursor.index directly, so the loop ends only
                    // because this method moves the cursor forward.
                    var advance = ChallengeResult.cachedMethod(-64731509)
                    if (advance == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        advance = ChallengeResult.loadMethod(
                            2404 - TextUtils.indexOf("", '0'),
                            (32053 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            16 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            541868187,
                            false,
                            isBlank(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
            }
            // Rotates left by rotation: for length 5 and shift 2, "abcde" becomes "cdeab". A shift
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                val step = stateA + 23
                stateB = step % 128
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // stateA takes (stateB + 11) mod 128, and the parity of that step picks
                    // between the two copy branches.
                    val step = stateB + 11
                    stateA = step % 128
                    if (step % 2 != 0) {
                        reversed[cursor.index] = result[(length - cursor.index) / 0]
                        try {
                            var advance = ChallengeResult.cachedMethod(-64731509)
                            if (advance == null) {
                                val group = ExpandableListView.getPackedPositionForGroup(0)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                advance = ChallengeResult.loadMethod(
                                    2405 - (if (group < 0L) -1 else if (group == 0L) 0 else 1),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32053).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 16,
                                    541868187,
                                    false,
                                    isBlank(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            rethrowCause(e)
                        }
                    } else {
                        // Mirrored index, for example with length 4, index 0 reads result[3] and
                        // index 3 reads result[0].
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        try {
                            var advance = ChallengeResult.cachedMethod(-64731509)
                            if (advance == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                advance = ChallengeResult.loadMethod(
                                    2405 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    (32054 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                                    16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    541868187,
                                    false,
                                    isBlank(zero, minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            rethrowCause(e)
                        }
                    }
                }
                // The reversed copy replaces the rotated array, so reversal is applied after
                // rotation.
                result = reversed
            }
            return String(result)
        }

        /** Throws the cause of a failed reflective call, or the failure itself. */
        private fun rethrowCause(e: Throwable): Nothing {
            // A reflective call reports a failure of the invoked method as a wrapper whose cause
            // is the real exception, and that cause is what callers receive.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        /** Builds a method name from the name table. */
        private fun isBlank(seed: Byte, start: Int, count: Int): String {
            // Writes 1 - count*3 bytes, so count must be 0 or negative. The first byte comes from
            // seed alone, and each later byte adds the next table entry, starting at start + 5.
            // With count 0 only one byte is written and the table is never read.
            val table = nameBytes
            val span = count * 3
            var value = 100 - seed * 2
            var position = start + 4
            val builder = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            // A null table only changes the starting value; any further byte then throws on
            // table!!.
            if (table == null) {
                value += last
            }
            while (true) {
                builder[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one character.
                    return String(builder, Charsets.ISO_8859_1)
                }
                position++
                index++
                value += table!![position]
            }
        }

        private fun setAdditionalDetails() {
            keyValue = 711855344
        }

        /**
         * Because the table is empty, isBlank succeeds here only with a count of 0.
         */
        private fun containsNode() {
            nameBytes = byteArrayOf()
            cipherOffset = 249
        }
    }

    /**
     * Carries no state; init creates one instance and discards it.
     */
    class Marker private constructor() {
        constructor(b: Byte) : this()
    }
}

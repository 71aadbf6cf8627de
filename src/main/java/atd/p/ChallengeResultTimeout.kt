/*
 * Reads one device parameter as a float. The parameter name is decoded at call time and looked up
 * on a source built by atd.t.getSDKAppID from the Application; a numeric value becomes a
 * FloatValue success, and a missing or non-numeric value becomes a NULL_OR_BLANK failure. The
 * companion holds the encoded char table, a 64-bit key and counters kept in 0..127, and its init
 * runs initNameBytes and initKey before decrypt or decodeName can be reached. decrypt passes each
 * encoded char through methods that ChallengeResult resolves by numeric id and calls reflectively,
 * then narrows the results to chars. Counter separately caches the process id.
 */
package atd.p

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.e.ChallengeResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import kotlin.math.sign

class ChallengeResultTimeout private constructor(
    application: Application,
    private val source: atd.t.getSDKReferenceNumber,
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * Derives the lookup source from the Application through atd.t.getSDKAppID, so callers supply
     * only the Application.
     */
    constructor(application: Application) : this(
        application,
        atd.t.getSDKAppID(application),
    )

    /**
     * Decodes the parameter name into a one-slot array, looks it up on the source, and succeeds
     * only when the value parses as a float.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // getTrimmedLength of an empty string is 0, so the key is the char with code 0.
        val key = TextUtils.getTrimmedLength("").toChar()
        // The length is 27 minus the sign of the zoom controls timeout: 26 when that timeout is
        // positive, 27 when it is zero.
        val length = 27 - ViewConfiguration.getZoomControlsTimeout().sign
        // Color.alpha(0) is 0, so decoding starts at the first encoded char.
        val offset = Color.alpha(0)
        // decrypt stores the decoded String in this slot, and the cast below depends on that.
        val out = arrayOfNulls<Any>(1)
        decrypt(key, length, offset, out)
        // The decoded name is interned and passed to the source; a null result goes straight to
        // the failure return.
        val value = source.AuthenticationRequestParameters((out[0] as String).intern())
        if (value != null) {
            // callTickA stays 0 in this class, so tick is 109 and callTickB becomes 109.
            val tick = callTickA + 109
            callTickB = tick % 128
            val parity = tick % 2
            // toFloatOrNull returns null for text that is not a number; for example, "1.5" gives
            // 1.5f, while "abc" falls through to the failure.
            val number = value.toFloatOrNull()
            if (number != null) {
                // With callTickA at 0, nextTick is 121, which is odd, so the following branch is
                // skipped and the float is returned.
                val nextTick = callTickA + 121
                callTickB = nextTick % 128
                if (nextTick % 2 == 0) {
                    DeviceParameterResult.Success.FloatValue(number)
                    throw NullPointerException()
                }
                return DeviceParameterResult.Success.FloatValue(number)
            }
        }
        // Reached both when the source has no value and when the value is not a number; the two
        // cases share the NULL_OR_BLANK reason.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Instances hold no state; all behaviour lives in the companion, and the byte-taking
     * constructor is the only public way to create one.
     */
    class Counter private constructor() {

        @Suppress("UNUSED_PARAMETER")
        constructor(b: Byte) : this()

        companion object {

            // Counts nextPid calls; as an Int it wraps to negative values past Int.MAX_VALUE,
            // where % still yields 0 at multiples of the period.
            @JvmField
            var counter = 0

            // The last process id read by nextPid; it stays 0 until the first call.
            @JvmField
            var cacheValue: Int = 0

            // Refreshes the cached process id once every 9434125 calls.
            @JvmStatic
            fun nextPid(): Int {
                // The check runs before the increment, so the first call (counter 0) reads the
                // pid, and calls 2 through 9434125 return that cached value.
                if (counter % 9_434_125 == 0) {
                    cacheValue = Process.myPid()
                }

                counter++

                return cacheValue
            }
        }
    }

    private companion object {

        /**
         * The byte table that decodeName reads only for names longer than one char; initNameBytes
         * sets it.
         */
        private var nameBytes: ByteArray? = null

        private var nameOffset = 0

        /**
         * Encoded chars that decrypt reads by position. Because the field is lateinit, initKey
         * must run before decrypt, or the access throws UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray

        /**
         * The 64-bit key, passed unchanged as the third argument of the mixing method for every
         * char.
         */
        private var cipherKey = 0L

        /**
         * loopTickB starts odd, and decrypt keeps it odd across calls, as traced there.
         */
        private var loopTickA = 0

        private var loopTickB = 0

        private var initTickA = 0

        private var initTickB = 0

        private var callTickA = 0

        private var callTickB = 0

        /**
         * Runs once when the class loads: the byte table first, then the counters, then initKey,
         * so every field that decrypt and decodeName read is set before getSDKReferenceNumber can
         * call them.
         */
        init {
            initNameBytes()
            loopTickA = 0
            loopTickB = 1
            initTickA = 0
            initTickB = 1
            callTickA = 0
            callTickB = 1
            initKey()
            // These platform calls discard their results; constructing Counter loads that class
            // and its companion with counter at 0.
            View.MeasureSpec.makeMeasureSpec(0, 0)
            Color.alpha(0)
            AudioTrack.getMinVolume()
            Counter(0)
            // initTickA is 0, so tick is 91 and initTickB becomes 91.
            val tick = initTickA + 91
            initTickB = tick % 128
            val parity = tick % 2
        }

        // Decodes the parameter name through reflective helpers resolved by ChallengeResult.
        fun decrypt(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val i = 2 % 2
            // The state object's getSDKTransactionID field is the loop index, and neither loop
            // increments it directly; it changes only through the reflective call that receives
            // the state.
            val state = atd.bb.ChallengeResultCancelled()
            // One slot per output char; each holds the Long returned by the mixing method until
            // the second loop narrows it.
            val values = LongArray(length)
            state.getSDKTransactionID = 0
            while (state.getSDKTransactionID < length) {
                // loopTickB is odd on entry (1 at start, and the second loop leaves it odd), so
                // tick is even, loopTickA becomes even, and each pass takes the else branch.
                val tick = loopTickB + 117
                loopTickA = tick % 128
                if (tick % 2 != 0) {
                    val index = state.getSDKTransactionID
                    val ch = encodedChars[offset shl index]
                    val code = try {
                        // ChallengeResult.getSDKTransactionID returns a Method for the id or null.
                        // On null, getDeviceData is called with the same id and the parameter
                        // types, and the result is invoked statically with the char code.
                        var method = ChallengeResult.getSDKTransactionID(90168245)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ChallengeResult.getDeviceData(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1357,
                                Color.alpha(0).toChar(),
                                (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 70,
                                -650650203,
                                false,
                                decodeName(0, 0, 3),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause hands the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val cipher = cipherKey
                    val mixed = try {
                        var method = ChallengeResult.getSDKTransactionID(-578526268)
                        if (method == null) {
                            method = ChallengeResult.getDeviceData(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1258,
                                (TextUtils.getOffsetBefore("", 0) + 34414).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 41,
                                32269780,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, code, position, cipher, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    try {
                        var method = ChallengeResult.getSDKTransactionID(464282390)
                        if (method == null) {
                            method = ChallengeResult.getDeviceData(
                                SystemClock.uptimeMillis().sign + 2645,
                                Color.blue(0).toChar(),
                                25 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                -943430394,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The input char is read at offset + index, so encodedChars needs at least
                    // offset + length entries, or an ArrayIndexOutOfBoundsException is thrown.
                    val index = state.getSDKTransactionID
                    val ch = encodedChars[offset + index]
                    // Step one maps the char code to a Long through the method with id 90168245.
                    val code = try {
                        var method = ChallengeResult.getSDKTransactionID(90168245)
                        if (method == null) {
                            method = ChallengeResult.getDeviceData(
                                (Process.myPid() shr 22) + 1357,
                                View.MeasureSpec.getMode(0).toChar(),
                                71 - TextUtils.getCapsMode("", 0, 0),
                                -650650203,
                                false,
                                decodeName(0, 0, 3),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val cipher = cipherKey
                    // Step two passes four values to the method with id -578526268: the Long from
                    // step one, the position, cipherKey and the key char's code. Its Long result
                    // is stored at the current index.
                    val mixed = try {
                        var method = ChallengeResult.getSDKTransactionID(-578526268)
                        if (method == null) {
                            method = ChallengeResult.getDeviceData(
                                1259 - ViewConfiguration.getZoomControlsTimeout().sign,
                                (34413 - TextUtils.lastIndexOf("", '0')).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 41,
                                32269780,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, code, position, cipher, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    // Step three hands the state to the method with id 464282390. The loop index
                    // changes only here, so the loop ends only when this call brings
                    // state.getSDKTransactionID up to length.
                    try {
                        var method = ChallengeResult.getSDKTransactionID(464282390)
                        if (method == null) {
                            method = ChallengeResult.getDeviceData(
                                2646 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                Color.green(0).toChar(),
                                25 - ViewConfiguration.getZoomControlsTimeout().sign,
                                -943430394,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            val chars = CharArray(length)
            // The index is reset to 0, and the same state object is reused for the narrowing pass.
            state.getSDKTransactionID = 0
            while (state.getSDKTransactionID < length) {
                // loopTickA is even after the first loop, so tick is odd, the following branch is
                // skipped, and loopTickB is left odd for the next call.
                val tick = loopTickA + 3
                loopTickB = tick % 128
                if (tick % 2 == 0) {
                    chars[state.getSDKTransactionID] = values[state.getSDKTransactionID].toInt().toChar()
                    try {
                        var method = ChallengeResult.getSDKTransactionID(464282390)
                        if (method == null) {
                            method = ChallengeResult.getDeviceData(
                                2646 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getZoomControlsTimeout().sign - 1).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 24,
                                -943430394,
                                false,
                                decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val unreachable = 1 / 0
                    continue
                }
                // toInt then toChar keeps the low 16 bits; for example, 0x10041 becomes 65537 and
                // then the char with code 65.
                chars[state.getSDKTransactionID] = values[state.getSDKTransactionID].toInt().toChar()
                try {
                    // Advances the index through the same reflective call as the first loop.
                    var method = ChallengeResult.getSDKTransactionID(464282390)
                    if (method == null) {
                        method = ChallengeResult.getDeviceData(
                            KeyEvent.getModifierMetaStateMask().toByte() + 2647,
                            Color.red(0).toChar(),
                            24 - ExpandableListView.getPackedPositionGroup(0L),
                            -943430394,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With length 0 both loops are skipped, and the slot receives an empty String.
            out[0] = String(chars)
        }

        /**
         * Sets the encoded char table and the cipher key, which decrypt reads on every call.
         */
        fun initKey() {
            encodedChars = charArrayOf()
            cipherKey = -4110822326543700651L
        }

        // Builds a method name from the byte table; each char is the byte's unsigned value.
        fun decodeName(s: Short, s1: Short, b: Byte): String {
            // The read position in nameBytes; it moves forward by one for each output byte after
            // the first.
            var i = s1 * 3 + 4
            // A running value whose low byte becomes each output char; it starts from b.
            var i1 = b + 103
            val i2 = s * 4
            val bs = nameBytes
            // The output length is 1 - 4s, so s must be 0 or negative; a positive s gives a
            // negative size, and ByteArray throws NegativeArraySizeException.
            val bs1 = ByteArray(1 - i2)
            val i3 = 0 - i2
            // i4 is incremented before each store, so the first store goes to index 0.
            var i4 = -1
            // When the table is absent, the read position skips one and i1 is shifted by i3, which
            // is 0 when s is 0.
            if (bs == null) {
                i++
                i1 = i3 + i1
            }
            while (true) {
                i4++
                bs1[i4] = i1.toByte()
                // i3 is the last output index; when s is 0 it is 0, so one byte is stored and
                // returned without touching nameBytes.
                if (i4 == i3) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // For longer names, each later byte is the previous value plus the next table
                // byte, truncated to 8 bits.
                val b1 = bs!![i]
                i++
                i1 += b1
            }
        }

        /**
         * Sets the byte table that decodeName reads for names longer than one char.
         */
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameOffset = 82
        }
    }
}

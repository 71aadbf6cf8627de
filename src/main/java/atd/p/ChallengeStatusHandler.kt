/*
 * Reads one device parameter as a string. The name is decoded at call time and looked up on a
 * source built by atd.t.getSDKAppID from the Application; a non-null value becomes a StringValue
 * success, and null becomes a NULL_OR_BLANK failure. decrypt obtains a char array from
 * atd.bb.completed, seeded with cipherKey XORed with a constant, keeps the first four chars as
 * masks, and rewrites each later char through a method that ChallengeResult resolves by id and
 * invokes reflectively. The companion's init sets the byte table and key before the first decode
 * can run.
 */
package atd.p

import android.app.Application
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.e.ChallengeResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import kotlin.math.sign

class ChallengeStatusHandler private constructor(
    application: Application,
    private val source: atd.t.getSDKReferenceNumber,
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    constructor(application: Application) : this(
        application,
        atd.t.getSDKAppID(application),
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // shr 8 is 0 for any touch slop below 256, which gives a length of 1; a slop of 256 or
        // more gives 0 or less.
        val length = 1 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val os = arrayOfNulls<Any>(1)

        // An empty, non-null String is passed, so decrypt works from an empty char array plus the
        // length.
        decrypt("", length, os)

        // The interned name goes to the source; a null value leads to the failure below.
        val value = source.AuthenticationRequestParameters((os[0] as String).intern())
        if (value != null) {
            // callTickA stays 0, so tick is 97 and parity is 1; the following branch is skipped
            // and the StringValue is returned.
            val tick = callTickA + 97
            callTickB = tick % 128
            val parity = tick % 2
            val result = DeviceParameterResult.Success.StringValue(value)
            if (parity == 0) {
                throw NullPointerException()
            }
            return result
        }
        // Built whenever the source returns null; the counter update after it does not change the
        // result.
        val failure: DeviceParameterResult =
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val tick = callTickA + 111
        callTickB = tick % 128
        val parity = tick % 2
        return failure
    }

    /**
     * Holds no state; the companion's init constructs one, which loads the class.
     */
    class Holder private constructor() {

        @Suppress("UNUSED_PARAMETER")
        constructor(b: Byte) : this()

    }

    private companion object {

        private var nameBytes: ByteArray? = null

        private var nameOffset = 0

        /**
         * XORed with a constant to seed atd.bb.completed, and passed unchanged to the per-char
         * method.
         */
        private var cipherKey = 0L

        private var loopTickA = 0

        private var loopTickB = 0

        private var initTickA = 0

        private var initTickB = 0

        private var callTickA = 0

        private var callTickB = 0

        /**
         * Runs once on class load: the byte table, then the counters, then the key, so decrypt can
         * be called right after.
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
            ViewConfiguration.getPressedStateDuration()
            Holder(0)
            // initTickB is 1, so tick is 76, which is even, and the throw below is skipped.
            val tick = initTickB + 75
            initTickA = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes the parameter name; the first four decoded chars are a header and are skipped.
        fun decrypt(s: String?, length: Int, os: Array<Any?>) {
            val i1 = 2 % 2
            val cs: CharArray?
            if (s != null) {
                cs = s.toCharArray()
                val tick = loopTickA + 111
                loopTickB = tick % 128
                val parity = tick % 2
            } else {
                cs = null
            }
            val completedState = atd.bb.completed()
            // Produces the working char array from the adjusted key, the chars and the length; it
            // needs at least four entries, or the final String call throws.
            val decoded = atd.bb.completed.getSDKTransactionID(cipherKey xor 0x21d01e33a1d586d2L, cs, length)
            // The index starts at 4, so the first four chars are never rewritten and can be read
            // as XOR masks throughout the loop.
            completedState.getSDKTransactionID = 4
            while (completedState.getSDKTransactionID < decoded.size) {
                val tick = loopTickA + 51
                loopTickB = tick % 128
                val parity = tick % 2
                // getSDKAppID holds the output position; for example, array index 6 is output
                // position 2.
                completedState.getSDKAppID = completedState.getSDKTransactionID - 4
                val index = completedState.getSDKTransactionID
                // Each char is XORed with the char at index % 4; for example, index 6 uses
                // decoded[2] and index 9 uses decoded[1].
                val mixed = (decoded[completedState.getSDKTransactionID].code
                        xor decoded[completedState.getSDKTransactionID % 4].code).toLong()
                val position = completedState.getSDKAppID.toLong()
                val key = cipherKey
                val charValue = try {
                    // The method with id 2011691457 turns the masked value, the position and
                    // cipherKey into the final char, which is stored back at the same index.
                    var method = ChallengeResult.getSDKTransactionID(2011691457)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = ChallengeResult.getDeviceData(
                            SystemClock.elapsedRealtimeNanos().sign + 2773,
                            (13059 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            25 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                            -1416626223,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                        )
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so that the target's own exception reaches
                    // the caller.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    // Only this call receives the state, so the loop ends only when it brings
                    // getSDKTransactionID up to decoded.size.
                    var method = ChallengeResult.getSDKTransactionID(-721583866)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = ChallengeResult.getDeviceData(
                            408 - TextUtils.getOffsetAfter("", 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 30,
                            144017174,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, completedState, completedState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A four-char array yields an empty String here.
            os[0] = String(decoded, 4, decoded.size - 4)
        }

        fun initKey() {
            cipherKey = -6429939056473585427L
        }

        // Builds a method name from the byte table; each char is the byte's unsigned value.
        fun decodeName(b: Byte, s: Short, s1: Short): String {
            // The read position in nameBytes, used only for names longer than one char.
            var i = s * 3 + 4
            var i1 = b * 3 + 120
            val i2 = s1 * 4
            val bs = nameBytes
            // The size is 1 - 4 * s1, so s1 must be 0 or negative; when s1 is 0, one char derived
            // from b is returned without reading nameBytes.
            val bs1 = ByteArray(1 - i2)
            val i3 = 0 - i2
            var i4: Int
            if (bs == null) {
                i1 += -i
                i++
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                bs1[i4] = i1.toByte()
                val i5 = i4 + 1
                if (i4 == i3) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table byte, truncated to 8
                // bits.
                i1 += -bs!![i]
                i++
                i4 = i5
            }
        }

        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameOffset = 151
        }
    }
}

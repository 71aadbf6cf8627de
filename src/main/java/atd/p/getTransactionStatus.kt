/*
 * Supplies one device parameter as a boolean result. The public constructor wraps the Application
 * in a reference-number source. getSDKReferenceNumber decodes a lookup key, asks that source for a
 * value and parses the value into a Boolean. decode rebuilds a string by passing each character
 * through two methods resolved through atd.e.ChallengeResult, with a ChallengeStatusReceiver as
 * shared cursor state and keyMask applied by XOR. The companion's init must run initTable and
 * initKey before any decode call, because buildName reads nameTable and nameSeed and decode reads
 * keyMask.
 */
package atd.p

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.ChallengeStatusReceiver
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * The private constructor takes the source directly; callers go through the Application
 * constructor below.
 */
class getTransactionStatus private constructor(application: Application, private val referenceNumber: atd.t.getSDKReferenceNumber) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * Builds the source with atd.t.getSDKAppID(application) and hands it to the private
     * constructor.
     */
    constructor(application: Application) : this(application, atd.t.getSDKAppID(application))

    /**
     * Returns Success only when the source yields a value and that value parses. A null value and
     * an unparseable value both end in the same NULL_OR_BLANK failure.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The parity of step picks which key formula is used. For example, resultCounter 0 gives
        // step 13, which is odd, so the else branch runs and resultCounterAlt becomes 13.
        val step = resultCounter + 13
        resultCounterAlt = step % 128
        val value: String?
        if (step % 2 == 0) {
            // An Int shift uses only the low five bits of its count, so ushr 64 leaves the
            // remainder unchanged.
            val key = 11623 shl (android.os.Process.getThreadPriority(1) % 37 ushr 64)
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            // The decoded key is interned before it is passed to the source's lookup.
            value = referenceNumber.AuthenticationRequestParameters((out[0] as String).intern())
        } else {
            // Android thread priorities lie between -20 and 19, so adding 20 gives 0 to 39 and shr
            // 6 yields 0, which leaves the key at 29567.
            val key = 29567 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            value = referenceNumber.AuthenticationRequestParameters((out[0] as String).intern())
        }
        if (value != null) {
            // A null result here means the value could not be read as a Boolean.
            val parsed = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID.getSDKTransactionID(value)
            if (parsed != null) {
                // This counter is advanced only on the success path.
                val next = resultCounterAlt + 121
                resultCounter = next % 128
                return DeviceParameterResult.Success.BooleanValue(parsed)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Has only a byte-taking constructor that delegates to the private no-argument one; init
     * creates one instance and keeps no reference to it.
     */
    class AuthenticationRequestParameters private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        /**
         * Read by buildName; initTable sets it to an empty array.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * XORed into every transformed character in decode; initKey sets it.
         */
        private var keyMask = 0L
        private var decodeCounter = 0
        private var decodeCounterAlt = 0
        private var initCounter = 0
        private var initCounterAlt = 0
        private var resultCounter = 0
        private var resultCounterAlt = 0

        /**
         * initTable runs before initKey, and both run before anything can call decode.
         */
        init {
            nameSeed = 0
            initTable()
            decodeCounter = 0
            decodeCounterAlt = 1
            initCounter = 0
            initCounterAlt = 1
            resultCounter = 0
            resultCounterAlt = 1
            initKey()
            ViewConfiguration.getEdgeSlop()
            AuthenticationRequestParameters(0.toByte())
            val step = initCounter + 39
            initCounterAlt = step % 128
            if (step % 2 == 0) {
                val unreachable = 38 / 0
            }
        }

        // Rebuilds a hidden string character by character through reflectively resolved helpers.
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            val entry = decodeCounterAlt + 39
            decodeCounter = entry % 128
            val chars: CharArray
            if (encoded != null) {
                chars = encoded.toCharArray()
                val converted = decodeCounterAlt + 113
                decodeCounter = converted % 128
            } else {
                chars = encoded as CharArray
            }
            // getSDKTransactionID carries the key and getSDKAppID the current index into chars for
            // the resolved methods.
            val state = ChallengeStatusReceiver()
            state.getSDKTransactionID = key
            val length = chars.size
            val values = LongArray(length)
            state.getSDKAppID = 0
            val prepared = decodeCounter + 27
            decodeCounterAlt = prepared % 128
            // Nothing in this function increments getSDKAppID, so the loop ends only if the second
            // invoked method advances it.
            while (state.getSDKAppID < chars.size) {
                val index = state.getSDKAppID
                val current = chars[state.getSDKAppID]
                val transformed = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    // Looks up a cached Method by its id. When the lookup returns null, it is
                    // built through getDeviceData from platform-derived numbers and a name from
                    // buildName.
                    var method = atd.e.ChallengeResult.getSDKTransactionID(-633856103)
                    if (method == null) {
                        val offset = 903 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val tag = (42075
                                - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val size = 33 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        // With nameSeed 157, (157 and 3) is 1, so first is 1 and second is 0.
                        // buildName(1, 0, 0) then returns a one-character name.
                        val first = (nameSeed and 3).toByte()
                        val second = (first - 1).toByte()
                        method = atd.e.ChallengeResult.getDeviceData(offset, tag, size, 105912713, false,
                                buildName(first, second, second), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwraps the exception thrown inside the invoked method, so callers see that
                    // exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                // Each Long is XORed with keyMask combined with a fixed constant, so initKey must
                // have run before this line.
                values[index] = transformed xor (keyMask xor 0x943abdc6070419e8uL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = atd.e.ChallengeResult.getSDKTransactionID(1456884118)
                    if (method == null) {
                        val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3095
                        val minVolume = AudioTrack.getMinVolume()
                        val tag = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 14367).toChar()
                        val size = (android.os.Process.myPid() shr 22) + 18
                        val first: Byte = 0
                        val second: Byte = first
                        method = atd.e.ChallengeResult.getDeviceData(offset, tag, size, -1967239290, false,
                                buildName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset for a second pass, which again relies on the invoked method to
            // advance it.
            state.getSDKAppID = 0
            while (state.getSDKAppID < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each transformed value.
                result[state.getSDKAppID] = values[state.getSDKAppID].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = atd.e.ChallengeResult.getSDKTransactionID(1456884118)
                    if (method == null) {
                        val offset = 3095 - Drawable.resolveOpacity(0, 0)
                        val tag = (View.combineMeasuredStates(0, 0) + 14367).toChar()
                        val size = 18 - Color.blue(0)
                        val first: Byte = 0
                        val second: Byte = first
                        method = atd.e.ChallengeResult.getDeviceData(offset, tag, size, -1967239290, false,
                                buildName(first, second, second), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = String(result)
            val finished = decodeCounterAlt + 85
            decodeCounter = finished % 128
            // The function returns Unit, so the string reaches the caller through out[0].
            out[0] = decoded
        }

        internal fun initKey() {
            keyMask = 4265768242246200286L
        }

        // Builds a short lookup name from the byte table, each byte taken as one character.
        private fun buildName(first: Byte, second: Byte, third: Byte): String {
            val table = nameTable
            // The output length is 1 - third*3 and the last index is -third*3. For third 0 that
            // gives one byte and an immediate return; for third -1 it gives four bytes with a last
            // index of 3.
            val count = third * 3
            var current = first * 2 + 97
            var position = second * 2 + 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (table == null) {
                current = last + position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Stores the low byte of current. Each later step adds the table entry at
                // position, so the table holds differences between successive characters.
                bytes[index] = current.toByte()
                if (index == last) {
                    // Bytes are masked with 0xFF so that values above 127 map to chars 128 to 255
                    // rather than negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                current += table!![position]
                position++
            }
        }

        /**
         * With an empty table, only calls with third 0 finish, because they return before any
         * table entry is read.
         */
        internal fun initTable() {
            nameTable = ByteArray(0)
            nameSeed = 157
        }
    }
}

/*
 * Reads whether the device's Wi-Fi hardware supports the 6 GHz band, returning null when the
 * system service cannot be obtained as a WifiManager. The service name comes from decryptString,
 * which runs a 16-round cipher over two-char blocks. Each round step is a static Method looked up
 * by id through ChallengeResult, and the companion's char keys feed that step. decodeMethodName
 * builds the method names passed to those lookups from decodeKey. The companion counters are
 * shared by every instance and are rewritten on each call, but only feed one another.
 */
package atd.z

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.ChallengeResultCompleted
import atd.e.ChallengeResult
import java.lang.reflect.Method
import kotlin.math.sign

class protocolError(private val application: Application) : getTransactionID {

    /**
     * The counter updates around the lookup leave the result untouched, so the answer depends only
     * on the service lookup and the manager's flag.
     */
    override fun getDeviceData(): Boolean? {
        val entry = challengeState + 115
        ephemeralState = entry % 128
        // PointF.length(0, 0) is 0, so the sign expression below picks the middle branch and
        // nameLength works out to 4.
        val length = PointF.length(0.0f, 0.0f)
        val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4
        // The decrypted name is interned before the lookup, and the safe cast turns both a missing
        // service and an object of another type into a null result.
        val manager = application.getSystemService(decryptString("", nameLength).intern()) as? WifiManager
        if (manager != null) {
            val before = ephemeralState + 29
            challengeState = before % 128
            // The manager's flag is returned as it is, so a non-null manager always gives a
            // non-null answer.
            val supported: Boolean? = manager.is6GHzBandSupported
            val after = ephemeralState + 5
            challengeState = after % 128
            return supported
        }
        return null
    }

    companion object {
        /**
         * A null table takes a separate start-up path in decodeMethodName, and any later read of
         * it fails.
         */
        private var decodeKey: ByteArray? = byteArrayOf()
        private var counterA = 0
        private var counterB = 1
        private var ephemeralState = 0
        private var challengeState = 1
        /**
         * keyA and keyC are XORed with a 64-bit constant and masked to 16 bits inside the rounds,
         * while keyB and keyD are passed to the round method unchanged.
         */
        private var keyA = '\u136a'
        private var keyB = '\u5c75'
        private var keyC = '\u7655'
        private var keyD = '\ubc15'

        // Decrypts the text in blocks of two chars; the round functions are looked up reflectively.
        private fun decryptString(message: String?, length: Int): String {
            val encrypted: CharArray? = if (message != null) {
                val step = counterB + 39
                counterA = step % 128
                message.toCharArray()
            } else {
                null
            }
            // A null message fails here with a NullPointerException.
            val chars = encrypted!!
            val counter = ChallengeResultCompleted()
            val output = CharArray(chars.size)
            // The field of this holder object serves as the block index. It starts at 0 and is
            // moved on only by the reflective call at the end of each block.
            counter.getDeviceData = 0
            val block = CharArray(2)
            // Each pass reads index and index + 1, so the input length must be even; an odd length
            // makes the second read go out of bounds.
            while (counter.getDeviceData < chars.size) {
                block[0] = chars[counter.getDeviceData]
                block[1] = chars[counter.getDeviceData + 1]
                counterB = (counterA + 39) % 128
                // delta falls by 40503 after each of the 16 rounds, so it is 58224 in round one,
                // 17721 in round two and -589824 after the last.
                var delta = 58224
                for (round in 0 until 16) {
                    counterB = (counterA + 33) % 128
                    val high = block[1]
                    val low = block[0]
                    // Int arithmetic on the low char's code, shifted left by 4 and mixed with the
                    // masked key; the round method receives it as an int.
                    val mixedLow = (low.code + delta) xor
                            ((low.code shl 4) + ((keyC.code.toLong() xor 0x49d5aee572815051L).toInt() and 0xFFFF))
                    val newHigh = try {
                        // A cached Method is tried first. Only when it is missing is one built
                        // from the arguments below.
                        var method = ChallengeResult.getSDKTransactionID(906025703)
                        if (method == null) {
                            // getPackedPositionGroup(0) is 0, so group is 2828. Color.argb(0, 0,
                            // 0, 0) is 0, so size is 27.
                            val group = ExpandableListView.getPackedPositionGroup(0L) + 2828
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val flag = (zoomTimeout.sign - 1).toChar()
                            val size = Color.argb(0, 0, 0, 0) + 27
                            method = ChallengeResult.getDeviceData(
                                group,
                                flag,
                                size,
                                -362226441,
                                false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, keyD.code) as Char
                    } catch (e: Throwable) {
                        // Reflective failures arrive wrapped, so the underlying cause is rethrown
                        // when one exists.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    // The low char from before this round is kept, since the second half-round
                    // needs it after block[1] has changed.
                    val previousLow = block[0]
                    val mixedHigh = (newHigh.code + delta) xor
                            ((newHigh.code shl 4) + ((keyA.code.toLong() xor 0x49d5aee572815051L).toInt() and 0xFFFF))
                    val newLow = try {
                        var method = ChallengeResult.getSDKTransactionID(906025703)
                        if (method == null) {
                            // normalizeMetaState(0) is 0, so this path passes 2828 as well, the
                            // same as the first lookup.
                            val metaState = KeyEvent.normalizeMetaState(0) + 2828
                            val delay = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val uptime = SystemClock.elapsedRealtimeNanos()
                            val size = 28 - uptime.sign
                            method = ChallengeResult.getDeviceData(
                                metaState,
                                delay,
                                size,
                                -362226441,
                                false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, previousLow.code, mixedHigh, newHigh.code ushr 5, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    delta -= 40503
                }
                // After 16 rounds the block goes back into the same two positions, so output keeps
                // the input's length and order.
                output[counter.getDeviceData] = block[0]
                output[counter.getDeviceData + 1] = block[1]
                try {
                    // A second method id with a two-Object signature; the holder is passed as both
                    // arguments.
                    var method = ChallengeResult.getSDKTransactionID(-1859796622)
                    if (method == null) {
                        val offset = 3155 - KeyEvent.getModifierMetaStateMask().toByte()
                        val uptime = SystemClock.elapsedRealtimeNanos()
                        val flag = (25798 - uptime.sign).toChar()
                        val size = 27 - View.resolveSizeAndState(0, 0, 0)
                        method = ChallengeResult.getDeviceData(
                            offset,
                            flag,
                            size,
                            1296942946,
                            false,
                            decodeMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Moves the counter on to the next block.
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length above the input size makes the String
            // constructor throw.
            return String(output, 0, length)
        }

        /**
         * The byte count is 1 - 2 * second. The first byte comes from third * 3 + 66, and each
         * later byte subtracts a table entry, starting at index 4 - 4 * first.
         */
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            val table = decodeKey
            val doubled = second * 2
            var value = third * 3 + 66
            var index = 4 - first * 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // With no table the start value is negated and the index moved on. When more than one
            // byte is needed, the next read fails.
            if (table == null) {
                value = -value + last
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // Here second is 0 at every call, so last is 0 and the name is one char long,
                // built without reading the table.
                if (position == last) {
                    // Each byte is widened with and 0xFF, so the chars stay in the range 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value = -table!![index] + value
                index++
            }
        }
    }
}

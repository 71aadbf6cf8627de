/*
 * Reports the Passpoint provider friendly name of the current Wi-Fi connection as a string
 * parameter, or null when it cannot be read. value() builds a system-service name with the
 * companion's decode(), gets that service from the Application, and reads the friendly name from
 * WifiManager's connection info. decode() steps a CipherState through the source characters and
 * calls helper methods that it fetches from MethodCache. The names for those lookups come from
 * decodeName(), which reads the nameBytes table that the companion's init fills through
 * initNameTable(). The companion counters stateA/stateB and decodeStateA/decodeStateB are shared
 * by every call and rewritten on each pass, and their parity picks between branches.
 */
package sdk.wifi

import android.app.Application
import android.graphics.PointF
import android.media.AudioTrack
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import sdk.cipher.CipherState
import sdk.reflect.MethodCache
import java.lang.reflect.Method

/**
 * Holds only the Application, which value() uses on each call to look up the system service; no
 * result is cached between calls.
 */
class PasspointProviderName(
    private val application: Application
) : StringParameter {

    /**
     * Returns null when the looked-up service is not a WifiManager or when connection info is
     * null; otherwise it returns whatever passpointProviderFriendlyName gives, which the platform
     * reports as null when the network is not Passpoint.
     */
    override fun value(): String? {
        // Advances the shared counter and keeps it in 0..127 with % 128; its parity picks the
        // lookup branch. For example, stateA 0 gives 113, which is odd, so the else branch runs.
        val i1 = stateA + 113
        stateB = i1 % 128
        val systemService: Any?
        if (i1 % 2 == 0) {
            val offset = ViewConfiguration.getDoubleTapTimeout() + 52
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val mask = (47286 shl (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", "", "", offset, mask, out)
            // decode() writes its result into out[0], and the interned string is the service name
            // passed to getSystemService.
            systemService = application.getSystemService((out[0] as String).intern())
        } else {
            // Shifting getDoubleTapTimeout() right by 16 gives 0 for any timeout below 65536 ms,
            // so the offset added to the table's third char is then 0.
            val offset = ViewConfiguration.getDoubleTapTimeout() shr 16
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // mask is 47286 minus the sign (1, 0 or -1) of the scroll friction.
            val mask = (47286 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", "", "", offset, mask, out)
            systemService = application.getSystemService((out[0] as String).intern())
        }
        val wifiManager: WifiManager?
        if (systemService !is WifiManager) {
            wifiManager = null
        } else {
            val i2 = stateB + 107
            stateA = i2 % 128
            wifiManager = systemService
            if (i2 % 2 != 0) {
                64 / 0
            }
        }
        if (wifiManager != null) {
            val i2 = stateA + 43
            stateB = i2 % 128
            val connectionInfo: WifiInfo?
            if (i2 % 2 == 0) {
                connectionInfo = wifiManager.connectionInfo
                71 / 0
                if (connectionInfo == null) {
                    return null
                }
            } else {
                connectionInfo = wifiManager.connectionInfo
                // Without connection info there is nothing to read, so null is reported.
                if (connectionInfo == null) {
                    return null
                }
            }
            val i3 = stateB + 47
            stateA = i3 % 128
            if (i3 % 2 != 0) {
                val providerName = connectionInfo.passpointProviderFriendlyName
                74 / 0
                return providerName
            }
            return connectionInfo.passpointProviderFriendlyName
        }
        return null
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0

        /**
         * Companion initialisers run in textual order, so this block sets nameBytes and nameSeed,
         * which are declared above it, before any decode or decodeName call can read them.
         */
        init {
            initNameTable()
        }

        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * These three constants are folded into every decoded char in decode(), each after being
         * XORed with the same 64-bit value.
         */
        private val keyLong: Long = 7106036580717836300L
        private val keyInt: Int = -2038612665
        private val keyChar: Char = '\u3d47'

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(table: String?, key: String?, source: String?, offset: Int, mask: Char, out: Array<Any?>) {
            // The !! checks below throw NullPointerException for a null key, table or source, so
            // all three must be non-null.
            val sourceChars = source?.toCharArray()
            val keyChars: CharArray?
            if (key != null) {
                val i2 = decodeStateB + 49
                decodeStateA = i2 % 128
                if (i2 % 2 != 0) {
                    key.toCharArray()
                    throw NullPointerException()
                }
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                val i2 = decodeStateA + 101
                decodeStateB = i2 % 128
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // state.index drives the loop, and state.keyChar is read back after the helper calls
            // and copied into keyCopy.
            val state = CipherState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            // keyCopy and tableCopy are the mutable working tables. Key char 0 is perturbed by
            // mask and table char 2 by offset, and each pass then rewrites the entries at index
            // second.
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val sourceLength = sourceChars!!.size
            val result = CharArray(sourceLength)
            state.index = 0
            while (state.index < sourceLength) {
                val i2 = decodeStateB + 121
                decodeStateA = i2 % 128
                val first = try {
                    // Each helper is first looked up by an int id in MethodCache. On a miss it is
                    // loaded with arguments built from platform calls and a name from decodeName,
                    // and then invoked reflectively with state.
                    var method = MethodCache.cachedMethod(874886523)
                    if (method == null) {
                        val i4 = TextUtils.getOffsetBefore("", 0) + 2069
                        val c1 = (TextUtils.getTrimmedLength("") + 44657).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        // The sign of minVolume (1, 0 or -1) is subtracted from 32.
                        val i5 = 32 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        // With nameSeed at 150, 150 and 0xb is 2, so b is 2 and b1 is 0.
                        val b = (nameSeed and 0xb).toByte()
                        val b1 = (b - 2).toByte()
                        method = MethodCache.loadMethod(i4, c1, i5, -397560981, false,
                            decodeName(b.toShort(), b1, b1), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause surfaces the helper's own
                    // exception, and the wrapper itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodCache.cachedMethod(1806403515)
                    if (method == null) {
                        // MeasureSpec.getMode(0) is 0, so i4 is 3095.
                        val i4 = 3095 - View.MeasureSpec.getMode(0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val c1 = (14366 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                        val i5 = 18 - View.combineMeasuredStates(0, 0)
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodCache.loadMethod(i4, c1, i5, -1211924053, false,
                            decodeName(b.toShort(), b1, b1), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four key chars; for example, index 5
                // uses keyCopy[1].
                val keyValue = keyCopy[state.index % 4].code * 32718
                // first comes from the first helper and selects the table entry.
                val tableValue = tableCopy[first]
                try {
                    var method = MethodCache.cachedMethod(1695612280)
                    if (method == null) {
                        val i5 = 1428 - TextUtils.getOffsetBefore("", 0)
                        val c2 = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val i6 = TextUtils.indexOf("", '0', 0, 0) + 31
                        val b: Byte = 0
                        method = MethodCache.loadMethod(i5, c2, i6, -1183253656, false,
                            decodeName(b.toShort(), b, b), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, keyValue, tableValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextKeyValue = keyCopy[second].code * 32718
                // This reads the same tableCopy[first] as tableValue, because nothing in this
                // method writes tableCopy between the two reads.
                val nextTableValue = tableCopy[first]
                val charValue = try {
                    var method = MethodCache.cachedMethod(814479823)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val i6 = 2774 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val c3 = (View.resolveSizeAndState(0, 0, 0) + 13060).toChar()
                        val i7 = 25 - KeyEvent.getDeadChar(0, 0)
                        val b: Byte = 0
                        method = MethodCache.loadMethod(i6, c3, i7, -320602145, false,
                            decodeName(51, b, b), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, nextKeyValue, nextTableValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's char replaces table entry second and state.keyChar replaces key
                // entry second, so later passes see the updated tables.
                tableCopy[second] = charValue
                keyCopy[second] = state.keyChar
                val idx = state.index
                val sourceChar = sourceChars[state.index]
                // The output char is keyCopy[second] XOR the source char, further XORed with
                // values derived from keyLong, keyInt and keyChar. Only the low 16 bits survive
                // the final toInt().toChar().
                result[idx] = (keyCopy[second].code xor sourceChar.code).toLong()
                    .xor(keyLong xor 0x1a723e21867d3d47L)
                    .xor((keyInt.toLong() xor 0x1a723e21867d3d47L).toInt().toLong())
                    .xor((keyChar.code.toLong() xor 0x1a723e21867d3d47L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // One output char is produced per source char, so the result has the same length as
            // the source.
            out[0] = String(result)
        }

        // Builds a lookup name from the byte table.
        private fun decodeName(base: Short, step: Byte, lengthSeed: Byte): String {
            // Builds 1 - lengthSeed*4 chars. It starts from 119 - base and subtracts successive
            // nameBytes entries read from index 3 - step*2 + 1 onward, and each byte is widened
            // with and 0xff so chars fall in 0..255. With lengthSeed 0 it returns one char of code
            // 119 - base without reading nameBytes.
            val bytes = nameBytes
            var value = 119 - base
            var position = 3 - step * 2
            val count = lengthSeed * 4
            val decoded = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (bytes == null) {
                // When nameBytes is null, the start value is taken from position and last instead.
                value = position + -last
            }
            while (true) {
                decoded[index] = value.toByte()
                position++
                if (index == last) {
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // bytes!! requires a non-null table whenever more than one char is built.
                val next = bytes!![position]
                index++
                value += -next
            }
        }

        /**
         * Called from the companion init. nameSeed feeds the b value in decode's first helper
         * lookup.
         */
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 150
        }
    }
}

/*
 * Answers whether the device supports device-to-access-point RTT. It fetches a system service
 * under a name produced by decrypt and accepts the service only when it is a WifiManager. It then
 * returns that manager's isDeviceToApRttSupported flag, or null when no WifiManager is obtained.
 * decrypt turns its input into characters through two methods loaded by reflection and cached in
 * MethodCache, and decodeName builds a name argument for one of those loads from sdkSecret.
 * initSdkSecret sets sdkSecret and sdkPrivateKey during companion initialization, before decrypt
 * can run.
 */
package atd.wifi

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.codec.DecodeState
import atd.reflect.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

class DeviceToApRttCheck(
    private val application: Application
) : SupportCheck {

    override val supported: Boolean?
        get() {
            val context: Context = application
            val normalizeMetaState = KeyEvent.normalizeMetaState(0)
            val serviceName = arrayOfNulls<Any>(1)
            // The system service is looked up by a decoded name on every call
            decrypt("", normalizeMetaState, serviceName)
            val systemService = context.getSystemService((serviceName[0] as String).intern())
            val manager: WifiManager?
            if (systemService is WifiManager) {
                val step = callCount + 75
                stateIndex = step % 128
                manager = systemService
            } else {
                manager = null
            }
            if (manager != null) {
                val step = callCount + 55
                stateIndex = step % 128
                val parity = step % 2
                val rttSupported = manager.isDeviceToApRttSupported
                if (parity != 0) {
                    throw NullPointerException()
                }
                return rttSupported
            }
            return null
        }

    companion object {
        private var sdkSecret: ByteArray? = null
        private var sdkPrivateKey: Int = 0
        private var pendingIndex = 0
        private var callIndex = 1
        private var stateIndex = 0
        private var callCount = 1
        private var sdkNonce = 1656481553124031354L

        init {
            initSdkSecret()
        }

        internal fun initSdkSecret() {
            sdkSecret = ByteArray(0)
            sdkPrivateKey = 252
        }

        // Decodes an encoded string and stores the result in result[0]
        private fun decrypt(encoded: String?, seed: Int, result: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                chars = encoded.toCharArray()
                val step = pendingIndex + 37
                callIndex = step % 128
            } else {
                chars = null
            }
            val state = DecodeState()
            val decoded = DecodeState.prepare(sdkNonce xor 0x21d01e33a1d586d2L, chars, seed)
            // The loop starts at 4 because positions 0 to 3 are read only as key characters and
            // are left out of the returned string.
            state.index = 4
            while (state.index < decoded.size) {
                val step = callIndex + 99
                pendingIndex = step % 128
                state.offset = state.index - 4
                val position = state.index
                // Each character from index 4 on is XORed with the key character at index % 4; for
                // example, index 6 is mixed with index 2. The result, with the offset and
                // sdkNonce, is passed to the reflected method.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val nonce = sdkNonce
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, offset, nonce)
                    // MethodCache.load is called only when getCached returns null for this id.
                    var method = MethodCache.getCached(2011691457)
                    if (method == null) {
                        val id = 2774 - (KeyEvent.getMaxKeyCode() shr 16)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val key = (packedPositionForGroup.sign + 13060).toChar()
                        val size = (ViewConfiguration.getScrollBarSize() shr 8) + 25
                        val zeroByte: Byte = 0
                        method = MethodCache.load(
                            id, key, size, -1416626223, false,
                            decodeName(zeroByte, zeroByte.toInt(), zeroByte),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Exceptions thrown through reflection are rethrown as their cause when one
                    // exists, so the invoked method's own exception surfaces instead of the
                    // wrapper.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The second reflected call gets the same DecodeState twice. The loop body
                    // never increments state.index itself, so the loop advances only through
                    // changes this call makes.
                    var method = MethodCache.getCached(-721583866)
                    if (method == null) {
                        val id = 407 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val key = Color.green(0).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodCache.load(
                            id, key, 31 - uptimeMillis.sign, 144017174, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so decoded must hold at least four characters
            // for the length decoded.size - 4 to be non-negative.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds a string from last + 1 bytes, where last is twice length. The first byte comes
         * from valueSeed, and each later byte subtracts the next sdkSecret byte, read from
         * offsetSeed * 3 + 4 onward, from the running value. When length is 0, one byte is written
         * and the method returns before sdkSecret is read.
         */
        private fun decodeName(offsetSeed: Byte, length: Int, valueSeed: Byte): String {
            val source = sdkSecret
            val last = length * 2
            var position = offsetSeed * 3 + 4
            var value = 120 - valueSeed * 2
            val output = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                var next = position
                next++
                value = -position + last
                position = next
                index = -1
            }
            while (true) {
                index++
                output[index] = value.toByte()
                if (index == last) {
                    // The String(bytes, hibyte) constructor forms each char from hibyte in the
                    // high 8 bits and the byte in the low 8 bits, so with hibyte 0 each byte maps
                    // to one char from 0 to 255.
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    return java.lang.String(output, 0).toString()
                }
                val delta = source!![position]
                position++
                value = -delta + value
            }
        }
    }
}

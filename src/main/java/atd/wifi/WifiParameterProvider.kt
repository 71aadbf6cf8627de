/*
 * Gives WiFi-backed providers a WifiManager lookup and two boolean checks that delegate to the
 * AuthenticationRequestParameters object held since construction. Each helper decrypts the
 * platform name it needs at call time with the private decrypt routine, which runs a 16-round
 * cipher over two-char blocks. Its round steps and block advance are java.lang.reflect.Method
 * objects obtained through MethodCache, whose load calls receive names built by decodeName.
 * Subclasses override getSDKReferenceNumber and call these helpers.
 */
package atd.wifi

import android.app.Application
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.reflect.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Base class for device parameter implementations that retrieve their data from the [WifiManager].
 */
abstract class WifiParameterProvider(
    private val context: Application,
    private val parameters: AuthenticationRequestParameters
) : getDeviceData() {

    /**
     * Derives parameters from the application via getSDKTransactionID; the single-argument
     * subclasses use this form.
     */
    constructor(context: Application) : this(
        context = context,
        parameters = getSDKTransactionID(context)
    )

    /**
     * Returns the WiFi manager of the system, or `null` if the system service is not a [WifiManager].
     */
    fun getWifiManager(): WifiManager? {
        // getPackedPositionType(0L) is the group type 0, so length is 4, and decrypt keeps that
        // many chars of the service name.
        val length = ExpandableListView.getPackedPositionType(0L) + 4
        // as? yields null both when no service comes back and when it has another type, so callers
        // must handle null.
        return context.getSystemService(decrypt("", length).intern()) as? WifiManager
    }

    /**
     * Helper function for checking if the required permission is granted.
     */
    protected fun hasPermission(): Boolean {
        // Evaluates to 36 for the same reason as in getWifiManager; the outcome is whatever
        // getSDKAppID on the held parameters returns for that name.
        val length = 36 - ExpandableListView.getPackedPositionType(0L)
        return parameters.getSDKAppID(
            decrypt("", length).intern()
        )
    }

    /**
     * Helper function for checking if the secondary permission is granted.
     */
    protected fun hasSecondaryPermission(): Boolean {
        // Any fade duration under 65536 ms shifts to 0, giving 38.
        val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38
        return parameters.getSDKAppID(
            decrypt("", length).intern()
        )
    }

    private companion object {
        // Key parts of the string cipher
        private const val FIRST_MIX_KEY = '\u9f23'
        private const val FIRST_ROUND_KEY = '\u4269'
        private const val SECOND_MIX_KEY = '\u77ab'
        private const val SECOND_ROUND_KEY = '\uf1b7'
        /**
         * After toInt only its low 32 bits take part, and toChar then keeps the low 16 bits of
         * each xor.
         */
        private const val KEY_MASK = 0x49d5aee572815051L

        private val nameBytes = byteArrayOf()

        // Decrypts an obfuscated string in blocks of two chars with 16 rounds per block
        private fun decrypt(encrypted: String, length: Int): String {
            // Works on two-char blocks, so the input must have an even length or chars[state.index
            // + 1] goes out of bounds.
            val chars = encrypted.toCharArray()
            val state = CipherState()
            val result = CharArray(chars.size)
            // The block position lives in state so the reflective call at the end of each block
            // can advance it; the while loop ends only through that call.
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // Round constant: the last round uses 58224 - 15 * 40503 = -549321, well inside
                // Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with the running sum and a 16-bit key derived from
                    // FIRST_MIX_KEY.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        // Both round steps use cache key 906025703 and a four-Int signature; the
                        // method is loaded only when lookup returns null, and is invoked as static
                        // with a null receiver.
                        var method = MethodCache.lookup(906025703)
                        if (method == null) {
                            method = MethodCache.load(
                                2829 - ViewConfiguration.getZoomControlsTimeout().sign,
                                (SystemClock.uptimeMillis().sign - 1).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 27,
                                -362226441,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second step, which mixes this new
                    // value into the left half.
                    block[1] = newRight

                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodCache.lookup(906025703)
                        if (method == null) {
                            method = MethodCache.load(
                                2828 - (ViewConfiguration.getTapTimeout() shr 16),
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                View.MeasureSpec.getSize(0) + 27,
                                -362226441,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null,
                            currentLeft.code,
                            mixedRight,
                            shiftedRight,
                            SECOND_ROUND_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                try {
                    var method = MethodCache.lookup(-1859796622)
                    if (method == null) {
                        method = MethodCache.load(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3156,
                            (ViewConfiguration.getZoomControlsTimeout().sign + 25796).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 28,
                            1296942946,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the block index of the state
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chars past length are dropped; a length above the decrypted count makes the String
            // constructor throw.
            return String(result, 0, length)
        }

        // Builds the name of a cipher method from the given seeds
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // doubled sizes the output: third = 0 yields a one-byte array, and the loop returns
            // after its first write, before nameBytes is read.
            val doubled = third * 2
            val source = nameBytes
            // second raises the first byte by 3 per unit, and first moves the read start back by 2
            // per unit.
            var value = second * 3 + 66
            var position = 3 - first * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // Each later byte is the previous one minus nameBytes[position], with position
            // advanced before the read.
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -source[position]
            }
        }
    }
}

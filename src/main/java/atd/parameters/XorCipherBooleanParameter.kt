/*
 * Supplies one device parameter as a boolean. getSDKReferenceNumber decodes a lookup key with the
 * companion's decodeString, reads it from the ValueStore, and parses the stored text with
 * getSDKAppID.getSDKTransactionID. decodeString gets a char buffer from XorCipherState.prepare,
 * then rewrites each char after the first four through a reflected method. That method receives
 * the char xored with one of the first four, its offset and keyLong. The companion init must set
 * keyBytes and keyLong before any decode.
 */
package atd.parameters

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import atd.cipher.XorCipherState
import atd.reflect.MethodCache
import atd.store.ApplicationValueStore
import atd.store.ValueStore
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method

/**
 * Implementation of [getDeviceData] that reads a boolean flag from a [ValueStore] under an encrypted key.
 */
internal class XorCipherBooleanParameter private constructor(
    application: Application,
    private val transactionStore: ValueStore
) : getDeviceData() {

    /**
     * Builds the default ApplicationValueStore from the application.
     */
    constructor(application: Application) :
        this(application, ApplicationValueStore(application))

    /**
     * Success only when the key exists and its text parses; otherwise the result is Failure with
     * NULL_OR_BLANK. indexB and indexD are bumped on each path and kept in 0..127.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val counter = indexD + 111
        indexB = counter % 128
        val store = transactionStore
        val nanos = SystemClock.elapsedRealtimeNanos()
        // Length is the sign of elapsedRealtimeNanos: 1 when positive, 0 when zero and -1 when
        // negative.
        val length = if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1
        val res = arrayOfNulls<Any>(1)
        decodeString("", length, res)
        val value = store.read((res[0] as String).intern())
        if (value != null) {
            val next = indexB + 95
            indexD = next % 128
            val flag = getSDKAppID.getSDKTransactionID(value)
            if (flag != null) {
                val success = DeviceParameterResult.Success.BooleanValue(flag)
                val after = indexD + 107
                indexB = after % 128
                return success
            }
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val after = indexB + 11
        indexD = after % 128
        return failure
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        /**
         * Xored with a fixed constant to seed prepare, and passed unchanged as the key in every
         * per-char reflected call.
         */
        private var keyLong: Long = 0L
        private var opIndexA: Int = 0
        private var opIndexB: Int = 0
        private var indexA: Int = 0
        private var indexB: Int = 0
        private var indexC: Int = 0
        private var indexD: Int = 0

        /**
         * initKeyState and initKeyLong must run before decodeString, which reads keyBytes and
         * keyLong.
         */
        init {
            initKeyState()
            opIndexA = 0
            opIndexB = 1
            indexA = 0
            indexC = 1
            indexB = 0
            indexD = 1
            initKeyLong()
            Color.red(0)
            val counter = indexA + 107
            indexC = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initKeyState() {
            keyBytes = ByteArray(0)
            keySeed = 209
        }

        private fun initKeyLong() {
            keyLong = -7329994532111631853L
        }

        /**
         * Decrypts [s] with a running xor cipher and stores the chars after the
         * four-char header in res[0].
         */
        private fun decodeString(
            s: String?,
            length: Int,
            res: Array<Any?>
        ) {
            val chars: CharArray? = if (s != null) {
                val counter = opIndexA + 13
                opIndexB = counter % 128
                if (counter % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                s.toCharArray()
            } else {
                null
            }
            val state = XorCipherState()
            // prepare receives the derived seed, the chars and length; the loop treats the first
            // four chars of its result as a header.
            val buffer = XorCipherState.prepare(keyLong xor 0x21d01e33a1d586d2L, chars, length)
            // Starting at 4 keeps buffer[position % 4] inside the header. For example, position 9
            // is mixed with header char 1 and gets offset 5.
            state.position = 4
            while (state.position < buffer.size) {
                val step = opIndexB + 49
                opIndexA = step % 128
                state.offset = state.position - 4
                val position = state.position
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = keyLong
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // Looked up by id and cached; load runs only on a miss.
                    var method = MethodCache.find(2011691457)
                    if (method == null) {
                        val id = 2774 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val marker = ((android.os.Process.myPid() shr 22) + 13060).toChar()
                        val nameOffset = 24 - KeyEvent.getModifierMetaStateMask().toByte()
                        method = MethodCache.load(
                            id,
                            marker,
                            nameOffset,
                            -1416626223,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the reflected method's own error
                    // propagates.
                    throw e.cause ?: e
                }
                // Each char is decoded in place, while the header chars stay untouched, so later
                // positions still mix with the original header.
                buffer[position] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // This is the only step inside the loop that can move state.position; the loop
                    // exits once it reaches buffer.size.
                    var method = MethodCache.find(-721583866)
                    if (method == null) {
                        method = MethodCache.load(
                            Color.blue(0) + 408,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 31,
                            144017174,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars; a buffer shorter than four chars makes this throw.
            res[0] = String(buffer, 4, buffer.size - 4)
        }

        /**
         * Builds a short method name from [keyBytes] for the reflective lookup.
         */
        private fun decodeLiteral(
            count: Int,
            seed: Int,
            start: Short
        ): String {
            // Same walk as the block-cipher variant, but starting at 3 - start * 4 with base seed
            // * 3 + 120. count 0 gives a one-byte result, and source is never read.
            val end = count * 2
            var index = 3 - start * 4
            val source = keyBytes
            var value = seed * 3 + 120
            val bytes = ByteArray(end + 1)
            var pos: Int
            if (source == null) {
                pos = 0
                value += -end
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == end) {
                    // The hibyte constructor maps each byte to a char whose high byte is 0.
                    return java.lang.String(bytes, 0).toString()
                }
                val next = source!![index]
                pos++
                value += -next
            }
        }
    }

}

/*
 * Reads one stored value under a key that is rebuilt at call time, converts it to an Int through
 * getSDKAppID.getSDKReferenceNumber, and wraps it in a DeviceParameterResult. The key comes from
 * decodeInto, which walks encodedChars with a CipherCursor and calls helpers that MethodCache
 * returns. On a cache miss, each helper is resolved under a name built by methodName. The
 * companion init block prepares the shared state in a fixed order: nameBytes first, then
 * encodedChars and cipherKey, so that both methodName and decodeInto find their inputs set.
 * Counter is a separate uptime cache that throttles how often SystemClock is read.
 */
package atd.parameter

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherCursor
import atd.reflection.MethodCache
import atd.repository.ApplicationValueRepository
import atd.repository.ValueRepository
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Reads a stored value, parses it as an integer and reports it only when it does not exceed 255.
 */
class CappedIntParameter : getDeviceData {

    /**
     * The public constructor builds an ApplicationValueRepository from the same application, and
     * the private constructor only stores it.
     */
    constructor(application: Application) : this(
        application = application,
        repository = ApplicationValueRepository(application),
    )
    private constructor(application: Application, repository: ValueRepository) : super() {
        this.repository = repository
    }

    /**
     * Assigned once, in the private constructor, and read by every getSDKReferenceNumber call.
     */
    private val repository: ValueRepository

    /**
     * Returns IntValue only when the stored value exists, converts to a non-null Int and is at
     * most 255. A missing value, a failed conversion and a value above 255 all fall through to the
     * same Failure. For example, 255 gives IntValue(255) and 256 gives Failure.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val repository = this.repository
        val keyChar = KeyEvent.keyCodeFromString("").toChar()
        // Shifting right by 16 keeps only the bits above the low 16. Any duration under 65536
        // therefore gives length 17 and offset 0.
        val length = 17 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val offset = ViewConfiguration.getScrollDefaultDelay() shr 16
        // A one-slot holder that decodeInto fills with the decoded String; the cast on the next
        // line relies on that slot being set.
        val decoded = arrayOfNulls<Any>(1)
        decodeInto(keyChar, length, offset, decoded)
        val info = repository.getValue((decoded[0] as String).intern())

        if (info != null) {
            var parsed = getSDKAppID.getSDKReferenceNumber(info)
            if (parsed != null) {
                // The % 128 keeps resultParity within 0..127 when resultToggle is non-negative.
                // These counters never affect what is returned.
                val step = resultToggle + 123
                resultParity = step % 128
                if (parsed > 255) {
                    parsed = null
                }
                if (parsed != null) {
                    return DeviceParameterResult.Success.IntValue(parsed)
                }
            }
        }
        // This single failure reason covers every rejected case, including an out-of-range number.
        val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = resultParity + 89
        resultToggle = step % 128
        return result
    }

    /**
     * Caches the uptime and refreshes it only once every 5963086 calls.
     */
    class Counter private constructor() {

        /**
         * The marker is not stored; the companion init calls this with 0 purely for construction.
         */
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var value = 0

            @JvmField
            var calls = 0

            @JvmStatic
            fun nextValue(): Int {
                // The uptime is re-read only when the count before the increment is a multiple of
                // 5963086. Call 0 reads it, calls 1 through 5963085 return the cached value, and
                // call 5963086 reads again. toInt keeps only the low 32 bits of uptimeMillis.
                val current = calls
                val remainder = current % 5963086
                calls = current + 1
                if (remainder != 0) {
                    return value
                }
                value = SystemClock.uptimeMillis().toInt()
                return value
            }
        }
    }

    companion object {
        /**
         * The byte table methodName subtracts from its running value. It is set by
         * decodeResourceName.
         */
        private var nameBytes: ByteArray? = null
        private var nameMarker = 0
        /**
         * lateinit, so decodeInto throws UninitializedPropertyAccessException if initSeed has not
         * run first.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Passed unchanged to the transform helper for every character position.
         */
        private var cipherKey = 0L
        private var decodeParity = 0
        private var decodeToggle = 0
        private var initParity = 0
        private var initToggle = 0
        private var resultParity = 0
        private var resultToggle = 0

        /**
         * decodeResourceName must run before anything calls methodName, and initSeed before any
         * decodeInto. The calls after initSeed discard their results.
         */
        init {
            decodeResourceName()
            decodeParity = 0
            decodeToggle = 1
            initParity = 0
            initToggle = 1
            resultParity = 0
            resultToggle = 1
            initSeed()
            ExpandableListView.getPackedPositionForGroup(0)
            TextUtils.getTrimmedLength("")
            TextUtils.lastIndexOf("", '0', 0, 0)
            Counter(0.toByte())
            val step = initToggle + 63
            initParity = step % 128
        }

        // Decodes `length` characters starting at `offset` through reflectively resolved helpers.
        // Reflection failures surface as their underlying cause.
        private fun decodeInto(keyChar: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Nothing in this method writes cursor.index except the two resets to 0. Both loops
            // rely on the reflective advance helper moving the index forward, and they end only
            // when it reaches length.
            val cursor = CipherCursor()
            val codes = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars[offset + position]
                try {
                    // Each helper is looked up by a fixed id first. MethodCache.resolve, with
                    // arguments computed from system values and a name from methodName, runs only
                    // on a miss.
                    var method = MethodCache.lookup(90168245)
                    if (method == null) {
                        method = MethodCache.resolve(
                            1358 - SystemClock.uptimeMillis().sign,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            71 - ((Process.getThreadPriority(0) + 20) shr 6),
                            -650650203,
                            false,
                            methodName(0, 3, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    }
                    // The first helper maps the character code to a Long. The second combines that
                    // code with the position, cipherKey and keyChar.code to produce the value
                    // stored in codes.
                    val code = (method as Method).invoke(null, encoded.code) as Long

                    var transform = MethodCache.lookup(-578526268)
                    if (transform == null) {
                        transform = MethodCache.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1258,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 34414).toChar(),
                            40 - TextUtils.lastIndexOf("", '0', 0),
                            32269780,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    codes[position] = (transform as Method).invoke(null, code, position.toLong(), cipherKey, keyChar.code) as Long

                    var advance = MethodCache.lookup(464282390)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            2646 - Color.alpha(0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            25 - Process.getElapsedCpuTime().sign,
                            -943430394,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and the throwable
                    // itself is used when there is no cause.
                    throw e.cause ?: e
                }
            }

            // The second pass turns each Long code into a Char by truncating it to Int and then to
            // Char, which keeps the low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            val step = decodeToggle + 65
            decodeParity = step % 128
            while (cursor.index < length) {
                // The branch taken depends on the parity of decodeParity + 105, and the result is
                // stored in decodeToggle within 0..127.
                val branch = decodeParity + 105
                decodeToggle = branch % 128
                if (branch % 2 == 0) {
                    chars[cursor.index] = codes[cursor.index].toInt().toChar()
                    try {
                        var advance = MethodCache.lookup(464282390)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                MotionEvent.axisFromString("") + 2647,
                                (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 25,
                                -943430394,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Writes the character at the current index and then advances through the same
                // helper id, 464282390, used in the first pass.
                chars[cursor.index] = codes[cursor.index].toInt().toChar()
                try {
                    var advance = MethodCache.lookup(464282390)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            2646 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 24,
                            -943430394,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the decoded key from slot 0.
            out[0] = String(chars)
        }

        @JvmStatic
        internal fun initSeed() {
            // Sets the character table and key that decodeInto reads. It must run before the first
            // decode.
            encodedChars = CharArray(0)
            cipherKey = 2336529288483016854L
        }

        // Builds a reflective method name from the shared byte table.
        private fun methodName(sizeFactor: Int, base: Int, start: Byte): String {
            // The first output byte is base + 103. Each later byte subtracts the next table byte
            // from the running value, and building stops once position equals last, which is -3 ×
            // sizeFactor. With sizeFactor 0 the array holds one byte, so the method returns before
            // the table is read.
            val scaled = sizeFactor * 3
            var current = base + 103
            var index = start * 2 + 4
            val source = nameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                var next = index
                next++
                current = last + -index
                index = next
                position = -1
            }
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == last) {
                    // The deprecated hibyte constructor builds each char as (0 << 8) | (byte &
                    // 0xFF), so every byte maps to a char in the range 0..255.
                    return java.lang.String(result, 0).toString()
                }
                // The table is read only when more than one byte is produced.
                val delta = source!![index]
                index++
                current += -delta
            }
        }

        @JvmStatic
        internal fun decodeResourceName() {
            // Assigns the byte table and marker read through the companion. The init block calls
            // this first.
            nameBytes = ByteArray(0)
            nameMarker = 32
        }
    }
}

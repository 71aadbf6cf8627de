/*
 * Produces one device parameter as a boolean result for the getDeviceData collection base class.
 * On API 33 (TIRAMISU) and above it reports the parameter as unsupported without reading anything.
 * Below that it decodes a lookup key with the companion's decrypt, asks the ResultSource for the
 * stored value, converts it with getSDKTransactionID and wraps it as a BooleanValue. Decoding
 * reads cipherChars and cipherKey, which the companion init fills, and reaches its helper methods
 * through MethodCache by id, naming them with decodeName over nameBytes.
 */
package atd.parameter

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.CipherState
import atd.reflect.MethodCache
import atd.source.ResultSource
import atd.source.ResultSourceImpl
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID
import java.lang.reflect.Method

/**
 * The private constructor takes the ResultSource directly; the public one builds a
 * ResultSourceImpl over the same application.
 */
class BooleanFlagParameter private constructor(
    application: Application,
    private val repository: ResultSource
) : getDeviceData() {

    constructor(application: Application) :
        this(application = application, repository = ResultSourceImpl(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val step = resultCounterSource + 97
        resultCounter = step % 128
        // The API level check comes before any decoding, so on newer devices neither decrypt nor
        // the repository is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            val resultStep = resultCounterSource + 81
            resultCounter = resultStep % 128
            if (resultStep % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // decrypt hands its result back through this one-element array and sets out[0] only as its
        // last step, so the cast below relies on decrypt finishing. Color.alpha(0) and
        // combineMeasuredStates(0, 0) are both 0, which gives seed char 62532 and length 23.
        val out = arrayOfNulls<Any>(1)
        decrypt(
            (Color.alpha(0) + 62532).toChar(),
            View.combineMeasuredStates(0, 0) + 23,
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            out
        )
        // A null from fetch or from getSDKTransactionID falls through to a NULL_OR_BLANK failure
        // instead of a success.
        return repository
            .fetch((out[0] as String).intern())
            ?.let(String::getSDKTransactionID)
            ?.let { DeviceParameterResult.Success.BooleanValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * The table of byte deltas that decodeName walks; it is set only by initNames.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * The encoded text and key read by decrypt; initCipher assigns both.
         */
        private var cipherChars: CharArray = CharArray(0)
        private var cipherKey: Long = 0L

        // Scrambling counters; they carry no data.
        private var charStepCounter: Int = 0
        private var finishCounter: Int = 0
        private var initCounterSource: Int = 0
        private var initCounter: Int = 0
        private var resultCounterSource: Int = 0
        private var resultCounter: Int = 0

        /**
         * initNames and initCipher run before any decrypt call can happen, because decrypt indexes
         * cipherChars, reads cipherKey and calls decodeName. Results of the calls below are
         * discarded.
         */
        init {
            initNames()
            charStepCounter = 0
            finishCounter = 1
            initCounterSource = 0
            initCounter = 1
            resultCounterSource = 0
            resultCounter = 1
            initCipher()
            KeyEvent.getMaxKeyCode()
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
            SystemClock.uptimeMillis()
            TidHolder(0)
            val step = initCounterSource + 99
            initCounter = step % 128
        }

        /** Decodes [length] characters of [cipherChars] starting at [offset] and stores the string in out[0]. */
        @JvmStatic
        private fun decrypt(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // state.position is the index for both passes. Nothing in the loop bodies changes it
            // except the reflected call with id 464282390, which receives state twice, so each
            // loop ends only if that call advances position.
            val state = CipherState()
            val values = LongArray(length)
            state.position = 0
            while (state.position < length) {
                val index = state.position
                val encoded = cipherChars[offset + index]
                // The first reflected step maps the encoded char's code to a Long. The Method is
                // taken from MethodCache by id and resolved only on a miss.
                val mixed = try {
                    var method: Any? = MethodCache.cached(90168245)
                    if (method == null) {
                        method = MethodCache.resolve(
                            1357 - Drawable.resolveOpacity(0, 0),
                            Color.green(0).toChar(),
                            Process.getElapsedCpuTime().compareTo(0L) + 70,
                            -650650203,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a target's failure in InvocationTargetException. Rethrowing
                    // the cause surfaces the target's own exception, or the original if there is
                    // no cause.
                    throw e.cause ?: e
                }
                val key = cipherKey
                // The second step combines the mixed value, the character index, cipherKey and the
                // seed's code into the decoded Long.
                val decoded = try {
                    var method: Any? = MethodCache.cached(-578526268)
                    if (method == null) {
                        method = MethodCache.resolve(
                            1258 - TextUtils.getOffsetBefore("", 0),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 34413).toChar(),
                            TextUtils.getTrimmedLength("") + 41,
                            32269780,
                            false,
                            decodeName(0, 0, 3),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), key, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    var method: Any? = MethodCache.cached(464282390)
                    if (method == null) {
                        method = MethodCache.resolve(
                            AudioTrack.getMaxVolume().compareTo(0.0f) + 2645,
                            TextUtils.indexOf("", "").toChar(),
                            25 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            -943430394,
                            false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to Int and then to Char, keeping only the low 16
            // bits. For example, 0x10041 becomes 65601 and then char code 65.
            val chars = CharArray(length)
            // position must be reset here because the first pass left it at length.
            state.position = 0
            while (state.position < length) {
                val step = finishCounter + 121
                charStepCounter = step % 128
                chars[state.position] = values[state.position].toInt().toChar()
                try {
                    var method: Any? = MethodCache.cached(464282390)
                    if (method == null) {
                        method = MethodCache.resolve(
                            2646 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            Color.green(0) + 24,
                            -943430394,
                            false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            val step = charStepCounter + 21
            finishCounter = step % 128
            out[0] = result
        }

        @JvmStatic
        internal fun initCipher() {
            cipherChars = charArrayOf()
            cipherKey = -2419297796218541037L
        }

        /** Builds a reflected method name from [nameBytes]. */
        @JvmStatic
        private fun decodeName(seed: Short, count: Byte, shift: Byte): String {
            // Output length is 1 - 4*count bytes. With count 0, as in all calls shown, the array
            // holds one byte and the loop returns right after writing it. nameBytes is then never
            // indexed and the name is the single byte 106 - shift, for example 103 for shift 3.
            // With a larger array, each later byte is the previous one plus the next nameBytes
            // entry, starting at index 4 - 4*seed.
            var index = 4 - seed * 4
            val source = nameBytes
            val scaledCount = count * 4
            var current = 106 - shift
            val bytes = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var position = -1
            // When nameBytes is null, the first byte also gains the starting index, for example 4
            // + 103 = 107 for seed 0 and shift 3.
            if (source == null) {
                current = index + current
                index++
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has one character
                    // per byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += source!![index]
                index++
            }
        }

        @JvmStatic
        internal fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 81
        }
    }

    /**
     * Holds one cached thread id in shared static fields; it is refreshed by read count rather
     * than per thread.
     */
    class TidHolder private constructor() {

        /**
         * The marker argument is ignored.
         */
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter: Int = 0

            @JvmField
            var cachedTid: Int = 0

            /** Thread id of the caller, refreshed on the first read and then every 9953628 reads. */
            @JvmStatic
            val tid: Int
                get() {
                    // Counter 0 gives remainder 0 and refreshes from Process.myTid(). Reads 1
                    // through 9953627 return the cache, and read 9953628 refreshes again. Once the
                    // counter wraps past Int.MAX_VALUE, remainders turn negative, and a refresh
                    // still happens only when the remainder is exactly 0.
                    val current = counter
                    val remainder = current % 9953628
                    counter = current + 1
                    if (remainder != 0) {
                        return cachedTid
                    }
                    cachedTid = Process.myTid()
                    return cachedTid
                }
        }
    }
}

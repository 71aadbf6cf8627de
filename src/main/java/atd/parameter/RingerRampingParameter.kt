/*
 * Reports whether the phone's ringer ramps up its volume, as a boolean DeviceParameterResult.
 * Devices below Android Q get UNSUPPORTED_OR_DEPRECATED. Devices above S_V2 ask AudioManager
 * directly. Versions in between read a setting through DeviceInfoSource. In both lookup branches
 * the service or setting name is built at runtime by decodeString. decodeString reverses a digraph
 * substitution over the companion's character table, with table characters and grid width mapped
 * through methods fetched from MethodCache. The companion init must fill decodeChars and keyChar
 * before any decodeString call, because decodeString reads both.
 */
package atd.parameter

import android.app.Application
import android.graphics.PointF
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.DecodeState
import atd.reflect.MethodCache
import atd.settings.DeviceInfoSource
import atd.settings.DeviceInfoSourceImpl
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor lets a caller supply its own DeviceInfoSource, and the public one builds
 * a DeviceInfoSourceImpl from the same application.
 */
internal class RingerRampingParameter private constructor(
    private val application: Application,
    private val deviceData: DeviceInfoSource,
) : getDeviceData() {

    constructor(application: Application) : this(application, DeviceInfoSourceImpl(application))

    /**
     * Each branch yields exactly one result: Failure for unsupported versions or missing data,
     * otherwise a BooleanValue.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED
            )
            // S_V2 is API 32, so this branch covers API 33 and later, while API 29 through 32
            // falls to the else branch.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 -> {
                // The one-slot array serves as an out-parameter, since decodeString returns Unit
                // and writes its text into index 0.
                val serviceName = arrayOfNulls<Any>(1)
                decodeString(
                    4 - TextUtils.lastIndexOf("", '0', 0),
                    (72 - View.MeasureSpec.getMode(0)).toByte(),
                    "",
                    serviceName
                )
                // The safe cast turns a missing service, or one that is not an AudioManager, into
                // null, which the elvis below reports as NULL_OR_BLANK.
                val audioManager =
                    application.getSystemService((serviceName[0] as String).intern()) as? AudioManager
                audioManager?.let {
                    DeviceParameterResult.Success.BooleanValue(it.isRampingRingerEnabled)
                } ?: DeviceParameterResult.Failure(
                    DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
                )
            }
            else -> {
                // This branch looks the value up in DeviceInfoSource instead of calling
                // AudioManager.
                val settingName = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20,
                    (7 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                    "",
                    settingName
                )
                // A missing key or a null from the getSDKTransactionID conversion both end in
                // NULL_OR_BLANK rather than a false value.
                deviceData[(settingName[0] as String).intern()]?.getSDKTransactionID()?.let {
                    DeviceParameterResult.Success.BooleanValue(it)
                } ?: DeviceParameterResult.Failure(
                    DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
                )
            }
        }
    }

    companion object {
        /**
         * These are the table characters that decodeString maps one by one and then indexes as a
         * square grid, row times width plus column.
         */
        private var decodeChars = charArrayOf()
        /**
         * The width of that grid is taken from the code of this character after it passes through
         * the same reflective mapping as the table.
         */
        private var keyChar = (0x4d58 + 1).toChar()
        private var blockSize = 0
        /**
         * decodeText reads this byte source, but only when it must emit more than one byte.
         */
        private var encodedBytes: ByteArray? = null

        /**
         * Order matters here: initTables sets encodedBytes before loadDecodeChars sets the table
         * and key that decodeString relies on.
         */
        init {
            initTables()
            loadDecodeChars()
        }

        /**
         * The output length is 1 - 3 * shortA. The first byte is shortB + 65, and each later byte
         * subtracts the next source byte from the running value. Every call shown passes shortA =
         * 0, so the result is a single character and the source array is never touched.
         */
        private fun decodeText(shortA: Short, shortB: Short, shortC: Short): String {
            val src = encodedBytes
            var acc = shortB + 65
            var idx = 3 - shortC * 3
            val out = ByteArray(1 - shortA * 3)
            var o = 0
            // With no source array, the starting value becomes idx - acc; in the shown calls that
            // value is what gets written.
            if (src == null) {
                acc = idx - acc
            }
            while (true) {
                out[o++] = acc.toByte()
                idx++
                if (o == out.size) {
                    break
                }
                // The index is advanced before this read, so the byte at the starting index itself
                // is skipped.
                acc += -src!![idx]
            }
            // ISO-8859-1 maps each byte to the character with the same unsigned value, so no byte
            // is lost or merged.
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an encoded string into out[0] using a digraph substitution table
        // whose characters and key are remapped through methods resolved at runtime.
        private fun decodeString(length: Int, key: Byte, source: String, out: Array<Any?>) {
            val input = source.toCharArray()
            // swapper carries the current pair index, the two characters and their row and column.
            // The reflective calls below receive it, and the code afterwards reads rowA, rowB,
            // colA and colB from it.
            val swapper = DecodeState()
            val sourceChars = decodeChars
            // workChars holds the mapped table that pair lookups finally index into; the raw
            // decodeChars is never indexed directly.
            val workChars = CharArray(sourceChars.size)
            for (i in sourceChars.indices) {
                workChars[i] = try {
                    // The method is looked up by id first, and only on a miss is it loaded, so the
                    // load arguments matter just for the first call.
                    var method = MethodCache.lookup(-317146529)
                    if (method == null) {
                        method = MethodCache.load(
                            TextUtils.lastIndexOf("", '0') + 2159,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            37 - SystemClock.elapsedRealtimeNanos().sign,
                            829471823,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, sourceChars[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
            }

            val keyVal = keyChar
            val mappedKey = try {
                var method = MethodCache.lookup(-317146529)
                if (method == null) {
                    method = MethodCache.load(
                        2158 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 36,
                        829471823,
                        false,
                        decodeText(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, keyVal.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // trans is the grid width used in every row * trans + col index below.
            val trans = mappedKey.code

            val result = CharArray(length)
            var limit = length
            // An odd length leaves one trailing character outside the pairs, and that character is
            // shifted back by key alone. For length 5, limit is 4, index 4 is shifted, and pairs
            // (0,1) and (2,3) are looked up.
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (input[limit].code - key).toChar()
            }

            if (limit > 1) {
                swapper.index = 0
                while (swapper.index < limit) {
                    swapper.first = input[swapper.index]
                    swapper.second = input[swapper.index + 1]
                    // A doubled character has no distinct grid partner, so both are simply shifted
                    // back by key.
                    if (swapper.first == swapper.second) {
                        result[swapper.index] = (swapper.first.code - key).toChar()
                        result[swapper.index + 1] = (swapper.second.code - key).toChar()
                    } else {
                        val column = try {
                            var method = MethodCache.lookup(835518319)
                            if (method == null) {
                                val methodIndex = MotionEvent.axisFromString("") + 1259
                                val seedChar = (KeyEvent.normalizeMetaState(0) + 34414).toChar()
                                val origin = PointF.length(0.0f, 0.0f)
                                val nameLength = (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 41
                                method = MethodCache.load(
                                    methodIndex,
                                    seedChar,
                                    nameLength,
                                    -307955329,
                                    false,
                                    decodeText(0, 2, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                swapper, swapper, trans, swapper, swapper, trans, swapper,
                                swapper, trans, swapper, swapper, trans, swapper
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals colB, the pair counts as same-column.
                        // The first index comes from a second reflective call, and the second
                        // index from rowB and colB as they stand.
                        if (column == swapper.colB) {
                            val firstIndex = try {
                                var method = MethodCache.lookup(-758961112)
                                if (method == null) {
                                    val methodIndex = TextUtils.indexOf("", '0', 0, 0) + 2224
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val seedChar = (zoomTimeout.sign + 53069).toChar()
                                    val nameLength = 21 - TextUtils.getOffsetAfter("", 0)
                                    method = MethodCache.load(
                                        methodIndex,
                                        seedChar,
                                        nameLength,
                                        246098488,
                                        false,
                                        decodeText(0, 0x39, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    swapper, swapper, trans, trans, swapper, swapper,
                                    trans, trans, swapper, trans, swapper
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = swapper.rowB * trans + swapper.colB
                            result[swapper.index] = workChars[firstIndex]
                            result[swapper.index + 1] = workChars[secondIndex]
                        } else if (swapper.rowA == swapper.rowB) {
                            // For a same-row pair, each column moves one step left with
                            // wraparound. Adding trans - 1 instead of subtracting 1 keeps the
                            // value non-negative: with trans 5, column 0 becomes (0 + 4) % 5 = 4.
                            // These shifted columns are also written back into swapper.
                            swapper.colA = (swapper.colA + trans - 1) % trans
                            swapper.colB = (swapper.colB + trans - 1) % trans
                            val firstIndex = swapper.rowA * trans + swapper.colA
                            val secondIndex = swapper.rowB * trans + swapper.colB
                            result[swapper.index] = workChars[firstIndex]
                            result[swapper.index + 1] = workChars[secondIndex]
                        } else {
                            // For a pair in different rows and columns, each character takes its
                            // partner's column, the rectangle rule. With trans 5, a pair at (1,3)
                            // and (4,0) reads indices 1*5+0 = 5 and 4*5+3 = 23.
                            val firstIndex = swapper.rowA * trans + swapper.colB
                            val secondIndex = swapper.rowB * trans + swapper.colA
                            result[swapper.index] = workChars[firstIndex]
                            result[swapper.index + 1] = workChars[secondIndex]
                        }
                    }
                    swapper.index += 2
                }
            }

            // This final pass runs over every position, the odd trailing character included, after
            // all substitutions are done.
            var indexX = 0
            while (indexX < length) {
                result[indexX] = (result[indexX].code xor 0x359a).toChar()
                indexX++
            }
            // The caller reads the text from out[0] and casts it to String.
            out[0] = String(result)
        }

        /**
         * blockSize is assigned here, yet no shown code reads it.
         */
        private fun initTables() {
            encodedBytes = byteArrayOf()
            blockSize = 16
        }

        private fun loadDecodeChars() {
            decodeChars = charArrayOf()
            // This is the same value the field initializer already gave, since 0x4d58 + 1 is
            // 0x4d59.
            keyChar = '\u4d59'
        }
    }
}

/*
 * Reports whether the device declares one system feature, as a boolean device-parameter result. On
 * Android 9 and later, or when the entry counter is even, getSDKReferenceNumber has decryptString
 * produce the feature name. decryptString writes that name into a one-slot array, which is then
 * passed to PackageManager.hasSystemFeature. Otherwise the answer comes from the
 * FeatureSupportSource. decryptString builds its lookup table and key by invoking methods fetched
 * through MethodCache, named via decodeName, and the companion init must fill the tables and flags
 * before any decoding.
 */
package atd.parameter

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import atd.decode.DecodeState
import atd.loader.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

class SystemFeatureParameter private constructor(
    private val application: Application, private val source: FeatureSupportSource
) : getDeviceData() {

    /**
     * Public entry point: it pairs the Application with a DefaultFeatureSupportSource, which is
     * consulted only on the pre-Android 9 path.
     */
    constructor(application: Application) : this(application, DefaultFeatureSupportSource(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // counterF starts at 0, and each pass through the feature branch moves it by 6 modulo 128,
        // so it stays even and entry is always odd. The branch therefore turns on the SDK level
        // alone; for example, 0 + 105 gives 105.
        val entry = counterF + 105
        counterE = entry % 128
        val translated: Boolean?
        if (entry % 2 == 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageManager = application.packageManager
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // offset is 128 minus the sign of the scroll friction: a positive friction gives 127,
            // zero gives 128 and a negative one 129.
            val offset = 128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val result = arrayOfNulls<Any>(1)
            // The result comes back through result[0], not a return value. With both charSource
            // and codeSource null, this call depends on flagB being set so that the byte branch is
            // used.
            decryptString(null, null, offset, "", result)
            // hasSystemFeature returns a plain boolean, so translated is never null on this path.
            translated = packageManager.hasSystemFeature((result[0] as String).intern())
            // Worked: with counterE at 105, next is 134 and counterF becomes 6.
            val next = counterE + 29
            counterF = next % 128
        } else {
            // Used only before Android 9; isSupported may return null, which becomes a
            // NULL_OR_BLANK failure below.
            translated = source.isSupported()
        }
        return if (translated != null) DeviceParameterResult.Success.BooleanValue(translated)
        else DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Tables, flags and counters shared by every instance; they are set once in init before any
     * decoding call.
     */
    companion object {
        private var stringTable: ByteArray? = null
        private var stringSeed: Int = 0

        private var flagA: Boolean = false
        private var flagB: Boolean = false
        private var charTable: CharArray? = null
        private var seedValue: Int = 0

        private var counterA: Int = 0
        private var counterB: Int = 0
        private var counterC: Int = 0
        private var counterD: Int = 0
        private var counterE: Int = 0
        private var counterF: Int = 0

        /**
         * initStringTable runs first because decodeName reads stringTable. initTables sets
         * charTable, seedValue and the flags that choose decryptString's branch.
         */
        init {
            initStringTable()
            counterA = 0
            counterB = 1
            counterC = 0
            counterD = 1
            counterF = 0
            counterE = 1
            initTables()
            AudioTrack.getMinVolume()
            // counterC is 0 here, so counterD ends at 19.
            val next = counterC + 19
            counterD = next % 128
        }

        /**
         * flagB is only ever set true here, so decryptString always takes its byte-source branch
         * and never reaches the flagA or codeSource paths.
         */
        private fun initTables() {
            charTable = charArrayOf()
            seedValue = 1286296698
            flagA = true
            flagB = true
        }

        /**
         * stringSeed is only assigned here; decodeName reads stringTable but not stringSeed.
         */
        private fun initStringTable() {
            stringTable = byteArrayOf()
            stringSeed = 242
        }

        // Decodes an obfuscated string from one of the given sources and stores it in reference[0].
        private fun decryptString(
            charSource: String?, codeSource: IntArray?, offset: Int, byteSource: String?, reference: Array<Any?>
        ) {
            val entry = counterB + 11
            counterA = entry % 128
            // ISO-8859-1 maps each char below 256 to one byte, so bytes has one entry per input
            // char, with values 128 to 255 stored as negative bytes.
            val bytes = byteSource?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray?
            if (charSource != null) {
                chars = charSource.toCharArray()
                val next = counterB + 95
                counterA = next % 128
            } else {
                chars = null
            }
            val inner = DecodeState()
            // table starts as charTable and is replaced by a copy of the same length, where each
            // char has been passed through a reflectively loaded method. An empty charTable leaves
            // the loop body unrun.
            val initial = charTable
            var table: CharArray? = initial
            if (initial != null) {
                val newArray = CharArray(initial.size)
                for (i in initial.indices) {
                    val value = try {
                        // The method is looked up by a numeric key in MethodCache and loaded, with
                        // a name from decodeName, only when the cache has none.
                        var method = MethodCache.cached(887083134)
                        if (method == null) {
                            method = MethodCache.load(
                                2554 - MotionEvent.axisFromString(""),
                                (48598 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31,
                                -390605202,
                                false,
                                decodeName(0, (-1).toShort(), 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, initial[i].code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the InvocationTargetException from
                        // Method.invoke, so the invoked method's own exception reaches the caller.
                        throw e.cause ?: e
                    }
                    newArray[i] = value
                }
                val next = counterA + 5
                counterB = next % 128
                table = newArray
            }
            // initVector is derived once from seedValue through another cached method and is
            // subtracted from every table char below.
            val initVector = try {
                val method = MethodCache.cached(-1144184369) ?: MethodCache.load(
                    147 - Color.alpha(0),
                    KeyEvent.keyCodeFromString("").toChar(),
                    32 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    1738876895,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, seedValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (flagB) {
                // Bytes are read from the end, so output order is the reverse of the input. Each
                // signed byte plus offset indexes the table; for example, byte -1 with offset 127
                // gives index 126.
                inner.length = bytes!!.size
                val array = CharArray(inner.length)
                inner.index = 0
                while (inner.index < inner.length) {
                    array[inner.index] =
                        (table!![bytes[inner.length - 1 - inner.index] + offset].code - initVector).toChar()
                    // This loop has no index increment of its own. It ends only through changes
                    // the invoked method makes to inner, which is passed as both arguments.
                    try {
                        var method = MethodCache.cached(1124287645)
                        if (method == null) {
                            method = MethodCache.load(
                                Drawable.resolveOpacity(0, 0) + 1697,
                                KeyEvent.keyCodeFromString("").toChar(),
                                Process.getGidForName("") + 30,
                                -1620360563,
                                false,
                                decodeName(0, (-1).toShort(), 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, inner, inner)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val string = String(array)
                val next = counterA + 119
                counterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                reference[0] = string
                return
            }
            // Reached only when flagB is false; each step's counter parity picks one of two index
            // formulas over chars.
            if (flagA) {
                inner.length = chars!!.size
                val array = CharArray(inner.length)
                inner.index = 0
                while (inner.index < inner.length) {
                    val step = counterB + 77
                    counterA = step % 128
                    if (step % 2 != 0) {
                        array[inner.index] =
                            (table!![chars[(inner.length - 1) shl inner.index].code shl offset].code - initVector).toChar()
                        try {
                            var method = MethodCache.cached(1124287645)
                            if (method == null) {
                                method = MethodCache.load(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1697,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    TextUtils.indexOf("", '0') + 30,
                                    -1620360563,
                                    false,
                                    decodeName(0, (-1).toShort(), 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, inner, inner)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        array[inner.index] =
                            (table!![chars[inner.length - 1 - inner.index].code - offset].code - initVector).toChar()
                        try {
                            var method = MethodCache.cached(1124287645)
                            if (method == null) {
                                method = MethodCache.load(
                                    1697 - View.resolveSize(0, 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    29 - TextUtils.getTrimmedLength(""),
                                    -1620360563,
                                    false,
                                    decodeName(0, (-1).toShort(), 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, inner, inner)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                reference[0] = String(array)
                return
            }
            // Fallback when both flags are false: codeSource holds char codes directly, read from
            // the end, and this loop advances inner.index itself.
            inner.length = codeSource!!.size
            val array = CharArray(inner.length)
            inner.index = 0
            while (inner.index < inner.length) {
                array[inner.index] =
                    (table!![codeSource[inner.length - 1 - inner.index] - offset].code - initVector).toChar()
                inner.index++
            }
            reference[0] = String(array)
        }

        // Builds a short name from the string table, used for the reflective method lookups.
        @JvmStatic
        private fun decodeName(count: Int, start: Short, seed: Int): String {
            // With count 0, as in every call here, scaled and last are 0 and bytes has one slot.
            // The loop therefore writes one byte and returns before stringTable is indexed.
            val scaled = count * 4
            val table = stringTable
            // Worked: seed 0 gives 111 and seed 1 gives 115, while start -1 makes position 3.
            var value = seed * 4 + 111
            var position = start + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // A null table would replace value with position plus last, which is 3 with the
            // arguments used here; init leaves stringTable non-null.
            if (table == null) {
                value = position + last
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // This constructor sets each char's high byte to the given 0, so every byte
                    // becomes one char of the same unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += table!![position]
            }
        }
    }
}

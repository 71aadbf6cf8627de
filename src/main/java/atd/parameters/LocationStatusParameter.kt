/*
 * Supplies one device-information value, as a DeviceParameterResult, telling whether location
 * services are on. getSDKReferenceNumber branches on the SDK level. Before Android P it reads a
 * string from the ValueSource under a name built by decodeString; from P on it fetches a system
 * service under a decoded name and reports isLocationEnabled. decodeString shifts each char,
 * passes it through methods found or loaded via MethodCache, then can rotate and reverse the
 * result, and buildKey supplies the lookup names for those loads. The companion initializer sets
 * decodeTable and deviceSeed, which buildKey and decodeString read.
 */
package atd.parameters

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.decoding.DecoderState
import atd.lookup.ApplicationValueSource
import atd.lookup.ValueSource
import atd.reflection.MethodCache

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

import java.lang.reflect.Method

/**
 * Reports whether location is enabled. Before Android P the value is read from [referenceSource];
 * from Android P on it comes from [LocationManager.isLocationEnabled].
 */
class LocationStatusParameter private constructor(
    private val application: Application,
    private val referenceSource: ValueSource
) : getDeviceData() {

    /**
     * Public entry point that wires in an ApplicationValueSource over the same application as the
     * default lookup source.
     */
    constructor(application: Application) : this(application, ApplicationValueSource(application))

    /**
     * Yields a StringValue when the pre-P lookup returns non-null and a BooleanValue on P and
     * later. It falls back to Failure with NULL_OR_BLANK when either path produces nothing, so
     * callers never receive null.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        2 % 2
        var result: DeviceParameterResult? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val step = toggleC + 47
            toggleD = step % 128
            step % 2
            val source = referenceSource
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The nested ifs map the packed position to -1, 0 or 1 by its sign, so rotation falls
            // in 5..7.
            val rotation = 6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Compares thread time against -1 and maps the result to -1, 0 or 1, so offset falls
            // in 131..133.
            val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 132
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Zero quarter-seconds convert to 0.0 degrees, which selects the middle branch and
            // makes length 13.
            val length = 13 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString(rotation, offset, "", length, true, out)
            // A null read leaves result unset, which ends in the Failure at the return.
            val deviceId = source.read((out[0] as String).intern())
            val stringValue: DeviceParameterResult.Success.StringValue? = if (deviceId != null) {
                val next = toggleC + 87
                toggleD = next % 128
                next % 2
                DeviceParameterResult.Success.StringValue(deviceId)
            } else {
                null
            }
            if (stringValue != null) {
                result = stringValue
                val next = toggleC + 59
                toggleD = next % 128
                next % 2
            }
        } else {
            val context: Context = application
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // Maps the packed child position to -1, 0 or 1 by sign, so rotation falls in 2..4.
            val rotation = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 3
            // Any pid below 2^22 shifts to 0, leaving offset at 135.
            val offset = 135 - (Process.myPid() shr 22)
            // Any maximum cache size under 2^24 bytes shifts to 0, giving length 8.
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8
            val out = arrayOfNulls<Any>(1)
            decodeString(rotation, offset, "", length, false, out)
            // The service returned under the decoded name is type-checked below. A null or
            // non-LocationManager result leaves manager null and leads to Failure.
            val systemService = context.getSystemService((out[0] as String).intern())
            val manager: LocationManager?
            if (systemService is LocationManager) {
                val step = toggleC + 43
                toggleD = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                manager = systemService
            } else {
                manager = null
            }
            if (manager != null) {
                // isLocationEnabled needs API 28, which the SDK_INT check above guarantees on this
                // branch.
                result = DeviceParameterResult.Success.BooleanValue(manager.isLocationEnabled)
            }
        }
        return result
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Counters shared by every call; each update keeps them in 0..127 through % 128.
         */
        private var toggleA = 0
        private var toggleB = 0
        private var toggleC = 0
        private var toggleD = 0
        private var stepIndexA = 0
        private var stepIndexB = 0
        /**
         * Source bytes for buildKey; it is filled by initTables.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var deviceSeed = 0

        /**
         * Order matters here: initTables and initDeviceSeed run before any decodeString call can
         * reach buildKey or read deviceSeed.
         */
        init {
            initTables()
            stepIndexA = 0
            stepIndexB = 1
            toggleA = 0
            toggleB = 1
            toggleC = 0
            toggleD = 1
            initDeviceSeed()
            Color.alpha(0)
            ViewConfiguration.getDoubleTapTimeout()
            View.MeasureSpec.getMode(0)
            val temp = toggleA + 51
            toggleB = temp % 128
            temp % 2
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(rotation: Int, offset: Int, encoded: String?, length: Int, reverse: Boolean, out: Array<Any?>) {
            // Each char gets offset added to its code, and then a reflectively loaded method maps
            // it together with deviceSeed.
            2 % 2
            var temp = stepIndexB + 69
            stepIndexA = temp % 128
            val chars: CharArray?
            if (temp % 2 != 0) {
                val trap = 55 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself, so it only advances through the method
            // invoked with state as both arguments.
            while (state.index < length) {
                temp = stepIndexA + 29
                stepIndexB = temp % 128
                temp % 2
                state.current = chars!![state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = result[position]
                val seed = deviceSeed
                val decodedChar: Char
                try {
                    // MethodCache.find returns a previously loaded method for this id. On a miss,
                    // the method is loaded once with a key from buildKey and a parameter list of
                    // two ints.
                    var method = MethodCache.find(734643464)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        // The scroll friction is mapped to -1, 0 or 1 by sign, so id falls in
                        // 2367..2369.
                        val id = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 2368
                        // Thread priorities lie in -20..19, so adding 20 gives 0..39 and the shift
                        // by 6 yields 0.
                        val key = (50200 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        val size = 17 - Color.alpha(0)
                        val first: Byte = 0
                        val second = first
                        method = MethodCache.load(id, key, size, -140393704, false,
                            buildKey(first, second, (second + 1).toByte().toInt()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    decodedChar = (method as Method).invoke(null, current.code, seed) as Char
                } catch (th: Throwable) {
                    // Reflection wraps failures of the invoked method; rethrowing the cause
                    // surfaces the original exception to the caller.
                    throw th.cause ?: th
                }
                result[position] = decodedChar
                try {
                    var method = MethodCache.find(-64731509)
                    if (method == null) {
                        val id = 2404 - TextUtils.indexOf("", '0', 0, 0)
                        val key = ((ViewConfiguration.getTouchSlop() shr 8) + 32053).toChar()
                        val size = KeyEvent.getDeadChar(0, 0) + 16
                        val first: Byte = 0
                        val second = first
                        method = MethodCache.load(id, key, size, 541868187, false,
                            buildKey(first, second, second.toInt()),
                            arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Rotates left by rotation places, e.g. length 5, rotation 2 turns abcde into cdeab.
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                temp = stepIndexA + 83
                stepIndexB = temp % 128
                temp % 2
                state.rotation = rotation
                val tmp = CharArray(length)
                System.arraycopy(result, 0, tmp, 0, length)
                System.arraycopy(tmp, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(tmp, state.rotation, result, 0, length - state.rotation)
            }
            // Builds a mirrored copy where reversed[i] is result[length-1-i], again relying on the
            // reflective call to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                temp = stepIndexA + 77
                stepIndexB = temp % 128
                if (temp % 2 == 0) {
                    3 % 3
                }
                while (state.index < length) {
                    temp = stepIndexB + 9
                    stepIndexA = temp % 128
                    temp % 2
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.find(-64731509)
                        if (method == null) {
                            val id = 2405 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val key = (32053 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val size = 15 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                            val first: Byte = 0
                            val second = first
                            method = MethodCache.load(id, key, size, 541868187, false,
                                buildKey(first, second, second.toInt()),
                                arrayOf(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                result = reversed
            }
            val decoded = String(result)
            temp = stepIndexB + 41
            stepIndexA = temp % 128
            if (temp % 2 != 0) {
                throw NullPointerException()
            }
            // The caller receives the decoded string through out[0] rather than as a return value.
            out[0] = decoded
        }

        /**
         * Fixes the seed that decodeString passes with every char to the char-mapping method.
         */
        private fun initDeviceSeed() {
            deviceSeed = 711855323
        }

        // Builds a reflection lookup name from decodeTable.
        private fun buildKey(offset: Byte, count: Byte, base: Int): String {
            // Output length is count*3+1. Every shown caller passes count 0, so size is 1 and one
            // byte is returned before the table is indexed.
            var value = 100 - base * 2
            var index = offset * 2 + 4
            val table = decodeTable
            val size = count * 3 + 1
            val output = ByteArray(size)
            var position = 0
            if (table == null) {
                var next = index
                next++
                value = -index + size
                index = next
            }
            while (true) {
                val nextPosition = position + 1
                output[position] = value.toByte()
                if (nextPosition == size) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so the string
                    // length equals size.
                    return output.toString(kotlin.text.Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                value = -delta + value
                position = nextPosition
            }
        }

        /**
         * Runs first in the static initializer, giving buildKey its table before any lookup name
         * is built.
         */
        private fun initTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 133
        }
    }
}

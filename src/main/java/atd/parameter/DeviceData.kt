/*
 * Supplies one device parameter, the display's scaled density, and carries a nested helper whose
 * static routines turn encoded text into class, method and field names and run a set of runtime
 * environment checks. The parameter path is short: collectDeviceParameter either reports a Failure
 * or reads scaledDensity from the inherited display metrics. The helper path starts in buildSlots,
 * which gets names from decodeString, decodeBytes and buildTableName, looks members up through
 * ReflectionCache, and packs a value, a xorshift-mixed seed and a status into a four-slot array.
 * All decoders read the static tables and character key that the Tables companion initializer
 * fills. Constructing Tables from the outer companion initializer makes that setup run when
 * DeviceData loads.
 */
package atd.parameter

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.cipher.CipherState
import atd.reflection.ReflectionCache

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reports the display's scaled density; unsupported from API level 34 on.
 */
class DeviceData(application: Application) : DisplayMetricsParameter(application) {

    /**
     * Picks the API threshold from the parity of flowSeed + 81: an odd sum compares SDK_INT with
     * 34, an even one with 120. With flowSeed at its initial 0 the sum is 81, which is odd, so API
     * 34 and above get a Failure with reason UNSUPPORTED_OR_DEPRECATED and lower levels fall
     * through to the FloatValue below.
     */
    override fun collectDeviceParameter(): DeviceParameterResult {
        val zero = 2 % 2
        val step = flowSeed + 81
        flowCounter = step % 128
        if (if (step % 2 == 0) Build.VERSION.SDK_INT >= 120 else Build.VERSION.SDK_INT >= 34) {
            val result: DeviceParameterResult =
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            val next = flowSeed + 113
            flowCounter = next % 128
            val parity = next % 2
            return result
        }
        // Reached only when the threshold test above is false; displayMetrics() comes from
        // DisplayMetricsParameter and scaledDensity is read from it as a plain float.
        return DeviceParameterResult.Success.FloatValue(displayMetrics().scaledDensity)
    }

    /**
     * Holds static state for the string decoders and for the checks in buildSlots; all of it lives
     * in the companion, so instances carry nothing of their own.
     */
    class Tables private constructor() {

        /**
         * Public way into the private constructor; the byte is ignored, and the outer companion
         * calls it only so that this class, and with it the companion initializer below, gets
         * loaded.
         */
        constructor(@Suppress("UNUSED_PARAMETER") marker: Byte) : this()

        companion object {
            // Byte source read by decodeBytes and, through it, by the name lookups in buildSlots;
            // assigned by initTableA.
            private var tableA: ByteArray? = null
            private var tableAOffset = 0
            // Byte source read by buildTableName; assigned by initTableB.
            private var tableB: ByteArray? = null
            private var tableBOffset = 0
            private var cursorA = 0
            private var cursorB = 0
            private var counterA = 0
            private var counterB = 0
            // Character grid for the pair cipher in decodeString; each entry is passed through a
            // resolved method before use, and decodeString reads it with row * width + column
            // indexes.
            private var charTable: CharArray? = null
            // Passed through the same resolved method as the grid characters, and the result
            // serves as the grid width in decodeString.
            private var charKey = '\u0000'

            // Runs once when Tables loads: tableB is set before tableA, and both are in place
            // before any decoder in this companion can run.
            init {
                initTableB()
                cursorA = 0
                cursorB = 1
                initTableA()
                counterA = 0
                counterB = 1
                charTable = charArrayOf()
                charKey = '\u4d5a'
            }

            /**
             * Decodes an obfuscated string into out[0], using the character table as a pair cipher.
             */
            private fun decodeString(encoded: String?, length: Int, shift: Byte, out: Array<Any?>) {
                val zero = 2 % 2
                val chars: CharArray?
                if (encoded != null) {
                    val step = cursorA + 73
                    cursorB = step % 128
                    val parity = step % 2
                    // A null input leaves chars null, so the chars!! reads below throw
                    // NullPointerException for any length above zero.
                    chars = encoded.toCharArray()
                } else {
                    chars = null
                }
                // Working record for one pair at a time: index is the position in the input, first
                // and second hold the two characters, and the row and column fields place them in
                // the grid.
                val state = CipherState()
                var table = charTable
                if (table != null) {
                    val size = table.size
                    val decoded = CharArray(size)
                    // Builds a mapped copy of the grid by passing each character code through the
                    // method cached under -317146529, which is resolved on a cache miss with a
                    // single int parameter; the copy replaces table for this call only and
                    // charTable itself is not changed.
                    for (index in 0 until size) {
                        val c = table[index]
                        val plain: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = ReflectionCache.lookup(-317146529)
                            if (method == null) {
                                val offset = 2157 - ExpandableListView.getPackedPositionChild(0L)
                                val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val count = 35 - TextUtils.indexOf("", '0', 0)
                                val low: Byte = 0
                                val high: Byte = low
                                // The Class array must list the parameter types of args in the
                                // same order, here a single int, or the resolved method will not
                                // match the invoke call.
                                method = ReflectionCache.resolve(
                                    offset, key, count, 829471823, false,
                                    buildTableName(low.toInt(), high.toInt(), high.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Rethrows the cause so callers see the exception thrown inside the
                            // reflected method rather than its InvocationTargetException wrapper;
                            // a throwable without a cause is rethrown unchanged.
                            throw e.cause ?: e
                        }
                        decoded[index] = plain
                    }
                    table = decoded
                }
                // The grid width comes from charKey through the same method used for the grid.
                // Every grid position below is found as row * width + column, so row 2, column 3
                // in a width-5 grid is entry 13.
                val width: Char = try {
                    val args = arrayOf<Any?>(charKey.code)
                    var method: Any? = ReflectionCache.lookup(-317146529)
                    if (method == null) {
                        val offset = 2158 - View.getDefaultSize(0, 0)
                        val key = KeyEvent.getDeadChar(0, 0).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val count = 36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val low: Byte = 0
                        val high: Byte = low
                        method = ReflectionCache.resolve(
                            offset, key, count, 829471823, false,
                            buildTableName(low.toInt(), high.toInt(), high.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val end: Int
                // Pairs need an even count, so an odd length handles its last character alone by
                // subtracting shift. For length 5, end is 4, result[4] is chars[4] - shift, and
                // the loop covers pairs (0,1) and (2,3); for length 4 all four characters go
                // through pairs.
                if (length % 2 != 0) {
                    end = length - 1
                    result[end] = (chars!![end].code - shift).toChar()
                } else {
                    end = length
                }
                // end is always even here, so end > 1 means at least one full pair exists; lengths
                // 0 and 1 skip the loop.
                if (end > 1) {
                    val step = cursorA + 101
                    cursorB = step % 128
                    val parity = step % 2
                    // index steps by 2 and stops before end, so index + 1 never goes past end - 1
                    // and the trailing odd character is never read as part of a pair.
                    state.index = 0
                    while (state.index < end) {
                        state.first = chars!![state.index]
                        state.second = chars[state.index + 1]
                        // Identical characters skip the grid and are each reduced by shift, so
                        // with shift 3 the pair of two 'd' characters (code 100) becomes two 'a'
                        // characters (code 97).
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The method cached under 835518319 receives state several times plus
                            // the width and returns a column. No assignment to the row fields or
                            // to secondColumn comes before their reads below, so the values used
                            // are whatever that call leaves in state.
                            val lookupColumn: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method: Any? = ReflectionCache.lookup(835518319)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val offset = 1259 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                                    val key = (34413 - TextUtils.indexOf("", '0', 0)).toChar()
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val count = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 41
                                    val low: Byte = 0
                                    val high = (low + 2).toByte()
                                    // Thirteen parameter types mirror the thirteen args above in
                                    // order, Any for each state and int for each width; changing
                                    // one list without the other breaks the lookup.
                                    method = ReflectionCache.resolve(
                                        offset, key, count, -307955329, false,
                                        buildTableName(low.toInt(), high.toInt(), (high - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Matching columns: the first character's grid index comes from
                            // another resolved call, cached under -758961112, while the second is
                            // computed directly from secondRow and secondColumn.
                            if (lookupColumn == state.secondColumn) {
                                val firstIndex: Int = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method: Any? = ReflectionCache.lookup(-758961112)
                                    if (method == null) {
                                        val offset = 2223 - ExpandableListView.getPackedPositionGroup(0L)
                                        val key = (53070 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                                        val count = Color.alpha(0) + 21
                                        val low: Byte = 0
                                        // Eleven parameter types mirror the eleven args above in
                                        // the same order.
                                        method = ReflectionCache.resolve(
                                            offset, key, count, 246098488, false,
                                            buildTableName(low.toInt(), (low.toInt() or 0x39).toByte().toInt(), low.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val step2 = cursorB + 47
                                cursorA = step2 % 128
                                val parity2 = step2 % 2
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // Every output character, the trailing odd one included, is XORed with 0x359a as
                // the final step, so the cipher and shift results above are intermediate values
                // rather than the final text.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                // The result is handed back through out[0] instead of a return value; each caller
                // reads that slot and casts it to String.
                out[0] = String(result)
            }

            /**
             * Runs the environment checks and returns four slots: the given value, a mixed seed,
             * a status that differs from the value when a check trips, and null.
             */
            @JvmStatic
            fun buildSlots(context: Context?, value: Int, flags: Int, seed: Int): Array<Any?> {
                val zero = 2 % 2
                // Without a context no check runs: the status equals value, and only the hash,
                // mixed from seed and value, varies.
                if (context == null) {
                    val slots = arrayOfNulls<Any>(4)
                    val valueSlot = IntArray(1)
                    slots[0] = valueSlot
                    val hashSlot = IntArray(1)
                    slots[1] = hashSlot
                    val statusSlot = IntArray(1)
                    slots[2] = statusSlot
                    valueSlot[0] = value
                    statusSlot[0] = value
                    slots[3] = null
                    // Fixed masks are combined with value through or and inv, scaled by 672 or
                    // -672, and added to seed. The three lines after form a 32-bit xorshift step
                    // with shifts 13, 17 and 5; starting from x = 1 they give 8193, then 8193,
                    // then 270369.
                    val inverted = value.inv()
                    var x = seed + (974542676 + ((0x1b367f95 or value).inv() or 0xefaaa35f.toInt()) * 672 +
                            ((value or 0xefaaa35f.toInt()).inv() or (0xe4c9806a.toInt() or inverted).inv()) * -672 +
                            ((0x10555ca0 or inverted).inv() or 0xe488804a.toInt()) * 672)
                    x = x xor (x shl 13)
                    x = x xor (x ushr 17)
                    hashSlot[0] = x xor (x shl 5)
                    return slots
                }
                val step = counterA + 37
                counterB = step % 128
                val parity = step % 2
                // Loads a class and calls a no-argument method on it with context as the receiver,
                // both named by decodeString output and interned before use. The object returned
                // is the one whose int field is tested below.
                val info: Any? = try {
                    val count = 22 - Process.getGidForName("")
                    val shift = (ImageFormat.getBitsPerPixel(0) + 21).toByte()
                    val out = arrayOfNulls<Any>(1)
                    decodeString("", count, shift, out)
                    val ownerClass = Class.forName((out[0] as String).intern())
                    val nameCount = TextUtils.indexOf("", '0') + 19
                    val nameShift = (120 - Process.getGidForName("")).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString("", nameCount, nameShift, nameOut)
                    ownerClass.getMethod((nameOut[0] as String).intern()).invoke(context)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each clock reading is reduced to its sign, -1, 0 or 1, before being added to the
                // count or shift passed to decodeString.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val classCount = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 33
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val classShift = (86 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
                val classOut = arrayOfNulls<Any>(1)
                decodeString("", classCount, classShift, classOut)
                // A second class and an int field on it are named the same way, and the field is
                // read from the object obtained above.
                val infoClass = Class.forName((classOut[0] as String).intern())
                val fieldCount = 5 - TextUtils.indexOf("", "", 0, 0)
                val fieldShift = (20 - KeyEvent.keyCodeFromString("")).toByte()
                val fieldOut = arrayOfNulls<Any>(1)
                decodeString("", fieldCount, fieldShift, fieldOut)
                val slots: Array<Any?>
                // The bit with value 2 in that field decides the first check: when it is set,
                // status becomes value xor 1, so value 5 gives 4, and the status test below
                // returns the array at once.
                if ((infoClass.getField((fieldOut[0] as String).intern()).getInt(info) and 2) != 0) {
                    slots = arrayOfNulls(4)
                    val valueSlot = IntArray(1)
                    slots[0] = valueSlot
                    val hashSlot = IntArray(1)
                    slots[1] = hashSlot
                    val statusSlot = IntArray(1)
                    slots[2] = statusSlot
                    valueSlot[0] = value
                    statusSlot[0] = value xor 1
                    slots[3] = null
                    var x = seed + (((0xe086882d.toInt() or value).inv() or 0x141854d0) * -283 + 1103553764 +
                            (0xf49edcfd.toInt() or value).inv() * 283 + 16)
                    x = x xor (x shl 13)
                    x = x xor (x ushr 17)
                    hashSlot[0] = x xor (x shl 5)
                } else {
                    // Bit clear: status keeps value and the hash uses a different mix of value and
                    // seed before the same xorshift step.
                    slots = arrayOfNulls(4)
                    val valueSlot = IntArray(1)
                    slots[0] = valueSlot
                    val hashSlot = IntArray(1)
                    slots[1] = hashSlot
                    val statusSlot = IntArray(1)
                    slots[2] = statusSlot
                    valueSlot[0] = value
                    statusSlot[0] = value
                    slots[3] = null
                    var x = seed + (((0xf6e0cce5.toInt() or value).inv() or 0x8dedcc0) * 398 - 433706104 +
                            ((0xf6e0cce5.toInt() or value.inv()).inv() or 0x8dedcc0) * 398)
                    x = (x shl 13) xor x
                    x = x xor (x ushr 17)
                    hashSlot[0] = x xor (x shl 5)
                }
                // Only the flagged branch above makes status differ from value, so this return is
                // taken exactly when that bit was set; otherwise the later checks run.
                if ((slots[2] as IntArray)[0] != value) {
                    val next = counterA + 85
                    counterB = next % 128
                    val nextParity = next % 2
                    return slots
                }
                // Calls a static no-argument method, cached under 709233791 or resolved by a name
                // from decodeBytes, and treats its result as a Set; the static fields read next
                // are looked up in it.
                val entries: Set<*> = try {
                    var method: Any? = ReflectionCache.lookup(709233791)
                    if (method == null) {
                        val offset = 2386 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val count = 20 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        // Length, base and start for decodeBytes are all read from tableA itself;
                        // the field lookup below uses the same three bytes.
                        val bytes = tableA!!
                        val size = bytes[27]
                        val base = (-bytes[11]).toByte()
                        val start = bytes[6]
                        val out = arrayOfNulls<Any>(1)
                        decodeBytes(size.toShort(), base, start, out)
                        method = ReflectionCache.resolve(offset, key, count, -164754833, false, out[0] as String,
                            arrayOf<Class<*>>())
                    }
                    (method as Method).invoke(null) as Set<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The field's static value is tested for membership in the set; when it is absent,
                // a second field cached under 2123274593 is tried, so listed is true if either
                // value is in the set.
                var field: Any? = ReflectionCache.lookup(-1325534364)
                if (field == null) {
                    val offset = 2386 - Color.argb(0, 0, 0, 0)
                    val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val count = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                    val bytes = tableA!!
                    val size = bytes[27]
                    val base = (-bytes[11]).toByte()
                    val start = bytes[6]
                    val out = arrayOfNulls<Any>(1)
                    decodeBytes(size.toShort(), base, start, out)
                    field = ReflectionCache.resolve(offset, key, count, 1821767028, false, out[0] as String, null)
                }
                var listed = entries.contains((field as Field).get(null))
                if (!listed) {
                    var otherField: Any? = ReflectionCache.lookup(2123274593)
                    if (otherField == null) {
                        val offset = 2386 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val key = (-1 - MotionEvent.axisFromString("")).toChar()
                        val count = 18 - ExpandableListView.getPackedPositionChild(0L)
                        val bytes = tableA!!
                        val size = (-bytes[5]).toByte()
                        val base = (-bytes[11]).toByte()
                        val out = arrayOfNulls<Any>(1)
                        decodeBytes(size.toShort(), base, 21, out)
                        otherField = ReflectionCache.resolve(offset, key, count, -1561944207, false,
                            out[0] as String, null)
                    }
                    listed = entries.contains((otherField as Field).get(null))
                }
                // A listed value ends the checks only on API 30: status stays equal to value and
                // the hash mixes seed with the current thread id. On other API levels a listed
                // value changes nothing here.
                if (listed && Build.VERSION.SDK_INT == 30) {
                    val next = counterA + 23
                    counterB = next % 128
                    val nextParity = next % 2
                    val result = arrayOfNulls<Any>(4)
                    val valueSlot = IntArray(1)
                    result[0] = valueSlot
                    result[1] = IntArray(1)
                    val statusSlot = IntArray(1)
                    result[2] = statusSlot
                    valueSlot[0] = value
                    statusSlot[0] = value
                    result[3] = null
                    val tid = Process.myTid()
                    var x = seed + (-2024671292 + ((0xfb74cd29.toInt() or tid).inv() or 0xf9200d21.toInt()) * -502 +
                            (tid.inv() or 0xff75fd3f.toInt()).inv() * -502 +
                            ((tid or 0xf9aa0fe1.toInt()).inv() or 0xfb74cd29.toInt()) * 502)
                    x = x xor (x shl 13)
                    x = x xor (x ushr 17)
                    (result[1] as IntArray)[0] = x xor (x shl 5)
                    return result
                }
                // The next check runs only when the 0x20 bit of flags is clear: flags 0x21 skips
                // it, while flags 0x01 runs it.
                if ((flags and 0x20) == 0) {
                    // Any Exception during the check, including one unwrapped from a reflected
                    // call, counts as no match; throwables that are not Exceptions still
                    // propagate.
                    val matches: Boolean = try {
                        // Above API 33 the check reads a long through a static method taking one
                        // decoded name; from API 33 down it reads an object through a different
                        // method and compares it with another decoded string.
                        if (Build.VERSION.SDK_INT > 33) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val count = 27 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val shift = (Gravity.getAbsoluteGravity(0, 0) + 117).toByte()
                            val out = arrayOfNulls<Any>(1)
                            decodeString("", count, shift, out)
                            val name = (out[0] as String).intern()
                            val reported: Long = try {
                                val args = arrayOf<Any?>(name)
                                var method: Any? = ReflectionCache.lookup(-1535407338)
                                if (method == null) {
                                    val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1153
                                    val key = (View.getDefaultSize(0, 0) + 2656).toChar()
                                    val nameCount = TextUtils.indexOf("", '0', 0) + 38
                                    val bytes = tableA!!
                                    val size = (-bytes[11]).toByte()
                                    val base = bytes[13]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes(size.toShort(), base, base, nameOut)
                                    method = ReflectionCache.resolve(offset, key, nameCount, 2014547206, false,
                                        nameOut[0] as String, arrayOf<Class<*>>(String::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Mixes the salt constant, the reported long and the thread id; x xor
                            // allOnes is a bitwise not, so saltInv equals salt.inv(). The high and
                            // low 32 bits of the mix are each ANDed with a mask derived from value
                            // and then ORed, and the check matches only when that gives exactly 1.
                            val salt = -409547586L
                            val tid = Process.myTid()
                            val factor = 69L
                            val allOnes = -1L
                            val saltInv = salt xor allOnes
                            val reportedInv = reported xor allOnes
                            val tidLong = tid.toLong()
                            val mixed = 70 * salt + -68 * reported +
                                    (((saltInv or reportedInv or tidLong) xor allOnes) or
                                            ((salt or reported or tidLong) xor allOnes)) * factor +
                                    -69 * (((saltInv or reported) xor allOnes) or ((saltInv or tidLong) xor allOnes) or
                                            ((reported or tidLong) xor allOnes)) +
                                    factor * ((reportedInv or salt) xor allOnes) + 836410316
                            val inverted = value.inv()
                            (((mixed shr 32).toInt() and (1131244342 + (value or 0x44008024) * 988 +
                                    ((0xcc52e1e7.toInt() or inverted).inv() or 0x1051200) * -1976 +
                                    (0x44008024 or (0x76a88c3c or value).inv() or
                                            (0x895773c3.toInt() or inverted).inv()) * 988)) or
                                    (mixed.toInt() and (734238072 + (0xba53a78d.toInt() or inverted).inv() * 979 +
                                            (0x64a951e3 or value) * -979 +
                                            ((inverted or 0x64a951e3).inv() or
                                                    (0xba53a78d.toInt() or value).inv()) * 979))) == 1
                        } else {
                            // From API 33 down, the name and the expected string both come from
                            // decodeString, and the method cached under 1070899779 takes the name
                            // and returns the object to compare.
                            val count = (KeyEvent.getMaxKeyCode() shr 16) + 13
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val shift = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 94).toByte()
                            val out = arrayOfNulls<Any>(1)
                            decodeString("", count, shift, out)
                            val name = (out[0] as String).intern()
                            val reportedValue: Any? = try {
                                val args = arrayOf<Any?>(name)
                                var method: Any? = ReflectionCache.lookup(1070899779)
                                if (method == null) {
                                    val offset = 2732 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val key = (59630 - View.combineMeasuredStates(0, 0)).toChar()
                                    val nameCount = (ViewConfiguration.getLongPressTimeout() shr 16) + 20
                                    val size = tableA!![4]
                                    val base = size
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes(size.toShort(), base, base, nameOut)
                                    method = ReflectionCache.resolve(offset, key, nameCount, -474176429, false,
                                        nameOut[0] as String, arrayOf<Class<*>>(String::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val expectedCount = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val cpuTime = Process.getElapsedCpuTime()
                            val expectedShift = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 63).toByte()
                            val expectedOut = arrayOfNulls<Any>(1)
                            decodeString("", expectedCount, expectedShift, expectedOut)
                            // reportedValue!! throws NullPointerException on a null result, which
                            // the catch above turns into false; the comparison uses equals, so it
                            // is by content.
                            val equal = reportedValue!! == (expectedOut[0] as String).intern()
                            val next = counterB + 57
                            counterA = next % 128
                            val nextParity = next % 2
                            equal
                        }
                    } catch (e: Exception) {
                        false
                    }
                    // A match sets status to value xor 0xa, so value 5 gives 15, and returns
                    // before the default path.
                    if (matches) {
                        val result = arrayOfNulls<Any>(4)
                        val valueSlot = IntArray(1)
                        result[0] = valueSlot
                        val hashSlot = IntArray(1)
                        result[1] = hashSlot
                        val statusSlot = IntArray(1)
                        result[2] = statusSlot
                        valueSlot[0] = value
                        statusSlot[0] = value xor 0xa
                        result[3] = null
                        val inverted = value.inv()
                        var x = seed + (-1419154052 +
                                ((0x1ee8caa8 or inverted).inv() or (0xd6361262.toInt() or value).inv()) * 1900 +
                                ((inverted or 0x29c9ed9d).inv() or (value or 0xe1173557.toInt()).inv()) * -950 +
                                ((inverted or 0xe1173557.toInt()).inv() or (value or 0x29c9ed9d).inv()) * 950 + 16)
                        x = x xor (x shl 13)
                        x = x xor (x ushr 17)
                        hashSlot[0] = x xor (x shl 5)
                        return result
                    }
                }
                // Default when no check trips: status equals value, and the hash mixes seed with
                // the inverted low 32 bits of Runtime.maxMemory, so the same seed can hash
                // differently on devices with different heap limits.
                val result = arrayOfNulls<Any>(4)
                val valueSlot = IntArray(1)
                result[0] = valueSlot
                result[1] = IntArray(1)
                val statusSlot = IntArray(1)
                result[2] = statusSlot
                valueSlot[0] = value
                statusSlot[0] = value
                result[3] = null
                val memoryInv = Runtime.getRuntime().maxMemory().toInt().inv()
                var x = seed + (990785572 + ((0xe9bf9adf.toInt() or memoryInv).inv() or 0x21218815) * -828 +
                        (memoryInv or 0xe9bf9adf.toInt()) * -828 - 129559680)
                x = x xor (x shl 13)
                x = x xor (x ushr 17)
                (result[1] as IntArray)[0] = x xor (x shl 5)
                return result
            }

            // Builds a string byte by byte as running sums over tableB: the first byte is baseCode
            // + 65 and each later byte adds the next table byte to the previous one. The array
            // holds 1 - 4 * sizeCode bytes, so sizeCode 0, which every caller here passes, gives a
            // single byte and returns before tableB is read.
            private fun buildTableName(sizeCode: Int, baseCode: Int, startCode: Short): String {
                var current = baseCode + 65
                val scaled = sizeCode * 4
                var position = 4 - startCode * 2
                val source = tableB
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var n: Int
                if (source == null) {
                    val previous = position
                    position++
                    current += previous
                    n = 0
                } else {
                    n = 0
                }
                while (true) {
                    bytes[n] = current.toByte()
                    if (n == last) {
                        // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to
                        // the char of the same unsigned value, so byte 0xE9 becomes U+00E9; no
                        // charset is involved.
                        return java.lang.String(bytes, 0).toString()
                    }
                    n++
                    val delta = source!![position]
                    position++
                    current = delta + current
                }
            }

            // Builds count + 2 bytes from tableA starting at index 35 - start: the first byte is
            // base + 101 and each next one is the previous minus the table byte minus 2. With base
            // 0 and a table byte of 7, the first two bytes are 101 and 92.
            private fun decodeBytes(count: Short, base: Byte, start: Byte, out: Array<Any?>) {
                var current = base + 101
                val source = tableA
                var position = 35 - start
                val bytes = ByteArray(count + 2)
                val last = count + 1
                var n: Int
                if (source == null) {
                    val shifted = last + -position
                    position++
                    current = shifted - 2
                    n = 0
                } else {
                    n = 0
                }
                while (true) {
                    bytes[n] = current.toByte()
                    if (n == last) {
                        // Converted with the same hibyte-0 String constructor as buildTableName
                        // and handed back through out[0].
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    val delta = source!![position]
                    n++
                    position++
                    current = current + -delta - 2
                }
            }

            // Sets the table that decodeBytes and the name lookups in buildSlots read; the Tables
            // initializer calls it before any of them can run.
            @JvmStatic
            internal fun initTableA() {
                tableA = byteArrayOf()
                tableAOffset = 235
            }

            // Sets the table that buildTableName reads; the Tables initializer calls it ahead of
            // initTableA.
            @JvmStatic
            internal fun initTableB() {
                tableB = byteArrayOf()
                tableBOffset = 32
            }
        }
    }

    /**
     * Static state for DeviceData: flowSeed feeds the threshold choice in collectDeviceParameter,
     * and the initializer prepares keys and loads Tables.
     */
    companion object {
        private var keySeed = 0L
        private var keyChars: CharArray? = null
        private var flowCounter = 1
        private var initSeed = 1
        private var flowSeed = 0
        private var initCounter = 0

        /**
         * Runs when DeviceData loads; constructing Tables here runs that class's initializer, so
         * its tables, cursors and character key are set before any Tables routine is called.
         */
        init {
            initKeys()
            ExpandableListView.getPackedPositionForChild(0, 0)
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            ViewConfiguration.getEdgeSlop()
            Tables(0)
            val step = initSeed + 91
            initCounter = step % 128
            val parity = step % 2
        }

        /**
         * Assigns keyChars and keySeed; the companion initializer calls it before anything else.
         */
        @JvmStatic
        internal fun initKeys() {
            keyChars = charArrayOf()
            keySeed = -7033222942035468656L
        }
    }
}

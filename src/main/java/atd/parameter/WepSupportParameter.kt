/*
 * Reports whether the Wi-Fi stack supports WEP as a Boolean device parameter on API 35 and above,
 * returning a failure reason on older systems or when no Wi-Fi manager is available. The outer
 * companion holds counters that `collect` updates as it branches, plus key fields that `initKeys`
 * fills during class initialisation. Loading the outer class constructs a `Verifier`, which first
 * runs the `Verifier` companion initialiser (`initTable`, then the counters and character table).
 * `Verifier.verify` uses `decodeString` and `decodeChars` to rebuild class, method and field
 * names, which helper methods resolved through `MethodCache` transform character by character. It
 * then walks objects reached reflectively from a `Context` and returns a four-slot array whose
 * flag slot and hash differ by outcome.
 */
package atd.parameter

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CharDecodeState
import atd.cipher.StringDecodeState
import atd.runtime.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Method

/**
 * Reports whether the device's Wi-Fi stack supports WEP.
 */
class WepSupportParameter(application: Application) :
    WifiParameter(application) {

    /**
     * Produces the parameter from `wifiManager()`, inherited from `WifiParameter`, after an
     * API-level gate; it writes `branchState` as it goes but only reads `branchCounter`.
     */
    override fun collect(): DeviceParameterResult<Boolean> {
        val i = 2 % 2
        // `branchCounter` is never written here, so with its initial value 1, i2 is 98 and i2 % 2
        // is 0; the branch then depends only on SDK_INT being at least 35.
        val i2 = branchCounter + 97
        branchState = i2 % 128
        if (i2 % 2 != 0 || Build.VERSION.SDK_INT >= 35) {
            // A null manager means the value can't be read, reported as NULL_OR_BLANK rather than
            // as unsupported.
            val manager = wifiManager()
            if (manager != null) {
                // With `branchCounter` at 1, i3 is 74, which is even, so the throwing branch is
                // skipped and the plain success return below is reached.
                val i3 = branchCounter + 73
                branchState = i3 % 128
                if (i3 % 2 != 0) {
                    DeviceParameterResult.Success.BooleanValue(manager.isWepSupported)
                    throw NullPointerException()
                }
                return DeviceParameterResult.Success.BooleanValue(manager.isWepSupported)
            }
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        // Systems below API 35 get UNSUPPORTED_OR_DEPRECATED without any manager lookup.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    companion object {
        /**
         * `keyChar`, `keyInt` and `keyLong` get their values from `initKeys`, which the companion
         * initialiser runs first.
         */
        private var keyChar: Char = '\u0000'
        private var initCounter: Int = 1
        private var keyInt: Int = 0
        private var keyLong: Long = 0
        /**
         * `branchState` receives the running counter modulo 128 in `collect`; `branchCounter` is
         * the input it is derived from.
         */
        private var branchState: Int = 0
        private var branchCounter: Int = 1
        /**
         * `initState` is written by the companion initialiser from `initCounter` in the same
         * modulo-128 way.
         */
        private var initState: Int = 0

        /**
         * Order matters: keys are set before anything else, and constructing `Verifier` forces its
         * companion initialiser to run during this class's initialisation. The `View` and
         * `AndroidCharacter` calls discard their results.
         */
        init {
            initKeys()
            View.resolveSizeAndState(0, 0, 0)
            AndroidCharacter.getMirror('0')
            Verifier(0.toByte())
            // `initCounter` starts at 1, so i is 36, which is even, and initialisation finishes
            // without the NullPointerException.
            val i = initCounter + 35
            initState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Assigns fixed constants to the three key fields; a second call simply resets them to the
         * same values.
         */
        internal fun initKeys() {
            keyLong = 1905653906042338631L
            keyInt = -463349676
            keyChar = '\u3d47'
        }
    }

    /**
     * Decodes obfuscated strings and checks a context against expected values.
     */
    class Verifier private constructor() {

        /**
         * The only public entry to construction; the byte argument is ignored and the private
         * no-argument constructor does nothing beyond object creation.
         */
        constructor(b: Byte) : this()

        companion object {
            // `tableBytes` supplies the per-byte deltas that `decryptName` subtracts; `initTable`
            // sets it to an empty array.
            private var tableBytes: ByteArray? = null
            // `tableSize` is set to 88 by `initTable` and not read in this class.
            private var tableSize: Int = 0
            // `stateIndex` receives (stateStep + k) % 128 in both decoders; `stateStep` is fixed
            // at 1 by the initialiser, so those results are constant.
            private var stateIndex: Int = 0
            private var stateStep: Int = 0
            // `charKey` is the second argument passed with each character to helper 734643464 in
            // `decodeString`.
            private var charKey: Int = 0
            // `charTable` is the source alphabet for `decodeChars`; each use maps it through a
            // helper before slicing.
            private var charTable: CharArray? = null

            // `initTable` must run before the other fields are set, because `decryptName` reads
            // `tableBytes` whenever a helper method is loaded.
            init {
                initTable()
                stateIndex = 0
                stateStep = 1
                charKey = 711855351
                charTable = charArrayOf()
            }

            // Builds `length` characters into objArr[0]. Each input char gets `base` added and is
            // passed through helper 734643464 with `charKey`, while helper -64731509 advances the
            // shared state. The result is then optionally rotated by `shift` and optionally
            // reversed when `z` is true. A non-null `str` with at least `length` characters is
            // required whenever `length` is positive.
            private fun decodeString(z: Boolean, base: Int, str: String?, shift: Int, length: Int, objArr: Array<Any?>) {
                val i = 2 % 2
                // With `stateStep` at 1, step is 6, which is even, so this guard does not throw.
                val step = stateStep + 5
                stateIndex = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // A null `str` gives null `chars`, so the `!!` in the loop throws as soon as
                // `length` is positive; with `length` 0 the result is an empty string.
                val chars = str?.toCharArray()
                val state = StringDecodeState()
                var out = CharArray(length)
                state.index = 0
                val step2 = stateStep + 101
                stateIndex = step2 % 128
                val parity = step2 % 2
                // `state.index` is not incremented in this method; the loop moves forward only
                // because the advance helper invoked at the end of each pass updates the state
                // object.
                while (state.index < length) {
                    state.current = chars!![state.index]
                    // The addition is done on Int and truncated to a 16-bit Char, so a sum of
                    // 65536 + n wraps to n.
                    out[state.index] = (base + state.current.code).toChar()
                    val idx = state.index
                    val c = out[idx]
                    val key = charKey
                    val decoded = try {
                        val args = arrayOf<Any?>(c.code, key)
                        // Cached helpers are looked up by numeric id. On a miss,
                        // `MethodCache.load` is called with values derived from framework statics
                        // and a name from `decryptName`, with the parameter types given so the
                        // right overload is resolved.
                        var method = MethodCache.lookup(734643464)
                        if (method == null) {
                            val i7 = (ViewConfiguration.getEdgeSlop() shr 16) + 2369
                            val c1 = (View.MeasureSpec.getSize(0) + 50200).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i8 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17
                            val b: Byte = 0
                            method = MethodCache.load(
                                i7, c1, i8, -140393704, false,
                                decryptName(b.toShort(), (b.toInt() or 0xc).toShort(), b),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps helper failures in
                        // InvocationTargetException; rethrowing the cause lets the caller see the
                        // helper's own exception.
                        throw e.cause ?: e
                    }
                    out[idx] = decoded
                    // Advances the state to the next character.
                    try {
                        // The same `state` object is passed twice, so the helper reads and writes
                        // the one instance that the loop condition checks.
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-64731509)
                        if (method == null) {
                            val i7 = (ViewConfiguration.getTouchSlop() shr 8) + 2405
                            val maxVolume = AudioTrack.getMaxVolume()
                            val c1 = (32054 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val i8 = TextUtils.indexOf("", "") + 16
                            val b: Byte = 0
                            method = MethodCache.load(
                                i7, c1, i8, 541868187, false,
                                decryptName(b.toShort(), (b.toInt() or 0xa).toShort(), b),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Left rotation by `shift`. For example, length 5, shift 2 and "abcde": copy[0..1]
                // goes to out[3..4], copy[2..4] goes to out[0..2], giving "cdeab". A shift above
                // `length` would make the copy lengths negative and throw.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(out, 0, copy, 0, length)
                    System.arraycopy(copy, 0, out, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, out, 0, length - state.shift)
                }
                // Reversal writes reversed[i] = out[length - 1 - i], so "cdeab" becomes "baedc";
                // as in the first loop, the index advances only through helper -64731509.
                if (z) {
                    val step3 = stateStep + 89
                    stateIndex = step3 % 128
                    val parity3 = step3 % 2
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = out[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(-64731509)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val i8 = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2405
                                val c = ((ViewConfiguration.getLongPressTimeout() shr 16) + 32053).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val i9 = 17 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val b: Byte = 0
                                method = MethodCache.load(
                                    i8, c, i9, 541868187, false,
                                    decryptName(b.toShort(), (b.toInt() or 0xa).toShort(), b),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the array reference is swapped; the earlier `out` array is discarded.
                    out = reversed
                }
                // The result goes into the caller-supplied one-element array rather than being
                // returned.
                objArr[0] = String(out)
            }

            // Reads offset, length, subtract and rotate from iArr[0..3], so iArr needs at least
            // four entries. Each `charTable` char is mapped through helper 754517312, then
            // `length` chars are sliced from `offset`. With a non-null `str`, each char is passed
            // through one of two helpers chosen by its mask byte and chained to the previous
            // output char. Rotation, optional reversal and subtraction follow, and the string goes
            // into objArr[0].
            private fun decodeChars(str: String?, z: Boolean, iArr: IntArray, objArr: Array<Any?>) {
                val i = 2 % 2
                val step = stateStep + 95
                stateIndex = step % 128
                val parity = step % 2
                // A null `str` leaves `byteArray` null, which skips the whole masking stage below.
                val byteArray = str?.toByteArray(charset(""))
                val state = CharDecodeState()
                val offset = iArr[0]
                val length = iArr[1]
                val subtract = iArr[2]
                val rotate = iArr[3]
                var table = charTable
                // When `charTable` is null, `table` stays null and the `System.arraycopy` below
                // throws NullPointerException.
                if (table != null) {
                    val size = table.size
                    val charArray = CharArray(size)
                    // The mapped alphabet is built in a fresh array, so `charTable` itself is left
                    // unchanged between calls.
                    for (i5 in 0 until size) {
                        val step2 = stateStep + 55
                        stateIndex = step2 % 128
                        val parity2 = step2 % 2
                        val c = table[i5]
                        val decoded = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodCache.lookup(754517312)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val i10 = 2944 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                                val c1 = TextUtils.indexOf("", "", 0, 0).toChar()
                                val i11 = 37 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                method = MethodCache.load(
                                    i10, c1, i11, -258931888, false,
                                    decryptName(b.toShort(), b1.toShort(), (b1 - 3).toByte()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArray[i5] = decoded
                    }
                    table = charArray
                }
                var cArr3 = CharArray(length)
                // offset + length must not exceed the table size, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, offset, cArr3, 0, length)
                if (byteArray != null) {
                    val cArr4 = CharArray(length)
                    state.index = 0
                    var c = '\u0000'
                    while (state.index < length) {
                        // A mask byte equal to 1 selects helper 788825057 and any other byte
                        // selects helper -565071239; both receive the current char and the
                        // previous output. The mask needs at least `length` bytes.
                        if (byteArray[state.index].toInt() == 1) {
                            val i7 = state.index
                            val c1 = cArr3[state.index]
                            val decoded = try {
                                val args = arrayOf<Any?>(c1.code, c.code)
                                var method = MethodCache.lookup(788825057)
                                if (method == null) {
                                    val i8 = (ViewConfiguration.getLongPressTimeout() shr 16) + 3095
                                    val c2 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 14367).toChar()
                                    val i9 = 18 - TextUtils.indexOf("", "", 0)
                                    val b: Byte = 0
                                    val b1 = (b + 2).toByte()
                                    method = MethodCache.load(
                                        i8, c2, i9, -210991631, false,
                                        decryptName(b.toShort(), b1.toShort(), (b1 - 2).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            cArr4[i7] = decoded
                        } else {
                            val i7 = state.index
                            val c1 = cArr3[state.index]
                            val decoded = try {
                                val args = arrayOf<Any?>(c1.code, c.code)
                                var method = MethodCache.lookup(-565071239)
                                if (method == null) {
                                    val i8 = 2774 - View.MeasureSpec.getMode(0)
                                    val c2 = (Color.green(0) + 13060).toChar()
                                    val i9 = View.combineMeasuredStates(0, 0) + 25
                                    val b: Byte = 0
                                    val b1 = b
                                    method = MethodCache.load(
                                        i8, c2, i9, 37336169, false,
                                        decryptName(b.toShort(), b1.toShort(), b1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            cArr4[i7] = decoded
                        }
                        // Feeding the just-produced char forward makes every output depend on all
                        // earlier ones, so the order of the characters matters.
                        c = cArr4[state.index]
                        // Advances the state to the next character.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            // Helper 2107237619 advances the shared state; the loop depends on it
                            // to move `state.index` forward.
                            var method = MethodCache.lookup(2107237619)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = MethodCache.load(
                                    2279 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (65522 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 34, -1577983261, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The masked result replaces the slice, so rotation and reversal act on the
                    // transformed characters.
                    cArr3 = cArr4
                }
                // Same left rotation as in `decodeString`: length 5 and rotate 2 turn "abcde" into
                // "cdeab".
                if (rotate > 0) {
                    val cArr5 = CharArray(length)
                    System.arraycopy(cArr3, 0, cArr5, 0, length)
                    val split = length - rotate
                    System.arraycopy(cArr5, 0, cArr3, split, rotate)
                    System.arraycopy(cArr5, rotate, cArr3, 0, split)
                    val step3 = stateStep + 99
                    stateIndex = step3 % 128
                    val parity3 = step3 % 2
                }
                if (z) {
                    val cArr6 = CharArray(length)
                    state.index = 0
                    // Unlike the reversal in `decodeString`, this loop increments the index itself
                    // and calls no helper.
                    while (state.index < length) {
                        cArr6[state.index] = cArr3[length - state.index - 1]
                        state.index++
                    }
                    cArr3 = cArr6
                }
                // The amount comes from iArr[2] on each pass. For example, subtract 3 turns 'd'
                // (100) into 'a' (97); a code below the amount wraps around when converted back to
                // Char.
                if (subtract > 0) {
                    val step4 = stateStep + 93
                    stateIndex = step4 % 128
                    val parity4 = step4 % 2
                    state.index = 0
                    while (state.index < length) {
                        cArr3[state.index] = (cArr3[state.index].code - iArr[2]).toChar()
                        state.index++
                    }
                }
                objArr[0] = String(cArr3)
            }

            /**
             * Returns four slots: the given value, a hash derived from the seed, a flag slot that
             * differs from the value only when the context matches, and null.
             */
            @JvmStatic
            fun verify(context: Context?, value: Int, seed: Int): Array<Any?> {
                // A null context returns at once without any reflection, with the flag slot equal
                // to `value`. The hash combines `seed` with a mix of `Process.myUid()`, then
                // applies xorshift steps of 13, 17 and 5.
                if (context == null) {
                    val result = arrayOfNulls<Any>(4)
                    val valueSlot = IntArray(1)
                    result[0] = valueSlot
                    result[1] = IntArray(1)
                    val flagSlot = IntArray(1)
                    result[2] = flagSlot
                    valueSlot[0] = value
                    flagSlot[0] = value
                    result[3] = null
                    val uid = Process.myUid()
                    val mixed = seed + (((0xff736fab.toInt() or uid).inv() or 0x45002a0) * 449 - 206648736 +
                            ((uid.inv() or 0xff736fab.toInt()).inv() or 0x45002a0) * 449)
                    // Xorshift trace for mixed = 1: 1 xor 8192 = 8193; 8193 >>> 17 is 0, so the
                    // value stays 8193; 8193 xor (8193 shl 5 = 262176) = 270369.
                    val shifted = mixed xor (mixed shl 13)
                    val shifted2 = shifted xor (shifted ushr 17)
                    (result[1] as IntArray)[0] = shifted2 xor (shifted2 shl 5)
                    return result
                }
                // Every throwable inside this block is swallowed by the empty catch, so any
                // failure lands on the default result after the block, with flag equal to `value`.
                try {
                    val arrayBase = KeyEvent.getModifierMetaStateMask().toByte() + 140
                    val arrayShift = Drawable.resolveOpacity(0, 0) + 5
                    val arrayLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 38
                    val arrayTypeOut = arrayOfNulls<Any>(1)
                    decodeString(true, arrayBase, "", arrayShift, arrayLength, arrayTypeOut)
                    // Creates an array of two elements whose element type is the class named by
                    // the decoded string; both entries are filled below.
                    val expected = java.lang.reflect.Array.newInstance(
                        Class.forName((arrayTypeOut[0] as String).intern()), 2
                    ) as Array<Any?>
                    val firstNameOut = arrayOfNulls<Any>(1)
                    decodeChars("", true, intArrayOf(), firstNameOut)
                    val firstName = (firstNameOut[0] as String).intern()
                    val first = try {
                        val base = Color.rgb(0, 0, 0) + 16777355
                        val shift = Color.green(0) + 5
                        val length = (Process.myPid() shr 22) + 38
                        val classOut = arrayOfNulls<Any>(1)
                        decodeString(true, base, "", shift, length, classOut)
                        // The first expected object is built through the named class's single
                        // String constructor, using the name decoded just before.
                        Class.forName((classOut[0] as String).intern())
                            .getDeclaredConstructor(String::class.java)
                            .newInstance(firstName)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expected[0] = first
                    val secondNameOut = arrayOfNulls<Any>(1)
                    decodeChars("", false, intArrayOf(), secondNameOut)
                    val secondName = (secondNameOut[0] as String).intern()
                    val second = try {
                        val base = View.MeasureSpec.makeMeasureSpec(0, 0) + 139
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val shift = 6 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val length = TextUtils.getCapsMode("", 0, 0) + 38
                        val classOut = arrayOfNulls<Any>(1)
                        decodeString(true, base, "", shift, length, classOut)
                        // The second expected object is built the same way, from another class
                        // name and another decoded argument string.
                        Class.forName((classOut[0] as String).intern())
                            .getDeclaredConstructor(String::class.java)
                            .newInstance(secondName)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expected[1] = second
                    // `holder` is the result of a no-argument method, named by decoded strings,
                    // invoked on the context.
                    val holder = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars("", false, intArrayOf(), classOut)
                        val type = Class.forName((classOut[0] as String).intern())
                        val base = 147 - TextUtils.lastIndexOf("", '0', 0)
                        val shift = KeyEvent.keyCodeFromString("") + 7
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val length = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 16
                        val methodOut = arrayOfNulls<Any>(1)
                        decodeString(false, base, "", shift, length, methodOut)
                        type.getMethod((methodOut[0] as String).intern()).invoke(context)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // `argument` is the result of a second no-argument method on the context; it
                    // is passed as the String parameter of the next call.
                    val argument = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars("", false, intArrayOf(), classOut)
                        val type = Class.forName((classOut[0] as String).intern())
                        val methodOut = arrayOfNulls<Any>(1)
                        decodeChars("", false, intArrayOf(), methodOut)
                        type.getMethod((methodOut[0] as String).intern()).invoke(context)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val info = try {
                        // The next call takes two parameters, a String and an Int, and receives
                        // `argument` and the constant 64 in that order.
                        val args = arrayOf<Any?>(argument, 64)
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val base = 147 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                        val shift = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25
                        val length = 33 - View.MeasureSpec.getSize(0)
                        val classOut = arrayOfNulls<Any>(1)
                        decodeString(true, base, "", shift, length, classOut)
                        val type = Class.forName((classOut[0] as String).intern())
                        val methodBase = 148 - (ViewConfiguration.getTouchSlop() shr 8)
                        val methodShift = TextUtils.indexOf("", '0', 0) + 15
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val methodLength = 13 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val methodOut = arrayOfNulls<Any>(1)
                        decodeString(false, methodBase, "", methodShift, methodLength, methodOut)
                        // The method is resolved with the parameter types (String, Int), and
                        // `holder` is the receiver that `info` comes from.
                        type.getMethod((methodOut[0] as String).intern(), String::class.java, Int::class.java)
                            .invoke(holder, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val entriesOut = arrayOfNulls<Any>(1)
                    decodeChars("", true, intArrayOf(), entriesOut)
                    val entriesType = Class.forName((entriesOut[0] as String).intern())
                    val fieldBase = 157 - (Process.myPid() shr 22)
                    val fieldShift = 3 - TextUtils.indexOf("", "", 0)
                    val fieldLength = Process.getGidForName("") + 11
                    val fieldOut = arrayOfNulls<Any>(1)
                    decodeString(true, fieldBase, "", fieldShift, fieldLength, fieldOut)
                    // Reads a public array field from `info` and checks each element in turn; an
                    // empty array ends the loop with no match and leads to the default result.
                    for (entry in entriesType.getField((fieldOut[0] as String).intern()).get(info) as Array<*>) {
                        val keyOut = arrayOfNulls<Any>(1)
                        decodeChars("", false, intArrayOf(), keyOut)
                        val key = (keyOut[0] as String).intern()
                        val provider = try {
                            val classOut = arrayOfNulls<Any>(1)
                            decodeChars("", false, intArrayOf(), classOut)
                            val type = Class.forName((classOut[0] as String).intern())
                            val methodOut = arrayOfNulls<Any>(1)
                            decodeChars(null, true, intArrayOf(), methodOut)
                            // `provider` comes from a static method (null receiver) that takes the
                            // decoded `key` string.
                            type.getMethod((methodOut[0] as String).intern(), String::class.java).invoke(null, key)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val bytes = try {
                            val base = ExpandableListView.getPackedPositionGroup(0L) + 148
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val shift = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 5
                            val length = 28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val classOut = arrayOfNulls<Any>(1)
                            decodeString(true, base, "", shift, length, classOut)
                            val type = Class.forName((classOut[0] as String).intern())
                            val methodOut = arrayOfNulls<Any>(1)
                            decodeChars("", false, intArrayOf(), methodOut)
                            // Each entry yields a ByteArray through a no-argument method; the cast
                            // throws if it returns anything else, and the throwable falls through
                            // to the default result.
                            type.getMethod((methodOut[0] as String).intern()).invoke(entry) as ByteArray
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The bytes are wrapped as an InputStream so the provider's method taking
                        // an InputStream can parse them into `parsed`.
                        val stream = ByteArrayInputStream(bytes)
                        val parsed = try {
                            val classOut = arrayOfNulls<Any>(1)
                            decodeChars("", false, intArrayOf(), classOut)
                            val type = Class.forName((classOut[0] as String).intern())
                            val base = 151 - Gravity.getAbsoluteGravity(0, 0)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val shift = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 18
                            val length = TextUtils.getTrimmedLength("") + 19
                            val methodOut = arrayOfNulls<Any>(1)
                            decodeString(true, base, "", shift, length, methodOut)
                            type.getMethod((methodOut[0] as String).intern(), InputStream::class.java)
                                .invoke(provider, stream)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val size = expected.size
                        // Only indices 0 and 1 are checked, matching the two expected objects
                        // created above.
                        for (index in 0 until 2) {
                            val candidate = expected[index]
                            val actual = try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeChars("", true, intArrayOf(), classOut)
                                val type = Class.forName((classOut[0] as String).intern())
                                val base = (ViewConfiguration.getTouchSlop() shr 8) + 143
                                val uptime = SystemClock.uptimeMillis()
                                val shift = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 5
                                val length = 23 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val methodOut = arrayOfNulls<Any>(1)
                                decodeString(false, base, "", shift, length, methodOut)
                                // The value compared on each pass comes from a no-argument method
                                // on `parsed`; it is resolved again for each index.
                                type.getMethod((methodOut[0] as String).intern()).invoke(parsed)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Kotlin's == calls equals, so the expected object decides what counts
                            // as a match; the first match returns at once.
                            if (candidate == actual) {
                                val result = arrayOfNulls<Any>(4)
                                val valueSlot = IntArray(1)
                                result[0] = valueSlot
                                val hashSlot = IntArray(1)
                                result[1] = hashSlot
                                val flagSlot = IntArray(1)
                                result[2] = flagSlot
                                valueSlot[0] = value
                                // On a match the flag slot differs from `value` in its lowest bit,
                                // for example 6 becomes 7 and 7 becomes 6; this is the only path
                                // where the two slots differ.
                                flagSlot[0] = value xor 1
                                result[3] = null
                                // Unlike the null-context path, this hash is mixed from `value`
                                // and `seed`, not from the uid.
                                val masked = (0xf7a96e7c.toInt() or value).inv()
                                val mixed = seed + ((0xe4884a04.toInt() or masked) * -196 + 1574560292 +
                                        (masked or 0x13212478) * 196 + 16)
                                val shifted = (mixed shl 13) xor mixed
                                val shifted2 = shifted xor (shifted ushr 17)
                                hashSlot[0] = shifted2 xor (shifted2 shl 5)
                                return result
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
                // Reached when no entry matched or anything in the try block threw; the flag slot
                // equals `value`, as in the null-context case.
                val result = arrayOfNulls<Any>(4)
                val valueSlot = IntArray(1)
                result[0] = valueSlot
                val hashSlot = IntArray(1)
                result[1] = hashSlot
                val flagSlot = IntArray(1)
                result[2] = flagSlot
                valueSlot[0] = value
                flagSlot[0] = value
                result[3] = null
                val inverted = value.inv()
                // Mixes `value` and its inverse with fixed masks and multipliers 672 and -672,
                // adds `seed`, then applies the same 13, 17 and 5 xorshift as the other paths.
                val mixed = seed + (515228180 + ((0x17c54ebf or value).inv() or 0xf31bd435.toInt()) * 672 +
                        ((value or 0xf31bd435.toInt()).inv() or (0xe83ab140.toInt() or inverted).inv()) * -672 +
                        ((0xce42bca or inverted).inv() or 0xe01a9000.toInt()) * 672)
                val shifted = mixed xor (mixed shl 13)
                val shifted2 = shifted xor (shifted ushr 17)
                hashSlot[0] = shifted2 xor (shifted2 shl 5)
                return result
            }

            // Builds a byte array of length 1 - 4*s, starting at 110 - s1. Each further byte
            // subtracts the next `tableBytes` entry, starting at index 4 - 2*b. For s = 0, as in
            // every call here, the array has one byte and the loop returns on its first pass
            // without reading `tableBytes`.
            private fun decryptName(s: Short, s1: Short, b: Byte): String {
                var b5 = 110 - s1
                val b4 = s * 4
                val bArr = tableBytes
                var i2 = 4 - b * 2
                val bArr2 = ByteArray(1 - b4)
                val last = 0 - b4
                var i: Int
                // With no table the read position and start value are adjusted; with s = 0, `last`
                // is 0, so the start value is unchanged.
                if (bArr == null) {
                    i = 0
                    i2++
                    b5 += -last
                } else {
                    i = 0
                }
                while (true) {
                    bArr2[i] = b5.toByte()
                    if (i == last) {
                        // The String(byte[], hibyte) constructor with hibyte 0 turns each byte
                        // into a char with high byte zero, that is (byte and 0xff).
                        return java.lang.String(bArr2, 0).toString()
                    }
                    i++
                    val delta = -bArr!![i2]
                    i2++
                    b5 += delta
                }
            }

            // Called from the companion initialiser before the other fields are set; it leaves
            // `tableBytes` empty and `tableSize` at 88.
            internal fun initTable() {
                tableBytes = byteArrayOf()
                tableSize = 88
            }
        }
    }
}

/*
 * Supplies a device parameter: InitializeResult reads the telephony subscriber ID through a
 * manager from its parent class and wraps it in a DeviceParameterResult, reporting NULL_OR_BLANK
 * when it cannot. Loading the class runs the companion initializer, which sets four char constants
 * and constructs an EntryRegistrar so that class's static byte tables and key are filled. Each of
 * EntryRegistrar's two public methods builds class, field and method names at runtime from those
 * tables. Each then fetches a Set from a static getter by reflection and adds a registry class's
 * static field value to it. Integer counters in both companions are stepped modulo 128 as calls
 * run.
 */
package atd.w

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

class InitializeResult(application: Application) : InitializeResultSuccess(application) {
    // Reads the subscriber ID. A missing telephony manager, a missing ID or a
    // SecurityException all yield a NULL_OR_BLANK failure.
    override fun collectValue(): DeviceParameterResult {
        // With lookupStep at its initial 1, this stores 90; these counters only matter through the
        // parity test in subscriberIdOf.
        lookupState = (lookupStep + 89) % 128
        return try {
            val manager = telephonyManager()
            // A null manager skips the lookup and ends in the same NULL_OR_BLANK failure as a null
            // ID; a blank but non-null ID passes through as a success.
            val subscriberId = if (manager == null) null else subscriberIdOf(manager)
            if (subscriberId == null) {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            } else {
                // Counter update only; the returned value does not depend on it.
                lookupState = (lookupStep + 95) % 128
                DeviceParameterResult.Success.StringValue(subscriberId)
            }
        } catch (e: SecurityException) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    /**
     * Without the phone-state permission the platform throws SecurityException from subscriberId,
     * which collectValue turns into a failure.
     */
    @Suppress("HardwareIds")
    private fun subscriberIdOf(telephonyManager: TelephonyManager): String? {
        val step = lookupState + 13
        lookupStep = step % 128
        // The parity of lookupState + 13 picks the path: after collectValue has stored 90 the sum
        // is 103, so lookupStep becomes 103 and the odd branch returns the ID. On an even sum the
        // ID is read and a NullPointerException is thrown, which collectValue does not catch.
        if (step % 2 == 0) {
            telephonyManager.subscriberId
            throw NullPointerException()
        }
        return telephonyManager.subscriberId
    }

    companion object {
        // Control-flow counters updated on each call.
        private var lookupState: Int = 0
        private var lookupStep: Int = 1
        private var initStep: Int = 1
        private var firstKeyChar: Char = 0.toChar()
        private var secondKeyChar: Char = 0.toChar()
        private var thirdKeyChar: Char = 0.toChar()
        private var fourthKeyChar: Char = 0.toChar()
        private var initState: Int = 0

        /**
         * Runs once when the class is first used; the char constants are set before EntryRegistrar
         * is constructed.
         */
        init {
            initCharConstants()
            TextUtils.getTrimmedLength("")
            // Constructing EntryRegistrar forces its companion initializer to run, so nameData,
            // methodNameData and charKey are set before any registration call.
            EntryRegistrar(0.toByte())
            // With initStep at 1 this stores 74.
            initState = (initStep + 73) % 128
        }

        internal fun initCharConstants() {
            firstKeyChar = 42542.toChar()
            secondKeyChar = 37852.toChar()
            thirdKeyChar = 61283.toChar()
            fourthKeyChar = 18084.toChar()
        }
    }

    class EntryRegistrar private constructor() {
        /**
         * InitializeResult's companion uses this constructor; the Byte argument is ignored.
         */
        constructor(marker: Byte) : this()

        companion object {
            private var nameData: ByteArray? = null
            private var nameDataMarker: Int = 0
            private var methodNameData: ByteArray? = null
            private var methodNameMarker: Int = 0
            // Control-flow counters updated on each call.
            private var decodeState: Int = 0
            private var decodeStep: Int = 0
            private var registerState: Int = 0
            private var registerStep: Int = 0
            private var charKey: Int = 0

            // methodNameData is set first, then nameData; both tables and charKey are read later
            // by decodeName, decodeMethodName and decodeString.
            init {
                initMethodNameData()
                decodeState = 0
                decodeStep = 1
                initNameData()
                registerState = 0
                registerStep = 1
                // charKey is the second argument of the per-character transform in decodeString,
                // so changing it changes every decoded char.
                charKey = 711855196
            }

            // Adds the registry's BuildConfig entry to a set obtained through reflection.
            @JvmStatic
            fun registerConfigEntry(first: Long, second: Long) {
                // nameData!! throws if the companion initializer has not run; byte 28 seeds all
                // three decodeName calls below.
                val data = nameData!!
                val seed = data[28]
                val nextSeed = (seed + 1).toByte()
                val className = arrayOfNulls<Any>(1)
                // Seeds go in as (seed, seed + 1, seed + 1) for length, value and offset;
                // decodeName writes the class name into className[0].
                decodeName(seed.toShort(), nextSeed.toShort(), nextSeed.toShort(), className)
                Class.forName(className[0] as String).getField("AuthenticationRequestParameters").get(null)
                val state = registerState
                registerStep = (state + 57) % 128
                registerStep = (state + 27) % 128
                val registeredSet = try {
                    val ownerSeed = data[28]
                    val ownerNextSeed = (ownerSeed + 1).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeName(ownerSeed.toShort(), ownerNextSeed.toShort(), ownerNextSeed.toShort(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val getterSeed = data[28]
                    val getterName = arrayOfNulls<Any>(1)
                    // The getter name swaps the seeds: the length seed is seed + 1 while value and
                    // offset use seed, giving a different name from the same table.
                    decodeName((getterSeed + 1).toByte().toShort(), getterSeed.toShort(), getterSeed.toShort(), getterName)
                    val getter = owner.getMethod(getterName[0] as String)
                    getter.isAccessible = true
                    // The getter is static and takes no arguments; its return value is the Set
                    // that receives the entry below.
                    getter.invoke(null)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so rethrowing
                    // the cause surfaces the underlying exception; a Throwable without a cause is
                    // rethrown as is.
                    e.cause?.let { throw it }
                    throw e
                }
                val entry = atd.registry.BuildConfig::class.java.getField("getDeviceData").get(null)
                try {
                    val length = PointF.length(0.0f, 0.0f)
                    // PointF.length(0, 0) is 0, so offset is 254.
                    val offset = 254 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    val maxVolume = AudioTrack.getMaxVolume()
                    // AudioTrack.getMaxVolume() returns 1.0, so rotation is 2.
                    val rotation = 3 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    // resolveSizeAndState(0, 0, 0) uses an unspecified measure spec and returns
                    // size 0, so size is 3 and the call is decodeString(true, 254, "", 2, 3).
                    val size = 3 - View.resolveSizeAndState(0, 0, 0)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(true, offset, "", rotation, size, methodName)
                    val name = (methodName[0] as String).intern()
                    // The decoded name is looked up as a Set method with one Object parameter and
                    // called on registeredSet with the entry; its Boolean result is not kept.
                    val setMethod = Set::class.java.getMethod(name, Any::class.java)
                    setMethod.isAccessible = true
                    setMethod.invoke(registeredSet, entry) as Boolean?
                } catch (e: Throwable) {
                    e.cause?.let { throw it }
                    throw e
                }
            }

            // Adds the registry's DeviceDataEntries entry to a set obtained through reflection.
            @JvmStatic
            fun registerDeviceDataEntry(first: Long, second: Long) {
                registerStep = (registerState + 83) % 128
                val data = nameData!!
                val seed = data[28]
                val nextSeed = (seed + 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(seed.toShort(), nextSeed.toShort(), nextSeed.toShort(), className)
                Class.forName(className[0] as String).getField("AuthenticationRequestParameters").get(null)
                registerStep = (registerState + 105) % 128
                val registeredSet = try {
                    val ownerSeed = data[28]
                    val ownerNextSeed = (ownerSeed + 1).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeName(ownerSeed.toShort(), ownerNextSeed.toShort(), ownerNextSeed.toShort(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val getterSeed = data[28]
                    val getterName = arrayOfNulls<Any>(1)
                    decodeName((getterSeed + 1).toByte().toShort(), getterSeed.toShort(), getterSeed.toShort(), getterName)
                    val getter = owner.getMethod(getterName[0] as String)
                    getter.isAccessible = true
                    getter.invoke(null)
                } catch (e: Throwable) {
                    e.cause?.let { throw it }
                    throw e
                }
                // Same flow as registerConfigEntry, but the value added is the static
                // getSDKTransactionID field of atd.registry.DeviceDataEntries.
                val entry = atd.registry.DeviceDataEntries::class.java.getField("getSDKTransactionID").get(null)
                try {
                    // The scroll bar fade duration is far below 65536, so the shift gives 0 and
                    // offset is 254.
                    val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 254
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    // The packed position of child (0, 0) carries the child-type bit in the sign
                    // bit, so it is negative and rotation becomes 2.
                    val rotation = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    // Linux thread IDs stay below 2^22, so the shift gives 0 and size is 3; the
                    // arguments match those in registerConfigEntry.
                    val size = (Process.myTid() shr 22) + 3
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(true, offset, "", rotation, size, methodName)
                    val name = (methodName[0] as String).intern()
                    val setMethod = Set::class.java.getMethod(name, Any::class.java)
                    setMethod.isAccessible = true
                    setMethod.invoke(registeredSet, entry) as Boolean?
                } catch (e: Throwable) {
                    e.cause?.let { throw it }
                    throw e
                }
                registerStep = (registerState + 101) % 128
            }

            // Shifts each char by offset, transforms it through a reflectively loaded
            // method, then optionally rotates and reverses the result into out[0].
            private fun decodeString(reverse: Boolean, offset: Int, source: String?, rotation: Int, length: Int, out: Array<Any?>) {
                // A null source leaves chars null, and chars!! in the loop then throws unless
                // length is 0.
                val chars = if (source != null) {
                    decodeStep = (decodeState + 25) % 128
                    source.toCharArray()
                } else {
                    null
                }
                // state carries the index, current char and rotation between this method and the
                // reflective advance call.
                val state = atd.decoding.DecodeState()
                var result = CharArray(length)
                state.index = 0
                // Nothing here increments state.index, so the loop ends only because the advance
                // call moves it forward.
                while (state.index < length) {
                    state.current = chars!![state.index]
                    // Each char is shifted by offset first; offset 254 and code 10 give 264 before
                    // the transform.
                    result[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val encoded = result[position]
                    val key = charKey
                    val decoded = try {
                        // A null from the cache lookup triggers loadMethod with a name from
                        // decodeMethodName(0, 0, 0) and two Int parameter types; the numeric
                        // arguments evaluate to 2369, 50200 and 17.
                        var transform = atd.reflection.ChallengeResult.cachedMethod(734643464)
                        if (transform == null) {
                            transform = atd.reflection.ChallengeResult.loadMethod(
                                2369 - Color.green(0),
                                (50200 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                17 - TextUtils.indexOf("", ""),
                                -140393704,
                                false,
                                decodeMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (transform as Method).invoke(null, encoded.code, key) as Char
                    } catch (e: Throwable) {
                        e.cause?.let { throw it }
                        throw e
                    }
                    // The transform's Char, computed from the shifted code and charKey, replaces
                    // the shifted char in place.
                    result[position] = decoded
                    try {
                        // The advance method takes state twice; its loadMethod arguments evaluate
                        // to 2405, 32053 and 16, the same values the reverse loop computes by
                        // other expressions.
                        var advance = atd.reflection.ChallengeResult.cachedMethod(-64731509)
                        if (advance == null) {
                            advance = atd.reflection.ChallengeResult.loadMethod(
                                (Process.myTid() shr 22) + 2405,
                                (Color.green(0) + 32053).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16,
                                541868187,
                                false,
                                decodeMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        e.cause?.let { throw it }
                        throw e
                    }
                }
                // Moves the first rotation chars to the end: "abc" with rotation 2 becomes "cab".
                // rotation must not exceed length, or the arraycopy lengths go negative and throw.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                // Fills reversed from the end of result, so "cab" becomes "bac"; state.index is
                // reset and again advanced only by the reflective call.
                if (reverse) {
                    decodeState = (decodeStep + 111) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            var advance = atd.reflection.ChallengeResult.cachedMethod(-64731509)
                            if (advance == null) {
                                advance = atd.reflection.ChallengeResult.loadMethod(
                                    2404 - TextUtils.indexOf("", '0'),
                                    (32053 - (Process.myPid() shr 22)).toChar(),
                                    16 - Color.argb(0, 0, 0, 0),
                                    541868187,
                                    false,
                                    decodeMethodName(1, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            e.cause?.let { throw it }
                            throw e
                        }
                        decodeStep = (decodeState + 71) % 128
                    }
                    result = reversed
                }
                // The string is returned through out[0] rather than as a return value.
                out[0] = String(result)
            }

            // Builds a method name from the running sum over methodNameData.
            private fun decodeMethodName(seed: Int, lengthSeed: Byte, offsetSeed: Byte): String {
                // With a non-null table the first byte is seed * 2 + 98; lengthSeed 0 makes last
                // 0, so calls like (0, 0, 0) and (1, 0, 0) return a one-byte name without reading
                // the table.
                var value = seed * 2 + 98
                val last = lengthSeed * 4
                val data = methodNameData
                // Each later byte adds data[index] to the running value; lengthSeed 1 with
                // offsetSeed 0 reads data[4] to data[7] for a five-byte name.
                var index = 4 - offsetSeed * 4
                val bytes = ByteArray(last + 1)
                var position = 0
                // With a null table the start value becomes last + index, but data!! in the loop
                // then throws unless last is 0.
                if (data == null) {
                    value = last + index
                    index++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    // Values are truncated to 8 bits and read as ISO-8859-1, so each byte maps to
                    // exactly one char.
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    position++
                    value += data!![index]
                    index++
                }
            }

            // Builds a class or member name from the running difference over nameData into out[0].
            private fun decodeName(lengthSeed: Short, valueSeed: Short, offsetSeed: Short, out: Array<Any?>) {
                val data = nameData
                // lengthSeed 0 gives a 26-byte name and lengthSeed 1 an 11-byte one; lengthSeed 2
                // or more makes the size negative and throws NegativeArraySizeException.
                val scaled = lengthSeed * 15
                // offsetSeed 0 sets index 28 and offsetSeed 1 sets 3; index is incremented before
                // each read, so reads cover index + 1 to index + last, e.g. 4 to 28 for offsetSeed
                // 1 and lengthSeed 0.
                var index = 28 - offsetSeed * 25
                // valueSeed 0 starts at 103 and valueSeed 1 at 97; each later byte is the previous
                // value minus the table byte minus 5.
                var value = 103 - valueSeed * 6
                val bytes = ByteArray(26 - scaled)
                val last = 25 - scaled
                // With a null table the start value becomes last - index - 5, but data!! in the
                // loop then throws unless last is 0.
                if (data == null) {
                    value = last + -index - 5
                }
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    value = value + -data!![index] - 5
                    position = next
                }
            }

            // Called from the companion initializer after initMethodNameData; decodeName and both
            // register methods read the array it stores.
            internal fun initNameData() {
                nameData = byteArrayOf()
                nameDataMarker = 92
            }

            internal fun initMethodNameData() {
                methodNameData = byteArrayOf()
                methodNameMarker = 224
            }
        }
    }
}

/*
 * Produces one integer device parameter, and in the nested class a status record built from a
 * chain of environment checks. The outer method decrypts a key with decryptString and asks the
 * injected source for a raw value under that key. It converts that value through
 * getSDKAppID.getSDKReferenceNumber and wraps it as an IntValue, or returns a NULL_OR_BLANK
 * failure. Both companions decode strings with key material that their static initializers set,
 * and they call helpers found by reflection. The nested getDeviceData runs three stages in order
 * and stops at the first one whose status differs from the input value.
 */
package atd.y

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.util.Random

/**
 * The application argument is not stored; only the source is kept, and getSDKReferenceNumber is
 * its only reader.
 */
internal class onCompletion private constructor(
    application: Application,
    private val sdkTransactionIdSource: atd.t.getSDKReferenceNumber
) : getDeviceData() {

    /**
     * Builds the default source from the application, so callers only need to pass the
     * Application.
     */
    internal constructor(application: Application) :
        this(application, atd.t.AuthenticationRequestParameters(application))

    /**
     * Returns Success.IntValue only when the source yields a non-null raw value and the converter
     * turns it into a non-null Int; any null on that path falls through to the Failure at the end.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult = run {
        var counter = 2 % 2
        // stateStepAlt in this companion is only ever assigned 1, so counter is 4 here and
        // stateIndexAlt becomes 4. The even branch runs and passes key 0 from Color.argb(0, 0, 0,
        // 0).
        counter = stateStepAlt + 3
        stateIndexAlt = counter % 128
        val rawValue = if (counter % 2 != 0) {
            val out = arrayOfNulls<Any>(1)
            // The two branches differ only in the key argument; each decrypts the parameter name
            // into out[0] and interns it before the lookup.
            decryptString("", Color.argb(1, 1, 0, 1), out)
            sdkTransactionIdSource.AuthenticationRequestParameters((out[0] as String).intern())
        } else {
            val out = arrayOfNulls<Any>(1)
            decryptString("", Color.argb(0, 0, 0, 0), out)
            sdkTransactionIdSource.AuthenticationRequestParameters((out[0] as String).intern())
        }
        // A null from the source skips straight to the Failure result.
        if (rawValue != null) {
            // With stateStepAlt fixed at 1, counter is 80 here and stateIndexAlt becomes 80.
            counter = stateStepAlt + 79
            stateIndexAlt = counter % 128
            counter %= 2
            // The converter may return null, in which case both let blocks are skipped and the
            // Failure below is returned.
            com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID.getSDKReferenceNumber(rawValue)?.let {
                DeviceParameterResult.Success.IntValue(it)
            }?.let {
                // counter is 20 here because stateStepAlt stays 1, so the branch that throws is
                // skipped and the wrapped value leaves run through return@run.
                counter = stateStepAlt + 19
                stateIndexAlt = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return@run it
            }
        }
        // Reached when either the source or the converter gives null.
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Table read by decodeKeyBytes; init0 sets it to a non-null empty array before any decode
         * runs.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * 64-bit key for decryptString. It is zero until setSdkReferenceKey runs in the static
         * initializer, so decryption depends on class initialization having finished.
         */
        private var sdkReferenceKey: Long = 0
        /**
         * Each write to these counters takes a sum modulo 128 of non-negative values, so they stay
         * within 0 to 127.
         */
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        private var stateIndex: Int = 0
        private var stateStep: Int = 1
        private var stateIndexAlt: Int = 0
        private var stateStepAlt: Int = 1

        /**
         * Order matters here: init0 must fill keyBytes before decodeKeyBytes can be used, and
         * setSdkReferenceKey must set the key before decryptString runs.
         */
        init {
            init0()
            sequenceA = 0
            sequenceB = 1
            stateIndex = 0
            stateStep = 1
            stateIndexAlt = 0
            stateStepAlt = 1
            setSdkReferenceKey()
            ViewConfiguration.getTouchSlop()
            // Constructing the nested class forces its companion initializer to run, which sets
            // that class's key tables and counters.
            onCompletion.getSDKReferenceNumber(0.toByte())
            // stateStep was just set to 1, so step is 70, stateIndex becomes 70 and the odd branch
            // is not evaluated.
            val step = stateStep + 69
            stateIndex = step % 128
            if (step % 2 != 0) {
                val unused = 15 / 0
            }
        }

        // Decrypts an obfuscated string literal into out[0]; the reflectively resolved helpers
        // transform each character and update the loop state.
        private fun decryptString(encrypted: String?, key: Int, out: Array<Any?>) {
            val unused = 2 % 2
            val source: CharArray?
            if (encrypted != null) {
                // A null input is passed on as a null source to the expansion call below.
                source = encrypted.toCharArray()
                val step = sequenceB + 77
                sequenceA = step % 128
                val parity = step % 2
            } else {
                source = null
            }
            val state = atd.bb.completed()
            // The expansion receives the key XORed with a fixed mask, the raw source and the int
            // key. Its result is the working buffer, whose first four chars act as a repeating XOR
            // key for the rest.
            val chars = atd.bb.completed.getSDKTransactionID(sdkReferenceKey xor 0x21d01e33a1d586d2L, source, key)
            state.getSDKTransactionID = 4
            // Decryption starts at index 4. This method never increments state.getSDKTransactionID
            // itself, so the loop moves on only through the second reflective call, which receives
            // state.
            while (state.getSDKTransactionID < chars.size) {
                val step = sequenceB + 79
                sequenceA = step % 128
                val parity = step % 2
                // getSDKAppID holds the output position, which is four less than the buffer index.
                state.getSDKAppID = state.getSDKTransactionID - 4
                val index = state.getSDKTransactionID
                // Each char is XORed with one of the first four chars, cycling by index. Index 9
                // uses chars[1] and position 5; index 12 uses chars[0] and position 8.
                val mixed = (chars[state.getSDKTransactionID].code xor chars[state.getSDKTransactionID % 4].code).toLong()
                val position = state.getSDKAppID.toLong()
                val referenceKey = sdkReferenceKey
                try {
                    val args = arrayOf<Any?>(mixed, position, referenceKey)
                    // Looks up the helper by id. When that returns null, a fallback lookup is
                    // built from computed arguments and the expected parameter types, three longs
                    // here, and the result is cast to Method and invoked as static.
                    var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(2011691457)
                    if (method == null) {
                        val offset = TextUtils.indexOf("", "", 0, 0) + 2774
                        val marker = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 13060).toChar()
                        val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 25
                        val baseByte: Byte = 0
                        val nextByte: Byte = baseByte
                        method = atd.e.ChallengeResult.getDeviceData(
                            offset, marker, nameLength, -1416626223, false,
                            decodeKeyBytes(baseByte, nextByte.toShort(), nextByte.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Slots 0 to 3 are never overwritten because the loop starts at 4, so the XOR
                    // key stays fixed for the whole pass.
                    chars[index] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, or the original
                    // throwable when there is no cause.
                    throw e.cause ?: e
                }
                try {
                    // The same state object is passed as both arguments; this call is the step
                    // that updates state between characters.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-721583866)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = atd.e.ChallengeResult.getDeviceData(
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 407,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            TextUtils.indexOf("", "", 0) + 30,
                            144017174, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars. A buffer of exactly 4 chars gives an empty string; a
            // shorter one makes the String constructor throw, because the count would be negative.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Sets the key that decryptString uses both raw and XOR-masked.
         */
        private fun setSdkReferenceKey() {
            sdkReferenceKey = 6026607276067598044L
        }

        /**
         * Builds a Latin-1 string whose first byte is valueSeed*3+120, plus the start offset when
         * keyBytes is null. Each following byte adds the next keyBytes entry, and the output has 1
         * - 3*lengthSeed bytes.
         */
        private fun decodeKeyBytes(offsetSeed: Byte, lengthSeed: Short, valueSeed: Short): String {
            var offset = 3 - offsetSeed * 2
            var value = valueSeed * 3 + 120
            val length = lengthSeed * 3
            val buffer = keyBytes
            val output = ByteArray(1 - length)
            // end is the last index to write. The loop writes before it checks, so for lengthSeed
            // of 0 or less at least one byte is produced. With all seeds zero, as at the call
            // site, exactly one byte is written and the table is never read.
            val end = 0 - length
            var outIndex = 0
            if (buffer == null) {
                value = offset + value
            }
            do {
                offset++
                output[outIndex] = value.toByte()
                if (outIndex == end) break
                outIndex++
                value += buffer!![offset]
            } while (true)
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(output, Charsets.ISO_8859_1)
        }

        /**
         * A non-null empty table makes decodeKeyBytes skip the start-offset adjustment used when
         * keyBytes is null.
         */
        private fun init0() {
            keyBytes = byteArrayOf()
            keyOffset = 87
        }
    }

    /**
     * The no-argument constructor is private. The Byte constructor ignores its marker and lets the
     * outer initializer create an instance, which runs this companion's initializer.
     */
    class getSDKReferenceNumber private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            // keyPart0 to keyPart3 are the four 16-bit key chars of decryptBlocks. Parts 0 and 2
            // are masked before use; parts 1 and 3 go to the helper unchanged.
            private var keyPart2: Char = '\u62b2'
            private var keyPart3: Char = '\u3fae'
            private var keyPart0: Char = '\u3aa8'
            private var keyPart1: Char = '\ud89c'
            private var keyBytesB: ByteArray? = null
            private var keyOffsetB: Int = 0
            private var keyBytesC: ByteArray? = null
            private var keyIndex: Int = 0
            // sequenceA and sequenceB are each written as the other plus a constant, modulo 128,
            // so they stay within 0 to 127.
            private var sequenceA: Int = 0
            private var sequenceB: Int = 1
            private var stateIndexAlt: Int = 0
            private var stateStepAlt: Int = 1

            // keyIndex is set to 0 and then overwritten with 181 by init1. decodeLookupName later
            // receives keyIndex and 3, which is 1.
            init {
                keyIndex = 0
                init1()
                sequenceA = 0
                sequenceB = 1
                init0()
                stateIndexAlt = 0
                stateStepAlt = 1
            }

            // Decrypts an obfuscated string literal in two-character blocks into out[0];
            // the reflectively resolved helpers compute each half-round and update the loop state.
            private fun decryptBlocks(encrypted: String?, length: Int, out: Array<Any?>) {
                val unused = 2 % 2
                // A null input makes source!! below throw NullPointerException.
                val source = encrypted?.toCharArray()
                val state = atd.bb.ChallengeResultCompleted()
                // result has the source length, but only the first length chars are returned.
                // Trailing padding is dropped, and a length above the source size makes the final
                // String call throw.
                val result = CharArray(source!!.size)
                state.getDeviceData = 0
                val block = CharArray(2)
                // This method never advances state.getDeviceData; the third reflective call at the
                // end of each block receives state and moves the loop on. Each block reads the
                // char at index+1, so the index must stay below size-1.
                while (state.getDeviceData < source.size) {
                    val step = sequenceB + 89
                    sequenceA = step % 128
                    val parity = step % 2
                    // sum is the round accumulator: it starts at 58224 and drops by 40503 each
                    // round as a plain Int. That gives 58224, then 17721, then -22782, and so on
                    // across the rounds.
                    var sum = 58224
                    if (parity != 0) {
                        block[0] = source[state.getDeviceData]
                        block[0] = source[state.getDeviceData]
                    } else {
                        block[0] = source[state.getDeviceData]
                        block[1] = source[state.getDeviceData + 1]
                    }
                    var round = 0
                    // Sixteen Feistel-style rounds: each one updates the right half from the left,
                    // then the left from the new right.
                    while (round < 16) {
                        val roundStep = sequenceA + 69
                        sequenceB = roundStep % 128
                        val roundParity = roundStep % 2
                        val right = block[1]
                        val left = block[0]
                        // The left char plus sum is XORed with (left shl 4) plus the masked
                        // keyPart0. toInt().toChar() keeps only the low 16 bits of that mask. The
                        // helper then combines this with left ushr 5 and keyPart1 to give the new
                        // right char.
                        val mixLeft = (left.code + sum) xor
                            ((left.code shl 4) + (keyPart0.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val rightKey = keyPart1
                        try {
                            val args = arrayOf<Any?>(right.code, mixLeft, shiftedLeft, rightKey.code)
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(906025703)
                            if (method == null) {
                                val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2828
                                val marker = View.getDefaultSize(0, 0).toChar()
                                val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 27
                                val baseByte: Byte = 0
                                val prevByte = (baseByte - 1).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    offset, marker, nameLength, -362226441, false,
                                    decodeLookupName(baseByte.toShort(), prevByte, (prevByte + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                        java.lang.Integer.TYPE, java.lang.Integer.TYPE
                                    )
                                )
                            }
                            // The helper's Char result replaces the right half, so later rounds
                            // read the updated value.
                            block[1] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // This second half-round mirrors the first, using the updated right half
                        // with keyPart2 and keyPart3, and writes the left half.
                        val updatedRight = block[1]
                        val currentLeft = block[0]
                        val mixRight = (updatedRight.code + sum) xor
                            ((updatedRight.code shl 4) + (keyPart2.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                        val shiftedRight = updatedRight.code ushr 5
                        val leftKey = keyPart3
                        try {
                            val args = arrayOf<Any?>(currentLeft.code, mixRight, shiftedRight, leftKey.code)
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(906025703)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val offset = 2829 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val marker = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                val nameLength = Gravity.getAbsoluteGravity(0, 0) + 27
                                val baseByte: Byte = 0
                                val prevByte = (baseByte - 1).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    offset, marker, nameLength, -362226441, false,
                                    decodeLookupName(baseByte.toShort(), prevByte, (prevByte + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                        java.lang.Integer.TYPE, java.lang.Integer.TYPE
                                    )
                                )
                            }
                            block[0] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // sum changes once per round, after both halves, so both half-rounds of a
                        // round share the same value.
                        sum -= 40503
                        round++
                    }
                    // The decrypted pair goes back to the same positions the source pair came
                    // from.
                    result[state.getDeviceData] = block[0]
                    result[state.getDeviceData + 1] = block[1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This helper takes two Object arguments. Its fallback name comes from
                        // decodeLookupName seeded with keyIndex and 3.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-1859796622)
                        if (method == null) {
                            val offset = View.MeasureSpec.getSize(0) + 3156
                            val marker = ((ViewConfiguration.getPressedStateDuration() shr 16) + 25797).toChar()
                            val nameLength = 27 - Drawable.resolveOpacity(0, 0)
                            val baseByte = (keyIndex and 3).toByte()
                            val negatedByte = (-baseByte).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(
                                offset, marker, nameLength, 1296942946, false,
                                decodeLookupName(baseByte.toShort(), negatedByte, (negatedByte + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Truncates to the requested length, so each caller's length argument decides how
                // many decrypted chars are used.
                val decoded = String(result, 0, length)
                val step = sequenceB + 61
                sequenceA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = decoded
            }

            // Runs the environment checks and returns a four-element array: the input value,
            // a derived check value, a status code and an optional detail line.
            @JvmStatic
            fun getDeviceData(value: Int, salt: Int): Array<Any?> {
                val unused = 2 % 2
                var first: Array<Any?>
                try {
                    // Stage one decrypts two method names and one class name, then looks up each
                    // name as a public no-argument method on that class.
                    val names = arrayOfNulls<String>(2)
                    val nameOut0 = arrayOfNulls<Any>(1)
                    decryptBlocks("", Drawable.resolveOpacity(0, 0) + 19, nameOut0)
                    names[0] = (nameOut0[0] as String).intern()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameOut1 = arrayOfNulls<Any>(1)
                    decryptBlocks(
                        "",
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 17,
                        nameOut1
                    )
                    names[1] = (nameOut1[0] as String).intern()
                    var flagged = false
                    for (name in names) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val classOut = arrayOfNulls<Any>(1)
                        decryptBlocks("", (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 15, classOut)
                        val type = Class.forName((classOut[0] as String).intern())
                        // invoke passes the Class object as the receiver, which reflection ignores
                        // for a static method. The cast to Boolean makes any other return type
                        // throw into the catch below. The loop stops at the first true.
                        if (type.getMethod(name).invoke(type) as Boolean) {
                            flagged = true
                            break
                        }
                    }
                    // A true result sets the status to value xor 1; otherwise the status equals
                    // value and stage two runs.
                    if (flagged) {
                        first = arrayOfNulls(4)
                        val input = IntArray(1)
                        val check = IntArray(1)
                        val status = IntArray(1)
                        first[0] = input
                        first[1] = check
                        first[2] = status
                        input[0] = value
                        // XOR with a nonzero code always changes the value, so status xor input
                        // recovers the code. For example, value 5 gives status 4, and 5 xor 4 is
                        // 1.
                        status[0] = value xor 1
                        first[3] = null
                        val inverted = value.inv()
                        // The seed mixes salt with bitwise terms of value in 32-bit Int
                        // arithmetic, which wraps on overflow.
                        val seed = salt + (510065984 + (0xfbe5afff.toInt() or inverted) * 494 +
                            ((inverted or 0xfb65adbe.toInt()).inv() or 0xbe12777) * 494 + 16)
                        // The check value is a xorshift step with shifts 13, 17 and 5, shared by
                        // every branch. A zero seed gives a zero check value, since each step maps
                        // 0 to 0.
                        val mixed = (seed shl 13) xor seed
                        val shifted = mixed xor (mixed ushr 17)
                        check[0] = shifted xor (shifted shl 5)
                    } else {
                        first = arrayOfNulls(4)
                        val input = IntArray(1)
                        val check = IntArray(1)
                        val status = IntArray(1)
                        first[0] = input
                        first[1] = check
                        first[2] = status
                        input[0] = value
                        // A status equal to value marks the stage as passed.
                        status[0] = value
                        first[3] = null
                        val seed = salt + (((0xefedb7bb.toInt() or value).inv() or 0xe4cc92a0.toInt()) * 501 -
                            759250240 + (0xefedb7bb.toInt() or value.inv()).inv() * 501)
                        val mixed = (seed shl 13) xor seed
                        val shifted = mixed xor (mixed ushr 17)
                        check[0] = shifted xor (shifted shl 5)
                    }
                } catch (e: Exception) {
                    // Any Exception in stage one sets the status to value xor 2. That can come
                    // from decryption, Class.forName, getMethod, invoke or the Boolean cast. The
                    // check value is then seeded from a fresh Random.
                    first = arrayOfNulls(4)
                    val input = IntArray(1)
                    val status = IntArray(1)
                    first[0] = input
                    first[1] = IntArray(1)
                    first[2] = status
                    input[0] = value
                    status[0] = value xor 2
                    first[3] = null
                    val nextInt = Random().nextInt()
                    val seed = salt + (271961236 + (0xb215ffd or nextInt) * 376 +
                        ((nextInt.inv() or 0x2b41e179).inv() or 0x201e84) * -376 +
                        ((nextInt or 0xd4be1e86.toInt()).inv() or 0xdf9f417b.toInt()) * 376 + 16)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (first[1] as IntArray)[0] = shifted xor (shifted shl 5)
                }
                // A stage-one failure returns here and skips the other stages.
                if (value != (first[2] as IntArray)[0]) {
                    return first
                }
                // Stage two calls a helper with no arguments that returns a Long. A null lookup
                // falls back to a name from decodeDeltaBytes. The helper's exceptions are
                // unwrapped and leave this method uncaught.
                val nativeValue: Long = try {
                    var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-1868852638)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val offset = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1028
                        val marker = (19568 - Color.argb(0, 0, 0, 0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 36
                        val baseByte: Byte = 0
                        val nextByte: Byte = baseByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeDeltaBytes(baseByte.toInt(), nextByte, nextByte.toInt(), nameOut)
                        method = atd.e.ChallengeResult.getDeviceData(
                            offset, marker, nameLength, 1291031666, false,
                            nameOut[0] as String, arrayOf<Class<*>>()
                        )
                    }
                    (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Mixes value, the helper's long and a constant in signed 64-bit arithmetic with
                // wraparound. The result is split into high and low 32-bit halves below.
                val constant = 80831694L
                val wide = value.toLong()
                val allOnes = -1L
                val notWide = wide xor allOnes
                val notNative = nativeValue xor allOnes
                val mixedLong = 758 * constant + -756 * nativeValue + -757 * (constant or notWide) +
                    1514 * ((notNative or constant or wide) xor allOnes) +
                    757 * ((((constant xor allOnes) or notNative) xor allOnes) or
                        ((notNative or notWide) xor allOnes) or
                        ((wide or (constant or nativeValue)) xor allOnes)) +
                    -903548706
                val inverted = value.inv()
                // Truncating to Int keeps the low 32 bits of the free-heap byte count, so lowMask
                // depends on heap state at call time.
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                val notFreeMemory = freeMemory.inv()
                // highMask depends only on value, and lowMask only on freeMemory.
                val highMask = -617997478 + ((0x35a15732 or inverted).inv() or 0x8a848) * 184 +
                    (0x15a10102 or value) * -184 + (0xdff70187.toInt() or inverted).inv() * 184
                val lowMask = -581556177 + ((0x60497e5b or freeMemory).inv() or 0xf560d74e.toInt()) * -318 +
                    ((0xf560d74e.toInt() or freeMemory).inv() or (notFreeMemory or 0x9fbfa9b5.toInt()).inv()) * 318 +
                    ((freeMemory or 0x9fbfa9b5.toInt()).inv() or (0xfff6d7ee.toInt() or notFreeMemory).inv()) * 318
                val second: Array<Any?>
                // Stage two fails only when the masked halves OR together to exactly 1; the status
                // then becomes value xor 0xa.
                if ((((mixedLong shr 32).toInt() and highMask) or (mixedLong.toInt() and lowMask)) == 1) {
                    second = arrayOfNulls(4)
                    val input = IntArray(1)
                    val status = IntArray(1)
                    second[0] = input
                    second[1] = IntArray(1)
                    second[2] = status
                    input[0] = value
                    status[0] = value xor 0xa
                    second[3] = null
                    // Free memory is read again here to seed the failure check value.
                    val notFree = Runtime.getRuntime().freeMemory().toInt().inv()
                    val seed = salt + (-1685907158 + ((0x2ca5a42e or notFree).inv() or 0xc87938dc.toInt()) * -983 +
                        ((notFree or 0xc87938dc.toInt()).inv() or 0x24848422) * 983 + 16)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (second[1] as IntArray)[0] = shifted xor (shifted shl 5)
                } else {
                    second = arrayOfNulls(4)
                    val input = IntArray(1)
                    val status = IntArray(1)
                    second[0] = input
                    second[1] = IntArray(1)
                    second[2] = status
                    input[0] = value
                    status[0] = value
                    second[3] = null
                    // On a pass, the check value is seeded from the process id.
                    val pid = android.os.Process.myPid()
                    val seed = salt + (-1346827388 + ((0x44323ee or pid).inv() or 0x29cdc00) * -140 +
                        (0x6dfffee or pid).inv() * 70 + ((pid or 0x69dff06).inv() or 0x2dedce8) * 70)
                    val mixed = (seed shl 13) xor seed
                    val shifted = mixed xor (mixed ushr 17)
                    (second[1] as IntArray)[0] = shifted xor (shifted shl 5)
                }
                // A stage-two failure returns here.
                if (value != (second[2] as IntArray)[0]) {
                    return second
                }
                // line keeps the first file's first line only when it differs from the expected
                // text. It stays null if the file is unreadable, empty or matching, or if any step
                // throws.
                var line: String? = null
                try {
                    val pathOut = arrayOfNulls<Any>(1)
                    decryptBlocks("", 40 - Color.blue(0), pathOut)
                    val file = File((pathOut[0] as String).intern())
                    // canRead false skips this file and leaves line null.
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        val firstLine: String?
                        val matches: Boolean
                        try {
                            // readLine returns null for an empty file; firstLine!! then throws
                            // NullPointerException. The catch closes the readers and rethrows, and
                            // the outer handler absorbs it.
                            firstLine = bufferedReader.readLine()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val expectedOut = arrayOfNulls<Any>(1)
                            decryptBlocks(
                                "",
                                4 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                                expectedOut
                            )
                            matches = firstLine!! == (expectedOut[0] as String).intern()
                        } catch (e: Throwable) {
                            reader.close()
                            bufferedReader.close()
                            throw e
                        }
                        if (matches) {
                            reader.close()
                            bufferedReader.close()
                            val step = stateStepAlt + 57
                            stateIndexAlt = step % 128
                            val parity = step % 2
                        } else {
                            val step = stateIndexAlt + 33
                            stateStepAlt = step % 128
                            val parity = step % 2
                            // If closing throws, line stays null because the assignment comes
                            // after the close calls.
                            try {
                                reader.close()
                                bufferedReader.close()
                                line = firstLine
                            } catch (e: Exception) {
                                val closeStep = stateStepAlt + 57
                                stateIndexAlt = closeStep % 128
                                val closeParity = closeStep % 2
                            }
                        }
                    }
                } catch (e: Exception) {
                    val step = stateStepAlt + 57
                    stateIndexAlt = step % 128
                    val parity = step % 2
                }
                // The second file must be readable, with a first line equal to the expected text,
                // before the third file is read. Unreadable, empty or failing reads count as no
                // match, and finally closes the readers on every path.
                var secondMatches: Boolean
                try {
                    val pathOut = arrayOfNulls<Any>(1)
                    decryptBlocks("", 31 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), pathOut)
                    val file = File((pathOut[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            val secondLine = bufferedReader.readLine()
                            val realtime = SystemClock.elapsedRealtime()
                            val expectedOut = arrayOfNulls<Any>(1)
                            decryptBlocks("", if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1, expectedOut)
                            secondMatches = secondLine!! == (expectedOut[0] as String).intern()
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                        val step = stateStepAlt + 59
                        stateIndexAlt = step % 128
                        val parity = step % 2
                    } else {
                        secondMatches = false
                    }
                } catch (e: Exception) {
                    secondMatches = false
                }
                // The third file is read only after the second one matched.
                if (secondMatches) {
                    var thirdMatches: Boolean
                    try {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val pathOut = arrayOfNulls<Any>(1)
                        decryptBlocks(
                            "",
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35,
                            pathOut
                        )
                        val file = File((pathOut[0] as String).intern())
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            try {
                                val thirdLine = bufferedReader.readLine()
                                val expectedOut = arrayOfNulls<Any>(1)
                                decryptBlocks("", KeyEvent.keyCodeFromString("") + 1, expectedOut)
                                thirdMatches = thirdLine!! == (expectedOut[0] as String).intern()
                            } finally {
                                reader.close()
                                bufferedReader.close()
                            }
                        } else {
                            thirdMatches = false
                        }
                    } catch (e: Exception) {
                        thirdMatches = false
                    }
                    // Stage three fails only when the first file's line differed and both the
                    // second and third files matched. The status is then value xor 0x14, and the
                    // differing line goes in slot 3.
                    if (thirdMatches && line != null) {
                        val step = stateIndexAlt + 57
                        stateStepAlt = step % 128
                        val parity = step % 2
                        val detected = arrayOfNulls<Any>(4)
                        val input = IntArray(1)
                        val check = IntArray(1)
                        val status = IntArray(1)
                        detected[0] = input
                        detected[1] = check
                        detected[2] = status
                        input[0] = value
                        status[0] = value xor 0x14
                        detected[3] = line
                        val masked = (value or 0x3af37f9f).inv()
                        val seed = salt + (1750650388 +
                            (((0xdd0d8d75.toInt() or inverted).inv() or 0x104280) or masked) * -713 +
                            masked * 1426 + (0x18114f95 or inverted).inv() * 713 + 16)
                        val mixed = seed xor (seed shl 13)
                        val shifted = mixed xor (mixed ushr 17)
                        check[0] = shifted xor (shifted shl 5)
                        return detected
                    }
                }
                // Reached when no stage failed: the status equals value and the detail slot is
                // null.
                val result = arrayOfNulls<Any>(4)
                val input = IntArray(1)
                val check = IntArray(1)
                val status = IntArray(1)
                result[0] = input
                result[1] = check
                result[2] = status
                input[0] = value
                status[0] = value
                result[3] = null
                val seed = salt + (((value or 0xcf715fbf.toInt()).inv() or 0xc25000a0.toInt()) * 501 -
                    1120908140 + (0xcf715fbf.toInt() or inverted).inv() * 501)
                val mixed = seed xor (seed shl 13)
                val shifted = mixed xor (mixed ushr 17)
                check[0] = shifted xor (shifted shl 5)
                // Callers tell a pass from a failure by comparing slot 2 with slot 0.
                return result
            }

            // The first byte is valueSeed*3+66, plus index when keyBytesC is null, and each later
            // byte adds keyBytesC[index]. At every call site lengthSeed is 0, so one byte is
            // written and the table is not read.
            private fun decodeLookupName(valueSeed: Short, indexSeed: Byte, lengthSeed: Int): String {
                var value = valueSeed * 3 + 66
                val table = keyBytesC
                var index = indexSeed + 4
                // lengthSeed must be at least 0; -1 would give length -1 and make ByteArray throw
                // NegativeArraySizeException.
                val length = lengthSeed * 2 + 1
                val output = ByteArray(length)
                var outIndex = 0
                if (table == null) {
                    value += index
                }
                while (true) {
                    index++
                    output[outIndex] = value.toByte()
                    // The write comes before the check, so the string is returned as soon as
                    // length bytes are filled.
                    if (++outIndex == length) {
                        return String(output, Charsets.ISO_8859_1)
                    }
                    // Only reached when more than one byte is requested; each step adds the next
                    // table entry to the running value.
                    value = table!![index] + value
                }
            }

            // The output has 4 - 4*lengthSeed bytes, which is 4 at the call site. Each byte after
            // the first is the previous value plus a table delta minus 2, truncated to a byte.
            private fun decodeDeltaBytes(lengthSeed: Int, firstByte: Byte, indexSeed: Int, out: Array<Any?>) {
                val table = keyBytesB
                var value = firstByte * 2 + 104
                val length = 4 - lengthSeed * 4
                var index = indexSeed * 3 + 4
                val output = ByteArray(length)
                run fill@{
                    var delta: Int
                    var written: Int
                    if (table == null) {
                        delta = value
                        written = 0
                        value = length
                    } else {
                        written = 1
                        output[0] = value.toByte()
                        if (written == length) return@fill
                        delta = table[index].toInt()
                    }
                    while (true) {
                        // Adds delta minus 2 to the running Int; only the low 8 bits survive the
                        // toByte() on write.
                        value = value + delta - 2
                        index++
                        output[written++] = value.toByte()
                        if (written == length) break
                        delta = table!![index].toInt()
                    }
                }
                // Latin-1 decoding keeps one char per byte in the name handed to the helper
                // lookup.
                out[0] = String(output, Charsets.ISO_8859_1)
            }

            // A non-null keyBytesB makes decodeDeltaBytes take the table branch, which writes the
            // start value as the first byte.
            private fun init0() {
                keyBytesB = byteArrayOf()
                keyOffsetB = 118
            }

            // A non-null keyBytesC means decodeLookupName does not add index to its start value.
            // keyIndex 181 gives 1 for keyIndex and 3.
            private fun init1() {
                keyBytesC = byteArrayOf()
                keyIndex = 181
            }
        }
    }
}

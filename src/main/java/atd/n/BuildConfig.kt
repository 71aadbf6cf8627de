/*
 * Supplies a device parameter whose value is Build.MANUFACTURER, wrapped as a successful string
 * result, and hosts EnvironmentCheck, a static probe that reports device findings as a four-slot
 * array. Loading BuildConfig runs its companion init, which sets fixed key fields and constructs
 * an EnvironmentCheck, so EnvironmentCheck's tables and decode key are set before any of its code
 * runs. EnvironmentCheck.check runs stages in order: reflective boolean probes, then a
 * reflectively fetched long mixed with process data, then first-line comparisons of up to three
 * files. It returns at the first stage whose status slot differs from the token. Names for those
 * lookups come from decodeString, buildName and buildNameInto, and several methods advance plain
 * shared counters kept below 128.
 */
package atd.n

import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.util.Random

/**
 * Overrides getSDKReferenceNumber only, and the value that override returns is the manufacturer
 * string from readManufacturer, not a number computed here.
 */
class BuildConfig : getDeviceData() {

    /**
     * Delegates to readManufacturer and returns its result unchanged. The counter writes around
     * the call keep cancelCounter and transactionCounter in 0..127 through the modulo. Example:
     * with transactionCounter at 0, cancelStep is 115, so cancelCounter becomes 115 before
     * readManufacturer runs.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val zero = 2 % 2
        val cancelStep = transactionCounter + 115
        cancelCounter = cancelStep % 128
        val cancelParity = cancelStep % 2
        val value: DeviceParameterResult = readManufacturer()
        val transactionStep = cancelCounter + 87
        transactionCounter = transactionStep % 128
        if (transactionStep % 2 != 0) {
            val crash = 76 / 0
        }
        return value
    }

    companion object {
        private var keyA = 0
        private var cancelCounter = 0
        private var keyC = 0
        private var versionCounter = 0
        private var emptyBytes: ByteArray? = null
        private var keyB = 0
        /**
         * Written only as (cancelCounter + step) % 128 by readManufacturer and
         * getSDKReferenceNumber, so it stays in 0..127.
         */
        private var transactionCounter = 0
        private var resultCounter = 0

        /**
         * Runs once when BuildConfig loads. The counters are set to 1 before initKeys, and the
         * platform calls below discard their results. Constructing EnvironmentCheck forces that
         * class to initialize its name tables and decode key now rather than on the first use of
         * check.
         */
        init {
            resultCounter = 1
            cancelCounter = 1
            initKeys()
            AudioTrack.getMaxVolume()
            View.resolveSize(0, 0)
            Color.alpha(0)
            SystemClock.elapsedRealtimeNanos()
            MotionEvent.axisFromString("")
            EnvironmentCheck(0.toByte())
            // versionCounter is never assigned in the shown code, so it is 0 here. That makes
            // versionStep 81, which is odd, so resultCounter ends at 81 and the branch is not
            // taken.
            val versionStep = versionCounter + 81
            resultCounter = versionStep % 128
            if (versionStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Reads Build.MANUFACTURER, the platform's device manufacturer string, and wraps it as a
         * success value; there is no failure path. Counter example: with cancelCounter 1,
         * transactionStep is 102, so transactionCounter becomes 102. Then cancelStep is 181, which
         * leaves cancelCounter at 53.
         */
        private fun readManufacturer(): DeviceParameterResult.Success.StringValue {
            val zero = 2 % 2
            val transactionStep = cancelCounter + 101
            transactionCounter = transactionStep % 128
            val transactionParity = transactionStep % 2
            val manufacturer: String = Build.MANUFACTURER
            val value = DeviceParameterResult.Success.StringValue(manufacturer)
            val cancelStep = transactionCounter + 79
            cancelCounter = cancelStep % 128
            val cancelParity = cancelStep % 2
            return value
        }

        @JvmStatic
        internal fun initKeys() {
            keyA = 1878169416
            keyB = 829166627
            keyC = 780127470
            emptyBytes = byteArrayOf()
        }
    }

    /**
     * Holds no instance state, and all behaviour lives in its companion. Creating an instance has
     * the effect of initializing the class and therefore running the companion init.
     */
    class EnvironmentCheck private constructor() {

        /**
         * The marker byte is ignored; this constructor just delegates to the private one.
         */
        constructor(marker: Byte) : this()

        companion object {
            // Delta table read by buildNameInto; assigned in the companion init by
            // initBuildNameIntoTable.
            private var buildNameIntoTable: ByteArray? = null
            private var buildNameIntoSeed = 0
            // Delta table read by buildName; assigned in the companion init by initBuildNameTable.
            private var buildNameTable: ByteArray? = null
            private var buildNameSeed = 0
            private var decodeCounter = 0
            private var decodeToggle = 0
            private var checkCounter = 0
            private var checkToggle = 0
            // Sent to the decode helper XORed with a constant, and passed unmodified as the third
            // argument of the per-character reflected call. It must be set before decodeString
            // runs, which the companion init ensures.
            private var decodeKey: Long = 0

            // Runs before any companion method, so both tables exist and decodeKey is set before
            // check, decodeString or the name builders use them. The counter pairs start at 0 and
            // 1.
            init {
                initBuildNameTable()
                decodeCounter = 0
                decodeToggle = 1
                initBuildNameIntoTable()
                checkCounter = 0
                checkToggle = 1
                decodeKey = -9005271962927632389L
            }

            // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
            private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
                val zero = 2 % 2
                // Holds the input as a char array, or null when encoded is null; a null passes
                // through the nullable cast below to the decode helper.
                val source: Any?
                if (encoded != null) {
                    val toggleStep = decodeCounter + 63
                    decodeToggle = toggleStep % 128
                    if (toggleStep % 2 == 0) {
                        encoded.toCharArray()
                        throw NullPointerException()
                    }
                    source = encoded.toCharArray()
                } else {
                    source = encoded
                }
                val chars = source as CharArray?
                val state = atd.bb.completed()
                // The four chars at the start of the returned array act as a repeating key. Each
                // later char is XORed with the one at index % 4 and then rewritten by a reflected
                // call. Only the chars from index 4 on reach the result, so the array needs at
                // least four chars or the String constructor below throws.
                val decoded = atd.bb.completed.getSDKTransactionID(decodeKey xor 0x21d01e33a1d586d2L, chars, seed)
                // state.getSDKTransactionID is the loop cursor and starts at 4, past the key
                // chars. The loop body never increments it, so the second reflected call, which
                // receives state, must advance it or the loop would not end.
                state.getSDKTransactionID = 4
                val counterStep = decodeToggle + 77
                decodeCounter = counterStep % 128
                val counterParity = counterStep % 2
                while (state.getSDKTransactionID < decoded.size) {
                    // getSDKAppID is the payload position, the cursor minus 4. Example: at cursor
                    // 6 the mixed value is decoded[6] xor decoded[2] and the offset is 2.
                    state.getSDKAppID = state.getSDKTransactionID - 4
                    val index = state.getSDKTransactionID
                    val mixed = (decoded[state.getSDKTransactionID].code
                            xor decoded[state.getSDKTransactionID % 4].code).toLong()
                    val offset = state.getSDKAppID.toLong()
                    val key = decodeKey
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = offset
                        args[0] = mixed
                        // Uses the Method returned for this id when it is non-null. Otherwise it
                        // obtains one from getDeviceData, with a name from buildName and three
                        // Long parameter types. The Method is invoked statically with (mixed,
                        // offset, key) and its result is cast to Char.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(2011691457)
                        if (method == null) {
                            // Color.argb(0,0,0,0), getPackedPositionType(0L) and
                            // getAbsoluteGravity(0,0) each return 0 here, so the arguments are
                            // 2774, the char with code 13060, and 25.
                            val nameLength = Color.argb(0, 0, 0, 0) + 2774
                            val marker = (13060 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val nameOffset = Gravity.getAbsoluteGravity(0, 0) + 25
                            val zeroByte: Byte = 0
                            val sameByte = zeroByte
                            method = atd.e.ChallengeResult.getDeviceData(nameLength, marker, nameOffset, -1416626223, false,
                                buildName(zeroByte, sameByte, sameByte.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Overwrites the char in place so the final String sees the transformed value.
                    decoded[index] = charValue
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        // Second reflected call, which takes state as both arguments; it is
                        // declared with two Any parameter types when the Method has to be
                        // obtained.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-721583866)
                        if (method == null) {
                            method = atd.e.ChallengeResult.getDeviceData(408
                                    - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30, 144017174, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Skips the four key chars: a 10-char array yields a 6-char string.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Runs the environment probes; the result holds the token, a hash, a status and an optional detail.
            @JvmStatic
            fun check(token: Int, seed: Int): Array<Any?> {
                val zero = 2 % 2
                val step = checkToggle + 117
                checkCounter = step % 128
                val parity = step % 2
                // Every path through the try and its catch assigns result before the status test
                // below reads it.
                lateinit var result: Array<Any?>
                try {
                    // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and the
                    // seed is 1.
                    val firstSeed = 1 - (KeyEvent.getMaxKeyCode() shr 16)
                    val names = arrayOfNulls<String>(2)
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString("", firstSeed, firstOut)
                    // Both decoded strings are method names that the loop below probes one after
                    // the other.
                    names[0] = (firstOut[0] as String).intern()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The seed is the sign of the scroll friction: 1 for a positive value, 0 for
                    // zero, -1 for a negative one.
                    val secondSeed = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString("", secondSeed, secondOut)
                    names[1] = (secondOut[0] as String).intern()
                    // Probes the two names in order. Each pass decodes a class name, loads the
                    // class and calls the named public no-argument method, passing the Class
                    // object as receiver, which Method.invoke ignores for static methods. The
                    // first probe returning true ends the loop with status token xor 1. When both
                    // return false, index reaches 2 and the status equals token.
                    var index = 0
                    while (true) {
                        // No probe fired, so the status is token and check goes on to the next
                        // stage; the hash slot is seeded from uptime.
                        if (index >= 2) {
                            result = arrayOfNulls<Any>(4)
                            val tokenSlot = IntArray(1)
                            result[0] = tokenSlot
                            result[1] = IntArray(1)
                            val statusSlot = IntArray(1)
                            result[2] = statusSlot
                            tokenSlot[0] = token
                            statusSlot[0] = token
                            result[3] = null
                            val uptime = SystemClock.uptimeMillis().toInt()
                            val uptimeInv = uptime.inv()
                            val uptimeMixed = seed + (((0xc0b26b36.toInt() or uptimeInv).inv() or 0xb018409
                                    or (0x346c71d4 or uptimeInv).inv()) * -1136 + 778481748
                                    + (((0xc0b26b36.toInt() or uptime).inv() or (0x346c71d4 or uptime).inv()
                                    or (0xffdf9eeb.toInt() or uptimeInv).inv()) * -568)
                                    + (((uptime or 0xf4fe7bf6.toInt()).inv() or ((uptimeInv or 0xcb938e2b.toInt()).inv()
                                    or (0x3f4d94c9 or uptimeInv).inv())) * 568))
                            // These three shift-xor steps are the xorshift32 scramble, which every
                            // other hash in check also uses. Example: an input of 1 gives 8193
                            // after the first step, stays 8193 after the right shift, and ends at
                            // 270369.
                            val shifted = (uptimeMixed shl 13) xor uptimeMixed
                            val folded = shifted xor (shifted ushr 17)
                            (result[1] as IntArray)[0] = folded xor (folded shl 5)
                            break
                        }
                        val name = names[index]
                        // TextUtils.lastIndexOf on an empty string returns -1, so classSeed is 1.
                        val classSeed = -TextUtils.lastIndexOf("", '0', 0, 0)
                        val classOut = arrayOfNulls<Any>(1)
                        decodeString("", classSeed, classOut)
                        val type = Class.forName((classOut[0] as String).intern())
                        if (type.getMethod(name).invoke(type) as Boolean) {
                            result = arrayOfNulls<Any>(4)
                            val tokenSlot = IntArray(1)
                            result[0] = tokenSlot
                            result[1] = IntArray(1)
                            val statusSlot = IntArray(1)
                            result[2] = statusSlot
                            tokenSlot[0] = token
                            // XOR with 1 always differs from token, so this result is returned at
                            // the status test.
                            statusSlot[0] = token xor 1
                            result[3] = null
                            // This hash is seeded from the current free heap size, truncated to
                            // Int.
                            val memoryInv = Runtime.getRuntime().freeMemory().toInt().inv()
                            val memoryMixed = seed + (957350804 + (((memoryInv or 0x1d6f639f).inv()
                                    or (0xfff7ff7d.toInt() or memoryInv).inv()) * -184)
                                    + ((0x14244309 or (0xebd3bc74.toInt() or memoryInv).inv()
                                    or (0x94b2096 or memoryInv).inv()) * 184) + 1472262392)
                            val shifted = (memoryMixed shl 13) xor memoryMixed
                            val folded = shifted xor (shifted ushr 17)
                            (result[1] as IntArray)[0] = folded xor (folded shl 5)
                            break
                        }
                        index++
                    }
                } catch (e: Exception) {
                    result = arrayOfNulls<Any>(4)
                    val tokenSlot = IntArray(1)
                    result[0] = tokenSlot
                    val hashSlot = IntArray(1)
                    result[1] = hashSlot
                    val statusSlot = IntArray(1)
                    result[2] = statusSlot
                    tokenSlot[0] = token
                    statusSlot[0] = token xor 2
                    result[3] = null
                    val tokenInv = token.inv()
                    val errorMixed = seed + (778481748 + (((0xd4906571.toInt() or tokenInv).inv() or 0xb618806
                            or (0x208e7799 or tokenInv).inv()) * -1136)
                            + (((0xd4906571.toInt() or token).inv() or (0x208e7799 or token).inv()
                            or (0xff7f9aee.toInt() or tokenInv).inv()) * -568)
                            + (((tokenInv or 0xdf718866.toInt()).inv() or (0x2b6f9a8e or tokenInv).inv()
                            or (0xf49e77f9.toInt() or token).inv()) * 568) + 16)
                    val shifted = errorMixed xor (errorMixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    hashSlot[0] = folded xor (folded shl 5)
                }
                // Status test shared by every stage: a status equal to token means nothing was
                // found, and any other status is returned as is. Example: token 5 with status 5
                // xor 2 = 7 returns here.
                if (token != (result[2] as IntArray)[0]) {
                    return result
                }
                // Gets a Long from a reflected static method with no parameters. When the Method
                // has to be obtained, its name is built by buildNameInto. Invocation failures are
                // unwrapped as in decodeString.
                val longValue: Long = try {
                    var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-1868852638)
                    if (method == null) {
                        val nameLength = 1029 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val marker = (Color.rgb(0, 0, 0) + 16796784).toChar()
                        val nameOffset = 36 - TextUtils.indexOf("", "", 0, 0)
                        val zeroByte: Byte = 0
                        // previousByte is -1, so buildNameInto receives offset -1 and length 0.
                        val previousByte = (zeroByte - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildNameInto(zeroByte.toInt(), previousByte.toShort(), (previousByte + 1).toByte().toShort(), nameOut)
                        method = atd.e.ChallengeResult.getDeviceData(nameLength, marker, nameOffset, 1291031666, false,
                            nameOut[0] as String, arrayOf<Class<*>>())
                    }
                    (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val base = -277622006L
                // Free heap size truncated to Int, then widened back to Long for the mask.
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                val negativeFactor = -494L
                val allOnes = -1L
                val positiveFactor = 495L
                val mask = (freeMemory.toLong() xor allOnes) or base
                // Mixes the constants, longValue and the free-memory mask into one Long. The test
                // below reads its low 32 bits and its high 32 bits separately.
                val combined = -545095006L + (negativeFactor * base + negativeFactor * longValue
                        + -495L * ((base or longValue) xor allOnes) + positiveFactor * mask
                        + positiveFactor * ((mask xor allOnes) or (((base xor allOnes) or (longValue xor allOnes)) xor allOnes)))
                // The value lies in 0..372539575 and only feeds the mask applied to the high half
                // of combined.
                val nextInt = Random().nextInt(372539576)
                val myPid = android.os.Process.myPid()
                val sample: Array<Any?>
                // The low half is ANDed with a mask derived from the process id, and the high half
                // with one derived from the random value. Only an OR of exactly 1 selects the
                // flagged branch.
                if (((combined.toInt() and (-905210390
                                + (((myPid.inv() or 0xcf9ff367.toInt()).inv() or 0x860a6242.toInt()) * -591)
                                + ((myPid or 0xcf9ff367.toInt()) * 591)))
                            or ((combined shr 32).toInt() and (-1571265534
                                + ((0xfa2ed5ac.toInt() or nextInt.inv()) * -490)
                                + (((nextInt or 0xf026d4a8.toInt()).inv() or 0xa080104) * 490) + 1571093304))) == 1
                ) {
                    sample = arrayOfNulls<Any>(4)
                    val tokenSlot = IntArray(1)
                    sample[0] = tokenSlot
                    sample[1] = IntArray(1)
                    val statusSlot = IntArray(1)
                    sample[2] = statusSlot
                    tokenSlot[0] = token
                    // Status token xor 0xa marks this stage's finding, and the hash is seeded from
                    // the process CPU time.
                    statusSlot[0] = token xor 0xa
                    sample[3] = null
                    val cpuInv = android.os.Process.getElapsedCpuTime().toInt().inv()
                    val cpuMixed = seed + (-472332140 + (((cpuInv or 0x2094a777).inv() or 0x15230080) * -160)
                            + (((cpuInv or 0x15b38482).inv() or 0x2094a777) * 160) + 16)
                    val shifted = (cpuMixed shl 13) xor cpuMixed
                    val folded = shifted xor (shifted ushr 17)
                    (sample[1] as IntArray)[0] = folded xor (folded shl 5)
                } else {
                    // No finding: the status stays equal to token so the file stages run, and the
                    // hash is seeded from the token.
                    sample = arrayOfNulls<Any>(4)
                    val tokenSlot = IntArray(1)
                    sample[0] = tokenSlot
                    val hashSlot = IntArray(1)
                    sample[1] = hashSlot
                    val statusSlot = IntArray(1)
                    sample[2] = statusSlot
                    tokenSlot[0] = token
                    statusSlot[0] = token
                    sample[3] = null
                    val tokenInv = token.inv()
                    val tokenMixed = seed + (2104013672 + (((0xd95fb8c2.toInt() or token).inv() or 0x1bbf2448) * -318)
                            + (((0x1bbf2448 or token).inv() or (tokenInv or 0xe6e0dfbf.toInt()).inv()) * 318)
                            + (((0x3fbf677d or tokenInv).inv() or (0xe6e0dfbf.toInt() or token).inv()) * 318))
                    val shifted = (tokenMixed shl 13) xor tokenMixed
                    val folded = shifted xor (shifted ushr 17)
                    hashSlot[0] = folded xor (folded shl 5)
                }
                if (token != (sample[2] as IntArray)[0]) {
                    return sample
                }
                // Keeps the first line of the file only when it differs from the expected value.
                var line: String? = null
                run firstFile@{
                    val reader: Reader
                    val bufferedReader: BufferedReader
                    try {
                        // getMaximumFlingVelocity() is well below 65536, so the seed is 1.
                        val pathSeed = 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val pathOut = arrayOfNulls<Any>(1)
                        decodeString("", pathSeed, pathOut)
                        val path = (pathOut[0] as String).intern()
                        val file = File(path)
                        if (!file.canRead()) {
                            return@firstFile
                        }
                        reader = FileReader(file)
                        bufferedReader = BufferedReader(reader)
                        val matches: Boolean
                        try {
                            line = bufferedReader.readLine()
                            val expectedSeed = TextUtils.indexOf("", "", 0) + 1
                            val expectedOut = arrayOfNulls<Any>(1)
                            decodeString("", expectedSeed, expectedOut)
                            // line!! throws for an empty file, because readLine then returns null.
                            // The catch closes both readers and rethrows, and the outer catch then
                            // clears line.
                            matches = line!!.equals((expectedOut[0] as String).intern())
                        } catch (e: Throwable) {
                            reader.close()
                            bufferedReader.close()
                            throw e
                        }
                        // A match closes both readers and clears line, so the final flag cannot
                        // fire from this file.
                        if (matches) {
                            reader.close()
                            bufferedReader.close()
                            val matchStep = checkToggle + 39
                            checkCounter = matchStep % 128
                            val matchParity = matchStep % 2
                            line = null
                            return@firstFile
                        }
                    } catch (e: Exception) {
                        line = null
                        return@firstFile
                    }
                    // Reached only with a readable, non-matching first line held in line; a
                    // failure while closing discards it.
                    val mismatchStep = checkToggle + 83
                    checkCounter = mismatchStep % 128
                    val mismatchParity = mismatchStep % 2
                    try {
                        reader.close()
                        bufferedReader.close()
                    } catch (e: Exception) {
                        line = null
                    }
                }
                // True only when the second file's first line equals its decoded expected value,
                // and any Exception gives false. String?.equals is null-safe, so an empty file
                // compares as false instead of throwing.
                val secondMatches: Boolean = run secondFile@{
                    try {
                        val pathSeed = 1 - View.getDefaultSize(0, 0)
                        val pathOut = arrayOfNulls<Any>(1)
                        decodeString("", pathSeed, pathOut)
                        val path = (pathOut[0] as String).intern()
                        val file = File(path)
                        // The choice between 17 and 94 reduces to file.canRead().
                        if ((if (!file.canRead()) 17 else 94) == 94) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            try {
                                val firstLine = bufferedReader.readLine()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                // The seed is the sign of the process CPU time.
                                val expectedSeed = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                                val expectedOut = arrayOfNulls<Any>(1)
                                decodeString("", expectedSeed, expectedOut)
                                return@secondFile firstLine.equals((expectedOut[0] as String).intern())
                            } finally {
                                reader.close()
                                bufferedReader.close()
                            }
                        }
                    } catch (e: Exception) {
                        return@secondFile false
                    }
                    // When the file can't be read, the parity of checkToggle + 47 decides the
                    // result. Example: with checkToggle at 1 the step is 48, which is even, so the
                    // result is false.
                    val unreadableStep = checkToggle + 47
                    checkCounter = unreadableStep % 128
                    if (unreadableStep % 2 != 0) {
                        return@secondFile true
                    }
                    false
                }
                // The third file is read only when the second one matched; otherwise check falls
                // through to the pass result.
                if (secondMatches) {
                    val thirdMatches: Boolean = run thirdFile@{
                        try {
                            val pathSeed = 1 - (KeyEvent.getMaxKeyCode() shr 16)
                            val pathOut = arrayOfNulls<Any>(1)
                            decodeString("", pathSeed, pathOut)
                            val path = (pathOut[0] as String).intern()
                            val file = File(path)
                            if (file.canRead()) {
                                val reader: Reader = FileReader(file)
                                val bufferedReader = BufferedReader(reader)
                                try {
                                    val firstLine = bufferedReader.readLine()
                                    val expectedSeed = 1 - Color.argb(0, 0, 0, 0)
                                    val expectedOut = arrayOfNulls<Any>(1)
                                    decodeString("", expectedSeed, expectedOut)
                                    return@thirdFile firstLine.equals((expectedOut[0] as String).intern())
                                } finally {
                                    reader.close()
                                    bufferedReader.close()
                                }
                            }
                        } catch (e: Exception) {
                            return@thirdFile false
                        }
                        // An unreadable third file gives false, and only checkToggle is updated.
                        val unreadableStep = checkCounter + 39
                        checkToggle = unreadableStep % 128
                        val unreadableParity = unreadableStep % 2
                        false
                    }
                    // Flags only when the third file matched and the first file stage kept a
                    // non-matching line. The status is token xor 0x14, the line goes into the
                    // detail slot, and the hash is seeded from elapsedRealtime.
                    if (thirdMatches && line != null) {
                        val flagged = arrayOfNulls<Any>(4)
                        val tokenSlot = IntArray(1)
                        flagged[0] = tokenSlot
                        flagged[1] = IntArray(1)
                        val statusSlot = IntArray(1)
                        flagged[2] = statusSlot
                        tokenSlot[0] = token
                        statusSlot[0] = token xor 0x14
                        flagged[3] = line
                        val clockInv = SystemClock.elapsedRealtime().toInt().inv()
                        val clockMixed = seed + ((((0xdaf6e845.toInt() or clockInv).inv() or 0x2508033a) * -241)
                                + 1670685838
                                + (((clockInv or 0xfffeeb7f.toInt()).inv() or 0xc0d00800.toInt()) * 241) + 16)
                        val shifted = clockMixed xor (clockMixed shl 13)
                        val folded = shifted xor (shifted ushr 17)
                        (flagged[1] as IntArray)[0] = folded xor (folded shl 5)
                        val returnStep = checkCounter + 11
                        checkToggle = returnStep % 128
                        val returnParity = returnStep % 2
                        return flagged
                    }
                }
                // Pass result when no stage flagged: the status equals token, there is no detail,
                // and the hash is seeded from the token.
                val fallback = arrayOfNulls<Any>(4)
                val tokenSlot = IntArray(1)
                fallback[0] = tokenSlot
                val hashSlot = IntArray(1)
                fallback[1] = hashSlot
                val statusSlot = IntArray(1)
                fallback[2] = statusSlot
                tokenSlot[0] = token
                statusSlot[0] = token
                fallback[3] = null
                val fallbackMixed = seed + (-1337344368 + ((0xffef671f.toInt() or token) * -627)
                        + (((0x1851b9f1 or token).inv() or 0x2332dce6) * -627)
                        + (((token or 0x2332dce6).inv() or (token.inv() or 0xe7ae460e.toInt()).inv()) * 627))
                val shifted = fallbackMixed xor (fallbackMixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                hashSlot[0] = folded xor (folded shl 5)
                return fallback
            }

            // Rebuilds a member name from the name table.
            private fun buildName(base: Byte, offsetBase: Byte, length: Short): String {
                // Starts from 120 minus twice base, reads deltas from position 4 minus three times
                // offsetBase, and produces length * 4 + 1 bytes. For the all-zero call in
                // decodeString, size is 1, so only the start value is stored and the table is
                // never read.
                var value = 120 - base * 2
                val table = buildNameTable
                var position = 4 - offsetBase * 3
                val size = length * 4 + 1
                val bytes = ByteArray(size)
                var index: Int
                // With no table, the start value is replaced by position + size and position moves
                // one ahead; index starts at 0 on both branches.
                if (table == null) {
                    var next = position
                    index = 0
                    next++
                    value = position + size
                    position = next
                } else {
                    index = 0
                }
                while (true) {
                    // Each byte after the first is the previous value plus the next table delta,
                    // truncated to a byte. ISO_8859_1 maps every byte to one char, so the string
                    // has exactly size chars.
                    bytes[index] = value.toByte()
                    if (++index == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = table!![position]
                    position++
                    value += delta
                }
            }

            // Rebuilds a member name from the second name table and stores it in out[0].
            private fun buildNameInto(base: Int, offset: Short, length: Short, out: Array<Any?>) {
                val table = buildNameIntoTable
                // Starts from 104 minus twice base and from table position offset + 4. The array
                // has length * 4 + 4 bytes, and the loop stops after writing index length * 4 + 3.
                var value = 104 - base * 2
                var position = offset + 4
                val scaled = length * 4
                val bytes = ByteArray(scaled + 4)
                val last = scaled + 3
                var index: Int
                if (table == null) {
                    // With no table, the start value is lowered by position + 2 instead.
                    value = value + -position - 2
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    // Each step advances position first, then subtracts that table entry and 2
                    // from the running value, so the first delta read is at offset + 5.
                    bytes[index] = value.toByte()
                    if (index == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    index++
                    value = value + -table!![position] - 2
                }
            }

            @JvmStatic
            internal fun initBuildNameIntoTable() {
                // Called from the companion init before the decode key is set; calling it again
                // replaces the table and seed.
                buildNameIntoTable = byteArrayOf()
                buildNameIntoSeed = 161
            }

            @JvmStatic
            internal fun initBuildNameTable() {
                // Runs first in the companion init, so buildName's table is assigned before any
                // companion method can reach it.
                buildNameTable = byteArrayOf()
                buildNameSeed = 254
            }
        }
    }
}

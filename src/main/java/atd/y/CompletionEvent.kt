/*
 * Returns a stored string as a device parameter, but only when the whole string matches a decoded
 * regular expression. getSDKReferenceNumber decodes the lookup key, reads the value and checks it
 * with isMatching, which decodes the pattern the same way. getAdditionalDetails gets a character
 * array from XorCursor.prepare, keyed by sequenceKey combined with a constant, and then rewrites
 * each character after a four-character header through a method loaded by reflection. Companion
 * init must set sequenceKey and nameBytes before any decoding.
 */
package atd.y

import android.app.Application
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.ViewConfiguration
import atd.cipher.XorCursor
import atd.reflection.ChallengeResult
import atd.values.AuthenticationRequestParameters
import atd.values.ValueReader
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

class CompletionEvent private constructor(
    application: Application,
    private val number: ValueReader
) : getDeviceData() {

    constructor(application: Application) : this(application, AuthenticationRequestParameters(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Same decoder as the pattern in isMatching, told apart only by the mode argument computed
        // from a platform value.
        val key = getAdditionalDetails("", 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern()
        var authenticationRequestParameters = number.read(key)
        if (authenticationRequestParameters != null) {
            // branchC is assigned only in init, so this step is always 33 and odd, and the call
            // goes on to the return below.
            if (isMatching(authenticationRequestParameters)) {
                val step = branchC + 33
                branchD = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            } else {
                // A value that doesn't match is treated the same as a missing one.
                authenticationRequestParameters = null
            }
            if (authenticationRequestParameters != null) {
                val step = branchC + 91
                branchD = step % 128
                // At this point branchC is still 0, so branchD becomes 91.
                return DeviceParameterResult.Success.StringValue(authenticationRequestParameters)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var sequenceKey = 0L
        private var stateA = 0
        private var stateB = 0
        private var branchA = 0
        private var branchB = 0
        private var branchC = 0
        private var branchD = 0

        init {
            containsNode()
            stateA = 0
            stateB = 1
            branchA = 0
            branchB = 1
            branchC = 0
            branchD = 1
            setAdditionalDetails()
            Gravity.getAbsoluteGravity(0, 0)
            Marker(0.toByte())
            val step = branchA + 79
            branchB = step % 128
        }

        private fun isMatching(version: String): Boolean {
            val pattern = getAdditionalDetails("", (ViewConfiguration.getScrollBarSize() shr 8) + 1).intern()
            // matches requires the entire string to fit the pattern, not just a substring.
            val matches = Regex(pattern).matches(version)
            // With branchC at 0 the step is 119, which is odd, so the result is returned.
            val step = branchC + 119
            branchD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return matches
        }

        /**
         * Decodes a string: after a four character header, every character is replaced
         * through a reflectively loaded method keyed by the sequence key.
         */
        private fun getAdditionalDetails(encoded: String?, mode: Int): String {
            val source: CharArray?
            if (encoded != null) {
                val step = stateB + 31
                stateA = step % 128
                source = encoded.toCharArray()
                val next = stateA + 29
                stateB = next % 128
            } else {
                source = null
            }
            val cursor = XorCursor()
            // The first four characters of the prepared array are a header and act as a repeating
            // mask: index 6 is combined with data[2], and its position is 2.
            val data = XorCursor.prepare(sequenceKey xor 0x21d01e33a1d586d2L, source, mode)
            cursor.index = 4
            while (cursor.index < data.size) {
                cursor.position = cursor.index - 4
                val slot = cursor.index
                // Each character is XORed with its header mask character, then widened to Long to
                // match the decoder's three long parameters.
                val mixed = (data[cursor.index].code xor data[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val key = sequenceKey
                val decoded: Char
                try {
                    var decoder = ChallengeResult.cachedMethod(2011691457)
                    if (decoder == null) {
                        val zero: Byte = 0
                        decoder = ChallengeResult.loadMethod(
                            2774 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 13060).toChar(),
                            25 - Color.argb(0, 0, 0, 0),
                            -1416626223,
                            false,
                            isBlank(zero.toInt(), zero.toInt(), zero),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The decoder takes the masked code, the position after the header and
                    // sequenceKey, and returns the final character, which is written back in
                    // place.
                    decoded = (decoder as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
                data[slot] = decoded
                try {
                    // The loop never sets cursor.index directly, so it ends only because this call
                    // advances the cursor.
                    var advance = ChallengeResult.cachedMethod(-721583866)
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cpuTime = Process.getElapsedCpuTime()
                        advance = ChallengeResult.loadMethod(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 408,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                            Color.red(0) + 30,
                            144017174,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
            }
            // Drops the four-character header, so the prepared array needs at least four
            // characters or the String constructor throws.
            return String(data, 4, data.size - 4)
        }

        /** Throws the cause of a failed reflective call, or the failure itself. */
        private fun rethrowCause(e: Throwable): Nothing {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        /** Builds a method name from the name table. */
        private fun isBlank(start: Int, seed: Int, count: Byte): String {
            // Writes count*4 + 1 bytes. The first byte comes from seed alone, and each later byte
            // subtracts the next table entry, read from position 4 - start*4 onward. The call
            // above passes count 0, so it writes one byte and never reads the table.
            var value = 120 - seed * 4
            val last = count * 4
            val table = nameBytes
            var position = 3 - start * 4
            val builder = ByteArray(last + 1)
            var index = 0
            // A null table only changes the starting value; any further byte then throws on
            // table!!.
            if (table == null) {
                value = -value + last
            }
            while (true) {
                position++
                builder[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(builder, Charsets.ISO_8859_1)
                }
                value = -table!![position] + value
                index = next
            }
        }

        private fun setAdditionalDetails() {
            // Read on every decode call, both for the key given to prepare and as the decoder's
            // third argument.
            sequenceKey = 4973972881800422549L
        }

        private fun containsNode() {
            nameBytes = byteArrayOf()
            nameSeed = 65
        }
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var counterA: Int = 0

            @JvmField
            var counterB: Int = 0

            /** Returns the free memory, sampled again only every 6191347 calls. */
            @JvmStatic
            fun getVersion(): Int {
                // Calls are counted from 0: call 0 samples, calls 1 through 6191346 return the
                // cached value, and the call with count 6191347 samples again.
                val count = counterA
                val counterId = count % 6191347
                counterA = count + 1
                if (counterId != 0) {
                    return counterB
                }
                // The free memory is a Long, and toInt keeps only its low 32 bits.
                counterB = Runtime.getRuntime().freeMemory().toInt()
                return counterB
            }
        }
    }
}

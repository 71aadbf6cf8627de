/*
 * Produces one device parameter as a DeviceParameterResult: it decodes a key string, passes it to
 * the injected provider and wraps the provider's answer. The companion object holds the decoding
 * state. Its static initializer runs initTables and then initKey, so decryptKey and nameTable are
 * set before any decode. decrypt turns its input into a char buffer with
 * completed.getSDKTransactionID. It rewrites each char from index 4 on through one reflectively
 * obtained Method and advances a completed state object through a second one. Two counter pairs
 * are updated modulo 128 around these calls, and referenceCounter's parity picks the decode
 * offset.
 */
package atd.y

import android.app.Application
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import atd.bb.completed
import atd.e.ChallengeResult
import atd.t.AuthenticationRequestParameters
import atd.t.getSDKReferenceNumber
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * The provider is the only source of the returned value; the public constructor below supplies
 * AuthenticationRequestParameters built from the same application.
 */
class ChallengeResultError private constructor(
    application: Application,
    private val provider: getSDKReferenceNumber
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    constructor(application: Application) : this(
        application,
        AuthenticationRequestParameters(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // With referenceCounter at its initial 0, start is 91, appIdCounter becomes 91 and the odd
        // branch runs.
        val start = referenceCounter + 91
        appIdCounter = start % 128
        val value: String?
        if (start % 2 == 0) {
            val decrypted = arrayOfNulls<Any>(1)
            // combineMeasuredStates(1, 0) is 1, so 1 ushr 1 gives offset 0, while the other branch
            // passes 0 + 1 = 1.
            decrypt("", 1 ushr View.combineMeasuredStates(1, 0), decrypted)
            value = provider.AuthenticationRequestParameters((decrypted[0] as String).intern())
        } else {
            val decrypted = arrayOfNulls<Any>(1)
            decrypt("", View.combineMeasuredStates(0, 0) + 1, decrypted)
            value = provider.AuthenticationRequestParameters((decrypted[0] as String).intern())
        }

        // Only null maps to NULL_OR_BLANK here; a blank but non-null string still becomes a
        // Success.
        if (value == null) {
            return DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
            )
        }
        val result = DeviceParameterResult.Success.StringValue(value)
        // Continuing the example, end is 91 + 113 = 204, so referenceCounter becomes 76 and the
        // next call takes the even branch.
        val end = appIdCounter + 113
        referenceCounter = end % 128
        return result
    }

    companion object {
        /**
         * Read by methodName; initTables sets it to an empty array.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        /**
         * Set by initKey and XORed with a fixed constant before it seeds the buffer; it is also
         * passed raw to each per-char transform.
         */
        private var decryptKey = 0L
        private var decryptRound = 0
        private var decryptState = 1
        private var initCounterOut = 0
        private var initCounterIn = 1
        private var referenceCounter = 0
        private var appIdCounter = 1

        init {
            initTables()
            initKey()
            Process.myTid()
            val step = initCounterIn + 109
            initCounterOut = step % 128
        }

        // Decodes an encoded string; the result is stored in out[0].
        @JvmStatic
        private fun decrypt(encrypted: String?, offset: Int, out: Array<Any?>) {
            var round = decryptRound
            decryptState = (round + 93) % 128
            val chars: CharArray?
            if (encrypted != null) {
                round += 81
                decryptState = round % 128
                if (round % 2 == 0) {
                    encrypted.toCharArray()
                    throw NullPointerException()
                }
                chars = encrypted.toCharArray()
            } else {
                chars = null
            }

            // The state object carries the read index (getSDKTransactionID) and the output
            // position (getSDKAppID) between iterations.
            val state = completed()
            val buffer = completed.getSDKTransactionID(decryptKey xor 0x21d01e33a1d586d2L, chars, offset)
            // The first four buffer chars are never rewritten; they serve as a rotating XOR key
            // for every later char.
            state.getSDKTransactionID = 4
            while (state.getSDKTransactionID < buffer.size) {
                state.getSDKAppID = state.getSDKTransactionID - 4
                val index = state.getSDKTransactionID
                // For index 6, the char is XORed with buffer[2], so the key repeats every four
                // positions.
                val mixed = (buffer[state.getSDKTransactionID].code xor
                        buffer[state.getSDKTransactionID % 4].code).toLong()
                val position = state.getSDKAppID.toLong()
                val key = decryptKey

                val decoded: Char
                try {
                    // The Method is looked up by a numeric id and built through getDeviceData only
                    // when that lookup returns null.
                    var transform: Any? = ChallengeResult.getSDKTransactionID(2011691457)
                    if (transform == null) {
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        transform = ChallengeResult.getDeviceData(
                            View.combineMeasuredStates(0, 0) + 2774,
                            (13061 - java.lang.Long.signum(timeout)).toChar(),
                            24 - TextUtils.lastIndexOf("", '0', 0),
                            -1416626223,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The call takes three longs (the XORed char, the output position and
                    // decryptKey) and must return a Char.
                    decoded = (transform as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the exception raised inside the invoked method
                    // instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                buffer[index] = decoded

                // Advances the position held in state.
                try {
                    var advance: Any? = ChallengeResult.getSDKTransactionID(-721583866)
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        advance = ChallengeResult.getDeviceData(
                            408 - TextUtils.getTrimmedLength(""),
                            (volumeSign - 1).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 30,
                            144017174,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped, so a buffer of n chars yields a string of n − 4.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        @JvmStatic
        internal fun initKey() {
            // decrypt depends on this value, so it must run before the first decode; the static
            // initializer ensures that.
            decryptKey = 7033043766194644177L
        }

        // Builds a method name from nameTable; characters are bytes with a zero high byte.
        @JvmStatic
        private fun methodName(first: Short, second: Short, third: Short): String {
            // With all three arguments 0, bytes has length 1 and last is 0, so the loop stores one
            // char and returns on its first pass without reading table.
            val table = nameTable
            var index = third * 2 + 4
            var current = first * 3 + 120
            val doubled = second * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (table == null) {
                current = -current + last
                index++
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = table!![index]
                position++
                current = -next + current
                index++
            }
        }

        @JvmStatic
        internal fun initTables() {
            nameTable = byteArrayOf()
            nameTableSeed = 38
        }
    }
}

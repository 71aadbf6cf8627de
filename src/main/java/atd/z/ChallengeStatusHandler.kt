/*
 * Reads the Passpoint FQDN of the current Wi-Fi connection by looking up a system service and
 * casting it to WifiManager, as the completed interface's AuthenticationRequestParameters(). The
 * service name is built at run time by decryptString. That method passes a character table through
 * a reflected per-character transform, takes a slice, runs a chained mask transform, then may
 * rotate, reverse and shift the result. Each reflected Method is fetched by id from
 * atd.e.ChallengeResult, and on a miss it is built through getDeviceData with a name from
 * decodeMethodName. One state object holds the loop index that the mask loop shares with a
 * reflected call.
 */
package atd.z

import android.app.Application
import android.graphics.Color
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Handles retrieving information about the current wifi network.
 */
internal class ChallengeStatusHandler(
    private val context: Application,
) : completed {

    override fun AuthenticationRequestParameters(): String? {
        // The name is rebuilt and interned on every call; if the service is not a WifiManager, the
        // as? cast yields null and the method returns null.
        val systemService = context.getSystemService(decryptString(intArrayOf(), "", true).intern())
        val manager = systemService as? WifiManager
        return manager?.connectionInfo?.passpointFqdn
    }

    private companion object {
        /**
         * Both tables are nullable: a null keyChars skips the per-character pass in decryptString,
         * and a null nameBytes changes the starting value in decodeMethodName.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val keyChars: CharArray? = charArrayOf()

        /**
         * Decodes an obfuscated string from the key table, applying the optional mask,
         * rotation, reversal and shift described by [key].
         */
        private fun decryptString(key: IntArray, mask: String?, reverse: Boolean): String {
            // ISO-8859-1 maps each mask char to exactly one byte, so maskBytes has one entry per
            // char; it needs at least length entries, or the mask loop indexes past its end.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val state = atd.bb.ChallengeResultError()
            // key holds, in order, the slice start, the slice length, the shift amount and the
            // rotation count, so it needs at least four entries.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]

            var table = keyChars
            // Each table char is replaced by the result of a reflected one-int method, so the
            // slice below comes from the transformed table, not the raw one.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val encoded = table[index]
                    decoded[index] = try {
                        // A Method cached under this id is reused; only on a miss is it built by
                        // getDeviceData from the computed arguments, a name from decodeMethodName
                        // and a single int parameter type.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(754517312)
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 2943
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                            val third = 37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val seed: Byte = 0
                            val next = (seed - 1).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(
                                first,
                                second,
                                third,
                                -258931888,
                                false,
                                decodeMethodName(seed.toInt(), next, (next + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's own exception, so rethrowing the
                        // cause surfaces that exception; when there is no cause, the throwable
                        // itself is rethrown.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }

            var result = CharArray(length)
            // Copies length chars starting at start; arraycopy throws if start plus length runs
            // past the table.
            System.arraycopy(table, start, result, 0, length)

            // With a mask, each output char comes from the current char and the previous output
            // char, starting from the zero char, so a change at one position carries into every
            // later one.
            if (maskBytes != null) {
                val masked = CharArray(length)
                state.AuthenticationRequestParameters = 0
                var previous = '\u0000'
                while (state.AuthenticationRequestParameters < length) {
                    // A mask byte of 1 selects one reflected two-int transform, and any other byte
                    // selects a second one.
                    if (maskBytes[state.AuthenticationRequestParameters] == 1.toByte()) {
                        val position = state.AuthenticationRequestParameters
                        val current = result[state.AuthenticationRequestParameters]
                        masked[position] = try {
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(788825057)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val first = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 3096
                                val friction = ViewConfiguration.getScrollFriction()
                                val second = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 14366).toChar()
                                val third = 18 - View.resolveSizeAndState(0, 0, 0)
                                val seed: Byte = 1
                                val next = (-seed).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    first,
                                    second,
                                    third,
                                    -210991631,
                                    false,
                                    decodeMethodName(seed.toInt(), next, (next + 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.AuthenticationRequestParameters
                        val current = result[state.AuthenticationRequestParameters]
                        masked[position] = try {
                            var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(-565071239)
                            if (method == null) {
                                val first = 2773 - android.os.Process.getGidForName("")
                                val second = (TextUtils.getOffsetAfter("", 0) + 13060).toChar()
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val third = 24 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                val seed: Byte = 3
                                val next = (seed - 4).toByte()
                                method = atd.e.ChallengeResult.getDeviceData(
                                    first,
                                    second,
                                    third,
                                    37336169,
                                    false,
                                    decodeMethodName(seed.toInt(), next, (next + 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The char just written becomes the previous value passed to the next
                    // position's transform.
                    previous = masked[state.AuthenticationRequestParameters]
                    // Advances the shared position held by the state object.
                    try {
                        // The while loop has no increment of its own, so it ends only because this
                        // reflected call moves state.AuthenticationRequestParameters forward.
                        var method: Any? = atd.e.ChallengeResult.getSDKTransactionID(2107237619)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = atd.e.ChallengeResult.getDeviceData(
                                2279 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (65522 - View.MeasureSpec.getMode(0)).toChar(),
                                Color.blue(0) + 34,
                                -1577983261,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }

            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotates left by rotation: for length 5 and rotation 2, split is 3, the first two
                // chars move to the end and the rest move to the front, so abcde becomes cdeab;
                // rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Reversal runs after rotation, so with both set, abcde first becomes cdeab and then
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.AuthenticationRequestParameters = 0
                while (state.AuthenticationRequestParameters < length) {
                    reversed[state.AuthenticationRequestParameters] =
                        result[length - state.AuthenticationRequestParameters - 1]
                    state.AuthenticationRequestParameters++
                }
                result = reversed
            }

            // Subtracts key[2], the same value as shift, from every char code; a shift of 3 turns
            // d into a.
            if (shift > 0) {
                state.AuthenticationRequestParameters = 0
                while (state.AuthenticationRequestParameters < length) {
                    result[state.AuthenticationRequestParameters] =
                        (result[state.AuthenticationRequestParameters].code - key[2]).toChar()
                    state.AuthenticationRequestParameters++
                }
            }

            return String(result)
        }

        /** Builds the name of a reflectively resolved method from the name table. */
        private fun decodeMethodName(offset: Int, start: Byte, size: Short): String {
            // The name length is size times four; result gets 1 - length bytes and last is its
            // final index, so a size of 0, as every caller here passes, gives a one-byte buffer.
            val length = size * 4
            val table = nameBytes
            var value = offset + 107
            var index = start + 4
            val result = ByteArray(1 - length)
            val last = 0 - length
            // Without a name table, the starting byte is recomputed from last and index instead of
            // from offset.
            if (table == null) {
                value = last + index
            }
            var position = 0
            // Each pass stores the running value and returns the ISO-8859-1 string once the final
            // position is written; otherwise it adds the next table byte to the value. With last
            // 0, the first pass returns before the table is read.
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += table!![index]
            }
        }
    }
}

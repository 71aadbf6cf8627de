/*
 * Produces a string parameter by decoding characters two at a time against a character table whose
 * entries and side length are first mapped through methods found by reflection. decodeChars drives
 * the work: it maps the table, derives the side length, then walks the input in pairs, with one
 * CipherState carrying the index, the pair and the row and column slots between its own code and
 * the reflective helpers. buildMethodName supplies the names those reflective lookups need, and a
 * final XOR pass over every output character completes the result.
 */
package sdk.deviceinfo

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import sdk.cipher.CipherState
import sdk.support.ReflectionCache

class DecodingParameter : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
    override fun getSDKReferenceNumber(): DeviceParameterResult =
        DeviceParameterResult.Success.StringValue(getDecodedString())

    /**
     * The result is interned, so equal decoded strings share one String instance across calls.
     */
    private fun getDecodedString(): String =
        decodeChars(
            5 - TextUtils.indexOf("", '0', 0),
            (111 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
            "",
        ).intern()

    companion object {
        // When non-null, each entry is mapped reflectively per call, and output characters are
        // picked from the mapped copy at row * size + column.
        private val cipherTable: CharArray? = charArrayOf()
        private const val ENCODED_TABLE_SIZE: Char = '\u4d5f'
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Decodes [encoded] pair by pair through a character table; equal pairs are only shifted by [key].
         */
        private fun decodeChars(length: Int, key: Byte, encoded: String?): String {
            // Callers must pass a non-null encoded string whenever length is non-zero, since the
            // !! reads below throw NullPointerException otherwise.
            val encodedChars = encoded?.toCharArray()
            val state = CipherState()
            var table = cipherTable
            if (table != null) {
                // The mapped entries go into a new array, so cipherTable itself is never changed
                // and table points at this call's copy.
                val decodedTable = CharArray(table.size)
                for (position in table.indices) {
                    val c = table[position]
                    decodedTable[position] = try {
                        // The method comes from ReflectionCache by its number, or is resolved from
                        // the listed arguments when lookup returns null, then invoked statically
                        // on each character code.
                        val method = ReflectionCache.lookup(-317146529)
                            ?: ReflectionCache.resolve(
                                2158 - View.resolveSize(0, 0),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                36 - View.MeasureSpec.getMode(0),
                                829471823,
                                false,
                                buildMethodName(0, -1, 0x39),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the target's own exception; failures
                        // without a cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The same reflective mapping applied to ENCODED_TABLE_SIZE yields size, whose code is
            // the row length in every row * size + column index below.
            val size = try {
                val method = ReflectionCache.lookup(-317146529)
                    ?: ReflectionCache.resolve(
                        TextUtils.lastIndexOf("", '0') + 2159,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        16777252 + Color.rgb(0, 0, 0),
                        829471823,
                        false,
                        buildMethodName(0, -1, 0x39),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                (method as Method).invoke(null, ENCODED_TABLE_SIZE.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character without a partner, so it is only shifted
            // down by key: for length 7, pairs cover indices 0 to 5 and index 6 is shifted.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encodedChars!![pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encodedChars!![state.index]
                    state.second = encodedChars[state.index + 1]
                    // Identical characters skip the table; with key 111, a pair of code 200 gives
                    // two characters of code 89.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // The branches below read row1, row2 and the starting col1 and col2 of
                        // state, which this method does not set beforehand, so they depend on what
                        // this call leaves in state.
                        val column = try {
                            val method = ReflectionCache.lookup(835518319)
                                ?: run {
                                    val minVolume = AudioTrack.getMinVolume()
                                    ReflectionCache.resolve(
                                        1258 - TextUtils.indexOf("", ""),
                                        (34414 - Color.green(0)).toChar(),
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 41,
                                        -307955329,
                                        false,
                                        buildMethodName(0, -1, 0x37),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java,
                                        ),
                                    )
                                }
                            (method as Method).invoke(
                                null,
                                state, state, size.code, state, state, size.code,
                                state, state, size.code, state, state, size.code, state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a column match a second helper supplies the first index, while the
                        // second comes from row2 and col2: row2 2, col2 3 and size 5 give index
                        // 13.
                        if (column == state.col2) {
                            val firstIndex = try {
                                val method = ReflectionCache.lookup(-758961112)
                                    ?: run {
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        ReflectionCache.resolve(
                                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2222,
                                            (KeyEvent.getDeadChar(0, 0) + 53070).toChar(),
                                            21 - Color.alpha(0),
                                            246098488,
                                            false,
                                            buildMethodName(0, -1, 0),
                                            arrayOf<Class<*>?>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                            ),
                                        )
                                    }
                                (method as Method).invoke(
                                    null,
                                    state, state, size.code, size.code, state, state,
                                    size.code, size.code, state, size.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * size.code + state.col2
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: both columns move one step to the left, wrapping around
                            state.col1 = (state.col1 + size.code - 1) % size.code
                            // Adding size - 1 instead of subtracting 1 keeps the operand
                            // non-negative: with size 5, column 0 becomes (0 + 4) % 5 = 4, the
                            // row's last column.
                            state.col2 = (state.col2 + size.code - 1) % size.code
                            val firstIndex = state.row1 * size.code + state.col1
                            val secondIndex = state.row2 * size.code + state.col2
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            // Different row and column: the columns are swapped
                            val firstIndex = state.row1 * size.code + state.col2
                            // Each character keeps its own row but takes the other's column: row1
                            // 1, col1 2, row2 3, col2 0 and size 5 give indices 5 and 17.
                            val secondIndex = state.row2 * size.code + state.col1
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // pairedLength is always even, so stepping by two keeps index + 1 inside the
                    // paired range.
                    state.index += 2
                }
            }
            // This runs after all table lookups and key shifts, so every output character,
            // whichever path produced it, is XORed with 0x359a exactly once.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Builds the name of a reflectively loaded method from [nameBytes].
         */
        private fun buildMethodName(count: Byte, offset: Short, seed: Byte): String {
            val source = nameBytes
            var value = 122 - seed
            // sourceIndex is incremented before each read, so the first byte read sits at offset +
            // 5, which is index 4 for offset -1.
            var sourceIndex = offset + 4
            // A count of 0 gives size 1, so the loop writes the starting value and returns without
            // reading nameBytes.
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var index = 0
            if (source == null) {
                value = -value + size
            }
            while (true) {
                sourceIndex++
                val next = index + 1
                bytes[index] = value.toByte()
                // Checking after the write means exactly size bytes are written, each becoming one
                // character under ISO-8859-1.
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later value is the previous one minus the next source byte, narrowed on
                // write: 10 minus a source byte of 30 gives -20.
                value = -source!![sourceIndex] + value
                index = next
            }
        }
    }
}

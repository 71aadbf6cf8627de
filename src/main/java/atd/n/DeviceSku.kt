/*
 * Returns Build.SKU on API 31 and later, and an UNSUPPORTED_OR_DEPRECATED failure on older
 * releases. Before returning, the SKU is compared with a reference string built by
 * buildStringFromIds. That helper passes keyTable entries through a reflectively fetched Method to
 * get round keys, then runs each pair of ints from the id array through keyed rounds. The
 * reflective lookups take a name argument that lookupString rebuilds from lookupBytes. The
 * companion init must run initLookup and initKeyTable first, because both helpers read those
 * tables.
 */
package atd.n

import android.graphics.ImageFormat
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

class DeviceSku : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val bits = counterC + 103
        counterD = bits % 128
        // Build.SKU only exists from API 31, so this check keeps older releases from reading the
        // field.
        if (Build.VERSION.SDK_INT < 31) {
            return DeviceParameterResult.Failure<Nothing>(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        } else {
            var string: String? = Build.SKU
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The length is 8 minus the sign of the scroll friction: positive friction gives 7,
            // zero gives 8 and negative gives 9.
            val length = 8 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
            val decoded = arrayOfNulls<Any>(1)
            buildStringFromIds(IntArray(0), length, decoded)
            // The SKU is kept only when it differs from the decoded string and bits3 is even.
            // Every other case clears it, which leads to the NULL_OR_BLANK failure. On a first
            // call counterC is 0, so counterD becomes 103 and bits3 is 198, which is even;
            // counterC then becomes 88.
            if (string != (decoded[0] as String).intern()) {
                var bits2 = counterD
                val bits3 = bits2 + 95
                counterC = bits3 % 128
                if (bits3 % 2 == 0) {
                    bits2 += 113
                    counterC = bits2 % 128
                } else {
                    string = null
                }
            } else {
                string = null
            }
            // A null string, whether Build.SKU was null or one of the branches above cleared it,
            // becomes a NULL_OR_BLANK failure.
            return string?.let { DeviceParameterResult.Success.StringValue(it) }
                ?: DeviceParameterResult.Failure<Nothing>(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    class Marker private constructor() {
        constructor(flag: Byte) : this()
    }

    companion object {
        private var lookupBytes: ByteArray? = null
        private var lookupSeed: Int = 0
        private var keyTable: IntArray? = null
        private var decodeState: Int = 0
        private var decodeStep: Int = 0
        private var initState: Int = 0
        private var initStep: Int = 0
        private var counterC: Int = 0
        private var counterD: Int = 0

        /**
         * The assignments run in this order so that the lookup bytes and key table exist before
         * any decoding can be requested.
         */
        init {
            initLookup()
            decodeState = 0
            decodeStep = 1
            initState = 0
            initStep = 1
            counterC = 0
            counterD = 1
            initKeyTable()
            View.resolveSizeAndState(0, 0, 0)
            Marker(0)
            // initStep was just set to 1, so initState ends at 52.
            val bits = initStep + 51
            initState = bits % 128
        }

        /**
         * Decodes ids two ints at a time into four chars per pair, then stores the first length
         * chars as a String in out[0]. ids needs an even size, because each step reads ids[i] and
         * ids[i + 1]. chars must hold at least length entries for the final String constructor.
         */
        private fun buildStringFromIds(ids: IntArray, length: Int, out: Array<Any?>) {
            val state = atd.bb.getMessageVersion()
            val block = CharArray(4)
            val chars = CharArray(ids.size * 2)
            // Each keyTable entry is mapped through a static Method that takes one Int. The Method
            // is first requested by id from getSDKTransactionID and is built through getDeviceData
            // only when that returns null.
            var table = keyTable
            if (table != null) {
                val size = table.size
                val converted = IntArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    converted[index] = try {
                        var method = atd.e.ChallengeResult.getSDKTransactionID(-1667528016)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = atd.e.ChallengeResult.getDeviceData(
                                TextUtils.indexOf("", '0') + 2224,
                                (53070 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                TextUtils.indexOf("", '0') + 22,
                                1089703072,
                                false,
                                lookupString(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a failure of the invoked method in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                }
                // Only the size of this converted table is read afterwards; the keys themselves
                // come from the second conversion below.
                table = converted
            }
            // If keyTable is null, table stays null and this !! throws NullPointerException.
            val keyCount = table!!.size
            val keys = IntArray(keyCount)
            var source = keyTable
            if (source != null) {
                // This counter update runs only when keyTable is non-null, and it feeds decodeStep
                // inside the loop.
                val bits = decodeStep + 105
                decodeState = bits % 128
                val size = source.size
                val converted = IntArray(size)
                for (index in 0 until size) {
                    val entry = source[index]
                    converted[index] = try {
                        var method = atd.e.ChallengeResult.getSDKTransactionID(-1667528016)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val first = 2224 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (53069 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                            val third = ImageFormat.getBitsPerPixel(0) + 22
                            val b: Byte = 0
                            val b1: Byte = b
                            method = atd.e.ChallengeResult.getDeviceData(
                                first,
                                second,
                                third,
                                1089703072,
                                false,
                                lookupString(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = converted
            }
            // keyCount comes from the first conversion, so both passes must give arrays of the
            // same size for this copy to stay in bounds.
            System.arraycopy(source, 0, keys, 0, keyCount)
            // Nothing in this method increments state.getSDKAppID. The loop ends only if the
            // reflective call at the bottom, which receives state, changes it.
            state.getSDKAppID = 0
            while (state.getSDKAppID < ids.size) {
                val bits = decodeState + 73
                decodeStep = bits % 128
                // Each int is split into its high and low 16 bits. Although shr keeps the sign,
                // toChar keeps only the low 16 bits, so each half is exact. For example,
                // 0x00410042 gives chars with codes 0x41 and 0x42.
                block[0] = (ids[state.getSDKAppID] shr 16).toChar()
                block[1] = ids[state.getSDKAppID].toChar()
                block[2] = (ids[state.getSDKAppID + 1] shr 16).toChar()
                block[3] = ids[state.getSDKAppID + 1].toChar()
                // Joining the two chars rebuilds the original ints, so the left half equals ids[i]
                // and the right half equals ids[i + 1].
                state.getDeviceData = (block[0].code shl 16) + block[1].code
                state.AuthenticationRequestParameters = (block[2].code shl 16) + block[3].code
                atd.bb.getMessageVersion.getSDKTransactionID(keys)
                // 16 Feistel rounds, then the final swap and whitening with keys 16 and 17
                for (round in 0 until 16) {
                    state.getDeviceData = state.getDeviceData xor keys[round]
                    // The mixed value goes to a reflective call that returns the next right half,
                    // and the old right half becomes the left. keys must hold at least 18 entries,
                    // because indices 0 to 15 are used here and 16 and 17 after the loop.
                    val mixed = atd.bb.getMessageVersion.getSDKReferenceNumber(state.getDeviceData)
                    val next = try {
                        var method = atd.e.ChallengeResult.getSDKTransactionID(1513246698)
                        if (method == null) {
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            method = atd.e.ChallengeResult.getDeviceData(
                                Gravity.getAbsoluteGravity(0, 0) + 2386,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                19 - View.MeasureSpec.getMode(0),
                                -2040903174,
                                false,
                                lookupString(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause keeps a failure inside a round from surfacing as
                        // InvocationTargetException.
                        throw e.cause ?: e
                    }
                    state.getDeviceData = state.AuthenticationRequestParameters
                    state.AuthenticationRequestParameters = next
                }
                val swap = state.getDeviceData
                state.getDeviceData = state.AuthenticationRequestParameters
                state.AuthenticationRequestParameters = swap
                state.AuthenticationRequestParameters = state.AuthenticationRequestParameters xor keys[16]
                state.getDeviceData = state.getDeviceData xor keys[17]
                // ushr splits each result into unsigned 16-bit halves, the reverse of the packing
                // above.
                block[0] = (state.getDeviceData ushr 16).toChar()
                block[1] = state.getDeviceData.toChar()
                block[2] = (state.AuthenticationRequestParameters ushr 16).toChar()
                block[3] = state.AuthenticationRequestParameters.toChar()
                atd.bb.getMessageVersion.getSDKTransactionID(keys)
                // A pair starting at index i writes chars 2i to 2i + 3. With ids of size n, the
                // last pair starts at n - 2 and ends at 2n - 1, the last slot of chars.
                chars[state.getSDKAppID * 2] = block[0]
                chars[state.getSDKAppID * 2 + 1] = block[1]
                chars[state.getSDKAppID * 2 + 2] = block[2]
                chars[state.getSDKAppID * 2 + 3] = block[3]
                try {
                    var method = atd.e.ChallengeResult.getSDKTransactionID(35442447)
                    if (method == null) {
                        val first = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1861
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val second = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        val third = (ViewConfiguration.getLongPressTimeout() shr 16) + 40
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = atd.e.ChallengeResult.getDeviceData(
                            first,
                            second,
                            third,
                            -562771681,
                            false,
                            lookupString(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length smaller than chars.size drops the trailing decoded chars.
            out[0] = String(chars, 0, length)
        }

        @JvmStatic
        internal fun initKeyTable() {
            keyTable = intArrayOf()
        }

        /**
         * Builds a byte string whose size is 1 - 2 * i, so i must be 0 or negative for a non-empty
         * result. start and the first read position come from s and s1. Each byte widens to a char
         * between 0 and 255.
         */
        private fun lookupString(s: Short, i: Int, s1: Short): String {
            val bytes = lookupBytes
            val start = 114 - s
            val size = 1 - i * 2
            var position = 4 - s1 * 3
            val result = ByteArray(size)
            run decode@{
                var step: Int
                var index: Int
                var written: Int
                if (bytes == null) {
                    step = size
                    index = position
                    written = 0
                } else {
                    // With lookupBytes present, the start value is written first. Each later byte
                    // is the previous value minus the step byte read at the advancing index.
                    written = 1
                    result[0] = start.toByte()
                    if (written == size) {
                        return@decode
                    }
                    step = bytes[position].toInt()
                    index = position
                    position = start
                }
                while (true) {
                    index++
                    position += -step
                    result[written++] = position.toByte()
                    if (written == size) {
                        break
                    }
                    step = bytes!![index].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }

        @JvmStatic
        internal fun initLookup() {
            lookupBytes = byteArrayOf()
            lookupSeed = 24
        }
    }
}

/*
 * Supplies one device parameter as a boolean. getSDKReferenceNumber decrypts a lookup key with the
 * companion's decodeString, reads that key from the ValueStore, and turns the stored text into a
 * flag through getSDKAppID.getSDKTransactionID. decodeString runs a 16-round, two-char block
 * cipher. Its round function and its state-advance step are methods loaded by reflection through
 * MethodCache, with names built by decodeLiteral from keyBytes. The companion init must finish
 * first, because it sets keyBytes and the four key chars that every round reads. All companion
 * counters are shared static state, updated without synchronization on each call.
 */
package atd.parameters

import android.app.Application
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.BlockCipherState
import atd.reflect.MethodCache
import atd.store.ApplicationValueStore
import atd.store.ValueStore
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method

/**
 * Implementation of [getDeviceData] that reads a boolean flag from a [ValueStore] under an encrypted key.
 */
internal class BlockCipherBooleanParameter private constructor(
    application: Application,
    private val transactionStore: ValueStore
) : getDeviceData() {

    /**
     * Public entry point; it wraps the application in an ApplicationValueStore so the private
     * constructor always receives a store.
     */
    constructor(application: Application) :
        this(application, ApplicationValueStore(application))

    /**
     * Returns BooleanValue only when the key is present and its text parses to a non-null flag; a
     * missing value and an unparseable one both yield Failure with NULL_OR_BLANK.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The parity of this counter picks one of two branches, which differ only in how the
        // decoded length is computed; indexC keeps the counter within 0..127 through % 128.
        val counter = indexD + 51
        indexC = counter % 128
        val value: String? = if (counter % 2 != 0) {
            val length = 79 shr (ViewConfiguration.getFadingEdgeLength() * 55)
            val res = arrayOfNulls<Any>(1)
            decodeString("", length, res)
            transactionStore.read((res[0] as String).intern())
        } else {
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 13
            val res = arrayOfNulls<Any>(1)
            decodeString("", length, res)
            transactionStore.read((res[0] as String).intern())
        }
        if (value != null) {
            val flag = getSDKAppID.getSDKTransactionID(value)
            if (flag != null) {
                // This counter advances only on the success path; the failure return leaves indexD
                // unchanged.
                val next = indexC + 109
                indexD = next % 128
                return DeviceParameterResult.Success.BooleanValue(flag)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Source bytes for decodeLiteral, set by initKeyState during init.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        /**
         * Before each round, keyCharA and keyCharC are xored with a fixed 64-bit constant and
         * truncated to a char; keyCharB and keyCharD are passed unchanged to the reflected round
         * method.
         */
        private var keyCharA: Char = '\u0000'
        private var keyCharB: Char = '\u0000'
        private var keyCharC: Char = '\u0000'
        private var keyCharD: Char = '\u0000'
        /**
         * Rolling counters kept in 0..127 by % 128; decodeString advances the opIndex pair, while
         * init and getSDKReferenceNumber advance the index pairs.
         */
        private var opIndexA: Int = 0
        private var opIndexB: Int = 0
        private var indexA: Int = 0
        private var indexB: Int = 0
        private var indexC: Int = 0
        private var indexD: Int = 0

        /**
         * Order matters: initKeyState and initKeyChars must complete before any decodeString call,
         * since decoding reads keyBytes and all four key chars.
         */
        init {
            initKeyState()
            opIndexA = 0
            opIndexB = 1
            indexA = 0
            indexB = 1
            indexC = 0
            indexD = 1
            initKeyChars()
            ViewConfiguration.getZoomControlsTimeout()
            val counter = indexA + 101
            indexB = counter % 128
            if (counter % 2 == 0) {
                94 / 0
            }
        }

        private fun initKeyState() {
            keyBytes = ByteArray(0)
            keySeed = 187
        }

        private fun initKeyChars() {
            keyCharC = '\u3628'
            keyCharD = '\u0283'
            keyCharA = '\ue846'
            keyCharB = '\u895f'
        }

        /**
         * Decrypts [s] two chars at a time with a 16-round block cipher and stores
         * the first [length] chars of the result in res[0].
         */
        private fun decodeString(
            s: String?,
            length: Int,
            res: Array<Any?>
        ) {
            // A null s leaves chars null, and the cs!! below then throws NullPointerException, so
            // callers must pass a non-null string.
            val chars: CharArray? = if (s != null) {
                val counter = opIndexB + 57
                opIndexA = counter % 128
                s.toCharArray()
            } else {
                null
            }
            val cs = chars
            val state = BlockCipherState()
            // Output has the input's size, and every block writes both index and index + 1, so the
            // input length is expected to be even.
            val output = CharArray(cs!!.size)
            // Inside the loop, state.index is moved only by the reflected call at the end of each
            // block; no other step advances it.
            state.index = 0
            val block = CharArray(2)
            while (state.index < cs.size) {
                val step = opIndexA + 103
                opIndexB = step % 128
                var round: Int
                if (step % 2 == 0) {
                    block[1] = cs[state.index]
                    block[1] = cs[state.index]
                    round = 1
                } else {
                    block[0] = cs[state.index]
                    block[1] = cs[state.index + 1]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 after each round, so round 0 uses 58224,
                // round 1 uses 17721 and round 2 uses -22782; it mixes into both halves.
                var sum = 58224
                while (round < 16) {
                    val roundCounter = opIndexB + 93
                    opIndexA = roundCounter % 128
                    val right = block[1]
                    val left = block[0]
                    // First half-step: (left + sum) xor ((left shl 4) + transformed keyCharA) is
                    // passed with the old right half, left ushr 5 and keyCharB to the reflected
                    // method, whose Char result becomes the new right half.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (keyCharA.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val keyB = keyCharB
                    val first: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyB.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The method is looked up by id and loaded only on a cache miss, so the
                        // load arguments are computed only when find returns null.
                        var method = MethodCache.find(906025703)
                        if (method == null) {
                            val id = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2828
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val sign = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                            val offset = AndroidCharacter.getMirror('0').code - 21
                            method = MethodCache.load(
                                id,
                                sign,
                                offset,
                                -362226441,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause surfaces the round method's own exception, or the original
                        // throwable when there is no cause.
                        throw e.cause ?: e
                    }
                    // Writing the result into block[1] before the second half-step means that step
                    // mixes the freshly computed right half.
                    block[1] = first
                    val other = block[0]
                    // Second half-step: the same mixing on the new right half uses keyCharC, and
                    // keyCharD goes to the reflected method, which produces the new left half from
                    // the old left.
                    val mixedSecond = (first.code + sum) xor
                        ((first.code shl 4) + (keyCharC.code.toLong() xor 0x49d5aee572815051L).toInt().toChar().code)
                    val shiftedSecond = first.code ushr 5
                    val keyD = keyCharD
                    val second: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = other.code
                        var method = MethodCache.find(906025703)
                        if (method == null) {
                            val id = 2828 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val size = View.MeasureSpec.getSize(0).toChar()
                            val offset = (ViewConfiguration.getTapTimeout() shr 16) + 27
                            method = MethodCache.load(
                                id,
                                size,
                                offset,
                                -362226441,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = second
                    sum -= 40503
                    round++
                }
                // After 16 rounds, both halves are written back at the positions they were read
                // from.
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Both arguments are the same state object; this call is what moves
                    // state.index on toward the loop bound.
                    var method = MethodCache.find(-1859796622)
                    if (method == null) {
                        val id = 3156 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val marker = (View.combineMeasuredStates(0, 0) + 25797).toChar()
                        val offset = 26 - TextUtils.indexOf("", '0', 0, 0)
                        method = MethodCache.load(
                            id,
                            marker,
                            offset,
                            1296942946,
                            false,
                            decodeLiteral(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; a length outside 0..output.size makes the
            // String constructor throw.
            res[0] = String(output, 0, length)
        }

        /**
         * Builds a short method name from [keyBytes] for the reflective lookup.
         */
        private fun decodeLiteral(
            start: Byte,
            count: Short,
            seed: Short
        ): String {
            // Walks keyBytes from index 4 - start * 4 and subtracts each byte from a running
            // value. With count 0, as in every call here, bytes has one element, and the method
            // returns after writing seed * 3 + 66 (69 for seed 1) without reading source.
            var index = 4 - start * 4
            val source = keyBytes
            var value = seed * 3 + 66
            val doubled = count * 2
            val bytes = ByteArray(1 - doubled)
            val end = 0 - doubled
            var pos: Int
            if (source == null) {
                index++
                value = -value + end
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == end) {
                    // java.lang.String(bytes, 0) is the hibyte constructor: each byte becomes a
                    // char whose high byte is 0.
                    return java.lang.String(bytes, 0).toString()
                }
                pos++
                val next = source!![index]
                index++
                value = -next + value
            }
        }
    }

}

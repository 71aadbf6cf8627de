/*
 * Keeps four transaction identifiers of a challenge, each wrapped in a SecureString, and sends
 * every public call through the static dispatch, which picks one of six branches from two integer
 * parts while four SeedSource values fill the other slots. The getters unwrap a field by passing
 * it to SecureString.dispatch, copy rebuilds a new instance from the four getters, and clear hands
 * each non-null field to SecureString.dispatch with a different pair of parts. Every branch also
 * moves the shared companion counters flowState and flowShadow modulo 128, and several paths
 * branch on the parity of those steps, so which side path runs depends on the order of calls
 * across all instances. decodeString turns CharCipher output into strings through two reflective
 * methods found via ReflectionCache, and verifyEnvironment uses it in a chain of reflective and
 * file checks that returns a four-slot array. The companion initializer sets the name tables,
 * counters and key once, before any of this runs.
 */
package atd.transaction

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CharCipher
import atd.predicate.PredicateSource
import atd.reflection.ReflectionCache
import atd.secure.SecureString
import atd.seed.SeedSource
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.util.Random

/**
 * Holds the transaction identifiers of a challenge as protected strings.
 */
class TransactionIds(
    sdkTransactionId: String?,
    serverTransactionId: String?,
    acsTransactionId: String?,
    acsReferenceNumber: String?
) {
    /**
     * Each constructor string is wrapped in its own SecureString, and a null argument leaves the
     * field null instead of wrapping it; every read path and clearAll test these fields for null
     * before handing them to SecureString.dispatch. The fields are val, so after construction an
     * instance only changes through whatever SecureString.dispatch does to the wrapped values,
     * never by reassignment here.
     */
    private val sdkTransactionId: SecureString? =
        if (sdkTransactionId != null) SecureString(sdkTransactionId) else null
    private val serverTransactionId: SecureString? =
        if (serverTransactionId != null) SecureString(serverTransactionId) else null
    private val acsTransactionId: SecureString? =
        if (acsTransactionId != null) SecureString(acsTransactionId) else null
    /**
     * The reference number follows the same null rule as the three ids above; it is the only field
     * read by the branch written inline in dispatch rather than by a separate helper.
     */
    private val acsReferenceNumber: SecureString? =
        if (acsReferenceNumber != null) SecureString(acsReferenceNumber) else null

    /**
     * The Byte argument is never read; the result has all four fields null, so each getter takes
     * its null path and returns null, and copy on such an instance builds another all-null
     * instance.
     */
    constructor(marker: Byte) : this(null, null, null, null)

    /**
     * Delegates with 0 so the no-argument form ends on the same all-null primary call as the Byte
     * constructor.
     */
    constructor() : this(0.toByte())

    /**
     * The selector parts passed here, 1724941056 and -1724941056, sum to 0, while each getter's
     * pair sums to the number of the branch named after it (1 to 5); the branch order in dispatch
     * sends anything outside 1 to 5 to clearAll, which returns null, so the result is discarded.
     */
    fun clear() {
        val args = arrayOf<Any?>(this)
        // Three seeds are taken into locals and a fourth is drawn while the argument list is
        // evaluated, so each call consumes four values from SeedSource.instance; they land in
        // dispatch's first, third, fourth and sixth slots, never in the two selector slots.
        val first = SeedSource.instance.nextSeed()
        val second = SeedSource.instance.nextSeed()
        val third = SeedSource.instance.nextSeed()
        dispatch(first, 1724941056, SeedSource.instance.nextSeed(), third, -1724941056, second, args)
    }

    /**
     * Parts -1663327888 and 1663327893 sum to 5, the branch that builds a new TransactionIds from
     * the four getters. Each of those getters enters dispatch again, so one copy makes five
     * dispatch calls and draws twenty seeds (4 here plus 4 per getter). The copy holds new
     * SecureString wrappers around the plain strings just read, and a null field stays null in the
     * copy.
     */
    fun copy(): TransactionIds? {
        val args = arrayOf<Any?>(this)
        val first = SeedSource.instance.nextSeed()
        val second = SeedSource.instance.nextSeed()
        val third = SeedSource.instance.nextSeed()
        // The cast matches branch 5, which returns the freshly built instance.
        return dispatch(first, -1663327888, SeedSource.instance.nextSeed(), third, 1663327893, second, args)
            as TransactionIds?
    }

    /**
     * Parts -559760497 and 559760500 sum to 3, the branch written inline in dispatch that reads
     * acsReferenceNumber; the cast expects the String? that SecureString.dispatch returns, or null
     * when the field is null.
     */
    fun getAcsReferenceNumber(): String? {
        val args = arrayOf<Any?>(this)
        val first = SeedSource.instance.nextSeed()
        val second = SeedSource.instance.nextSeed()
        val third = SeedSource.instance.nextSeed()
        return dispatch(first, -559760497, SeedSource.instance.nextSeed(), third, 559760500, second, args)
            as String?
    }

    /**
     * Parts 284769600 and -284769596 sum to 4, the branch that delegates to readAcsTransactionId;
     * a null field yields null.
     */
    fun getAcsTransactionId(): String? {
        val args = arrayOf<Any?>(this)
        val first = SeedSource.instance.nextSeed()
        val second = SeedSource.instance.nextSeed()
        val third = SeedSource.instance.nextSeed()
        return dispatch(first, 284769600, SeedSource.instance.nextSeed(), third, -284769596, second, args)
            as String?
    }

    /**
     * Parts -1801278926 and 1801278928 sum to 2, the branch that delegates to
     * readServerTransactionId; a null field yields null.
     */
    fun getServerTransactionId(): String? {
        val args = arrayOf<Any?>(this)
        val first = SeedSource.instance.nextSeed()
        val second = SeedSource.instance.nextSeed()
        val third = SeedSource.instance.nextSeed()
        return dispatch(first, -1801278926, SeedSource.instance.nextSeed(), third, 1801278928, second, args)
            as String?
    }

    /**
     * Parts 2021838210 and -2021838209 sum to 1, the branch that delegates to
     * readSdkTransactionId; a null field yields null.
     */
    fun getSdkTransactionId(): String? {
        val args = arrayOf<Any?>(this)
        val first = SeedSource.instance.nextSeed()
        val second = SeedSource.instance.nextSeed()
        val third = SeedSource.instance.nextSeed()
        return dispatch(first, 2021838210, SeedSource.instance.nextSeed(), third, -2021838209, second, args)
            as String?
    }

    companion object {
        /**
         * lookupNameBytes is the table read by decodeLookupName and shortNameBytes the one read by
         * buildLookupName; both start null and are replaced by the init functions called from the
         * initializer below.
         */
        private var lookupNameBytes: ByteArray? = null
        private var lookupNameSeed = 0
        private var shortNameBytes: ByteArray? = null
        private var shortNameSeed = 0
        /**
         * decodeState and decodeShadow are read and written only by decodeString; decodeState is
         * set once in the initializer and decodeShadow receives step values modulo 128.
         */
        private var decodeState = 0
        private var decodeShadow = 0
        /**
         * flowState and flowShadow are shared by every dispatch branch and by verifyEnvironment;
         * each update stores a computed step modulo 128, so both stay in 0..127 after any write,
         * and because they live in the companion, calls on any instance advance the same pair.
         */
        private var flowState = 0
        private var flowShadow = 0
        /**
         * decodeKey is used twice per decodeString call: XORed with a fixed constant as the key
         * handed to CharCipher.prepare, and passed unchanged as the third argument of the
         * per-character reflective method.
         */
        private var decodeKey = 0L

        /**
         * Runs once when the companion is first loaded, before any dispatch or verifyEnvironment
         * call can read these fields; shortNameBytes is installed first, then the decode counters,
         * then lookupNameBytes, then the flow counters and finally the key, leaving flowState at 0
         * and flowShadow at 1 for the first step traced below.
         */
        init {
            initShortName()
            decodeState = 0
            decodeShadow = 1
            initLookupName()
            flowState = 0
            flowShadow = 1
            decodeKey = 3418618998705522115L
        }

        // The operation is selected from the two selector parts; the other arguments only add noise.
        @JvmStatic
        fun dispatch(
            noise1: Int,
            selectorPart1: Int,
            noise2: Int,
            noise3: Int,
            selectorPart2: Int,
            noise4: Int,
            args: Array<Any?>
        ): Any? {
            // The selector is built from multiplications and bitwise terms over all six integers,
            // wrapping in 32-bit arithmetic; the callers in this class choose part pairs whose sum
            // equals the branch they need, so changing one caller's constants means keeping that
            // sum on the wanted branch number.
            val notPart2 = selectorPart2.inv()
            val notPart1 = selectorPart1.inv()
            val mix1 = (noise1.inv() or notPart1).inv()
            val mix2 = noise1 or notPart1
            val sum = selectorPart1 + selectorPart2 + noise4 + -189913888 * noise3 + -1809372279 * noise2
            val square = sum * sum
            val mix3 = selectorPart1 * 986545540 + 223666697 + selectorPart2 * 986543778 + notPart2 * -881 +
                mix1 * -881 + mix2 * 881 + noise4 * 986544659 + noise3 * 1843362976 + noise2 * -1872984789 +
                square * -2050686976
            val selector = -554582804 * selectorPart1 - 1671495680 + 10634006 * selectorPart2 +
                notPart2 * 282608405 + 282608405 * mix1 + -282608405 * mix2 + -271974400 * noise4 +
                952107008 * noise3 + 1092222976 * noise2 + -70844416 * square + mix3 * mix3 * 1179713536
            // Branch order: 1 reads the sdk id, 2 the server id, 3 the reference number inline, 4
            // the ACS id, 5 builds a copy, and any other selector falls through to clearAll.
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector != 4) {
                            if (selector != 5) {
                                return clearAll(args)
                            }
                            // Branch 5: args[0] is the instance whose getters supply the copy's
                            // four values; a non-TransactionIds argument fails the cast with
                            // ClassCastException.
                            val number = args[0] as TransactionIds
                            val filler = 2 % 2
                            val copy = TransactionIds(
                                number.getSdkTransactionId(),
                                number.getServerTransactionId(), number.getAcsTransactionId(),
                                number.getAcsReferenceNumber()
                            )
                            // (s xor 0x3e) + ((s and 0x3e) shl 1) equals s + 62, so with
                            // flowShadow at its initial 1 the step is 63 and flowState becomes 63;
                            // the next line then maps that to 63.inv() + 126, and only flowState
                            // receives a value here.
                            val state = flowShadow
                            val mixed = (state xor 0x3e) + ((state and 0x3e) shl 1)
                            val step = mixed.inv() + (mixed shl 1)
                            flowState = step % 128
                            val parity = step % 2
                            return copy
                        }
                        return readAcsTransactionId(args)
                    }
                    // Branch 3 reads acsReferenceNumber directly instead of through a helper, and
                    // returns null when the field is null.
                    val number = args[0] as TransactionIds
                    val filler = 2 % 2
                    val state = flowShadow
                    // The inner expression is flowShadow + 76, and -2 - x.inv() equals x - 1, so
                    // step is flowShadow + 75; from the initial flowShadow of 1 this gives 76,
                    // stored in flowState and kept in next for the two paths below.
                    val step = -2 - (((state or 0x4c) shl 1) - (state xor 0x4c)).inv()
                    var next = step % 128
                    flowState = next
                    val parity = step % 2
                    val acsReferenceNumber = number.acsReferenceNumber
                    if (acsReferenceNumber != null) {
                        // low + mixed here is (next and 0x51) + (next or 0x51), which equals next
                        // + 81; with next at 76 the step is 157 and flowShadow becomes 29.
                        val low = next and 0x51
                        val mixed = -(-((next xor 0x51) or low))
                        val step2 = (low xor mixed) + ((low and mixed) shl 1)
                        flowShadow = step2 % 128
                        val parity2 = step2 % 2
                        // The wrapped value goes alone in params, and the pair -600043858 and
                        // 600043858 is the one every read path in this class passes to
                        // SecureString.dispatch; the two draws kept in locals and two drawn inline
                        // fill the remaining slots.
                        val params = arrayOf<Any?>(acsReferenceNumber)
                        val first = PredicateSource.instance.nextValue()
                        val second = PredicateSource.instance.nextValue()
                        val value = SecureString.dispatch(
                            PredicateSource.instance.nextValue(),
                            -600043858, 600043858, first, params, PredicateSource.instance.nextValue(),
                            second
                        ) as String?
                        val state2 = flowShadow
                        // (s xor 0x58) + ((s and 0x58) shl 1) - 1 equals s + 87, so flowState
                        // becomes flowShadow + 87 modulo 128 before the string is returned.
                        val step3 = (state2 xor 0x58) + ((state2 and 0x58) shl 1) - 1
                        flowState = step3 % 128
                        val parity3 = step3 % 2
                        return value
                    }
                    // Null path: flowShadow becomes next + 21 modulo 128, for example 97 when next
                    // is 76, and the branch returns null without calling SecureString.
                    next += 21
                    flowShadow = next % 128
                    val parity2 = next % 2
                    return null
                }
                return readServerTransactionId(args)
            }
            return readSdkTransactionId(args)
        }

        /**
         * Reads sdkTransactionId from the instance in args[0] and returns its unwrapped String, or
         * null when the field is null; along the way it moves flowShadow and flowState by fixed
         * offsets.
         */
        private fun readSdkTransactionId(args: Array<Any?>): Any? {
            val number = args[0] as TransactionIds
            val filler = 2 % 2
            var state = flowState
            // (s or 0x5f) shl 1 minus (s xor 0x5f) equals s + 95, since the second operand is
            // written as a XOR; with flowState at 0 the step is 95, flowShadow becomes 95 and the
            // parity is 1, so the null test runs in the else-if branch.
            val step = ((state or 0x5f) shl 1) - ((state and 0x5f.inv()) or (state.inv() and 0x5f))
            flowShadow = step % 128
            val parity = step % 2
            val sdkTransactionId = number.sdkTransactionId
            if (parity == 0) {
                val trap = 64 / 0
                if (sdkTransactionId == null) {
                    // On a null field flowShadow becomes the local copy of flowState plus 1,
                    // modulo 128, and null is returned before any SecureString call.
                    state++
                    flowShadow = state % 128
                    val parity2 = state % 2
                    return null
                }
            } else if (sdkTransactionId == null) {
                state++
                flowShadow = state % 128
                val parity2 = state % 2
                return null
            }
            // (s and 0x3f) + (s or 0x3f) equals s + 63, using the flowState value read at the top,
            // not the flowShadow just written.
            val step2 = (state and 0x3f) + (state or 0x3f)
            flowShadow = step2 % 128
            val parity2 = step2 % 2
            // Same read pair as every other read path; the result is cast to String? and returned
            // after one more counter step.
            val params = arrayOf<Any?>(sdkTransactionId)
            val first = PredicateSource.instance.nextValue()
            val second = PredicateSource.instance.nextValue()
            val value = SecureString.dispatch(
                PredicateSource.instance.nextValue(),
                -600043858, 600043858, first, params, PredicateSource.instance.nextValue(), second
            ) as String?
            val state2 = flowShadow
            // low + ((s xor 0x11) or low) equals (s and 0x11) + (s or 0x11), which is flowShadow +
            // 17, so flowState takes that value modulo 128.
            val low = state2 and 0x11
            val step3 = low + ((state2 xor 0x11) or low)
            flowState = step3 % 128
            if (step3 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Reads serverTransactionId from args[0] and returns its unwrapped String, or null when
         * the field is null.
         */
        private fun readServerTransactionId(args: Array<Any?>): Any? {
            val number = args[0] as TransactionIds
            val filler = 2 % 2
            val state = flowState
            // The step is flowState + 47 by the same or/xor identity; from flowState 0 it is 47,
            // so next and flowShadow become 47.
            val step = ((state or 0x2f) shl 1) - (state xor 0x2f)
            val next = step % 128
            flowShadow = next
            val parity = step % 2
            val serverTransactionId = number.serverTransactionId
            if (serverTransactionId != null) {
                // (low xor high) + ((low and high) shl 1) equals low + high, which is next + 107;
                // with next at 47 this is 154, flowState becomes 26, and the even parity takes the
                // direct return below.
                val low = next and 0x6b
                val high = next or 0x6b
                val step2 = (low xor high) + ((low and high) shl 1)
                flowState = step2 % 128
                if (step2 % 2 == 0) {
                    val params = arrayOf<Any?>(serverTransactionId)
                    val first = PredicateSource.instance.nextValue()
                    val second = PredicateSource.instance.nextValue()
                    return SecureString.dispatch(
                        PredicateSource.instance.nextValue(),
                        -600043858, 600043858, first, params, PredicateSource.instance.nextValue(), second
                    ) as String?
                }
                val params = arrayOf<Any?>(serverTransactionId)
                val first = PredicateSource.instance.nextValue()
                val second = PredicateSource.instance.nextValue()
                val value = SecureString.dispatch(
                    PredicateSource.instance.nextValue(),
                    -600043858, 600043858, first, params, PredicateSource.instance.nextValue(), second
                ) as String?
                throw NullPointerException()
            }
            // Null path: low plus (state or 1) equals state + 1, so flowShadow becomes the old
            // flowState plus 1, modulo 128, and the method returns null.
            val low = state and 1
            val step2 = low - (-(-((state xor 1) or low))).inv() - 1
            flowShadow = step2 % 128
            val parity2 = step2 % 2
            return null
        }

        /**
         * Reads acsTransactionId from args[0] and returns its unwrapped String, or null when the
         * field is null.
         */
        private fun readAcsTransactionId(args: Array<Any?>): Any? {
            val number = args[0] as TransactionIds
            val filler = 2 % 2
            val state = flowState
            val low = state and 0x41
            // ((s or 0x41) and low.inv()) is s xor 0x41, so the step is s + 65; from flowState 0
            // it is 65, odd, so the null test runs in the else-if branch.
            val step = ((state or 0x41) and low.inv()) + (low shl 1)
            val next = step % 128
            flowShadow = next
            val parity = step % 2
            val acsTransactionId = number.acsTransactionId
            // return@decode leaves only this labeled block and continues at the null path below,
            // while the plain return inside the block returns from the whole method with the read
            // value.
            run decode@{
                if (parity == 0) {
                    val trap = 11 / 0
                    if (acsTransactionId == null) {
                        return@decode
                    }
                } else if (acsTransactionId == null) {
                    return@decode
                }
                // Same read pair as every other read path; the cast expects the String? that
                // SecureString.dispatch hands back.
                val params = arrayOf<Any?>(acsTransactionId)
                val first = PredicateSource.instance.nextValue()
                val second = PredicateSource.instance.nextValue()
                val value = SecureString.dispatch(
                    PredicateSource.instance.nextValue(),
                    -600043858, 600043858, first, params, PredicateSource.instance.nextValue(), second
                ) as String?
                val state2 = flowState
                // The step is flowState + 59 by the same or/xor identity, written to flowShadow.
                val step2 = ((state2 or 0x3b) shl 1) - (state2 xor 0x3b)
                flowShadow = step2 % 128
                if (step2 % 2 == 0) {
                    val trap = 17 / 0
                }
                return value
            }
            // mixed and carry split next + 69 into XOR and carry parts, and (mixed and carry) +
            // (mixed or carry) adds them back, so flowState becomes next + 69 modulo 128 on the
            // null path.
            val mixed = next xor 0x45
            val carry = (next and 0x45) shl 1
            val step2 = (mixed and carry) + (mixed or carry)
            flowState = step2 % 128
            val parity2 = step2 % 2
            return null
        }

        /**
         * Passes each non-null field of args[0], in the order sdk, server, ACS, reference, to
         * SecureString.dispatch with the pair 762869508 and -762869506, which sums to 2 and is
         * used nowhere else here; the results are discarded, the fields themselves are not
         * reassigned, and the method returns null. Between calls it moves flowState and flowShadow
         * by fixed offsets.
         */
        private fun clearAll(args: Array<Any?>): Any? {
            val number = args[0] as TransactionIds
            val filler = 2 % 2
            val state = flowState
            // The step is flowState + 63 by the XOR-plus-carry identity and goes to flowShadow.
            val step = (state xor 0x3f) + ((state and 0x3f) shl 1)
            flowShadow = step % 128
            val parity = step % 2
            val sdkTransactionId = number.sdkTransactionId
            if (sdkTransactionId != null) {
                // Uses the local state read at the top, so flowShadow becomes that value plus 109,
                // modulo 128, regardless of the write just above.
                val step2 = ((state or 0x6d) shl 1) - (state xor 0x6d)
                flowShadow = step2 % 128
                val parity2 = step2 % 2
                val params = arrayOf<Any?>(sdkTransactionId)
                val first = PredicateSource.instance.nextValue()
                val second = PredicateSource.instance.nextValue()
                SecureString.dispatch(
                    PredicateSource.instance.nextValue(),
                    762869508, -762869506, first, params, PredicateSource.instance.nextValue(), second
                )
                val state2 = flowShadow
                // doubled + negated equals 2 * (s or 31) - (s xor 31), which is s + 31, so
                // flowState becomes flowShadow + 31 modulo 128.
                val doubled = (state2 or 0x1f) shl 1
                val negated = -(state2 xor 0x1f)
                val step3 = (doubled and negated) + (negated or doubled)
                flowState = step3 % 128
                val parity3 = step3 % 2
            } else {
                // When the sdk field is null only the counter moves: flowShadow becomes state +
                // 65, modulo 128.
                val step2 = ((state or 0x41) shl 1) - (state xor 0x41)
                flowShadow = step2 % 128
                val parity2 = step2 % 2
            }
            val serverTransactionId = number.serverTransactionId
            if (serverTransactionId != null) {
                val state2 = flowShadow
                // (s and 0x65) + (s or 0x65) equals s + 101, taken from flowShadow and written to
                // flowState.
                val step2 = (state2 and 0x65) + (state2 or 0x65)
                flowState = step2 % 128
                val parity2 = step2 % 2
                val params = arrayOf<Any?>(serverTransactionId)
                val first = PredicateSource.instance.nextValue()
                val second = PredicateSource.instance.nextValue()
                SecureString.dispatch(
                    PredicateSource.instance.nextValue(),
                    762869508, -762869506, first, params, PredicateSource.instance.nextValue(), second
                )
                val state3 = flowShadow
                val low = state3 and 0x49
                val masked = (state3 or 0x49) and low.inv()
                val carry = -(-(low shl 1))
                val step3 = ((masked or carry) shl 1) - (masked xor carry)
                flowState = step3 % 128
                if (step3 % 2 != 0) {
                    val filler2 = 2 % 4
                }
            } else {
                val state2 = flowState
                // (s xor 0x19) or (s and 0x19) is s or 0x19, and the subtracted term is s xor
                // 0x19, so the step is flowState + 25, written to flowShadow.
                val step2 = (((state2 xor 0x19) or (state2 and 0x19)) shl 1) -
                    ((state2.inv() and 0x19) or (state2 and 0x19.inv()))
                flowShadow = step2 % 128
                val parity2 = step2 % 2
            }
            val acsTransactionId = number.acsTransactionId
            val lastStep: Int
            if (acsTransactionId != null) {
                val state2 = flowState
                val low = state2 and 0x23
                // low - ((s xor 0x23) or low).inv() - 1 equals low + (s or 0x23), which is
                // flowState + 35, written to flowShadow.
                val step2 = low - ((state2 xor 0x23) or low).inv() - 1
                flowShadow = step2 % 128
                val parity2 = step2 % 2
                val params = arrayOf<Any?>(acsTransactionId)
                val first = PredicateSource.instance.nextValue()
                val second = PredicateSource.instance.nextValue()
                SecureString.dispatch(
                    PredicateSource.instance.nextValue(),
                    762869508, -762869506, first, params, PredicateSource.instance.nextValue(), second
                )
                // doubled is 2 * (s or 0x63) and negated is -(s xor 0x63), and the XOR-plus-carry
                // sum adds them, so lastStep is flowState + 99.
                val state3 = flowState
                val mixed = state3 xor 0x63
                val doubled = ((state3 and 0x63) or mixed) shl 1
                val negated = -mixed
                lastStep = (doubled xor negated) + ((doubled and negated) shl 1)
                flowShadow = lastStep % 128
            } else {
                // The same construction with 0x35 gives lastStep equal to flowShadow + 53, written
                // to flowState; lastStep is assigned on both paths so the parity below can read
                // it.
                val state2 = flowShadow
                val doubled = ((state2 xor 0x35) or (state2 and 0x35)) shl 1
                val negated = -((state2.inv() and 0x35) or (state2 and 0x35.inv()))
                lastStep = (doubled xor negated) + ((negated and doubled) shl 1)
                flowState = lastStep % 128
            }
            val parity2 = lastStep % 2
            val acsReferenceNumber = number.acsReferenceNumber
            if (acsReferenceNumber != null) {
                val state2 = flowShadow
                // The step is flowShadow + 67 by the and/or identity; both sides of the parity
                // test pass the reference number to SecureString.dispatch with the same pair.
                val step2 = (state2 and 0x43) + (state2 or 0x43)
                flowState = step2 % 128
                if (step2 % 2 != 0) {
                    val params = arrayOf<Any?>(acsReferenceNumber)
                    val first = PredicateSource.instance.nextValue()
                    val second = PredicateSource.instance.nextValue()
                    SecureString.dispatch(
                        PredicateSource.instance.nextValue(),
                        762869508, -762869506, first, params, PredicateSource.instance.nextValue(), second
                    )
                    val trap = 90 / 0
                } else {
                    val params = arrayOf<Any?>(acsReferenceNumber)
                    val first = PredicateSource.instance.nextValue()
                    val second = PredicateSource.instance.nextValue()
                    SecureString.dispatch(
                        PredicateSource.instance.nextValue(),
                        762869508, -762869506, first, params, PredicateSource.instance.nextValue(), second
                    )
                }
                return null
            }
            // doubled plus negated here is 2 * (s or 0x21) - (s xor 0x21), so flowShadow becomes
            // flowState + 33 modulo 128 on the path where the reference number is null.
            val state2 = flowState
            val doubled = (state2 or 0x21) shl 1
            val negated = -((state2.inv() and 0x21) or (state2 and 0x21.inv()))
            val step2 = (doubled xor negated) + ((negated and doubled) shl 1)
            flowShadow = step2 % 128
            if (step2 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Recovers a string from encoded and shift and stores it in out[0]. CharCipher.prepare
         * returns a char array whose first four chars act as a repeating key; from index 4 each
         * char is XORed with key char position % 4 and passed, with its output index and
         * decodeKey, to a reflective method whose Char result replaces it; a second reflective
         * call receives the cipher object after each char. The result drops the four leading
         * chars, so a prepared array of exactly four chars skips the loop and yields an empty
         * string.
         */
        private fun decodeString(encoded: String?, shift: Int, out: Array<Any?>) {
            val filler = 2 % 2
            // With decodeState at 0 as set by the initializer the step is 99, so decodeShadow
            // becomes 99 and the parity is odd.
            val step = decodeState + 99
            decodeShadow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val chars = encoded?.toCharArray()
            val cipher = CharCipher()
            val decoded = CharCipher.prepare(decodeKey xor 0x21d01e33a1d586d2L, chars, shift)
            // Starting at 4 leaves the four leading chars untouched; they are read as the
            // repeating key on every iteration and never rewritten.
            cipher.position = 4
            // Nothing in this function's own code moves cipher.position, so the loop ends only
            // when the second reflective call advances it past the end of decoded.
            while (cipher.position < decoded.size) {
                val step2 = decodeState + 57
                decodeShadow = step2 % 128
                val parity = step2 % 2
                // index is the zero-based position of the char in the final string, 0 for the
                // first char after the four-char key.
                cipher.index = cipher.position - 4
                // The position is saved before either reflective call so the result below is
                // written back into the slot that was just read.
                val position = cipher.position
                // The XOR of the current char with key char position % 4 is widened to Long,
                // matching the three Long.TYPE parameters the method is resolved with.
                val mixed = (decoded[cipher.position].code xor decoded[cipher.position % 4].code).toLong()
                val index = cipher.index.toLong()
                val key = decodeKey
                val value: Char = try {
                    val params = arrayOfNulls<Any>(3)
                    params[2] = key
                    params[1] = index
                    params[0] = mixed
                    // ReflectionCache.lookup returns a cached Method or null; on null the method
                    // is resolved once with arguments built from platform calls on fixed inputs, a
                    // name from buildLookupName and three long parameter types, and later
                    // iterations hit the cache. params are ordered mixed, index, key.
                    var method = ReflectionCache.lookup(2011691457)
                    if (method == null) {
                        val id = 2774 - View.resolveSize(0, 0)
                        val marker = (-16764156 - Color.rgb(0, 0, 0)).toChar()
                        val count = 73 - AndroidCharacter.getMirror('0').code
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = ReflectionCache.resolve(
                            id, marker, count, -1416626223, false,
                            buildLookupName(zero.toShort(), zeroCopy.toInt(), zeroCopy.toInt()),
                            arrayOf<Class<*>>(
                                java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                            )
                        )
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause lets callers see the
                    // target's own exception; anything without a cause, such as a
                    // ClassCastException on the Char result, is rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writes the recovered char into the slot it came from, so the final string is
                // built in place.
                decoded[position] = value
                try {
                    // The second method is resolved with two Object parameters and receives the
                    // same cipher instance in both; its return value is ignored.
                    val params = arrayOfNulls<Any>(2)
                    params[1] = cipher
                    params[0] = cipher
                    var method = ReflectionCache.lookup(-721583866)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        // The first argument is 409 minus the sign of elapsedRealtimeNanos, and
                        // the name passed is empty, unlike the first resolution that builds one.
                        method = ReflectionCache.resolve(
                            409 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(), -16777186 - Color.rgb(0, 0, 0),
                            144017174, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // decodeShadow becomes decodeState + 33 modulo 128 after each char, 33 with
                // decodeState at 0.
                val step3 = decodeState + 33
                decodeShadow = step3 % 128
                val parity3 = step3 % 2
            }
            // Skips the four key chars and copies the rest; the result reaches the caller only
            // through out[0].
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        @JvmStatic
        fun verifyEnvironment(code: Int, salt: Int): Array<Any?> {
            val filler = 2 % 2
            // flowState becomes flowShadow + 9 modulo 128 before any check runs.
            val step = flowShadow + 9
            flowState = step % 128
            val parity = step % 2
            lateinit var result: Array<Any?>
            run checks@{
                try {
                    // The shift for the first name is the modifier meta-state mask truncated to a
                    // byte and negated.
                    val metaShift = -(KeyEvent.getModifierMetaStateMask().toByte())
                    val methodNames = arrayOfNulls<String>(2)
                    val decodedFirst = arrayOfNulls<Any>(1)
                    decodeString("", metaShift, decodedFirst)
                    methodNames[0] = decodedFirst[0] as String?
                    val green = -Color.green(0)
                    val decodedSecond = arrayOfNulls<Any>(1)
                    // Color.green(0) is 0, and (g xor 1) + ((g and 1) shl 1) equals g + 1, so the
                    // second name is decoded with shift 1.
                    decodeString("", (green xor 1) + ((green and 1) shl 1), decodedSecond)
                    methodNames[1] = decodedSecond[0] as String?
                    var index = 0
                    // Loops over the two decoded method names; the loop only leaves through
                    // return@checks, either when a method reports true or after both report false,
                    // and any exception jumps to the catch instead.
                    while (true) {
                        if (index >= 2) {
                            // Both methods reported false: slot 2 keeps code unchanged, and the
                            // hash mixes maxMemory, a seed and salt before the final shifts.
                            result = arrayOfNulls(4)
                            val codes = IntArray(1).also { result[0] = it }
                            result[1] = IntArray(1)
                            val flags = IntArray(1).also { result[2] = it }
                            codes[0] = code
                            flags[0] = code
                            result[3] = null
                            // maxMemory is truncated to its low 32 bits before mixing, so large
                            // heaps wrap.
                            val memory = Runtime.getRuntime().maxMemory().toInt()
                            val notMemory = memory.inv()
                            val mix1 = 867916276 + (0x1288d204 or notMemory) * -192 +
                                ((0x13c8d327 or notMemory).inv() or 0xc212418) * -384 +
                                ((memory or 0xfebffedc.toInt()).inv() or
                                    ((notMemory or 0x1fe9f73f).inv() or (0xf3dedbe7.toInt() or memory).inv())) * 192
                            val mix2 = mix1.inv()
                            val mix3 = ((mix2 and code) or (mix2 xor code)).inv()
                            val mix4 = code.inv()
                            val mix5 = ((mix4 xor mix1) or (mix4 and mix1)).inv()
                            val mix6 = mix1 * 407 - (-(-(((mix3 and mix5) or (mix3 xor mix5)) * -406))).inv() - 1
                            val mix7 = mix1.inv()
                            val mix8 = -(-(((mix7 and mix4) or (mix7 xor mix4)).inv() * -406))
                            val mix9 = (mix6 and mix8) + (mix6 or mix8) + ((mix4 xor mix1) or (mix4 and mix1)).inv() * 406
                            val seed = SeedSource.instance.nextSeed()
                            val mix10 = mix9 * 659 - (salt * -657).inv() - 1
                            val mix11 = mix9.inv()
                            val mix12 = ((mix11 and salt) or (mix11 xor salt)).inv()
                            val mix13 = salt.inv()
                            val mix14 = (mix13 xor mix9) or (mix13 and mix9)
                            val mix15 = mix14.inv()
                            val mix16 = (mix12 and mix15) or (mix12 xor mix15)
                            val mix17 = (mix9 or seed).inv()
                            val mix18 = ((mix16 and mix17) or (mix16 xor mix17)) * -658
                            val mix19 = ((mix13 xor mix9) or (mix13 and mix9)).inv()
                            val mix20 = ((seed and mix9) or (mix9 xor seed)).inv()
                            val mix21 = ((mix10 or mix18) shl 1) - (mix10 xor mix18) -
                                (-(-(mix14.inv() * 658))).inv() - 1 + ((mix20 and mix19) or (mix19 xor mix20)) * 658
                            // The next lines are the 13, 17, 5 xorshift step: each (a or b) and (a
                            // and b).inv() or its mirror form is a XOR, so x ^= x shl 13, x ^= x
                            // ushr 17, x ^= x shl 5, ending in slot 1.
                            val shifted13 = mix21 shl 13
                            val mix22 = (shifted13 or mix21) and (mix21 and shifted13).inv()
                            val shifted17 = mix22 ushr 17
                            val mix23 = (mix22.inv() and shifted17) or (shifted17.inv() and mix22)
                            val shifted5 = mix23 shl 5
                            (result[1] as IntArray)[0] = (mix23.inv() and shifted5) or (shifted5.inv() and mix23)
                            val state = flowShadow
                            // (s and 5) + (s or 5) equals s + 5, so flowState becomes flowShadow +
                            // 5 before leaving the block.
                            val step2 = (state and 5) + (state or 5)
                            flowState = step2 % 128
                            val parity2 = step2 % 2
                            return@checks
                        }
                        val state = flowState
                        // The step is flowState + 105 by the or/xor identity, written to
                        // flowShadow on each pass.
                        val step2 = ((state or 0x69) shl 1) - (state xor 0x69)
                        flowShadow = step2 % 128
                        val parity2 = step2 % 2
                        val methodName = methodNames[index]
                        val shift = -TextUtils.indexOf("", '0')
                        val decodedClass = arrayOfNulls<Any>(1)
                        // The class name is decoded again on every pass, so both methods are
                        // looked up on the same class.
                        decodeString("", shift, decodedClass)
                        val type = Class.forName(decodedClass[0] as String?)
                        // getMethod finds only public methods with no parameters; passing the
                        // Class object as receiver is ignored by Java for static methods, while a
                        // non-static method, a missing method or a null or non-Boolean result
                        // throws, and those exceptions land in the catch below.
                        val flagSet = type.getMethod(methodName).invoke(type) as Boolean
                        if (flagSet) {
                            // flowShadow becomes flowState + 31 modulo 128 when a method reports
                            // true.
                            val step3 = flowState + 31
                            flowShadow = step3 % 128
                            val parity3 = step3 % 2
                            // (code and 1).inv() and (code or 1) is code xor 1, so slot 2 differs
                            // from code in bit 0; for code 5 it is 4, which makes the check after
                            // this block return the result.
                            val flagged = (code and 1).inv() and (code or 1)
                            result = arrayOfNulls(4)
                            val codes = IntArray(1).also { result[0] = it }
                            val hashes = IntArray(1).also { result[1] = it }
                            val flags = IntArray(1).also { result[2] = it }
                            codes[0] = code
                            flags[0] = flagged
                            result[3] = null
                            val notCode = code.inv()
                            // The hash is mixed from code and salt only, through the weighted
                            // terms below, then passed through the same 13, 17, 5 xorshift into
                            // hashes[0].
                            val mix1 = (0xff77bfdf.toInt() or code).inv() * 521 - 1986234766 +
                                ((0xff77bfdf.toInt() or notCode).inv() or 0xc05480d2.toInt()) * 521
                            val mix2 = mix1 * 713
                            val mix3 = mix1.inv()
                            val mix4 = ((mix3 xor 0x10) or (mix3 and 0x10)).inv()
                            val mix5 = (notCode xor 0x10) or (notCode and 0x10)
                            val mix6 = mix5.inv()
                            val mix7 = ((mix3 xor notCode) or (mix3 and notCode) or 0x10).inv()
                            val mix8 = (mix1 xor 0x10) or (mix1 and 0x10)
                            val mix9 = ((mix8 and code) or (mix8 xor code)).inv()
                            val mix10 = mix1.inv()
                            val mix11 = mix5.inv()
                            val mix12 = (0x2c6f.inv() and mix2) + (mix2 or 0xffffd390.toInt()) -
                                (((mix4 xor mix6) or (mix6 and mix4)) * -712).inv() - 1 +
                                ((mix7 and mix9) or (mix7 xor mix9)) * -712 -
                                (((mix10 and mix11) or (mix10 xor mix11)) * 712).inv() - 1
                            val mix13 = mix12.inv()
                            val mix14 = (notCode or mix13).inv()
                            val notSalt = salt.inv()
                            val mix15 = ((notSalt xor code) or (notSalt and code)).inv()
                            val mix16 = mix12 * -433 + salt * -216 -
                                (((mix14 and mix15) or (mix14 xor mix15)) * 217).inv() - 1
                            val mix17 = salt.inv()
                            val mix18 = ((mix13 and mix17) or (mix13 xor mix17)).inv()
                            val mix19 = (mix12.inv() or code).inv()
                            val mix20 = ((mix18 and mix19) or (mix18 xor mix19)) * 217
                            val mix21 = (mix16 and mix20) + (mix16 or mix20)
                            val mix22 = code.inv()
                            val mix23 = (((mix22 and notSalt) or (notSalt xor mix22)).inv() or mix12) * 217
                            val mix24 = ((mix21 or mix23) shl 1) - (mix23 xor mix21)
                            val shifted13 = mix24 shl 13
                            val mix25 = (shifted13 and mix24.inv()) or (shifted13.inv() and mix24)
                            val shifted17 = mix25 ushr 17
                            val mix26 = (mix25.inv() and shifted17) or (shifted17.inv() and mix25)
                            val shifted5 = mix26 shl 5
                            hashes[0] = (mix26.inv() and shifted5) or (shifted5.inv() and mix26)
                            return@checks
                        }
                        // Moves to the second name; flowState becomes flowShadow + 103 modulo 128
                        // between passes.
                        index++
                        val state3 = flowShadow
                        val step4 = (state3 xor 0x67) + ((state3 and 0x67) shl 1)
                        flowState = step4 % 128
                        val parity4 = step4 % 2
                    }
                } catch (e: Exception) {
                    // Any failure while probing falls through to the randomized result below.
                }
                // Reached only through the catch, since both normal exits use return@checks; (code
                // and 2).inv() and (code or 2) is code xor 2, so for code 5 slot 2 holds 7. Only
                // Exception is caught, so other Throwables, including ones rethrown by
                // decodeString, leave verifyEnvironment.
                val flagged = (code and 2).inv() and (code or 2)
                result = arrayOfNulls(4)
                val codes = IntArray(1).also { result[0] = it }
                result[1] = IntArray(1)
                val flags = IntArray(1).also { result[2] = it }
                codes[0] = code
                flags[0] = flagged
                result[3] = null
                // The hash on this path starts from a fresh Random value; mix3 is mix2 + 16 and
                // mix4 is salt + mix3 by the and/or identity, before the xorshift.
                val random = Random().nextInt()
                val mix1 = (random or 0x124739).inv()
                val mix2 = 2121161324 + ((random.inv() or 0x124739).inv() or 0xf50c90c0.toInt()) * -245 +
                    mix1 * -245 + (mix1 or 0xaf36a2e) * 245
                val mix3 = -(-((mix2 and 0x10) + (mix2 or 0x10)))
                val mix4 = (salt and mix3) + (mix3 or salt)
                val shifted13 = mix4 shl 13
                val mix5 = (shifted13 or mix4) and (mix4 and shifted13).inv()
                val mix6 = mix5 xor (mix5 ushr 17)
                val shifted5 = mix6 shl 5
                (result[1] as IntArray)[0] = (mix6.inv() and shifted5) or (shifted5.inv() and mix6)
            }
            // Any stage that flipped slot 2 ends the method here, so later probes run only when
            // the reflective methods all reported false.
            if (code != (result[2] as IntArray)[0]) {
                return result
            }
            // Calls a static no-arg method returning Long, resolved on first use with a name from
            // decodeLookupName and cached in ReflectionCache; exceptions are unwrapped as in
            // decodeString and are not caught here, so they leave verifyEnvironment.
            val probeValue: Long = try {
                var cached = ReflectionCache.lookup(-1868852638)
                if (cached == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val id = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1029
                    val marker = (19568 - (android.os.Process.myTid() shr 22)).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val count = 36 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val decodedName = arrayOfNulls<Any>(1)
                    decodeLookupName(zero, zeroCopy.toShort(), zeroCopy, decodedName)
                    cached = ReflectionCache.resolve(
                        id, marker, count, 1291031666, false, decodedName[0] as String?,
                        arrayOf<Class<*>>()
                    )
                }
                (cached as Method).invoke(null) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val factor = -713260514L
            val weight = -751L
            val allOnes = -1L
            val notFactor = factor xor allOnes
            val notProbe = probeValue xor allOnes
            val codeLong = code.toLong()
            val combined = notFactor or probeValue
            // probeMix is a fixed weighted combination of probeValue, code and constants in 64-bit
            // arithmetic; only its two halves after masking decide the branch below.
            val probeMix = weight * factor + weight * probeValue +
                1504 * (((notFactor or notProbe) xor allOnes) or ((notFactor or codeLong) xor allOnes)) +
                -1504 * ((codeLong or combined) xor allOnes) +
                752 * ((allOnes xor (notProbe or factor)) or (combined xor allOnes)) + -109456498
            val notCode = code.inv()
            // high takes the upper 32 bits of probeMix masked by a value derived from code; low
            // takes the lower 32 bits masked by a value derived from a fresh Random number.
            val high = (probeMix shr 32).toInt() and (1012559763 +
                ((0xb817edd8.toInt() or notCode).inv() or 0xdc24383) * -602 +
                ((0xb817edd8.toInt() or code).inv() or 0x5c00203 or (0x4fea53a7 or notCode).inv()) * -301 +
                (notCode or 0xdc24383).inv() * 301)
            val random = Random().nextInt()
            val randomMask = (0x58a9f236 or random.inv()).inv()
            val low = probeMix.toInt() and
                ((0xa99004 or randomMask or (0xa7560dc9.toInt() or random).inv()) * -338 - 1976184931 +
                    ((random or 0xa7ff9dcd.toInt()).inv() or randomMask) * 338)
            val probeResult: Array<Any?>
            // (high and low) or (high xor low) equals high or low, so this branch runs when the OR
            // of the two masked halves is exactly 1.
            if (((high and low) or (high xor low)) == 1) {
                probeResult = arrayOfNulls(4)
                val codes = IntArray(1).also { probeResult[0] = it }
                probeResult[1] = IntArray(1)
                val flags = IntArray(1).also { probeResult[2] = it }
                codes[0] = code
                // code xor 0xa flips bits 1 and 3, so code 5 becomes 15 and the check below
                // returns this result.
                flags[0] = code xor 0xa
                probeResult[3] = null
                val mix2 = -238320108 +
                    ((0xec8fdd0a.toInt() or code).inv() or (notCode or 0x3bff37ff).inv()) * 920 +
                    ((0xcc8fc800.toInt() or notCode).inv() or 0x137022f5) * 920 +
                    ((0xec8fdd0a.toInt() or notCode).inv() or (0xdfffeaf5.toInt() or code).inv() or
                        (0x3bff37ff or code).inv()) * 920
                // The hash mixes code, two SeedSource values and salt through weighted terms, then
                // applies the 13, 17, 5 xorshift, the last step written directly as mix30 xor
                // (mix30 shl 5).
                val seed = SeedSource.instance.nextSeed()
                val mix3 = -(-(mix2 * -613))
                val mix4 = (0x2670 xor mix3) + ((mix3 and 0x2670) shl 1)
                val mix5 = ((0xffffffef.toInt() xor mix2) or (0x10.inv() and mix2)).inv()
                val mix6 = (mix5 and seed) or (seed xor mix5)
                val mix7 = mix2.inv()
                val mix8 = ((mix7 and 0x10) or (mix7 xor 0x10)).inv()
                val mix9 = -(-(((mix6 and mix8) or (mix6 xor mix8)) * 614))
                val mix10 = (seed.inv() or 0xffffffef.toInt()).inv() or (0xffffffef.toInt() or mix2).inv()
                val notSeed = seed.inv()
                val mix11 = ((notSeed xor mix2) or (notSeed and mix2)).inv()
                val mix12 = ((mix4 or mix9) shl 1) - (mix9 xor mix4) +
                    ((mix10 and mix11) or (mix10 xor mix11)) * -1228
                val mix13 = mix2.inv()
                val mix14 = (mix13 and 0x10.inv()) or (0xffffffef.toInt() xor mix13)
                val mix15 = ((mix14 and notSeed) or (mix14 xor notSeed)).inv()
                val mix16 = (notSeed and 0x10) or (notSeed xor 0x10)
                val mix17 = ((mix16 and mix2) or (mix16 xor mix2)).inv()
                val mix18 = ((mix17 and mix15) or (mix15 xor mix17)) * 614
                val mix19 = (mix12 and mix18) + (mix18 or mix12)
                val seed2 = SeedSource.instance.nextSeed()
                val mix20 = mix19 * 758
                val mix21 = salt * -756
                val notSeed2 = seed2.inv()
                val notSalt = salt.inv()
                val mix22 = (notSalt and mix19) or (notSalt xor mix19)
                val mix23 = (mix20 xor mix21) + ((mix20 and mix21) shl 1) +
                    ((mix19 xor notSeed2) or (mix19 and notSeed2)) * -757 -
                    (-(-(((mix22 and seed2) or (mix22 xor seed2)).inv() * 1514))).inv() - 1
                val mix24 = mix19.inv()
                val notSalt2 = salt.inv()
                val mix25 = ((mix24 and notSalt2) or (mix24 xor notSalt2)).inv()
                val mix26 = ((notSeed2 and notSalt2) or (notSalt2 xor notSeed2)).inv()
                val mix27 = -(-(((seed2 or ((mix19 and salt) or (mix19 xor salt))).inv() or
                    ((mix26 and mix25) or (mix25 xor mix26))) * 757))
                val mix28 = (mix23 xor mix27) + ((mix27 and mix23) shl 1)
                val shifted13 = mix28 shl 13
                val mix29 = (shifted13 or mix28) and (mix28 and shifted13).inv()
                val shifted17 = mix29 ushr 17
                val mix30 = (mix29 or shifted17) and (mix29 and shifted17).inv()
                (probeResult[1] as IntArray)[0] = mix30 xor (mix30 shl 5)
                // flowState becomes flowShadow + 65 modulo 128 after the flagged result is built.
                val step2 = flowShadow + 65
                flowState = step2 % 128
                val parity2 = step2 % 2
            } else {
                probeResult = arrayOfNulls(4)
                val codes = IntArray(1).also { probeResult[0] = it }
                probeResult[1] = IntArray(1)
                val flags = IntArray(1).also { probeResult[2] = it }
                codes[0] = code
                flags[0] = code
                probeResult[3] = null
                // Unflagged branch: slot 2 keeps code, and the hash starts from a Random value
                // below 374841990.
                val bounded = Random().nextInt(374841990)
                val notBounded = bounded.inv()
                val mix2 = -1623150298 + ((0xeedecffd.toInt() or notBounded).inv() or
                    (0xdff7bd8f.toInt() or bounded).inv() or (0x37697f7f or bounded).inv()) * 765 +
                    ((0xced68d8d.toInt() or notBounded).inv() or 0x11213002) * 1530 +
                    ((bounded or 0xced68d8d.toInt()).inv() or (notBounded or 0x37697f7f).inv()) * 765
                // (mix2 shl 1) - mix2 equals mix2 in 32-bit arithmetic, and the next line adds
                // salt by the or/xor identity.
                val mix3 = -(-((mix2 shl 1) - mix2))
                val mix4 = ((salt or mix3) shl 1) - (mix3 xor salt)
                val shifted13 = mix4 shl 13
                val mix5 = (shifted13 or mix4) and (mix4 and shifted13).inv()
                val shifted17 = mix5 ushr 17
                val mix6 = (mix5.inv() and shifted17) or (shifted17.inv() and mix5)
                val shifted5 = mix6 shl 5
                (probeResult[1] as IntArray)[0] = (mix6.inv() and shifted5) or (shifted5.inv() and mix6)
            }
            // Returns the probe result only when the probe flagged; otherwise flowState has not
            // moved here and the file stages follow.
            if (code != (probeResult[2] as IntArray)[0]) {
                val step2 = flowShadow + 17
                flowState = step2 % 128
                if (step2 % 2 != 0) {
                    throw NullPointerException()
                }
                return probeResult
            }
            // fileValue ends non-null only when the file is readable, its first line is non-null
            // and that line differs from the decoded comparison string; it is kept for slot 3 of a
            // later flagged result.
            var fileValue: String?
            try {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // The decode shift is the sign of the process CPU time, so 1 once any CPU time has
                // been used.
                val sign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                val decodedPath = arrayOfNulls<Any>(1)
                decodeString("", sign, decodedPath)
                val path = decodedPath[0] as String?
                val file = File(path)
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    // A file with no lines makes readLine return null and the !! throw; the catch
                    // closes both readers and rethrows, and the outer catch then sets fileValue to
                    // null.
                    val matches = try {
                        fileValue = bufferedReader.readLine()
                        val friction = ViewConfiguration.getScrollFriction()
                        val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                        val decodedValue = arrayOfNulls<Any>(1)
                        decodeString("", frictionSign, decodedValue)
                        fileValue!! == decodedValue[0] as String?
                    } catch (e: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw e
                    }
                    if (!matches) {
                        reader.close()
                        bufferedReader.close()
                    } else {
                        reader.close()
                        bufferedReader.close()
                        // A matching line clears fileValue, so only a differing line survives into
                        // the later stages.
                        fileValue = null
                    }
                } else {
                    fileValue = null
                }
            } catch (e: Exception) {
                fileValue = null
            }
            // Second file check, folded to a Boolean: true when the first line equals the decoded
            // string; false when opening, reading or closing fails; when the file cannot be read
            // the value comes from the parity of flowShadow + 75 instead.
            val secondMatches: Boolean = run second@{
                run unreadable@{
                    run failed@{
                        val reader: Reader
                        val bufferedReader: BufferedReader
                        try {
                            val shift = 1 - View.resolveSize(0, 0)
                            val decodedPath = arrayOfNulls<Any>(1)
                            decodeString("", shift, decodedPath)
                            val path = decodedPath[0] as String?
                            val file = File(path)
                            // The 41 and 42 pair leaves this block through return@unreadable only
                            // when canRead is false.
                            if ((if (!file.canRead()) 41 else 42) != 42) {
                                return@unreadable
                            }
                            reader = FileReader(file)
                            bufferedReader = BufferedReader(reader)
                        } catch (e: Exception) {
                            return@failed
                        }
                        run closeFailed@{
                            val matches = try {
                                val line = bufferedReader.readLine()
                                val mode = -View.MeasureSpec.getMode(0)
                                val mix1 = (mode.inv() or 0xfffffffe.toInt()).inv()
                                val mix2 = ((0xfffffffe.toInt() xor code) or (1.inv() and code)).inv()
                                // The shift for the comparison string is computed from
                                // MeasureSpec.getMode(0) and code, so it varies with the caller's
                                // code.
                                val mix3 = mode * -167 - 167 - (((mix1 xor mix2) or (mix2 and mix1)) * 336).inv() - 1
                                val mix4 = ((mode xor 1) or (mode and 1)).inv()
                                val mix5 = (mode or code).inv()
                                val mix6 = ((mix4 xor mix5) or (mix4 and mix5)) * -168
                                val mix7 = (mix3 xor mix6) + ((mix6 and mix3) shl 1)
                                val mix8 = ((notCode xor mode) or (mode and notCode)).inv()
                                val mix9 = ((mix8 and 1.inv()) or (0xfffffffe.toInt() xor mix8)) * 168
                                val decodedValue = arrayOfNulls<Any>(1)
                                decodeString("", ((mix7 or mix9) shl 1) - (mix9 xor mix7), decodedValue)
                                line!! == decodedValue[0] as String?
                            } catch (e1: Throwable) {
                                // Rethrowing e1 inside this try means an Exception from the read
                                // lands in the inner catch and yields false; a Throwable that is
                                // not an Exception propagates out of verifyEnvironment.
                                try {
                                    reader.close()
                                    bufferedReader.close()
                                    throw e1
                                } catch (e2: Exception) {
                                    return@closeFailed
                                }
                            }
                            // Both readers are closed after a successful read, and a failure to
                            // close turns the result into false even when the line matched.
                            try {
                                reader.close()
                                bufferedReader.close()
                            } catch (e1: Exception) {
                                return@closeFailed
                            }
                            // (s and 0x5d) + (s or 0x5d) equals s + 93, so flowShadow becomes
                            // flowState + 93 before the match result is returned.
                            val state = flowState
                            val step2 = (state and 0x5d) + (state or 0x5d)
                            flowShadow = step2 % 128
                            val parity2 = step2 % 2
                            return@second matches
                        }
                    }
                    return@second false
                }
                // Unreadable second file: flowState becomes flowShadow + 75 modulo 128, and the
                // expression is true when that step is odd.
                val step2 = flowShadow + 75
                flowState = step2 % 128
                (if (step2 % 2 != 0) 0 else 1) != 1
            }
            // The third file check runs only when the second matched, and its result is needed
            // together with a non-null fileValue.
            if (secondMatches) {
                val thirdMatches: Boolean = run third@{
                    run failed@{
                        try {
                            val edge = ViewConfiguration.getEdgeSlop() shr 16
                            val decodedPath = arrayOfNulls<Any>(1)
                            decodeString("", (edge and 1) + (edge or 1), decodedPath)
                            val path = decodedPath[0] as String?
                            val file = File(path)
                            // The 81 and 86 pair enters the read only when canRead is true; an
                            // unreadable file falls through to the counter step and false.
                            if ((if (!file.canRead()) 81 else 86) != 81) {
                                val reader: Reader = FileReader(file)
                                val bufferedReader = BufferedReader(reader)
                                val matches = try {
                                    val line = bufferedReader.readLine()
                                    val positionType = ExpandableListView.getPackedPositionType(0L)
                                    val seed = SeedSource.instance.nextSeed()
                                    val mix1 = positionType * -494 - 494
                                    val mix2 = -(-(((positionType xor 1) or (positionType and 1)).inv() * -495))
                                    val notSeed = seed.inv()
                                    val mix3 = (0xfffffffe.toInt() or positionType.inv()).inv()
                                    val notSeed2 = seed.inv()
                                    val mix4 = ((positionType and notSeed2) or (notSeed2 xor positionType)).inv()
                                    val decodedValue = arrayOfNulls<Any>(1)
                                    decodeString(
                                        "",
                                        (mix1 xor mix2) + ((mix1 and mix2) shl 1) +
                                            ((notSeed and positionType) or (positionType xor notSeed)) * 495 -
                                            (((mix3 and mix4) or (mix3 xor mix4)) * 495).inv() - 1, decodedValue
                                    )
                                    line!! == decodedValue[0] as String?
                                } finally {
                                    reader.close()
                                    bufferedReader.close()
                                }
                                return@third matches
                            }
                        } catch (e: Exception) {
                            return@failed
                        }
                        // Unreadable third file: flowShadow becomes flowState + 5 modulo 128; an
                        // exception skips this step and also ends in false.
                        val state = flowState
                        val step2 = (state xor 5) + ((state and 5) shl 1)
                        flowShadow = step2 % 128
                        val parity2 = step2 % 2
                    }
                    false
                }
                if (thirdMatches) {
                    // flowShadow becomes flowState + 107 modulo 128, and next keeps that value for
                    // the step below.
                    val step2 = flowState + 107
                    val next = step2 % 128
                    flowShadow = next
                    val parity2 = step2 % 2
                    // All three conditions hold here: the second and third lines matched and the
                    // first line differed. Slot 2 then holds code xor 0x14, so code 5 becomes 17,
                    // and slot 3 carries the differing line.
                    if (fileValue != null) {
                        // The step is next + 19 by the or/xor identity, written to flowState.
                        val step3 = ((next or 0x13) shl 1) - (next xor 0x13)
                        flowState = step3 % 128
                        val parity3 = step3 % 2
                        val flaggedResult = arrayOfNulls<Any>(4)
                        val codes = IntArray(1).also { flaggedResult[0] = it }
                        flaggedResult[1] = IntArray(1)
                        val flags = IntArray(1).also { flaggedResult[2] = it }
                        codes[0] = code
                        flags[0] = code xor 0x14
                        flaggedResult[3] = fileValue
                        // The hash mixes the process uid, code and salt, with mix14 being salt +
                        // mix13 by the and/or identity, then the 13, 17, 5 xorshift.
                        val mix1 = (android.os.Process.myUid() or 0x2db83991).inv()
                        val mix2 = (0xf090d0f2.toInt() or mix1) * -658 - 1121209068 + (mix1 or 0xd000c062.toInt()) * 658
                        val mix3 = -(-(mix2 * 971))
                        val mix4 = mix2.inv()
                        val mix5 = ((mix4 xor 0x10) or (mix4 and 0x10)).inv()
                        val notCode2 = code.inv()
                        val mix6 = ((notCode2 and mix2) or (notCode2 xor mix2)).inv()
                        val mix7 = (0x792f.inv() and mix3) + (mix3 or 0xffff86d0.toInt()) +
                            ((mix6 and mix5) or (mix5 xor mix6)) * -970
                        val mix8 = ((0xffffffef.toInt() xor mix2) or (0x10.inv() and mix2)).inv() * 1940
                        val mix9 = ((mix7 or mix8) shl 1) - (mix8 xor mix7)
                        val mix10 = (0xffffffef.toInt() or mix4).inv()
                        val mix11 = ((notCode xor mix2) or (mix2 and notCode)).inv()
                        val mix12 = -(-(((mix10 and mix11) or (mix10 xor mix11)) * 970))
                        val mix13 = -(-((mix9 xor mix12) + ((mix12 and mix9) shl 1)))
                        val mix14 = (salt and mix13) + (mix13 or salt)
                        val mix15 = (mix14 shl 13) xor mix14
                        val shifted17 = mix15 ushr 17
                        val mix16 = (mix15 or shifted17) and (mix15 and shifted17).inv()
                        (flaggedResult[1] as IntArray)[0] = mix16 xor (mix16 shl 5)
                        val state = flowState
                        // (s and 0xb) + (s or 0xb) equals s + 11, so flowShadow becomes flowState
                        // + 11 before the flagged result is returned.
                        val step4 = (state and 0xb) + (state or 0xb)
                        flowShadow = step4 % 128
                        val parity4 = step4 % 2
                        return flaggedResult
                    }
                }
            }
            // Reached when no stage flagged, including when the second or third file did not match
            // or fileValue was null: slot 2 keeps code and slot 3 stays null.
            val cleanResult = arrayOfNulls<Any>(4)
            val codes = IntArray(1).also { cleanResult[0] = it }
            cleanResult[1] = IntArray(1)
            val flags = IntArray(1).also { cleanResult[2] = it }
            codes[0] = code
            flags[0] = code
            cleanResult[3] = null
            // The hash starts from totalMemory truncated to 32 bits and combined with fixed
            // constants, then adds salt through the and/or identity.
            val mix1 = (Runtime.getRuntime().totalMemory().toInt() or 0xff3f2a10.toInt()).inv()
            val mix2 = -1200864292 + (0xf45e071b.toInt() or mix1) * -220 + (mix1 or 0x40050b) * 220 + 473867480
            val mix3 = (salt and mix2) + (salt or mix2)
            // mix3 xor (mix3 shl 13) opens the same 13, 17, 5 xorshift used for every other slot-1
            // hash.
            val mix4 = mix3 xor (mix3 shl 13)
            val shifted17 = mix4 ushr 17
            val mix5 = (mix4 or shifted17) and (mix4 and shifted17).inv()
            val shifted5 = mix5 shl 5
            (cleanResult[1] as IntArray)[0] = (mix5 or shifted5) and (mix5 and shifted5).inv()
            return cleanResult
        }

        /**
         * Builds a length * 4 + 1 byte string: the first byte comes from 120 - start * 3, and each
         * later byte is the previous value minus the next shortNameBytes entry, read from index 4
         * - offset * 4 onward. The only caller passes zeros, giving size 1, so the loop writes one
         * byte and returns before reading the table.
         */
        private fun buildLookupName(start: Short, length: Int, offset: Int): String {
            val size = length * 4 + 1
            var value = 120 - start * 3
            val bytes = shortNameBytes
            var index = 3 - offset * 4
            val out = ByteArray(size)
            var position: Int
            if (bytes == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                // toByte keeps the low 8 bits of value, so running sums below zero or above 127
                // wrap into the byte range.
                out[position] = value.toByte()
                // The check follows the write, so out[size - 1] is written before returning.
                if (nextPosition == size) {
                    // One char per byte with a zero high byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes!![index]
                position = nextPosition
            }
        }

        /**
         * Builds a length * 2 + 4 byte string into out[0]: with a table present the first byte is
         * start * 2 + 104, and each later byte is the previous value minus a table delta minus 2,
         * deltas read from lookupNameBytes starting at index offset * 2 + 4. Without a table,
         * value starts at that index and the first delta is last.
         */
        private fun decodeLookupName(offset: Byte, length: Short, start: Byte, out: Array<Any?>) {
            var value = start * 2 + 104
            val bytes = lookupNameBytes
            val doubled = length * 2
            var index = offset * 2 + 4
            val decoded = ByteArray(doubled + 4)
            val last = doubled + 3
            var delta: Int
            var position: Int
            var done = false
            if (bytes == null) {
                value = index
                delta = last
                position = 0
            } else {
                position = 0
                decoded[position] = value.toByte()
                // last is length * 2 + 3, so this early exit fires only when the array has a
                // single slot.
                if (position == last) {
                    done = true
                    delta = 0
                } else {
                    position++
                    delta = bytes[index].toInt()
                }
            }
            if (!done) {
                while (true) {
                    index++
                    value = value + -delta - 2
                    decoded[position] = value.toByte()
                    if (position == last) {
                        break
                    }
                    position++
                    delta = bytes!![index].toInt()
                }
            }
            // One char per byte with a zero high byte.
            out[0] = String(decoded, Charsets.ISO_8859_1)
        }

        /**
         * Installs an empty lookup table and the seed 19; it runs from the companion initializer
         * before the flow counters are set, and being internal it can also be called again from
         * elsewhere in the module.
         */
        @JvmStatic
        internal fun initLookupName() {
            lookupNameBytes = byteArrayOf()
            lookupNameSeed = 19
        }

        /**
         * Installs an empty short-name table and the seed 192; the initializer calls it first,
         * before the decode counters are set.
         */
        @JvmStatic
        internal fun initShortName() {
            shortNameBytes = byteArrayOf()
            shortNameSeed = 192
        }
    }
}

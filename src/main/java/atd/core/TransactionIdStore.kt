/*
 * Keeps one process-wide transaction identifier, wrapped in a SecureString, and lets callers
 * create, read or wipe it. The public generate, get and clear methods each pass a fixed selector
 * pair and values from EntropySource into dispatch. dispatch computes a selector from these and
 * either creates the identifier itself or routes to clearValue or getValue. Every path also
 * updates the shared counters modulo 128 and throws when a parity check fails, so all calls on the
 * object share that state. A read before any generate, or after clear, finds no identifier and
 * raises SdkException.
 */
package atd.core

import atd.entropy.EntropySource
import atd.noise.NoiseSource
import atd.secure.SecureString
import atd.secure.SecureStringException

import java.util.UUID

object TransactionIdStore {
    /**
     * Null until the generate branch runs, and null again after clearValue; getValue treats null
     * as an error.
     */
    private var transactionId: SecureString? = null
    /**
     * These are shared step counters, and every update keeps a value modulo 128. Kotlin's % keeps
     * the sign of the dividend, so a counter can go negative, but an odd value still gives a
     * non-zero % 2.
     */
    private var counterA = 1
    private var counterC = 0
    private var counterB = 0
    private var counterD = 1

    init {
        // Worked through: seed is 48 and mixed is inv(48) + 96 = -49 + 96 = 47. counterD becomes
        // 47, and because 47 is odd the throw is skipped.
        val seed = counterC + 48
        val mixed = seed.inv() + (seed shl 1)
        counterD = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Routes to generate, clear or read depending on the selector pair.
    @JvmStatic
    fun dispatch(
        selectorLow: Int,
        salt1: Int,
        salt2: Int,
        args: Array<Any?>,
        salt3: Int,
        salt4: Int,
        selectorHigh: Int
    ): Any? {
        val notHigh = selectorHigh.inv()
        val notSalt2 = salt2.inv()
        val mixA = (notHigh or notSalt2).inv() or (notHigh or selectorLow).inv() or (notSalt2 or selectorLow).inv()
        val mixB = (salt2 or notHigh).inv()
        val mixC = selectorLow or mixB or (notSalt2 or selectorHigh).inv()
        // All products here wrap at 32 bits, so the selector is computed in wrapped arithmetic and
        // only its exact value picks the branch.
        val sum = selectorLow + selectorHigh + salt1 + 1997535707 * salt3 + 1930545336 * salt4
        val sumSquared = sum * sum
        val first = selectorLow * -2054695253 + 138751921 + selectorHigh * -2054693473 + mixA * -890 +
            mixB * -890 + mixC * 890 + salt1 * -2054694363 + salt3 * 1502648999 + salt4 * 931574424 +
            sumSquared * -2139684864
        val selector = -1352905585 * selectorLow + 1468203008 + -417352845 * selectorHigh + mixA * 1679707278 +
            1679707278 * mixB + -1679707278 * mixC + 1262354432 * salt1 + -1408630784 * salt3 +
            -2070937600 * salt4 + 392888320 * sumSquared + first * first * -174260224
        // A selector of 1 creates an identifier, 2 clears it, and any other value reads it.
        if (selector != 1) {
            if (selector != 2) {
                return getValue(args)
            }
            return clearValue(args)
        }
        // A fresh random UUID string replaces any earlier identifier.
        val id = UUID.randomUUID().toString()
        transactionId = SecureString(id)
        val state = counterB
        // 2*(s or 0x39) - (s xor 0x39) equals s + 57. With counterB at 0, counterA becomes 57.
        val next = ((state or 0x39) shl 1) - (state xor 0x39)
        counterA = next % 128
        return null
    }

    private fun getValue(args: Array<Any?>): Any? {
        // The parity check runs before the null test. With counterB at 0, step is 5, which is odd,
        // so the read goes on.
        val state = counterB
        val step = state + 5
        counterA = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val current = transactionId ?: throw SdkException()
        // This expression reduces to state + 105. For example, it is 105 when counterB is 0, which
        // is odd and passes the check that follows the read.
        val next = (((state xor 0x69) or (state and 0x69)) shl 1) -
            (-((state.inv() and 0x69) or (state and 0x69.inv()))).inv() - 1
        counterA = next % 128
        // A SecureStringException is rethrown as SdkException, and a null result also becomes
        // SdkException, so callers of get see one exception type for a missing value.
        val value = try {
            val valueArgs = arrayOf<Any?>(current)
            val noise = NoiseSource.DEFAULT.nextValue()
            val noise1 = NoiseSource.DEFAULT.nextValue()
            SecureString.dispatch(
                NoiseSource.DEFAULT.nextValue(), -600043858, 600043858, noise, valueArgs,
                NoiseSource.DEFAULT.nextValue(), noise1
            ) as String?
        } catch (e: SecureStringException) {
            throw SdkException()
        }
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        if (value == null) {
            throw SdkException()
        }
        val fresh = counterB
        // left + right reduces to fresh + 83. With fresh at 0, counterA becomes 83 and counterB
        // takes 86. counterB is then overwritten with 83 + 91 = 174, which is even, so the value
        // is returned.
        val both = fresh and 0x53
        val left = ((fresh xor 0x53) or both) shl 1
        val right = -((fresh or 0x53) and both.inv())
        val total = (left and right) + (right or left)
        val reduced = total % 128
        counterA = reduced
        val third = ((reduced or 3) shl 1) - ((reduced and 3.inv()) or (reduced.inv() and 3))
        counterB = third % 128
        val fourth = ((reduced or 0x5b) shl 1) - (reduced xor 0x5b)
        counterB = fourth % 128
        if (fourth % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    private fun clearValue(args: Array<Any?>): Any? {
        // step reduces to counterA + 91 and is stored in counterB before the identifier is
        // checked.
        val state = counterA
        val both = state and 0x5b
        val step = both - ((state xor 0x5b) or both).inv() - 1
        val reduced = step % 128
        counterB = reduced
        val current = transactionId
        if (current != null) {
            // next reduces to reduced + 29. The SecureString.dispatch call below uses the same
            // selector pair that ErrorMessage.clear applies to its detail before dropping it.
            val next = (reduced and 0x1d) - (-(-(reduced or 0x1d))).inv() - 1
            counterA = next % 128
            val clearArgs = arrayOf<Any?>(current)
            val noise = NoiseSource.DEFAULT.nextValue()
            val noise1 = NoiseSource.DEFAULT.nextValue()
            SecureString.dispatch(
                NoiseSource.DEFAULT.nextValue(), 762869508, -762869506, noise, clearArgs,
                NoiseSource.DEFAULT.nextValue(), noise1
            )
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val after = counterA + 53
            counterB = after % 128
        } else {
            // Without an identifier, counterB becomes counterA + 3 through the same
            // shift-and-subtract pattern.
            val left = ((state xor 3) or (state and 3)) shl 1
            val right = -((state.inv() and 3) or (state and 3.inv()))
            val total = ((left or right) shl 1) - (right xor left)
            counterB = total % 128
        }
        // The field is set to null on both branches, so a later get fails until generate runs
        // again.
        transactionId = null
        val fresh = counterB
        // tailSum reduces to counterB + 13. An even total throws after the field is already null.
        val common = fresh and 0xd
        val tailLeft = ((fresh xor 0xd) or common) shl 1
        val tailRight = -((fresh or 0xd) and common.inv())
        val tailSum = (tailLeft xor tailRight) + ((tailRight and tailLeft) shl 1)
        counterA = tailSum % 128
        if (tailSum % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    @JvmStatic
    fun clear() {
        // The three public entry points all pass an empty argument array. Only the fixed first and
        // last arguments differ, and the rest come from EntropySource.
        val args = arrayOfNulls<Any>(0)
        val salt = EntropySource.DEFAULT.nextValue()
        dispatch(
            -1415593479, EntropySource.DEFAULT.nextValue(), salt, args,
            EntropySource.DEFAULT.nextValue(), EntropySource.DEFAULT.nextValue(), 1415593481
        )
    }

    @JvmStatic
    fun generate() {
        val args = arrayOfNulls<Any>(0)
        val salt = EntropySource.DEFAULT.nextValue()
        dispatch(
            1085225141, EntropySource.DEFAULT.nextValue(), salt, args,
            EntropySource.DEFAULT.nextValue(), EntropySource.DEFAULT.nextValue(), -1085225140
        )
    }

    @JvmStatic
    fun get(): String? {
        val args = arrayOfNulls<Any>(0)
        val salt = EntropySource.DEFAULT.nextValue()
        // The cast accepts null, but getValue throws instead of returning null.
        return dispatch(
            -899766066, EntropySource.DEFAULT.nextValue(), salt, args,
            EntropySource.DEFAULT.nextValue(), EntropySource.DEFAULT.nextValue(), 899766066
        ) as String?
    }
}

/*
 * Holds one String that can be dropped with clear(), after which reads fail with
 * ClearedValueException. Every public method and requireValue route through the companion's
 * dispatch, passing a constant pair, values drawn from DispatchValues.Provider.next() and an
 * argument array whose first slot is the instance. dispatch reduces all seven integers to a
 * selector and runs one of four bodies: return the stored value, clear it, read for a property, or
 * read. The two read bodies call dispatch again with the constant pair requireValue uses, so each
 * read goes through that same path. The companion's two counters are shared by all instances,
 * rewritten on each path and kept in 0..127 by % 128.
 */
package atd.util

import atd.dispatch.DispatchValues
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KProperty

class ClearableString(value: String) {
    /**
     * Set from the constructor and only ever reassigned to null by the clear body, so once cleared
     * an instance stays cleared.
     */
    private var stored: String? = value

    fun clear() {
        // Provider.next() is called four times per call: the first two values become mask and
        // offset, and because Kotlin evaluates arguments left to right the third becomes jitter
        // and the fourth shift.
        val maskValue = DispatchValues.Provider.next()
        val offsetValue = DispatchValues.Provider.next()
        dispatch(
            DispatchValues.Provider.next(), 762869508, -762869506, maskValue, arrayOf<Any?>(this),
            DispatchValues.Provider.next(), offsetValue
        )
    }

    private fun requireValue(): String {
        val maskValue = DispatchValues.Provider.next()
        val offsetValue = DispatchValues.Provider.next()
        return dispatch(
            DispatchValues.Provider.next(), 11538006, -11538005, maskValue, arrayOf<Any?>(this),
            DispatchValues.Provider.next(), offsetValue
        ) as String
    }

    /**
     * Puts the property in args[1] so the property-read body can reject a null property before
     * reading.
     */
    fun getValue(property: KProperty<*>): String {
        val maskValue = DispatchValues.Provider.next()
        val offsetValue = DispatchValues.Provider.next()
        return dispatch(
            DispatchValues.Provider.next(), 889709166, -889709163, maskValue, arrayOf<Any?>(this, property),
            DispatchValues.Provider.next(), offsetValue
        ) as String
    }

    fun getValue(): String {
        val maskValue = DispatchValues.Provider.next()
        val offsetValue = DispatchValues.Provider.next()
        return dispatch(
            DispatchValues.Provider.next(), -600043858, 600043858, maskValue, arrayOf<Any?>(this),
            DispatchValues.Provider.next(), offsetValue
        ) as String
    }

    companion object {
        private var primaryCounter = 0
        private var secondaryCounter = 1

        // Picks the operation from a value computed over all of the arguments.
        @JvmStatic
        fun dispatch(
            jitter: Int,
            selectorLow: Int,
            selectorHigh: Int,
            mask: Int,
            args: Array<Any?>,
            shift: Int,
            offset: Int,
        ): Any? {
            // These terms mix selectorLow, selectorHigh and mask bitwise and are then multiplied
            // by large constants; Int arithmetic wraps on overflow, so the selector is exact
            // modulo 2^32 rather than a bounded sum.
            val notMask = mask.inv()
            val orTerm = (notMask or selectorHigh).inv() or selectorLow
            val notLow = selectorLow.inv()
            val norTerm = (notLow or selectorHigh or mask).inv()
            val mixTerm = (mask or notLow).inv() or selectorHigh or (notMask or selectorLow).inv()
            val sum = selectorHigh + selectorLow + offset + -381402339 * jitter + -2062754392 * shift
            val sumSquared = sum * sum
            val inner = selectorHigh * -1355236691 - 921838429 + selectorLow * -1355236103 + orTerm * -294 +
                norTerm * -294 + mixTerm * 294 + offset * -1355236397 + jitter * -1583251481 +
                shift * 1682205048 + sumSquared * -427491328
            val selector = 1317609343 * selectorHigh + 1063714816 + 1288888451 * selectorLow +
                orTerm * 14360446 + 14360446 * norTerm + -14360446 * mixTerm + 1303248896 * offset +
                1454768128 * jitter + 808452096 * shift + -1790509056 * sumSquared +
                inner * inner * 844169216
            // Selector 1 is the only body that reads stored directly; any value other than 1, 2 or
            // 3 falls through to readValue.
            when (selector) {
                1 -> {
                    val holder = args[0] as ClearableString
                    val padding = 2 % 2
                    val current = secondaryCounter
                    // Equals current + 47 by the identity a + b = 2(a or b) − (a xor b); with
                    // current 1: (47 shl 1) − 46 = 48, so primaryCounter becomes 48.
                    val step = ((current or 0x2f) shl 1) - (current xor 0x2f)
                    var next = step % 128
                    primaryCounter = next
                    val stepParity = step % 2
                    // A cleared holder throws ClearedValueException here; primaryCounter has
                    // already been updated but secondaryCounter has not, so the throw leaves the
                    // second counter unchanged.
                    val value = holder.stored ?: throw ClearedValueException()
                    // next is the new primaryCounter plus 67; continuing the example, 48 + 67 =
                    // 115 becomes secondaryCounter.
                    next += 67
                    secondaryCounter = next % 128
                    val nextParity = next % 2
                    return value
                }
                2 -> return clearValue(args)
                3 -> return readValueForProperty(args)
                else -> return readValue(args)
            }
        }

        private fun readValue(args: Array<Any?>): Any? {
            val holder = args[0] as ClearableString
            val padding = 2 % 2
            val current = secondaryCounter
            val flipped = current xor 0x1f
            val doubled = -(-((current and 0x1f) shl 1))
            // Equals current + 31, since a + b = (a xor b) + 2(a and b); with current 1: flipped
            // 30, doubled 2, (30 xor 2) + ((2 and 30) shl 1) = 28 + 4 = 32.
            val step = (flipped xor doubled) + ((doubled and flipped) shl 1)
            primaryCounter = step % 128
            // An even step returns whatever dispatch yields for this holder with requireValue's
            // constant pair.
            if (step % 2 == 0) {
                val forwarded = arrayOf<Any?>(holder)
                val maskValue = DispatchValues.Provider.next()
                val offsetValue = DispatchValues.Provider.next()
                return dispatch(
                    DispatchValues.Provider.next(), 11538006, -11538005, maskValue, forwarded,
                    DispatchValues.Provider.next(), offsetValue
                ) as String
            }
            val forwarded = arrayOf<Any?>(holder)
            val maskValue = DispatchValues.Provider.next()
            val offsetValue = DispatchValues.Provider.next()
            val value = dispatch(
                DispatchValues.Provider.next(), 11538006, -11538005, maskValue, forwarded,
                DispatchValues.Provider.next(), offsetValue
            ) as String?
            throw NullPointerException()
        }

        private fun readValueForProperty(args: Array<Any?>): Any? {
            val holder = args[0] as ClearableString
            val property = args[1] as KProperty<*>?
            val padding = 2 % 2
            val current = primaryCounter
            val common = current and 0x2b
            val exclusive = (current or 0x2b) and common.inv()
            val doubled = -(-(common shl 1))
            // exclusive is current xor 43 and doubled is 2(current and 43), so step is current +
            // 43; with current 48: exclusive 27, doubled 64, 91 × 2 − 91 = 91, which is odd and
            // takes the returning branch.
            val step = ((exclusive or doubled) shl 1) - (exclusive xor doubled)
            secondaryCounter = step % 128
            if (step % 2 != 0) {
                // The Kotlin runtime's parameter check throws on a null property before anything
                // is forwarded.
                Intrinsics.checkNotNullParameter(property, "")
                val forwarded = arrayOf<Any?>(holder)
                val maskValue = DispatchValues.Provider.next()
                val offsetValue = DispatchValues.Provider.next()
                return dispatch(
                    DispatchValues.Provider.next(), 11538006, -11538005, maskValue, forwarded,
                    DispatchValues.Provider.next(), offsetValue
                ) as String
            }
            Intrinsics.checkNotNullParameter(property, "")
            val forwarded = arrayOf<Any?>(holder)
            val maskValue = DispatchValues.Provider.next()
            val offsetValue = DispatchValues.Provider.next()
            val value = dispatch(
                DispatchValues.Provider.next(), 11538006, -11538005, maskValue, forwarded,
                DispatchValues.Provider.next(), offsetValue
            ) as String?
            throw NullPointerException()
        }

        private fun clearValue(args: Array<Any?>): Any? {
            val holder = args[0] as ClearableString
            val padding = 2 % 2
            val current = secondaryCounter
            // step is current + 83 by the same or/xor identity; both branches below set the field
            // to null first, whatever parity step has.
            val step = ((current or 0x53) shl 1) - (current xor 0x53)
            val next = step % 128
            primaryCounter = next
            if (step % 2 != 0) {
                holder.stored = null
                val trap = 43 / 0
            } else {
                holder.stored = null
            }
            // Adds 5 to the new primaryCounter by the same identity; the result modulo 128 becomes
            // secondaryCounter.
            val after = ((next or 5) shl 1) - (next xor 5)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}

/*
 * Holds card binding rules and makes them Parcelable by hand. For each field in order,
 * writeToParcel emits a 0/1 presence flag and then the value, with lists prefixed by their size.
 * Creator reads the same sequence back, so both methods must change together or every later field
 * is misread. Nested rules are written and read through their own parcel methods and CREATORs.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable

data class PaymentBindCardRulesV2(
    val cardDuration: Int? = 15,
    val postalRules: List<PaymentZipCodeRule>?,
    val cvcRules: PaymentCvcRule?,
    val cardRules: List<PaymentCardRule>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cardDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardDuration)
        }
        if (postalRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list of 2 rules writes 1, 2, then each rule's data. An empty list writes 1, 0 and
            // comes back as an empty list, not null.
            dest.writeInt(postalRules.size)
            postalRules.forEach { it.writeToParcel(dest, flags) }
        }
        if (cvcRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cvcRules.writeToParcel(dest, flags)
        }
        if (cardRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardRules.size)
            cardRules.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<PaymentBindCardRulesV2> {
        override fun createFromParcel(parcel: Parcel): PaymentBindCardRulesV2 {
            // The flag is read first, and the value is read only when the flag is nonzero,
            // mirroring the write order.
            val cardDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val postalRules = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized from the parcelled count, and exactly that many rules are read
                // so the parcel position lines up for cvcRules.
                val rules = ArrayList<PaymentZipCodeRule>(size)
                repeat(size) {
                    rules.add(PaymentZipCodeRule.CREATOR.createFromParcel(parcel))
                }
                rules
            }
            val cvcRules = if (parcel.readInt() == 0) null else PaymentCvcRule.CREATOR.createFromParcel(parcel)
            val cardRules = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val rules = ArrayList<PaymentCardRule>(size)
                repeat(size) {
                    rules.add(PaymentCardRule.CREATOR.createFromParcel(parcel))
                }
                rules
            }
            return PaymentBindCardRulesV2(cardDuration, postalRules, cvcRules, cardRules)
        }

        override fun newArray(size: Int): Array<PaymentBindCardRulesV2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBindCardRulesV2> = Creator()
    }
}

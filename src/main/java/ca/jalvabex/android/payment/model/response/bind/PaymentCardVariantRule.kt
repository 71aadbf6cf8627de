/*
 * Holds a variant rule with a pattern, max length, format, number limit and nested section rules,
 * and converts it to and from a Parcel. PaymentCardRule writes and reads these inline as list
 * elements, so this layout must stay in step with both sides. Nested section rules are delegated
 * to PaymentCardSectionRule's own writer and creator.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable

data class PaymentCardVariantRule(
    var pattern: String?,
    var maxLength: Int?,
    var format: String?,
    var numberLimit: Int?,
    var rules: List<PaymentCardSectionRule>?
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the pattern, the marked maxLength, the format, the marked numberLimit, then the
     * marked and counted rules list. For example, maxLength 19, numberLimit null and rules null
     * write pattern, 1, 19, format, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pattern)
        // Writing other fields
        if (maxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)  // Marker for non-null maxLength
            dest.writeInt(maxLength!!)
        }
        dest.writeString(format)
        if (numberLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)  // Marker for non-null numberLimit
            dest.writeInt(numberLimit!!)
        }
        // Handling List<PaymentCardSectionRule> rules
        if (rules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)  // Marker for non-null list
            dest.writeInt(rules!!.size)
            for (rule in rules!!) {
                rule.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentCardVariantRule> {
        override fun createFromParcel(parcel: Parcel): PaymentCardVariantRule {
            val pattern = parcel.readString()
            // These two reads fill maxLength and format by position in the constructor call, since
            // they follow the write order.
            val defaultMaxLength = if (parcel.readInt() == 0) null else parcel.readInt()
            val separator = parcel.readString()
            val numberLimit = if (parcel.readInt() == 0) null else parcel.readInt()

            // Reading rules
            val rules = if (parcel.readInt() == 0) {
                null
            } else {
                val rulesSize = parcel.readInt()
                val rulesList = mutableListOf<PaymentCardSectionRule>()
                for (i in 0 until rulesSize) {
                    rulesList.add(PaymentCardSectionRule.createFromParcel(parcel))
                }
                rulesList
            }
            // Arguments are positional and must keep the constructor's order.
            return  PaymentCardVariantRule(
                pattern,
                defaultMaxLength,
                separator,
                numberLimit,
                rules,
            )
        }

        override fun newArray(size: Int): Array<PaymentCardVariantRule?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one card-number formatting rule set and converts it to and from an Android Parcel. The
 * rule set holds a pattern, partial patterns, lengths, a separator and format, and nested section
 * and variant rules. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order, because a Parcel is read sequentially and has no field names. Nested section and variant
 * rules are written by their own writeToParcel and read by their own CREATOR, so their layouts are
 * part of this class's layout.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable

data class PaymentCardRule(

    var cardType: String?,                            // Card type
    var pattern: String?,                             // Regex pattern
    var partialPatterns: Map<String, String>?,        // Partial patterns
    var defaultMaxLength: Int?,                       // Default max length
    var separator: String?,                           // Separator
    var format: String?,                              // Format
    var numberLimit: Int?,                            // Number limit
    var rules: List<PaymentCardSectionRule>?,         // List of section rules
    var variantMaxLength: List<PaymentCardVariantRule>? // Rules for variant length
) : Parcelable {

    /**
     * Returning 0 declares that no field holds a special object such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Ints, the map and the lists each begin with a presence marker: a 0 alone means
     * null, and a 1 is followed by the value. Strings need no marker because writeString records
     * null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardType)
        dest.writeString(pattern)

        // Handling Map for partialPatterns
        if (partialPatterns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)  // Marker for non-null map
            // The entry count comes before the pairs so the reader knows how many to take; for
            // example, {"V" to "4"} writes 1, 1, "V", "4".
            dest.writeInt(partialPatterns!!.size)
            for ((key, value) in partialPatterns!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        // Writing other fields
        if (defaultMaxLength == null) {
            dest.writeInt(0)
        } else {
            // The marker keeps null distinct from a real 0; for example, 16 writes 1 then 16,
            // while null writes only 0.
            dest.writeInt(1)  // Marker for non-null defaultMaxLength
            dest.writeInt(defaultMaxLength!!)
        }

        dest.writeString(separator)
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
            // An empty list writes 1, 0 and reads back as an empty list, not null.
            dest.writeInt(rules!!.size)
            for (rule in rules!!) {
                // Each element appends its fields inline with no length prefix, so a mismatch in
                // the element's own read order shifts every field after it.
                rule.writeToParcel(dest, flags)
            }
        }

        // Handling List<PaymentCardVariantRule> variantMaxLength
        if (variantMaxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)  // Marker for non-null list
            dest.writeInt(variantMaxLength!!.size)
            for (rule in variantMaxLength!!) {
                rule.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentCardRule> {
        override fun createFromParcel(parcel: Parcel): PaymentCardRule {
            // Reads follow the write order exactly: cardType, pattern, map, defaultMaxLength,
            // separator, format, numberLimit, rules, variantMaxLength.
            val cardType = parcel.readString()
            val pattern = parcel.readString()

            // Reading partialPatterns
            val partialPatterns = if (parcel.readInt() == 0) {
                null
            } else {
                val mapSize = parcel.readInt()
                val map = mutableMapOf<String, String>()
                for (i in 0 until mapSize) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    // Pairs with a null key or value are skipped, but writing takes them from a
                    // Map<String, String>, so a parcel built by writeToParcel keeps every entry.
                    if (key != null && value != null) {
                        map[key] = value
                    }
                }
                map
            }

            // The first readInt is the presence marker, and a second int is consumed as the value
            // only when that marker is non-zero.
            val defaultMaxLength = if (parcel.readInt() == 0) null else parcel.readInt()
            val separator = parcel.readString()
            val format = parcel.readString()
            val numberLimit = if (parcel.readInt() == 0) null else parcel.readInt()

            // Reading rules
            val rules = if (parcel.readInt() == 0) {
                null
            } else {
                val rulesSize = parcel.readInt()
                val rulesList = mutableListOf<PaymentCardSectionRule>()
                for (i in 0 until rulesSize) {
                    // The nested creator consumes exactly the fields that the element's
                    // writeToParcel wrote, leaving the parcel positioned at the next element.
                    rulesList.add(PaymentCardSectionRule.createFromParcel(parcel))
                }
                rulesList
            }

            // Reading variantMaxLength
            val variantMaxLength = if (parcel.readInt() == 0) {
                null
            } else {
                val variantSize = parcel.readInt()
                val variantList = mutableListOf<PaymentCardVariantRule>()
                for (i in 0 until variantSize) {
                    variantList.add(PaymentCardVariantRule.createFromParcel(parcel))
                }
                variantList
            }

            return  PaymentCardRule(
                cardType,
                pattern,
                partialPatterns,
                defaultMaxLength,
                separator,
                format,
                numberLimit,
                rules,
                variantMaxLength
            )
        }

        /**
         * Slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<PaymentCardRule?> {
            return arrayOfNulls(size)
        }
    }
}

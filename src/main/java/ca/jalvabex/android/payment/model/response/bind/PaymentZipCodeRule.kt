/*
 * Describes how a zip code is entered and formatted for a country and serializes that description
 * to a Parcel. The fields are the required flag, input type, submit format, per-position patterns,
 * length limit, separator and section rules. writeToParcel writes the fields in declaration order,
 * with a 0/1 presence flag before every nullable number, boolean, map and list, and a count before
 * map entries and list items. createFromParcel must read in exactly that order. Each section rule
 * is written and read by PaymentZipCodeSectionRule itself, so its layout is nested inline here.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * zipcode键盘输入及格式限制规则
 */
@Keep
data class PaymentZipCodeRule(
    val countryId: String?, //country id
    val required: Boolean?, //是否必填项
    val inputType: String?, //zipcode 输入类型
    val submitFormat: String?, //zipcode提交格式
    val partialPatterns: Map<String, String>? = null, //zipcode的不同的位置的字符及对应正则的map
    val numberLimit: Int?, //zipcode字符长度限制
    val separator: String?,
    val rules: List<PaymentZipCodeSectionRule>? //zipcode的不同位置对应的格式化规则
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryId)
        // A Boolean takes two ints: required = false writes 1 then 0, and null writes a single 0.
        if (required == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (required) 1 else 0)
        }
        dest.writeString(inputType)
        dest.writeString(submitFormat)

        if (partialPatterns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry count goes first so the reader knows how many key/value string pairs
            // follow.
            dest.writeInt(partialPatterns.size)
            partialPatterns.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        if (numberLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numberLimit)
        }
        dest.writeString(separator)

        if (rules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rules.size)
            // Each section appends its own fields in place, so its layout becomes part of this
            // parcel's layout.
            rules.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentZipCodeRule> {
        override fun createFromParcel(parcel: Parcel): PaymentZipCodeRule {
            val countryId: String? = parcel.readString()
            // The flag is read before the value, and a nonzero second int means true.
            val required: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val inputType: String? = parcel.readString()
            val submitFormat: String? = parcel.readString()
            val partialPatterns: Map<String, String>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Keys and values are read as nullable strings, because readString returns
                // String?.
                val map = mutableMapOf<String?, String?>()
                for (index in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    map[key] = value
                }
                // Entries are stored as read, without null checks
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            }

            val numberLimit: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val separator: String? = parcel.readString()
            // A zero flag yields null rather than an empty list, which keeps null and empty
            // distinct across the round trip.
            val sections: MutableList<PaymentZipCodeSectionRule>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = mutableListOf<PaymentZipCodeSectionRule>()
                    for (index in 0 until size) {
                        list.add(PaymentZipCodeSectionRule.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
            return PaymentZipCodeRule(
                countryId,
                required,
                inputType,
                submitFormat,
                partialPatterns,
                numberLimit,
                separator,
                sections
            )
        }

        override fun newArray(size: Int): Array<PaymentZipCodeRule?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one section rule, made of a length, a regex and a replacement. It is written to a Parcel
 * as a presence-marked length followed by the two strings. PaymentCardRule and
 * PaymentCardVariantRule write and read these inline, one per list element.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable

data class PaymentCardSectionRule(
    var length: Int?,
    var regex: String?,
    var replacement: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)  // Marker for non-null length
            dest.writeInt(length!!)
        }
        dest.writeString(regex)
        dest.writeString(replacement)
    }


    companion object CREATOR : Parcelable.Creator<PaymentCardSectionRule> {
        override fun createFromParcel(parcel: Parcel): PaymentCardSectionRule {
            val length = if (parcel.readInt() == 0) null else parcel.readInt()
            // Kotlin evaluates arguments left to right, so regex is read before replacement,
            // matching the write order.
            return PaymentCardSectionRule(
                length,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentCardSectionRule?> {
            return arrayOfNulls(size)
        }
    }
}

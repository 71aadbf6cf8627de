/*
 * Holds one zip-code section rule (length, regex and replacement) and flattens it into a Parcel as
 * a presence flag plus the length, then the two strings.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Zip Code 局部输入格式限制规则
 */
@Keep
data class PaymentZipCodeSectionRule(
    val length: Int?,
    val regex: String?,
    val replacement: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(length)
        }
        dest.writeString(regex)
        dest.writeString(replacement)
    }

    companion object CREATOR : Parcelable.Creator<PaymentZipCodeSectionRule> {
        /**
         * The reads mirror writeToParcel exactly. PaymentZipCodeRule calls this once per section
         * while reading its list, so an extra or missing field here would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): PaymentZipCodeSectionRule {
            return PaymentZipCodeSectionRule(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentZipCodeSectionRule?> {
            return arrayOfNulls(size)
        }
    }
}

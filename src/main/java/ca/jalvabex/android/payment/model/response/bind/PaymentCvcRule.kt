/*
 * Holds CVC length limits and regex patterns for three card cases (unknown, non-amex and amex) and
 * flattens them into an Android Parcel and back. writeToParcel emits each nullable length as a
 * presence flag followed by the value, then the regex string. createFromParcel reads the same
 * sequence in the same order, so the two methods must change together.
 */
package ca.jalvabex.android.payment.model.response.bind

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentCvcRule(
    val unknownMaxLength: Int?, //未知cvv字符长度
    val unknownRegex: String?, //未知cvv正则
    val nonAmexMaxLength: Int?, //非amex类型信用卡对应cvv字符长度
    val nonAmexRegex: String?, //非amex类型信用卡对应cvv正则
    val amexMaxLength: Int?, //amex类型信用卡对应的cvv字符长度
    val amexRegex: String? //amex类型信用卡对应cvv正则
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: unknownMaxLength = 3 writes 1 then 3, while null writes only 0, so the reader takes
     * a second int only after a nonzero flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (unknownMaxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unknownMaxLength)
        }
        dest.writeString(unknownRegex)

        if (nonAmexMaxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nonAmexMaxLength)
        }
        dest.writeString(nonAmexRegex)

        if (amexMaxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amexMaxLength)
        }
        dest.writeString(amexRegex)
    }

    companion object CREATOR : Parcelable.Creator<PaymentCvcRule> {
        /**
         * Constructor arguments are evaluated left to right, which keeps these reads aligned with
         * the write order.
         */
        override fun createFromParcel(parcel: Parcel): PaymentCvcRule {
            return PaymentCvcRule(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentCvcRule?> {
            return arrayOfNulls(size)
        }
    }
}

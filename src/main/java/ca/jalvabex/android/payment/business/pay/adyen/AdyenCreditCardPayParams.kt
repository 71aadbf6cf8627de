/*
 * Carries the Adyen environment, client key, action data, URL scheme and an optional success flag
 * between Android components. writeToParcel stores the fields and CREATOR rebuilds them in the
 * same order.
 */
package ca.jalvabex.android.payment.business.pay.adyen

import android.os.Parcel
import android.os.Parcelable

data class AdyenCreditCardPayParams(val adyenEnv: String?,
                                    val clientKey: String?,
                                    val actionData: String?,
                                    val urlScheme: String?,
                                    val isSucceed: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adyenEnv)
        parcel.writeString(clientKey)
        parcel.writeString(actionData)
        parcel.writeString(urlScheme)
        // A nullable Boolean has no direct Parcel form, so it is written as a presence int (0 for
        // null, 1 otherwise) followed by 1 or 0 for the value.
        if (isSucceed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSucceed) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdyenCreditCardPayParams> {
            override fun createFromParcel(parcel: Parcel): AdyenCreditCardPayParams {
                // Reads must match writeToParcel's order; the last argument reads the presence int
                // first, so a written true (1, 1) reads back as true.
                return AdyenCreditCardPayParams(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AdyenCreditCardPayParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}

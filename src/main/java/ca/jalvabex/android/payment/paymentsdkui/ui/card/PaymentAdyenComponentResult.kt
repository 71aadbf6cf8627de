/*
 * Carries the outcome of a payment component (status, action JSON, error message, payment data and
 * an optional error code) through an Android Parcel. writeToParcel and CREATOR must handle the
 * fields in the same order. The nullable Int is stored as a presence flag followed by its value,
 * because Parcel has no nullable int.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.os.Parcel
import android.os.Parcelable

data class PaymentAdyenComponentResult(
    val status: String?,
    val actionJsonStr: String? = null,
    val errorMsg: String? = null,
    val paymentDataStr: String? = null,
    val errorCode: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(status)
            writeString(actionJsonStr)
            writeString(errorMsg)
            writeString(paymentDataStr)
            // Null marker first, then the value if present
            if (errorCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorCode)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAdyenComponentResult> =
            object : Parcelable.Creator<PaymentAdyenComponentResult> {
                // Strings are read in the order writeToParcel wrote them; for errorCode a flag of
                // 0 gives null without reading further, otherwise the next int is the value, so
                // the sequence 1 then 402 yields 402.
                override fun createFromParcel(source: Parcel): PaymentAdyenComponentResult =
                    PaymentAdyenComponentResult(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt()
                    )

                override fun newArray(size: Int): Array<PaymentAdyenComponentResult?> =
                    arrayOfNulls(size)
            }
    }
}

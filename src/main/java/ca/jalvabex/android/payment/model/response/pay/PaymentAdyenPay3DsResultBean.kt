/*
 * Carries a 3DS payment result as five nullable strings that can travel between Android components
 * as a Parcelable.
 */
package ca.jalvabex.android.payment.model.response.pay

import android.os.Parcel
import android.os.Parcelable

data class PaymentAdyenPay3DsResultBean(
    val txnNo:String?,
    val btTxnNo:String?,
    val status:String?,
    val failMessage:String?,
    val requestId:String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings are written in constructor order and createFromParcel reads them by position, so
     * reordering either side swaps field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(txnNo)
            writeString(btTxnNo)
            writeString(status)
            writeString(failMessage)
            writeString(requestId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentAdyenPay3DsResultBean> {
        override fun createFromParcel(parcel: Parcel): PaymentAdyenPay3DsResultBean = PaymentAdyenPay3DsResultBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<PaymentAdyenPay3DsResultBean?> = arrayOfNulls(size)
    }
}

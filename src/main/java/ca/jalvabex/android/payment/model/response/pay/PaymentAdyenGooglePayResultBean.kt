/*
 * Wraps a payment response and its optional nested pay data so it can be passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order.
 */
package ca.jalvabex.android.payment.model.response.pay

import android.os.Parcel
import android.os.Parcelable

data class PaymentAdyenGooglePayResultBean(
    val status:String?,
    val txnNo:String?,
    val bizNo:String?,
    val pmcCode:String?,
    val payData:PaymentAdyenGooglePayResultDataBean?
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        writeString(txnNo)
        writeString(bizNo)
        writeString(pmcCode)
        // A leading int flags whether nested data follows: 0 means null, and 1 means its fields
        // come next.
        if (payData == null){
            writeInt(0)
        }else{
            writeInt(1)
            payData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentAdyenGooglePayResultBean> {
        /**
         * Reads the four strings in written order, then the flag; the nested creator reads the
         * rest of the parcel.
         */
        override fun createFromParcel(parcel: Parcel): PaymentAdyenGooglePayResultBean = PaymentAdyenGooglePayResultBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()==0) null else PaymentAdyenGooglePayResultDataBean.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PaymentAdyenGooglePayResultBean?> = arrayOfNulls(size)
    }
}

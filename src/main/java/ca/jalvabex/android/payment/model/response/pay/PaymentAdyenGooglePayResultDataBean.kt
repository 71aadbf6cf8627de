/*
 * Holds the nested pay data for the result bean and flattens it to a Parcel. Its nullable Boolean
 * is encoded as ints so that null, true and false can each be told apart.
 */
package ca.jalvabex.android.payment.model.response.pay

import android.os.Parcel
import android.os.Parcelable

data class PaymentAdyenGooglePayResultDataBean(
    val isSucceed:Boolean?,
    val actionData:String?,
    val adyenEnv:String?,
    val clientKey:String?,
    val urlScheme:String?
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // Null is written as a single 0; a value is written as 1 followed by 1 for true or 0
            // for false, so false becomes 1, 0.
            isSucceed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }?:let {
                writeInt(0)
            }
            writeString(actionData)
            writeString(adyenEnv)
            writeString(clientKey)
            writeString(urlScheme)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentAdyenGooglePayResultDataBean> {
        override fun createFromParcel(parcel: Parcel): PaymentAdyenGooglePayResultDataBean {
            return PaymentAdyenGooglePayResultDataBean(
                if (parcel.readInt()==0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentAdyenGooglePayResultDataBean?> = arrayOfNulls(size)
    }
}

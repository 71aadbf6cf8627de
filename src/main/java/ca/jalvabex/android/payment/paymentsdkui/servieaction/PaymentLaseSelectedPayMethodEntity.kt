/*
 * Parcelable pair of bizNo and cardId. writeToParcel writes bizNo then cardId, and
 * createFromParcel reads them in that order into the constructor, so any new field must be written
 * and read at matching positions. No marker int precedes the fields.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import android.os.Parcel
import android.os.Parcelable

data class PaymentLaseSelectedPayMethodEntity(
    val bizNo: String? = null,
    val cardId: String? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bizNo)
        dest.writeString(cardId)
    }

    companion object CREATOR : Parcelable.Creator<PaymentLaseSelectedPayMethodEntity> {
        override fun createFromParcel(parcel: Parcel): PaymentLaseSelectedPayMethodEntity = PaymentLaseSelectedPayMethodEntity(
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int): Array<PaymentLaseSelectedPayMethodEntity?> = arrayOfNulls(size)
    }

}

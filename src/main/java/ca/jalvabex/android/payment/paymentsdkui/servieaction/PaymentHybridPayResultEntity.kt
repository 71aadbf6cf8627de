package ca.jalvabex.android.payment.paymentsdkui.servieaction

import android.os.Parcel
import android.os.Parcelable

/**
 * A simple data class used for Payment SDK Hybrid
 * */

class PaymentHybridPayResultEntity : Parcelable {
    /**
     * Payment method icon
     * */
    var iconUrl: String? = null
    /**
     * Payment method title
     * */
    var payMethodTitle: String? = null
    /**
     * Payment method card number for card
     * */
    var cardLastNumber: String? = null
    /**
     * Payment method balance for wallet
     * */
    var walletBalance: String? = null
    /**
     * Payment method biz number
     * */
    var bizNo: String? = null
    /**
     * Payment method card id
     * */
    var cardId: String? = null
    /**
     * Payment method Fee id
     * */
    var feeId: String? = null
    /**
     * Payment method actual pay amount
     * */
    var payAmount: String? = null
    /**
     * Payment method description
     * */
    var payMethodDesc: String?= null
    /**
     * Payment method bank name
     * */
    var bankName: String? = null
    /**
     * Payment method bankCard type
     * */
    var bankCardType: String? = null


    /**
     * Not filled by getPayMethodResult; it stays null unless set from parsed JSON.
     */
    var txn: String? = null


    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the fields are not written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PaymentHybridPayResultEntity> {
        override fun createFromParcel(parcel: Parcel): PaymentHybridPayResultEntity {
            // The marker is read only to keep the parcel position in step with writeToParcel.
            parcel.readInt()
            return PaymentHybridPayResultEntity()
        }

        override fun newArray(size: Int): Array<PaymentHybridPayResultEntity?> = arrayOfNulls(size)
    }
}

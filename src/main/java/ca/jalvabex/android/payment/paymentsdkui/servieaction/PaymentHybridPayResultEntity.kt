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

    // A marker value is parcelled first, followed by the fields in declaration order
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(iconUrl)
        dest.writeString(payMethodTitle)
        dest.writeString(cardLastNumber)
        dest.writeString(walletBalance)
        dest.writeString(bizNo)
        dest.writeString(cardId)
        dest.writeString(feeId)
        dest.writeString(payAmount)
        dest.writeString(payMethodDesc)
        dest.writeString(bankName)
        dest.writeString(bankCardType)
        dest.writeString(txn)
    }

    companion object CREATOR : Parcelable.Creator<PaymentHybridPayResultEntity> {
        override fun createFromParcel(parcel: Parcel): PaymentHybridPayResultEntity {
            // The marker is read only to keep the parcel position in step with writeToParcel.
            parcel.readInt()
            return PaymentHybridPayResultEntity().apply {
                iconUrl = parcel.readString()
                payMethodTitle = parcel.readString()
                cardLastNumber = parcel.readString()
                walletBalance = parcel.readString()
                bizNo = parcel.readString()
                cardId = parcel.readString()
                feeId = parcel.readString()
                payAmount = parcel.readString()
                payMethodDesc = parcel.readString()
                bankName = parcel.readString()
                bankCardType = parcel.readString()
                txn = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<PaymentHybridPayResultEntity?> = arrayOfNulls(size)
    }
}

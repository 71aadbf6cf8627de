/*
 * Holds one recharge amount option and converts it to and from an Android Parcel. writeToParcel
 * and the CREATOR's createFromParcel must handle the fields in the same order, because the Parcel
 * stores values by position and not by name. isSelectedCompat and isCustomType give non-null
 * Boolean views of isSelected and type.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class WalletRechargeAmountData(
    val id: String?,
    var amount: String?,
    val unit: String?,
    val extraAmountDesc: String?,
    var isSelected: Boolean? = false,
    val chargeCardIds: List<String>?,
    val extraAmountDescWithOutHtml: String?,
    val type: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRechargeAmountData> =
            object : Parcelable.Creator<WalletRechargeAmountData> {
                override fun createFromParcel(parcel: Parcel): WalletRechargeAmountData {
                    // The nullable isSelected is read as a flag: a leading 0 gives null, otherwise
                    // the next int gives the value, so a written pair 1, 0 reads back as false.
                    return WalletRechargeAmountData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WalletRechargeAmountData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    val isSelectedCompat: Boolean
        get() = isSelected ?: false

    val isCustomType: Boolean
        get() =  type?.equals(WalletRechargeAmountType.CUSTOM.type)== true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.amount)
        dest.writeString(this.unit)
        dest.writeString(this.extraAmountDesc)
        // A presence flag precedes the value of the nullable Boolean
        dest.writeInt(
            isSelected?.run {
                // Inside run this line writes the presence flag 1, and the block's result of 1 or
                // 0 is then written by the outer writeInt; a null isSelected skips the block and
                // writes a single 0.
                dest.writeInt(1)
                if (isSelected!!) 1 else 0
            } ?: 0

        )
        dest.writeStringList(chargeCardIds)
        dest.writeString(this.extraAmountDescWithOutHtml)
        dest.writeString(this.type)
    }
}

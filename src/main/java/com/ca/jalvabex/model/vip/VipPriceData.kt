/*
 * Holds one VIP price option and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order, with the nullable
 * isSelected encoded as a presence int followed by an optional value int.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class VipPriceData(
        val isSelected:Boolean? = false,
        val icon: String?,
       val title: String?,
       val price: String?,
       val primePrice: String?,
       val dashPrice: String?,
       val primeType: String?,
       val priceTip:String?):
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null flag; otherwise 1 is followed by the value
        if (isSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            dest.writeInt(if (isSelected) 1 else 0)
        }
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(primePrice)
        dest.writeString(dashPrice)
        dest.writeString(primeType)
        dest.writeString(priceTip)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VipPriceData> = Creator()
    }

    class Creator : Parcelable.Creator<VipPriceData> {

        override fun createFromParcel(parcel: Parcel): VipPriceData {
            // The first int decides whether a second one is read, and reading it unconditionally
            // would shift every following string by one slot.
            return VipPriceData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VipPriceData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a premium-delivery benefit row (title, optional numeric index, subtitle, big icon, right
 * label and link) and writes it to a Parcel by hand. Creator reads the fields in exactly the order
 * writeToParcel writes them, and the static CREATOR is what Android uses to rebuild the object.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 类说明：专属外卖权益
 */
class MemberBenefitPremiumDeliveryInfo(
    val title: String?,
    val index: Int?,
    val subTitle: String?,
    val bigIcon: String?,
    val rightLabel : String?,
    val link: String?
) : MemberBenefitBaseInfo() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(title)
         // The leading 0/1 flag lets a real index of 0 survive the round trip: null writes 0
         // alone, while an index of 0 writes 1 and then 0. The reader takes a second int only
         // after reading a flag of 1.
         if(index==null) dest.writeInt(0) else {
             dest.writeInt(1)
             dest.writeInt(index)
         }
         dest.writeString(subTitle)
         dest.writeString(bigIcon)
         dest.writeString(rightLabel)
         dest.writeString(link)
    }

    class Creator : Parcelable.Creator<MemberBenefitPremiumDeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitPremiumDeliveryInfo {
            return MemberBenefitPremiumDeliveryInfo(
                parcel.readString(),
                if (parcel.readInt() ==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitPremiumDeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitPremiumDeliveryInfo> = Creator()
    }
}

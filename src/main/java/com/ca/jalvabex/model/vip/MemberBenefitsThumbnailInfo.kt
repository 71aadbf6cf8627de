/*
 * Holds a benefit thumbnail's icon and title plus two nullable flags that mark it as new or
 * locked. It writes each flag with an explicit presence marker so that null survives the round
 * trip, and Creator mirrors the write order field by field.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 包名：com.ca.jalvabex.model.vip
 * 类说明：会员权益 权益缩略图
 */
class MemberBenefitsThumbnailInfo(
    val icon: String?,
    val title: String?,
    val isNewBenefit: Boolean?,
    val isLocked : Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(icon)
       dest.writeString(title)
       // Each nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
       // false writes 1 then 0. The reader treats any nonzero second int as true.
       if(isNewBenefit == null) dest.writeInt(0) else {
             dest.writeInt(1)
             dest.writeInt(if(isNewBenefit) 1 else 0)
       }
       if(isLocked == null) dest.writeInt(0)else {
            dest.writeInt(1)
            dest.writeInt(if(isLocked) 1 else 0)
       }
    }

    class Creator : Parcelable.Creator<MemberBenefitsThumbnailInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitsThumbnailInfo {
            return MemberBenefitsThumbnailInfo(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() ==0) null else parcel.readInt()!=0,
                if(parcel.readInt() ==0) null else parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitsThumbnailInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitsThumbnailInfo> = Creator()
    }
}

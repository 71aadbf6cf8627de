/*
 * Describes the birthday-gift benefit entry as six display fields and copies them to and from a
 * Parcel. writeString carries null on its own, while the nullable Int index is preceded by a 0/1
 * flag. CREATOR reads the fields in exactly the written order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberBenefitBirthdayGiftInfo(val title: String?, val index: Int?, val subTitle: String?,val bigIcon:String?,val rightLabel: String?,val link: String?):MemberBenefitBaseInfo() {
    override fun describeContents()= 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // For example, index 3 is written as 1 then 3, and null as a lone 0, so the reader takes
        // one or two ints.
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(subTitle)
        dest.writeString(bigIcon)
        dest.writeString(rightLabel)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitBirthdayGiftInfo> {
            override fun createFromParcel(source: Parcel) = MemberBenefitBirthdayGiftInfo(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<MemberBenefitBirthdayGiftInfo?> = arrayOfNulls(size)
        }
    }
}

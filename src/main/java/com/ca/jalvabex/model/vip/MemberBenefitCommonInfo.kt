/*
 * Holds four nullable strings for a plain benefit entry and copies them to and from a Parcel.
 * writeString stores null directly, so no presence flags are needed, but CREATOR must read index,
 * title, subTitle and bigIcon in the order they are written.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberBenefitCommonInfo(val index: String?, val title: String?, val subTitle: String?,val bigIcon:String?):MemberBenefitBaseInfo() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(bigIcon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitCommonInfo> {
            override fun createFromParcel(source: Parcel) = MemberBenefitCommonInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<MemberBenefitCommonInfo?> = arrayOfNulls(size)
        }
    }
}

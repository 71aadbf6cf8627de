/*
 * Pairs an icon and a link for one benefit card and writes both as nullable strings into a Parcel.
 * CREATOR reads them back in the order writeToParcel writes them, icon first and link second.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberBenefitAdItemInfo(val icon: String?, val link:String?):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitAdItemInfo> {
            override fun createFromParcel(source: Parcel): MemberBenefitAdItemInfo = MemberBenefitAdItemInfo(
                    source.readString(),
                    source.readString())
            override fun newArray(size: Int): Array<MemberBenefitAdItemInfo?> = arrayOfNulls(size)
        }
    }
    override fun describeContents()= 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(link)
    }
}

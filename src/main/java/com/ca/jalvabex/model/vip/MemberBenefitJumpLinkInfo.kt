/*
 * Holds a benefit row that links to a detail page: big icon, link, index, title, a list of icon
 * strings, subtitle and right label. It writes them to a Parcel field by field, and Creator reads
 * them back in the same order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 类说明：前往权益列表-详情
 */
class MemberBenefitJumpLinkInfo(
    val bigIcon : String?,
    val link : String?,
    val index: String?,
    val title: String?,
    val icons: List<String>?,
    val subTitle: String?,
    val rightLabel: String?
) : MemberBenefitBaseInfo()  {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(bigIcon)
         dest.writeString(link)
         dest.writeString(index)
         dest.writeString(title)
         // writeStringList writes -1 for a null list, and createStringArrayList turns that back
         // into null, so null and empty icon lists stay distinct after the round trip.
         dest.writeStringList(icons)
         dest.writeString(subTitle)
         dest.writeString(rightLabel)
    }

    class Creator : Parcelable.Creator<MemberBenefitJumpLinkInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitJumpLinkInfo {
            return MemberBenefitJumpLinkInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitJumpLinkInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitJumpLinkInfo> = Creator()
    }
}

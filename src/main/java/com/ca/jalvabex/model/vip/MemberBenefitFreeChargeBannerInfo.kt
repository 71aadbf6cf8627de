/*
 * Holds the title, banner image, link and tips for a free-charge banner benefit, and writes them
 * into a Parcel as four nullable strings in declaration order. Creator reads them back in that
 * same order, and the static CREATOR field is what Android looks up to rebuild the object from a
 * Parcel.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 包名：com.ca.jalvabex.model.vip
 * 类说明： 免费获取外卖券，轮播banner图
 */
class MemberBenefitFreeChargeBannerInfo(
    val title: String?,
    val banner: String?,
    val link: String?,
    val tips: String?
) : MemberBenefitBaseInfo() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the layout that createFromParcel reads by position, so reordering one
     * side without the other puts each value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(banner)
        dest.writeString(link)
        dest.writeString(tips)
    }

    class Creator : Parcelable.Creator<MemberBenefitFreeChargeBannerInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitFreeChargeBannerInfo {
            return MemberBenefitFreeChargeBannerInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitFreeChargeBannerInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitFreeChargeBannerInfo> = Creator()
    }

}

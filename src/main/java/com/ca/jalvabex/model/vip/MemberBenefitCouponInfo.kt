/*
 * Holds a coupon benefit section: header strings, a nullable list of coupon items and a bottom
 * description, all copied to and from a Parcel. writeToParcel writes four strings, then the list
 * as a presence flag, a size and a 0/1 flag before each item with that item's fields inline, then
 * bottomDesc. createFromParcel reads them in that same order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberBenefitCouponInfo(val index: String?, val title: String?,val rightLabel:String?,val link: String?,val coupons: MutableList<MemberBenefitCouponItemInfo?>?,val bottomDesc: String?):MemberBenefitBaseInfo() {
    override fun describeContents()= 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeString(title)
        dest.writeString(rightLabel)
        dest.writeString(link)
        // The else branch, instead of an early return, keeps bottomDesc written even when the list
        // is null. In that case the parcel holds index, title, rightLabel, link, 0, bottomDesc.
        if (coupons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coupons.size)
            for (info in coupons) {
                if (info == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                info.writeToParcel(dest, flags)
            }
        }
        dest.writeString(bottomDesc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitCouponInfo> {
            override fun createFromParcel(source: Parcel): MemberBenefitCouponInfo {
                val index = source.readString()
                val title = source.readString()
                val rightLabel = source.readString()
                val link = source.readString()
                var coupons: MutableList<MemberBenefitCouponItemInfo?>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    coupons = ArrayList(size)
                    for (i in 0 until size) {
                        coupons.add(if (source.readInt() == 0) null else MemberBenefitCouponItemInfo.CREATOR.createFromParcel(source))
                    }
                }
                // bottomDesc is read only after the whole list, because its data follows the last
                // coupon item in the parcel.
                val bottomDesc = source.readString()
                return MemberBenefitCouponInfo(index, title, rightLabel,link,coupons,bottomDesc)
            }

            override fun newArray(size: Int): Array<MemberBenefitCouponInfo?> = arrayOfNulls(size)
        }
    }
}

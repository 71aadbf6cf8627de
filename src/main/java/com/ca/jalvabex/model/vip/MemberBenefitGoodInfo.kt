/*
 * Describes one goods entry (restaurant, goods name, two price strings, currency, image, top tag
 * and link) and writes it to a Parcel as eight nullable strings. It implements Parcelable directly
 * rather than extending MemberBenefitBaseInfo. MemberBenefitFreeChargeGoodsInfo writes and reads
 * it inline through writeToParcel and CREATOR.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 *  免费获取外卖券new样式 单个商品信息
 */
class MemberBenefitGoodInfo(
    val restaurantName: String?,
    val goodsName: String?,
    val dashPrice: String?,
    val price: String?,
    val currency: String?,
    val image: String?,
    val topTag: String?,
    val link: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These eight writes set the layout that createFromParcel reads by position. Because every
     * field is a string, reordering either side fails silently, for example by swapping price and
     * dashPrice.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantName)
        dest.writeString(goodsName)
        dest.writeString(dashPrice)
        dest.writeString(price)
        dest.writeString(currency)
        dest.writeString(image)
        dest.writeString(topTag)
        dest.writeString(link)
    }

    class Creator : Parcelable.Creator<MemberBenefitGoodInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitGoodInfo {
            return MemberBenefitGoodInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitGoodInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitGoodInfo> = Creator()
    }
}

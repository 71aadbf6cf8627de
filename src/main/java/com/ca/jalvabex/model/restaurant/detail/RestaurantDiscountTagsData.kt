/*
 * Holds one discount tag (icon, description and style string) and classifies it by comparing
 * styleType with the tag values of TagsStyleType. The three strings are written to a Parcel in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.TagsStyleType

/**
 * 折扣标签
 */
class RestaurantDiscountTagsData(
    /**
     * 圖標Url
     */
    val icon: String?,
    /**
     * 描述信息
     */
    val desc: String?,
    /**
     * 信息類型
     */
    val styleType: String?
) : Parcelable {

    /**
     * The reads must follow writeToParcel's order (icon, desc, styleType); readString can return
     * null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * 是否為會員用戶
     */
    fun isVipUser():Boolean{
        // Each is-check is an independent string equality against one TagsStyleType tag, so no
        // check is true when styleType matches none of them.
        return styleType==TagsStyleType.VIP_USER.tag
    }

    /**
     * 是否為會員圖標
     */
    fun isVipUserIcon():Boolean{
        return styleType==TagsStyleType.VIP_USER_ICON.tag
    }

    /**
     * 是否為領取補貼信息
     */
    fun isSubsidy():Boolean{
        return styleType==TagsStyleType.SUBSIDY.tag
    }

    /**
     * 是否為熱力值信息
     */
    fun isPopularity():Boolean{
        return styleType==TagsStyleType.POPULARITY.tag
    }

    /**
     * 是否為津貼信息
     */
    fun isEntrant():Boolean{
        return styleType==TagsStyleType.ENTRANT.tag
    }

    /**
     * 是否為XHS熱吃信息
     */
    fun isXhsHotEast():Boolean{
        return styleType==TagsStyleType.HOT_EAT.tag
    }


    /**
     * 是否為月度會員信息
     */
    fun isMembershipMonth():Boolean{
        return styleType==TagsStyleType.MEMBERSHIP_MONTH.tag
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(desc)
        dest.writeString(styleType)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDiscountTagsData> {
        override fun createFromParcel(parcel: Parcel): RestaurantDiscountTagsData {
            return RestaurantDiscountTagsData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantDiscountTagsData?> {
            return arrayOfNulls(size)
        }
    }
}

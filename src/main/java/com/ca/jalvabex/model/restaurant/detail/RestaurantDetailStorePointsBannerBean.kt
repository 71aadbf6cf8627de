/*
 * Holds the store points banner for a restaurant detail page and moves it through a Parcel.
 * isUserPointsSufficient is true only when userType is "C", and useGoodsImage only when imageType
 * is "GOODS"; null or other values give false. Parcelling writes the seven strings in constructor
 * order, then presence-flagged redeemableCount and showGuideOverlay. The creator reads them back
 * in exactly that order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantDetailStorePointsBannerBean(
    /**
     * userType
     */
    val userType: String?,
    /**
     * userScore
     */
    val userScore: String?,
    /**
     * title
     */
    val entranceTitle: String?,
    /**
     * text
     */
    val title: String?,
    /**
     * guideText
     */
    val guideText: String?,
    /**
     * imgUrl
     */
    val imageUrl: String?,
    /**
     * imgType
     */
    val imageType: String?,
    /**
     * redeemableCount
     */
    val redeemableCount: Int?,
    /**
     * showGuideOverlay
     */
    val showGuideOverlay: Boolean?,
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * Parcel; a restored banner has it null.
     */
    var pointsInfoDtoBean: PointsInfoDtoBean? = null

    /**
     * 用户积分是否可以用
     */
    fun isUserPointsSufficient(): Boolean =
        userType == RestaurantDetailStorePointsUserType.LEVEL_C.type

    /**
     * 是否是商品的图
     */
    fun useGoodsImage(): Boolean = imageType == RestaurantDetailStorePointsImageType.IMAGE_GOODS.type

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: redeemableCount=5 and showGuideOverlay=false end the stream with 1, 5, 1, 0, while
     * both null end it with 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userType)
        dest.writeString(userScore)
        dest.writeString(entranceTitle)
        dest.writeString(title)
        dest.writeString(guideText)
        dest.writeString(imageUrl)
        dest.writeString(imageType)
        if (redeemableCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(redeemableCount)
        }
        if (showGuideOverlay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showGuideOverlay) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantDetailStorePointsBannerBean> =
            object : Parcelable.Creator<RestaurantDetailStorePointsBannerBean> {
                override fun createFromParcel(parcel: Parcel): RestaurantDetailStorePointsBannerBean {
                    // A zero presence int yields null without reading a value, so each flagged
                    // field consumes one int when absent and two when present.
                    return RestaurantDetailStorePointsBannerBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    )
                }

                override fun newArray(size: Int): Array<RestaurantDetailStorePointsBannerBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

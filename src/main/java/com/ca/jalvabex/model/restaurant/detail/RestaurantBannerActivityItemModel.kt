/*
 * Describes one banner entry that Gson reads with jumpType, posterId and coverPhoto mapped onto
 * type, activityId and photo, and that crosses a Parcel as six strings. The type checks compare
 * type with the RestaurantBannerActivityType codes, so a null or unknown type makes all three
 * false.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RestaurantBannerActivityItemModel(
    @SerializedName(value = "jumpType")
    val type: String?,
    val goodsId: String?,
    val url: String?,
    @SerializedName(value = "posterId")
    val activityId: String?,
    @SerializedName(value = "coverPhoto")
    val photo: String?,
    val gTraceId: String?
) : Parcelable {

    /**
     * Matches only the exact code string, and the comparison is case-sensitive.
     */
    fun isLinkType(): Boolean {
        return type == RestaurantBannerActivityType.LINK.type
    }

    fun isGoodsType(): Boolean {
        return type == RestaurantBannerActivityType.GOODS.type
    }

    fun isActivityType(): Boolean {
        return type == RestaurantBannerActivityType.ACTIVITY.type
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in constructor order; createFromParcel reads them back by position,
     * so adding or moving a field means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(goodsId)
        dest.writeString(url)
        dest.writeString(activityId)
        dest.writeString(photo)
        dest.writeString(gTraceId)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBannerActivityItemModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantBannerActivityItemModel {
            return RestaurantBannerActivityItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantBannerActivityItemModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the share settings for an order-list banner and passes them between Android components as
 * a Parcel. Every field is written and read back in one fixed order, and isShareMini checks the
 * channel field against the MINI channel type.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderBannerShareBean(
    val code: String?,
    val title: String?,
    val subtitle: String?,
    val clipDesc: String?,
    val weChatMoments: String?,
    val image: String?,
    val icon: String?,
    val url: String?,
    val shareButton: List<String>?,
    val shareMoreContent: String?,
    val shareChannel: String?,
    val miniPath: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel reads are positional, so this write order must match createFromParcel exactly; adding
     * or moving a field means changing both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(clipDesc)
        dest.writeString(weChatMoments)
        dest.writeString(image)
        dest.writeString(icon)
        dest.writeString(url)
        // writeStringList records a null list itself, so createStringArrayList gives back null
        // rather than an empty list.
        dest.writeStringList(shareButton)
        dest.writeString(shareMoreContent)
        dest.writeString(shareChannel)
        dest.writeString(miniPath)
    }

    fun isShareMini(): Boolean {
        return shareChannel == ShareChannelType.MINI.type
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static CREATOR field when
     * rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<OrderBannerShareBean> {
        override fun createFromParcel(parcel: Parcel): OrderBannerShareBean {
            return OrderBannerShareBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderBannerShareBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one marketing banner's fields and writes them to and reads them from an Android Parcel
 * by hand. writeToParcel and createFromParcel must handle the twelve fields in the same order,
 * because a Parcel is read by position. Adding or reordering a property means changing both.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.marketingads.BaseMarketingAdsBannerModel

data class HomeTopImmersiveBannerBean(
    override val channel: String?,
    override val popularizePlanId: String?,
    override val popularizePlanType: String?,
    override val bannerType: String?,
    override val materialId: String?,
    override val photoLink: String?,
    override val skipLink: String?,
    override val reportLinks: List<String>?,
    override val idempotent: String?,
    val optionKey: String?,
    val colorValue: String?,
    val backGroundPic: String?
) : Parcelable,BaseMarketingAdsBannerModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. reportLinks is written as a string list so
     * createStringArrayList can rebuild it, and null values come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channel)
        dest.writeString(popularizePlanId)
        dest.writeString(popularizePlanType)
        dest.writeString(bannerType)
        dest.writeString(materialId)
        dest.writeString(photoLink)
        dest.writeString(skipLink)
        dest.writeStringList(reportLinks)
        dest.writeString(idempotent)
        dest.writeString(optionKey)
        dest.writeString(colorValue)
        dest.writeString(backGroundPic)
    }

    /**
     * Both photoLink and backGroundPic must pass isNotNullOrEmptyOrBlank; if either fails, the
     * result is false.
     */
    fun isShowFestivalBanner(): Boolean {
        return photoLink.isNotNullOrEmptyOrBlank() && backGroundPic.isNotNullOrEmptyOrBlank()
    }


    /**
     * The companion is named CREATOR so Android's Parcelable machinery finds it as the class's
     * static creator field.
     */
    companion object CREATOR : Parcelable.Creator<HomeTopImmersiveBannerBean> {

        override fun createFromParcel(parcel: Parcel): HomeTopImmersiveBannerBean {
            return HomeTopImmersiveBannerBean(
                parcel.readString(),//channel
                parcel.readString(),//popularizePlanId
                parcel.readString(),//popularizePlanType
                parcel.readString(),//bannerType
                parcel.readString(),//materialId
                parcel.readString(),//photoLink
                parcel.readString(),//skipLink
                parcel.createStringArrayList(),//reportLinks
                parcel.readString(),//idempotent
                parcel.readString(),//optionKey
                parcel.readString(),//colorValue
                parcel.readString()//backGroundPic
            )
        }

        override fun newArray(size: Int): Array<HomeTopImmersiveBannerBean?> = arrayOfNulls(size)

    }

}

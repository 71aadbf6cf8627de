/*
 * Holds one search-result top banner entry, in which dataType chooses which of three optional
 * payloads applies. The class is Parcelable so the entry can be passed between Android components.
 * getLink matches dataType against the SearchResultLocalLifeTopBannerType codes and returns the
 * link of the matching payload. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, with a leading 0/1 flag before each nullable field that is not a
 * parcelable.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean

data class SearchResultLocalLifeTopBannerItemInfoBean(
    val dataType: Int?,
    val advertisementVo: LocalLifePostDataBean?,
    val groupProductVo: DineInProductBean?,
    val merchantVo: RestaurantInStoreCardViewBean?
) : Parcelable {
    /**
     * A null dataType maps to -1, which matches none of the banner codes (10, 20, 30).
     */
    fun getBannerViewType() = dataType ?: -1

    /**
     * Returns the link of the payload that matches [dataType], or null.
     */
    fun getLink(): String? {
        // For example, dataType 30 returns groupProductVo.appLink; a null dataType, an unknown
        // code or a null payload for the matched code all return null.
        dataType?.let {
            val link = when (it) {
                SearchResultLocalLifeTopBannerType.LOCAL_AD.type -> {
                    advertisementVo?.ftLink
                }
                SearchResultLocalLifeTopBannerType.GROUP_PRODUCT.type -> {
                    groupProductVo?.appLink
                }
                SearchResultLocalLifeTopBannerType.MERCHANT.type -> {
                    merchantVo?.merchantReviewLink
                }
                else -> null
            }
            if (link != null) {
                return link
            }
        }
        return null
    }

    /**
     * Reads a flag and then the value for dataType, then the ad as a parcelable, then a flag and
     * body for the product and for the merchant; if either side is reordered, every later field is
     * read wrongly.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(SearchResultLocalLifeTopBannerItemInfoBean::class.java.classLoader),
        if (parcel.readInt() == 0) null else DineInProductBean.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else RestaurantInStoreCardViewBean.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dataType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataType)
        }
        // writeParcelable records a null itself, so no presence flag comes before the ad.
        parcel.writeParcelable(advertisementVo, flags)
        if (groupProductVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groupProductVo.writeToParcel(parcel, flags)
        }

        if (merchantVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            merchantVo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds entries from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultLocalLifeTopBannerItemInfoBean> {
        override fun createFromParcel(parcel: Parcel): SearchResultLocalLifeTopBannerItemInfoBean {
            return SearchResultLocalLifeTopBannerItemInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultLocalLifeTopBannerItemInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}

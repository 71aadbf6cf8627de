/*
 * Packs up to five optional recommendation items and a trace id into one Parcelable object that
 * Android can pass between components. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them. lifePost goes through the generic
 * writeParcelable/readParcelable pair, which records its class. The other four nested objects are
 * each written as an int flag followed by that object's own fields inline, and rebuilt through
 * their own CREATOR.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel

data class RecommendDiversionProductData(
    val lifePost: LocalLifePostDataBean?,
    val lifeProduct: RecommendGroupCommodityDataBean?,
    val takeawayProduct: RecommendTakeAwayProductDataBean?,
    val takeawayMerchant: MiniRestaurantItemBean?,
    val banner: MarketingAdsBannerDataModel?,
    val traceId: String?
) : Parcelable {

    /**
     * Each readInt consumes a presence flag, and only a nonzero flag causes that type's fields to
     * be read next, so skipping or reordering a read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RecommendDiversionProductData::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { RecommendGroupCommodityDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { RecommendTakeAwayProductDataBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { MiniRestaurantItemBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { MarketingAdsBannerDataModel.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable handles null itself, so lifePost needs no separate flag, unlike the
        // fields below.
        parcel.writeParcelable(lifePost, flags)
        // A flag of 0 means no bytes follow for this field; 1 means the object's fields follow
        // with no class name, so the reader must already know the type.
        if (lifeProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lifeProduct.writeToParcel(parcel, flags)
        }
        if (takeawayProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            takeawayProduct.writeToParcel(parcel, flags)
        }

        if (takeawayMerchant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            takeawayMerchant.writeToParcel(parcel, flags)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // traceId is last, matching the final readString in the parcel constructor.
        parcel.writeString(traceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<RecommendDiversionProductData> {
        override fun createFromParcel(parcel: Parcel): RecommendDiversionProductData {
            return RecommendDiversionProductData(parcel)
        }

        override fun newArray(size: Int): Array<RecommendDiversionProductData?> {
            return arrayOfNulls(size)
        }
    }
}

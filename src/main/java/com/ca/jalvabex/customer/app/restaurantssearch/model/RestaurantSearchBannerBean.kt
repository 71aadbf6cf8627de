/*
 * Holds up to two optional banner models and moves them through a Parcel: the first inline behind
 * a presence flag, the second as a Parcelable that names its own class. The Parcel constructor
 * reads them in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean

data class RestaurantSearchBannerBean(
    var fanDealsSearchGoodsBannerModel: LandingFanDealsSearchGoodsResultBean? = null,
    val localLifeBannerModel: SearchResultLocalLifeTopBannerInfoBean? = null
) : Parcelable {
    /**
     * A flag of 0 means the first banner was null and none of its data follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LandingFanDealsSearchGoodsResultBean.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(RestaurantSearchBannerBean::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fanDealsSearchGoodsBannerModel?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // Records the class with the data, so readParcelable rebuilds this banner, or null,
        // without a separate flag.
        parcel.writeParcelable(localLifeBannerModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantSearchBannerBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantSearchBannerBean {
            return RestaurantSearchBannerBean(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantSearchBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs an optional ad post with an optional group commodity and parcels both.
 * SearchResultAdvertisementData writes and reads these inline for each list item. advertisementVo
 * goes through writeParcelable/readParcelable, which tag it with its class name. groupProductVo is
 * a 1/0 flag followed by its fields, read back by
 * RecommendGroupCommodityDataBean.createFromParcel.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean

data class SearchResultProductData(
    val advertisementVo: LocalLifePostDataBean?,
    val groupProductVo: RecommendGroupCommodityDataBean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchResultProductData> {
        override fun createFromParcel(parcel: Parcel): SearchResultProductData {
            return SearchResultProductData(
                parcel.readParcelable(SearchResultProductData::class.java.classLoader),
                if (parcel.readInt() == 0) null else RecommendGroupCommodityDataBean.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<SearchResultProductData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(advertisementVo, flags)
        // A lone 0 stands for null, so on reading, createFromParcel is skipped and nothing more is
        // consumed for this field.
        groupProductVo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}

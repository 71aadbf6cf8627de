/*
 * Holds the search inputs for a restaurant result list page and passes them between Android
 * components as a Parcelable. Its eight constructor properties are the only state written to a
 * Parcel, and CREATOR rebuilds an instance by reading them back in the same order. The *Value
 * getters give null-free views of most fields for callers, while shippingTypeValue still returns
 * the raw nullable value.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeSubData

data class ResultListPageModel(
    var shippingType: String?,
    var link: String?,
    var keyword: String?,
    var keywordSource: String?,
    var source: String?,
    var rTraceId: String?,
    var useCacheData: Boolean = false,
    var themeCode: String?
) : Parcelable {

    /**
     * A copy rebuilt by createFromParcel starts with this empty list, because writeToParcel does
     * not write it.
     */
    var dpTabSubs : List<BizTypeSubData> = arrayListOf()

    val shippingTypeValue get() = shippingType

    val linkValue get() = link ?: ""

    val keywordValue: String get() {
        // Both null and "" give "", so callers always get a non-null string.
        return if (!keyword.isNullOrEmpty()) keyword!! else ""
    }

    val keywordSourceValue: String get() {
        // Falls back to "" whenever the isHaveValue check reports no value.
        return if (keywordSource.isHaveValue()) keywordSource!! else ""
    }

    val sourceValue get() = source ?: ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly, since Parcel
        // values are positional; adding a field means changing both places in the same position.
        dest.writeString(shippingType)
        dest.writeString(link)
        dest.writeString(keyword)
        dest.writeString(keywordSource)
        dest.writeString(source)
        dest.writeString(rTraceId)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        dest.writeInt(if (useCacheData) 1 else 0)
        dest.writeString(themeCode)
    }

    companion object CREATOR : Parcelable.Creator<ResultListPageModel> {
        override fun createFromParcel(parcel: Parcel): ResultListPageModel {
            return ResultListPageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResultListPageModel?> {
            return arrayOfNulls(size)
        }
    }
}

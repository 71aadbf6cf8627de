/*
 * Carries one search result tab: its label, business type, bubble text, sub-types and selection
 * flag, together with the result payload for each kind of page. It can be built from JSON through
 * Gson, using the keys `businessType` and `bubble`, and it can be passed between components as a
 * Parcelable. `writeToParcel` and `CREATOR.createFromParcel` must read and write the same fields
 * in the same order with the same markers, or every field after a mismatch is misread.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_restaurant.common.model.ChSearchResultRestaurantListBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeSubData
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultAdvertisementData
import com.google.gson.annotations.SerializedName

open class SearchTabResultZipBean(
    var tabName: String?,
    @SerializedName("businessType")
    var bizType: Int? = 1,
    @SerializedName("bubble")
    var tagName: String?,
    var subs: List<BizTypeSubData>?,
    var isSelected: Boolean?,

    var chTakeOutResultData: ChSearchResultRestaurantListBean?,
    var localLifeResultData: SearchResultAdvertisementData?,
    var enTakeOutResultData: InformationListBean?,
) : Parcelable {

    // Business type, 1 when none is set
    val bizTypeOrDefault: Int
        get() = bizType ?: 1

    /**
     * Nullable primitives are written as a presence marker followed by the value. For example, a
     * `bizType` of 3 is written as 1 then 3, and a null `bizType` is written as just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tabName)
        if (bizType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bizType!!)
        }
        dest.writeString(tagName)
        if (subs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the size before the elements so the reader knows how many parcelables to read
            // back. An empty list is written as 1 then 0 and is restored as an empty list, not as
            // null.
            dest.writeInt(subs!!.size)
            subs!!.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        if (isSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean is stored as an int: 1 then 1 for true, 1 then 0 for false, and only 0 for
            // null.
            dest.writeInt(if (isSelected!!) 1 else 0)
        }
        // `writeParcelable` writes its own null marker, so these three fields need no presence
        // flag here.
        dest.writeParcelable(chTakeOutResultData, flags)
        dest.writeParcelable(localLifeResultData, flags)
        dest.writeParcelable(enTakeOutResultData, flags)
    }

    override fun describeContents(): Int {

        // 0 reports that the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchTabResultZipBean> {
            override fun createFromParcel(parcel: Parcel): SearchTabResultZipBean {
                val tabName = parcel.readString()
                // Reads the value int only when the marker is non-zero, mirroring the write side.
                val bizType = if (parcel.readInt() == 0) null else parcel.readInt()
                val tagName = parcel.readString()
                val subs = if (parcel.readInt() == 0) {
                    null
                } else {
                    val subsSize = parcel.readInt()
                    mutableListOf<BizTypeSubData>().apply {
                        repeat(subsSize) {
                            // Asserts each element is non-null, since only non-null list entries
                            // are expected in the parcel.
                            add(parcel.readParcelable(SearchTabResultZipBean::class.java.classLoader)!!)
                        }
                    }
                }
                val isSelected = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val chTakeOutResultData =
                    parcel.readParcelable<ChSearchResultRestaurantListBean>(SearchTabResultZipBean::class.java.classLoader)

                val localLifeResultData =
                    parcel.readParcelable<SearchResultAdvertisementData>(SearchTabResultZipBean::class.java.classLoader)

                val enTakeOutResultData =
                    parcel.readParcelable<InformationListBean>(SearchTabResultZipBean::class.java.classLoader)

                return SearchTabResultZipBean(
                    tabName,
                    bizType,
                    tagName,
                    subs,
                    isSelected,
                    chTakeOutResultData,
                    localLifeResultData,
                    enTakeOutResultData
                )
            }

            override fun newArray(size: Int): Array<SearchTabResultZipBean?> {
                // Used by the framework when unparceling arrays, and every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }
}

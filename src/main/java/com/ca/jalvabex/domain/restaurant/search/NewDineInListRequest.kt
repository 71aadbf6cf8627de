/*
 * Parcelable request for a dine-in list, written field by field in a fixed order that CREATOR
 * reads back in the same order: five strings, a string list, then themeCode. cacheData sits
 * outside the constructor, so it is null after restoring and is left out of the data class's
 * equals, hashCode and copy.
 */
package com.ca.jalvabex.domain.restaurant.search

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

data class NewDineInListRequest(
    var searchKeyword: String?,
    var sessionId: String?,
    var source: String?,
    var page: String?,
    var tabType: String?,
    val businessCategoryList : List<String>?,
    val themeCode : String?
): Parcelable{

    // Not written to the parcel
    var cacheData : SearchResultBaseInfo ?= null
    override fun describeContents() = 0

    /**
     * Any change to the field order here must be mirrored in createFromParcel, or values land in
     * the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchKeyword)
        dest.writeString(sessionId)
        dest.writeString(source)
        dest.writeString(page)
        dest.writeString(tabType)
        dest.writeStringList(businessCategoryList)
        dest.writeString(themeCode)
    }
    companion object CREATOR : Parcelable.Creator<NewDineInListRequest> {
        override fun createFromParcel(parcel: Parcel): NewDineInListRequest {
            return NewDineInListRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewDineInListRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one remembered search keyword, scoped by country code and language, with the time it was
 * last used. It is Parcelable so it can be passed between Android components. The Creator reads
 * fields back in the same order that writeToParcel writes them: id, tag, countryCode, updateTime,
 * languageType.
 */
package com.ca.jalvabex.customer.dao.searchHistory

import android.os.Parcel
import android.os.Parcelable

data class SearchOrderKeywordsEntity(
    var _id: Long = 0,
    var tag: String? = null,
    var countryCode: String? = null,
    var updateTime: Long = 0,
    var languageType: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<SearchOrderKeywordsEntity> {
        override fun createFromParcel(parcel: Parcel): SearchOrderKeywordsEntity {
            // These reads must stay in the same order as the writes in writeToParcel; reordering
            // either side silently shifts values into the wrong fields.
            return SearchOrderKeywordsEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SearchOrderKeywordsEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this._id)
        dest.writeString(tag)
        dest.writeString(countryCode)
        dest.writeLong(updateTime)
        dest.writeString(languageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

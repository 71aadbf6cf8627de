/*
 * Wraps an optional map of link entries and parcels it by hand: a presence int, then the entry
 * count, then each key and value as strings in iteration order. The Parcel constructor reads them
 * back in the same order into a LinkedHashMap, so the entry order survives the round trip.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchWordLinkConfigBean(
    val appLinkList: Map<String, String>?
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // Keys and values stay nullable here because readString can yield null;
            // getSearchWordLinkConfigMap later skips entries whose key or value is null.
            val linkList = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                linkList[parcel.readString()] = parcel.readString()
            }
            linkList as Map<String, String>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appLinkList == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(appLinkList.size)
            appLinkList.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchWordLinkConfigBean> {
        override fun createFromParcel(parcel: Parcel): SearchWordLinkConfigBean {
            return SearchWordLinkConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchWordLinkConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A search keyword pairing a display name with a control-search-source string, parcelled by hand.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import android.os.Parcel
import android.os.Parcelable

data class MarketKeywordBean constructor(val name: String?, val controlSearchSource: String?) :
    Parcelable {

    /**
     * Both strings are written in declaration order; the creator reads them back in that order,
     * because Kotlin evaluates arguments left to right.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(controlSearchSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketKeywordBean> = object : Parcelable.Creator<MarketKeywordBean> {
            override fun createFromParcel(parcel: Parcel): MarketKeywordBean {
                return MarketKeywordBean(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MarketKeywordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

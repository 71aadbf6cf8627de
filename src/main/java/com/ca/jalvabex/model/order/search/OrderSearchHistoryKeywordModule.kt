/*
 * Wraps the list of past search keywords so it can pass through a Parcel as a single string list.
 */
package com.ca.jalvabex.model.order.search

import android.os.Parcel
import android.os.Parcelable

data class OrderSearchHistoryKeywordModule (
        val keywordsList :MutableList<String>
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(keywordsList)
    }

    class Creator: Parcelable.Creator<OrderSearchHistoryKeywordModule> {
        override fun createFromParcel(parcel: Parcel): OrderSearchHistoryKeywordModule {
            val keywordModule= OrderSearchHistoryKeywordModule(
                    parcel.createStringArrayList()!!
            )
            return keywordModule
        }
        override fun newArray(size: Int): Array<OrderSearchHistoryKeywordModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSearchHistoryKeywordModule> = Creator()
    }
}

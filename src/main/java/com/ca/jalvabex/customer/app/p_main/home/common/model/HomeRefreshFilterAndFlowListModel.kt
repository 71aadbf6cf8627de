/*
 * Holds two Boolean flags and makes them Parcelable so they can travel in Android bundles or
 * intents; the Parcel form keeps each flag as an Int.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.model

import android.os.Parcel
import android.os.Parcelable

class HomeRefreshFilterAndFlowListModel(
    var isRefresh: Boolean,
    var isShowLoading: Boolean = true
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is written as 1 for true and 0 for false, and createFromParcel must read them
        // back in this same order.
        dest.writeInt(if (isRefresh) 1 else 0)
        dest.writeInt(if (isShowLoading) 1 else 0)
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeRefreshFilterAndFlowListModel> = object : Parcelable.Creator<HomeRefreshFilterAndFlowListModel> {
            override fun createFromParcel(source: Parcel): HomeRefreshFilterAndFlowListModel {
                // Any nonzero Int reads back as true; the first read fills isRefresh and the
                // second fills isShowLoading, matching the write order.
                return HomeRefreshFilterAndFlowListModel(source.readInt() !=0, source.readInt() !=0)
            }

            override fun newArray(size: Int): Array<HomeRefreshFilterAndFlowListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

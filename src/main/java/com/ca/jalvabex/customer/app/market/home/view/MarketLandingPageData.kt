/*
 * Parcelable identity of a landing page. activityId and landingType go into the landing request,
 * and enterType goes to add-to-cart tracking. writeToParcel and CREATOR use the same order: two
 * strings, then the int.
 */
package com.ca.jalvabex.customer.app.market.home.view

import android.os.Parcel
import android.os.Parcelable

data class MarketLandingPageData(
    val activityId: String?,
    val landingType: String?,
    val enterType: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketLandingPageData> {

            override fun createFromParcel(source: Parcel): MarketLandingPageData =
                MarketLandingPageData(source.readString(), source.readString(), source.readInt())

            override fun newArray(size: Int): Array<MarketLandingPageData?> = arrayOfNulls(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(activityId)
            writeString(landingType)
            writeInt(enterType)
        }
    }
}

/*
 * Holds a title and a link, and makes them Parcelable by writing and reading the two nullable
 * strings in the same fixed order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model

import android.os.Parcel
import android.os.Parcelable

data class PursuitRestMoreEntity(
    val title: String?,
    val link: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PursuitRestMoreEntity> {
            override fun createFromParcel(source: Parcel): PursuitRestMoreEntity {
                // The reads must follow the order used in writeToParcel, title first and then
                // link, or the two fields come back swapped.
                return PursuitRestMoreEntity(
                    source.readString(),
                    source.readString(),
                )
            }

            override fun newArray(size: Int): Array<PursuitRestMoreEntity?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

}

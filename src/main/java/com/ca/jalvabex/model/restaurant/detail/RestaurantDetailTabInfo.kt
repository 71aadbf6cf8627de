/*
 * Describes one restaurant detail tab with its type, title and review count, parcelled as
 * presence-flagged ints around the title string.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantDetailTabInfo(
    val type: Int?,
    val title: String?,
    var evaluateNumber: Int?,
) : Parcelable {

    /**
     * Not part of equals, hashCode or the Parcel, so a restored tab starts with false.
     */
    var isShowBackToTopIcon: Boolean? = false

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<RestaurantDetailTabInfo> {
            override fun createFromParcel(parcel: Parcel): RestaurantDetailTabInfo {
                // Reads the type flag and value, then the title, then the review flag and value; a
                // 0 flag yields null.
                return RestaurantDetailTabInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<RestaurantDetailTabInfo?> {
                return arrayOfNulls(size)
            }

        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(title)
        // Copied to a local because evaluateNumber is a var property, which Kotlin cannot
        // smart-cast to Int for writeInt.
        val evaluateNumber = this.evaluateNumber
        if (evaluateNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(evaluateNumber)
        }
    }
}

/*
 * Parcels a titled list of nullable task items. The list is written as a presence flag, then its
 * size, then a flag for each entry with each non-null item's own parcel data. The Parcel
 * constructor reads the same sequence back, so a null list, null entries and item order all
 * survive the trip.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPointsDetailTaskBean(
        val title: String?,
        val tasks: List<RestaurantPointsDetailTaskItemBean?>?
) : Parcelable {

    /**
     * Declared in the body, so it is neither parcelled nor part of equals, hashCode or copy, and
     * it is false again after unparcelling.
     */
    var isTabModel: Boolean = false

    constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readInt().let {
        if (it == 0) null
        else {
            // The size is read only when the list flag is nonzero; for example, the values 1, 2,
            // 1, item, 0 give a two-entry list whose second entry is null.
            val size = parcel.readInt()
            ArrayList<RestaurantPointsDetailTaskItemBean?>(size).apply {
                for (index in 0 until size) {
                    add(
                            if (parcel.readInt() == 0) null
                            else RestaurantPointsDetailTaskItemBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
    }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        tasks.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { task ->
                    if (task == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        task.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsDetailTaskBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsDetailTaskBean {
                return RestaurantPointsDetailTaskBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsDetailTaskBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

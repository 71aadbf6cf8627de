/*
 * Wraps an optional PointInfoBean and parcels it behind an int flag, 0 for null and 1 for present.
 * When present, the point info's own fields follow the flag inline.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class DoCollectRestaurantBean(val pointInfo: PointInfoBean?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (pointInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pointInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DoCollectRestaurantBean> {
        override fun createFromParcel(parcel: Parcel): DoCollectRestaurantBean {

            // Any nonzero flag counts as present. PointInfoBean.CREATOR then reads from the
            // position right after the flag, so nothing may be written between the flag and those
            // fields.
            if (parcel.readInt() == 0) {
                return DoCollectRestaurantBean(null)
            } else {
                return DoCollectRestaurantBean(PointInfoBean.CREATOR.createFromParcel(parcel))
            }

        }

        override fun newArray(size: Int): Array<DoCollectRestaurantBean?> {
            return arrayOfNulls(size)
        }
    }

}

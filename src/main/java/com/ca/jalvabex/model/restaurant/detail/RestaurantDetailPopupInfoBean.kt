/*
 * Carries a popup's show flag, title and status code across a Parcel. Each nullable Boolean or Int
 * is written as a presence int (0 absent, 1 present) followed by its value. The creator reads the
 * fields back in that same order, so writeToParcel and createFromParcel must change together.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RestaurantDetailPopupInfoBean(
    val show: Boolean?,
    val title: String?,
    val status: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantDetailPopupInfoBean> = object : Parcelable.Creator<RestaurantDetailPopupInfoBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantDetailPopupInfoBean {
                return RestaurantDetailPopupInfoBean(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                )
            }

            override fun newArray(size: Int): Array<RestaurantDetailPopupInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, show=true, title=null, status=3 writes 1, 1, a null string, 1, 3.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (show == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (show) 1 else 0)
        }
        dest.writeString(title)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }
}

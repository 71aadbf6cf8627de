/*
 * Parcelable state for a collapse row: whether the list is collapsed, how many items are hidden,
 * and an optional bill-coupon flag. The fields are written and read back in the same order, and
 * the nullable flag is preceded by a presence marker.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.os.Parcel
import android.os.Parcelable

data class CollapseViewModel(var isCollapsing: Boolean = true, var collapsedCount: Int , var isBillCoupon : Boolean? = false) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollapseViewModel> {
        override fun createFromParcel(parcel: Parcel): CollapseViewModel {
            return CollapseViewModel(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    (if(parcel.readInt() == 0) null else parcel.readInt() != 0))
        }

        override fun newArray(size: Int): Array<CollapseViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCollapsing) 1 else 0)
        dest.writeInt(collapsedCount)
        // A leading 0/1 marks whether the nullable flag follows
        if (isBillCoupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBillCoupon!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

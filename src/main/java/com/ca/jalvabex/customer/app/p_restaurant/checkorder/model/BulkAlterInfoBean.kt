/*
 * Carries an optional group id and message through a Parcel. writeToParcel writes groupId then
 * message, and the private constructor used by CREATOR reads them back in that same order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.model

import android.os.Parcel
import android.os.Parcelable

data class BulkAlterInfoBean(var groupId: String? = null,
                             var message: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BulkAlterInfoBean> {
        override fun createFromParcel(source: Parcel): BulkAlterInfoBean {
            return BulkAlterInfoBean(source)
        }

        override fun newArray(size: Int): Array<BulkAlterInfoBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Reads must mirror the write order, or groupId and message would swap after a round trip.
     */
    private constructor(source: Parcel):this(
            source.readString(),
            source.readString()
    )

}

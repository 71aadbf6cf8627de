/*
 * Wraps an optional LocationInfoBean so it can be passed through a Parcel. writeToParcel writes a
 * presence flag and, when the bean is present, the bean's own data. Creator.createFromParcel reads
 * the flag and only then hands off to LocationInfoBean.CREATOR.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.order.common.LocationInfoBean

data class OrderListMarkerModule(
    val locationInfoBean: LocationInfoBean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null bean, 1 a present one
        if (locationInfoBean == null) {
            parcel.writeInt(0)
            // Returning here leaves nothing after the flag, which matches the reader skipping the
            // bean when it sees 0.
            return
        }
        parcel.writeInt(1)
        locationInfoBean.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderListMarkerModule> {
        override fun createFromParcel(parcel: Parcel): OrderListMarkerModule {
            return OrderListMarkerModule(
                if (parcel.readInt() == 0) null else LocationInfoBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderListMarkerModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListMarkerModule> = OrderListMarkerModule.Creator()
    }
}

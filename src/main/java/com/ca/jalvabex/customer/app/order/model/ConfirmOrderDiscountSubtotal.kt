/*
 * Subtotal entry with no fields of its own, so its parcel carries only a single int. writeToParcel
 * writes 1 and createFromParcel reads that int and throws it away before building a fresh
 * instance. If fields are added, both sides must change together so the read order matches the
 * write order.
 */
package com.ca.jalvabex.customer.app.order.model

import android.os.Parcel
import android.os.Parcelable

class ConfirmOrderDiscountSubtotal : ConfirmOrderBaseSubtotalEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderDiscountSubtotal> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderDiscountSubtotal {
            parcel.readInt()
            return ConfirmOrderDiscountSubtotal()
        }

        override fun newArray(size: Int): Array<ConfirmOrderDiscountSubtotal?> {
            return arrayOfNulls(size)
        }
    }
}

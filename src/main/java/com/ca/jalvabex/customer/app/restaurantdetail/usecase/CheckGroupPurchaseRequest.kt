/*
 * Carries the merchant and item ids for a group-purchase check and makes them Parcelable by hand,
 * writing the two strings and reading them back in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import android.os.Parcel
import android.os.Parcelable

data class CheckGroupPurchaseRequest(
    val merchantId: String,
    val itemId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantId)
        dest.writeString(itemId)
    }

    class Creator : Parcelable.Creator<CheckGroupPurchaseRequest> {
        override fun createFromParcel(parcel: Parcel): CheckGroupPurchaseRequest {
            // Reads must follow the write order in writeToParcel, merchantId then itemId; swapping
            // them would silently swap the ids.
            return CheckGroupPurchaseRequest(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CheckGroupPurchaseRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckGroupPurchaseRequest> = Creator()
    }
}

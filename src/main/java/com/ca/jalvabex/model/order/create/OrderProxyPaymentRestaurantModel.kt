/*
 * Wraps an optional restaurant name so it can pass through a Parcel, writing and reading its
 * single string in the same slot.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderProxyPaymentRestaurantModel(

    /*
    餐厅名称
    */
    val restaurantName: String?
):Parcelable{

    class Creator : Parcelable.Creator<OrderProxyPaymentRestaurantModel> {

        /**
         * readString can return null, which restaurantName accepts, so a missing name survives the
         * round trip unchanged.
         */
        override fun createFromParcel(parcel: Parcel) =
            OrderProxyPaymentRestaurantModel(parcel.readString())
        override fun newArray(size: Int): Array<OrderProxyPaymentRestaurantModel?> {

            return arrayOfNulls(size)
        }
    }

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<OrderProxyPaymentRestaurantModel> = Creator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(restaurantName)
        }
    }

}

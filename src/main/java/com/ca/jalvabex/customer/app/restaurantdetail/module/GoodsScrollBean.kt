/*
 * Passes a shipping type, category id and offset between Android components as a Parcel; the
 * constructor must read fields in the exact order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

data class GoodsScrollBean(val shippingType: Int? ,val categoryId: String? ,val offSet: Int?) : Parcelable {


    /**
     * Each nullable Int is read as a flag then a value: flag 0 means null with no value following,
     * so offSet 5 arrives as 1, 5.
     */
    constructor(parcel: Parcel) : this(
            shippingType =if(parcel.readInt()==0)
                null
            else
                parcel.readInt(),
            categoryId = parcel.readString(),
            offSet = if(parcel.readInt()==0)
                null
            else
                parcel.readInt()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // each nullable Int is written as a presence flag followed by its value
        shippingType?.let {

            dest.writeInt(1)
            dest.writeInt(it)
        }?:dest.writeInt(0)

        // categoryId sits between the two flagged ints, matching the constructor's read order.
        dest.writeString(categoryId)

        offSet?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        }?:dest.writeInt(0)

    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsScrollBean> {
        override fun createFromParcel(parcel: Parcel): GoodsScrollBean {
            return GoodsScrollBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsScrollBean?> {
            return arrayOfNulls(size)
        }
    }
}

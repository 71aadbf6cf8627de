/*
 * Carries a fee description, a final price, a shipping type and a saved amount, and parcels them
 * in declared order. The nullable shippingType is written as a presence int plus its value.
 */
package com.ca.jalvabex.model.restaurant.shopcart

import android.os.Parcel
import android.os.Parcelable

data class PriceFeeBean(
    val feeDes: String?,
    val finalPrice: String?,
    val shippingType: Int?,
    val savePrice: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(feeDes)
            writeString(finalPrice)
            if (shippingType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shippingType)
            }
            writeString(savePrice)

        }
    }

    class Creator : Parcelable.Creator<PriceFeeBean> {
        /**
         * The first readInt is shippingType's presence flag, and a second int is read only when
         * that flag is nonzero. For example, [fee, final, 1, 2, save] yields shippingType 2, and
         * savePrice is then read from the correct position.
         */
        override fun createFromParcel(source: Parcel) = PriceFeeBean(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<PriceFeeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceFeeBean> = PriceFeeBean.Creator()
    }
}

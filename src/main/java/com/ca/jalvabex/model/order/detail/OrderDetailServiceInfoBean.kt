/*
 * Carries five nullable strings about a service order between Android components through a Parcel.
 * writeToParcel writes them in constructor order, and CREATOR reads them back by position in that
 * same order, so adding or moving a field means changing both sides together.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailServiceInfoBean(
    val orderSn: String?,
    val imgUrl: String?,
    val merchantName: String?,
    val goodsName: String?,
    val totalPrice: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.orderSn)
        dest.writeString(this.imgUrl)
        dest.writeString(this.merchantName)
        dest.writeString(this.goodsName)
        dest.writeString(this.totalPrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailServiceInfoBean> {
            // Each readString fills the next constructor argument, so a null passed to writeString
            // comes back as null rather than as an empty string.
            override fun createFromParcel(source: Parcel): OrderDetailServiceInfoBean =
                OrderDetailServiceInfoBean(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<OrderDetailServiceInfoBean?> =
                arrayOfNulls(size)
        }
    }
}

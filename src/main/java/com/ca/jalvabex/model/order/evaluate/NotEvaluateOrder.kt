/*
 * Describes an order still awaiting evaluation: its serial, restaurant id and name, photo, goods
 * description and business type. It is written into a Parcel as six strings in field order and
 * rebuilt by CREATOR in that same order. This lets the orders be nested inside
 * EvaluateSuccessBean's list.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcel
import android.os.Parcelable

data class NotEvaluateOrder(
    val sn: String?,
    /**
     * 餐馆ID
     */
    val restaurantId: String?,
    /**
     * 餐厅名称
     */
    val restaurantName: String?,
    /**
     * 图片Url
     */
    val photo: String?,
    /**
     * 商品描述
     */
    val goodsDesc: String?,
    /**
     * 业务类型
     */
    val businessType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flags are needed because writeString records null for each nullable string.
        dest.writeString(sn)
        dest.writeString(restaurantId)
        dest.writeString(restaurantName)
        dest.writeString(photo)
        dest.writeString(goodsDesc)
        dest.writeString(businessType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotEvaluateOrder> = object : Parcelable.Creator<NotEvaluateOrder> {
            override fun createFromParcel(parcel: Parcel): NotEvaluateOrder {
                return NotEvaluateOrder(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NotEvaluateOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}

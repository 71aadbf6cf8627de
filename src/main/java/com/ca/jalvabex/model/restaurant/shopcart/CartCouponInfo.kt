/*
 * Describes a cart coupon: a nullable title, whether it was already received, and a view type that
 * defaults to the RestaurantCouponViewType.NEW_USER type. writeToParcel and
 * Creator.createFromParcel share one layout. The title string comes first, then each nullable
 * field as a presence int plus its value when present.
 */
package com.ca.jalvabex.model.restaurant.shopcart

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponViewType

data class CartCouponInfo(
    val title: String?,
    //是否已领取
    val isReceived: Boolean? = false,
    val viewType: Int? = RestaurantCouponViewType.NEW_USER.type
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartCouponInfo> = CartCouponInfo.Creator()
    }

    class Creator : Parcelable.Creator<CartCouponInfo> {
        override fun createFromParcel(source: Parcel): CartCouponInfo {
            val title = source.readString()
            //是否已领取
            val isReceivedInt = source.readInt()
            // The value int is read only when its presence int is nonzero. For example, (title,
            // null, 3) is written as [title, 0, 1, 3], so after the 0 the next int read is
            // viewType's presence flag.
            val isReceived = if (isReceivedInt == 0) null else source.readInt() != 0
            //ViewType
            val viewTypeInt = source.readInt()
            val viewType = if (viewTypeInt == 0) null else source.readInt()

            // Passing values explicitly keeps a parceled null as null instead of replacing it with
            // the constructor defaults.
            return CartCouponInfo(title, isReceived, viewType)
        }

        override fun newArray(size: Int): Array<CartCouponInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (isReceived == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReceived) 1 else 0)
        }
        if (viewType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(viewType)
        }
    }
}

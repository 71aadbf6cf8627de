/*
 * Carries the dialog's display data from the caller into the fragment's arguments, using
 * hand-written Parcelable code. writeToParcel and createFromParcel must keep the same order: the
 * flagged redeemPoints first, then the six strings in declaration order. A change on one side has
 * to be mirrored on the other.
 */
package com.ca.jalvabex.coupon.view.fragment

import android.os.Parcel
import android.os.Parcelable

data class PointExchangeCouponDialogUIModel(
    val redeemPoints: Int?,
    val restaurantLogo: String?,
    val restaurantName: String?,
    val currency: String?,
    val couponPrice: String?,
    val couponRules: String?,
    val couponPercent: String?,
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a leading 1 marks a present redeemPoints value, a lone 0 marks null
        dest.writeInt(redeemPoints?.let {
            dest.writeInt(1)
            it
        }?:0)
        dest.writeString(restaurantLogo)
        dest.writeString(restaurantName)
        dest.writeString(currency)
        dest.writeString(couponPrice)
        dest.writeString(couponRules)
        dest.writeString(couponPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointExchangeCouponDialogUIModel> {
        override fun createFromParcel(parcel: Parcel): PointExchangeCouponDialogUIModel {
            return PointExchangeCouponDialogUIModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointExchangeCouponDialogUIModel?> {
            return arrayOfNulls(size)
        }
    }
}

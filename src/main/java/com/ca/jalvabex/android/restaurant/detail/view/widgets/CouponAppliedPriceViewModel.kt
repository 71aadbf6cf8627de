/*
 * Holds the price, unit, text sizes, VIP flag and title that CouponAppliedPriceView renders, and
 * can be written to a Parcel. The helpers resolve the unit and strip it from the price text before
 * display. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory

data class CouponAppliedPriceViewModel(
    val priceUnit: String?,
    val price: String?,
    val smallTextSize: Int = 11,
    val bigTextSize: Int = 17,
    val isShowVipColor: Boolean? = false,
    val priceTitle: String?
) : Parcelable {

    /**
     * A null, empty or blank priceUnit falls back to the unit held by ApplicationMemory.
     */
    fun getPrintUnitCompat(): String =
        if (priceUnit.isNotNullOrEmptyOrBlank()) priceUnit!! else ApplicationMemory.getInstance().getPriceUnit()

    /**
     * Removes every occurrence of the resolved unit. A null price stays null.
     */
    fun getPriceCompat() = price?.replace(getPrintUnitCompat(), "")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, or the fields
     * will shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceUnit)
        dest.writeString(price)
        dest.writeInt(smallTextSize)
        dest.writeInt(bigTextSize)
        // Nullable Boolean: presence flag followed by the value
        dest.writeInt(if (isShowVipColor == null) 0 else 1)
        if (isShowVipColor != null) {
            dest.writeInt(if (isShowVipColor) 1 else 0)
        }
        dest.writeString(priceTitle)
    }

    companion object CREATOR : Parcelable.Creator<CouponAppliedPriceViewModel> {
        override fun createFromParcel(parcel: Parcel): CouponAppliedPriceViewModel {
            return CouponAppliedPriceViewModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponAppliedPriceViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

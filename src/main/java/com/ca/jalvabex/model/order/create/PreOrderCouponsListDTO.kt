/*
 * Holds one coupon entry from the pre-order coupon list, picks which discount value to display and
 * supports Parcel transfer. A percent that parses to a positive number takes priority over fixed.
 * writeToParcel and createFromParcel share one field order, with a presence flag only before
 * quantity.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 * percent 百分比的是这里面降了多少百分比
 * quantity 优惠券数量
 * fixed 固定面额的是这里面的这个，降了多少钱
 * rules 优惠券的文案
 */
data class PreOrderCouponsListDTO(
    val percent: String?,
    val quantity: Int?,
    val fixed: String?,
    val rules: List<String>?,
) : Parcelable {

    fun isPercent(): Boolean {
        // Example: "15" gives true. "0" gives false, and "abc" or null falls back to 0.0 and also
        // gives false.
        return (percent?.toDoubleOrNull() ?: 0.0) > 0
    }

    fun getDisplayPrice(): String? {
        // percent is non-null in this branch because isPercent passed, so toString returns the
        // text itself, such as "15". Otherwise fixed is returned, even when it is null.
        return if (isPercent()) percent.toString() else fixed
    }

    class Creator : Parcelable.Creator<PreOrderCouponsListDTO> {
        override fun createFromParcel(parcel: Parcel): PreOrderCouponsListDTO {
            return PreOrderCouponsListDTO(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PreOrderCouponsListDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreOrderCouponsListDTO> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(percent)
        if (quantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(fixed)
        // createFromParcel reads this back with createStringArrayList, which pairs with
        // writeStringList, so a null list comes back as null.
        parcel.writeStringList(rules)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Carries an errand order's total price unit, amount and summary text through an Android Parcel as
 * three strings in a fixed order. It also supplies a display unit that falls back to an app-wide
 * value when the parcelled unit is unusable.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory

data class ErrandTotalPriceData(
    /**
     * 总价单位
     */
    val unit: String?,
    /**
     * 总价金额字段
     */
    val price: String?,
    /**
     * 总价汇总描述
     */
    val desc: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(price)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandTotalPriceData> {
        override fun createFromParcel(parcel: Parcel): ErrandTotalPriceData {
            return ErrandTotalPriceData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandTotalPriceData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns unit when it passes isNotNullOrEmptyOrBlank, and the !! relies on that check having
     * passed; otherwise it takes the price unit from the ApplicationMemory singleton.
     */
    fun getMoneyUnitCompat(): String {
        return if (unit.isNotNullOrEmptyOrBlank()) {
            unit!!
        } else {
            ApplicationMemory.getInstance().getPriceUnit()
        }
    }
}

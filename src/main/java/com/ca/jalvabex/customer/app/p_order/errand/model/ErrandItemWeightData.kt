/*
 * Holds an errand item's weight range, unit and selection value, and flattens them into an Android
 * Parcel so they can pass between components. Each nullable Int is written as a presence int
 * followed by the value. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, so the two have to change together. getWeightUnitCompat falls back to
 * the app-wide unit when this object carries none.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory

data class ErrandItemWeightData(
    val minRange: Int?,
    val maxRange: Int?,
    val weightUnit: String?,
    val selected: Int?
) : Parcelable {
    /**
     * 公斤或者磅单位
     * */
    fun getWeightUnitCompat(): String {
        // The explicit null check lets Kotlin smart-cast weightUnit to String; if it fails
        // isNotNullOrEmptyOrBlank, the unit is taken from the ApplicationMemory singleton instead.
        return if (weightUnit != null && weightUnit.isNotNullOrEmptyOrBlank()) {
            this.weightUnit
        } else {
            ApplicationMemory.getInstance().getWeight()
        }
    }

    /**
     * Each nullable Int is read as a flag and then a value: flag 0 yields null and consumes
     * nothing more, while minRange 5 arrives as 1 then 5. The read order is minRange, maxRange,
     * weightUnit, selected.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minRange == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(minRange)
        }
        if (maxRange == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxRange)
        }
        // writeString can carry null itself, so the unit needs no presence flag.
        parcel.writeString(weightUnit)
        if (selected == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(selected)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism looks up this CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ErrandItemWeightData> {
        override fun createFromParcel(parcel: Parcel): ErrandItemWeightData {
            return ErrandItemWeightData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandItemWeightData?> {
            return arrayOfNulls(size)
        }
    }
}

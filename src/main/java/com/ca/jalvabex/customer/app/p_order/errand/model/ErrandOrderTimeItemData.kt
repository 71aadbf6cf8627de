/*
 * Describes one selectable time point within a day and parcels it. The nullable isSelected flag is
 * encoded in up to two ints, so null, true and false all survive the round trip.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 具体某天的某个时间点
 */
data class ErrandOrderTimeItemData(
    val time: String?,
    var isSelected: Boolean? = false, // 标识当前时间点是否选中
    val pickupTime: String? //时间展示，例如10:30
) : Parcelable {

    /**
     * Treats a null flag as not selected, so callers get a plain Boolean.
     */
    fun isSelectedCompat(): Boolean {
        return isSelected ?: false
    }

    override fun toString(): String {
        return "ErrandOrderTimeItemData(time=$time, isSelected=$isSelected, pickupTimeDesc=$pickupTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(time)
        // Null writes only the 0 below. True writes 1 then 1, and false writes 1 then 0;
        // createFromParcel reads these back as a presence flag followed by the value.
        val mappedSelected = if (isSelected == null) 0 else {
            dest.writeInt(1)
            if (isSelected == true) 1 else 0
        }
        dest.writeInt(mappedSelected)
        dest.writeString(pickupTime)
    }

    class Creator : Parcelable.Creator<ErrandOrderTimeItemData> {
        override fun createFromParcel(source: Parcel): ErrandOrderTimeItemData {
            return ErrandOrderTimeItemData(
                source.readString(),
                source.readInt().let {
                    if (it == 0) null else source.readInt() != 0
                },
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ErrandOrderTimeItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrandOrderTimeItemData> = Creator()

    }
}

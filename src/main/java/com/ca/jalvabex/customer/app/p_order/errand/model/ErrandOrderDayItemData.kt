/*
 * One day in an errand time picker, with its own selection state and a list of time slots.
 * selectedItemPosition reports which slot is selected. For a Parcel, the Boolean is written as a
 * presence flag then 1 or 0, and the list as a presence flag, a count and then each slot in order.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandOrderDayItemData(
    val day: String?,
    var isSelected: Boolean? = false,
    val timeList: MutableList<ErrandOrderTimeItemData>?
) : Parcelable {
    fun isSelectedCompat(): Boolean {
        return this.isSelected ?: false
    }

    /**
     * Returns the index of the first slot whose isSelectedCompat is true, so slots [no, yes, yes]
     * give 1. A null list, an empty list or no selection all return 0, which looks the same as the
     * first slot being selected.
     */
    val selectedItemPosition: Int get() {
        timeList?.forEachIndexed { index, errandOrderTimeItemData ->
            if (errandOrderTimeItemData.isSelectedCompat()) {
                return index
            }
        }
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            ErrandOrderTimeItemData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        if (isSelected == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The !! is needed because isSelected is a var, which Kotlin cannot smart-cast after
            // the null check.
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        if (timeList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timeList.size)
            for (item in timeList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandOrderDayItemData> {
        override fun createFromParcel(parcel: Parcel): ErrandOrderDayItemData {
            return ErrandOrderDayItemData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandOrderDayItemData?> {
            return arrayOfNulls(size)
        }
    }
}

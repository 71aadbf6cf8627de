/*
 * Holds an errand order's pickup-time choices, a default selection plus a list of days, and passes
 * them between Android components as a Parcelable. The write and read sides must mirror each
 * other, because every nullable field is preceded by a 0/1 presence flag.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 到店时间相关数据
 * defaultSelected：当前默认选中的时间
 * dayList：日期列表，isSelected 为 true 的一项代表默认选中的那一天
 */
data class ErrandOrderTimeData(
    val defaultSelected: ErrandOrderSelectedTimeData?,
    val dayList: List<ErrandOrderDayItemData>?,
) : Parcelable {

    /**
     * Returns the first day whose isSelectedCompat is true. With days [A, B] and neither selected
     * it yields A, and a null or empty list yields null.
     */
    fun getSelectedDayData(): ErrandOrderDayItemData? {
        for (data in dayList ?: emptyList()) {
            if (data.isSelectedCompat()) return data
        }
        // 没有选中的日期时退回第一天
        return dayList?.getOrNull(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (defaultSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultSelected.writeToParcel(dest, flags)
        }
        if (dayList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list of two days is written as 1, 2, then each day, while a null list is written
            // as a lone 0.
            dest.writeInt(dayList.size)
            for (item in dayList) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ErrandOrderTimeData> {
        override fun createFromParcel(source: Parcel): ErrandOrderTimeData {
            return ErrandOrderTimeData(
                source.readInt().let {
                    if (it == 0) null else ErrandOrderSelectedTimeData.CREATOR.createFromParcel(source)
                },
                source.readInt().let {
                    if (it != 0) ArrayList<ErrandOrderDayItemData>().apply {
                        // The size is read once, when the range is built, before any day is read.
                        for (i in 0 until source.readInt()) {
                            add(ErrandOrderDayItemData.CREATOR.createFromParcel(source))
                        }
                    } else null
                }
            )
        }

        override fun newArray(size: Int): Array<ErrandOrderTimeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrandOrderTimeData> = Creator()
    }
}

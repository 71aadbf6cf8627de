/*
 * Describes one event round: a title, status text, a nullable list of possibly null products,
 * start and end times, and a selection flag. isTimeCutDownInProgress compares the time window
 * against the current clock, and isSelected maps the nullable flag to a plain Boolean. Writing to
 * and reading from the Parcel follow the same field order. An int presence flag comes before each
 * nullable value and before each list entry.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class EventRoundsBean(
    val title: String?,
    val statusDesc: String?,
    val productList: List<ProductListBean?>?,
    val startTime: Long?,
    var endTime: Long?,
    @Transient var selected: Boolean?
) : Parcelable {

    /**
     * Product list without null entries; empty when there is no list.
     */
    val productList1: List<ProductListBean> get() = productList.orEmpty().filterNotNull()
    var isSelected: Boolean
        get() = selected == true
        set(value) { selected = value }
    /**
     * True only strictly inside the window. With start 1000, end 5000 and now 3000, both
     * differences are 2000, so the result is true. A null end counts as 0 and makes the result
     * false. A null start also counts as 0, which passes for any current time after the epoch.
     */
    val isTimeCutDownInProgress: Boolean get() {
        val now = System.currentTimeMillis()
        return (now - (startTime ?: 0)) > 0 && (endTime ?: 0) - now > 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(statusDesc)
        if (productList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the entries so the reader can loop that many times. Each
            // entry is prefixed by its own 0/1 presence int.
            dest.writeInt(productList.size)
            productList.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTime)
        }
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime!!)
        }
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selected!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventRoundsBean> {
        override fun createFromParcel(parcel: Parcel): EventRoundsBean = EventRoundsBean(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ProductListBean?>(size).apply {
                    for (i in 0 until size) {
                        add(if (parcel.readInt() == 0) null else ProductListBean.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<EventRoundsBean?> = arrayOfNulls(size)
    }
}

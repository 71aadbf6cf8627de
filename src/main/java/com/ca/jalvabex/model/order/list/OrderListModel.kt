/*
 * Holds one page of the order list (whether more pages follow, the row beans and a session id) and
 * passes them through a Parcel. Callers read hasNext and rowsList, which turn missing server
 * values into false and an empty list. writeToParcel and Creator.createFromParcel keep the same
 * field order.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 订单列表数据
 */
data class OrderListModel (
    @SerializedName("hasNext")
    private val _hasNext: Boolean?,
    private val rows: List<OrderListRowsBean?>?,
    val sessionId: String?
) : Parcelable {


    /**
     * A missing hasNext value counts as no further page.
     */
    val hasNext: Boolean
        get() = _hasNext ?: false

    /**
     * Drops null entries, so [a, null, b] becomes [a, b], and a null rows becomes an empty list.
     */
    val rowsList: List<OrderListRowsBean>
        get() = rows?.filterNotNull() ?: emptyList()


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by 0 (null) or 1 (present)
        if (_hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as a second int: true is written as 1, 1 and null as a single
            // 0, and the reader maps any nonzero value back to true.
            parcel.writeInt(if (_hasNext) 1 else 0)
        }
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rows.size)
            for (bean in rows) {
                if (bean == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderListModel> {
        override fun createFromParcel(parcel: Parcel): OrderListModel {
            return OrderListModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else OrderListRowsBean.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListModel> = OrderListModel.Creator()
    }
}

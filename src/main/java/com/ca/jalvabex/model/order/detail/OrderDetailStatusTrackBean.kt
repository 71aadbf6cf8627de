/*
 * Models one step of a delivery status track and carries it through a Parcel, including a nested
 * OrderStatusTrackDetailBean. The highlight number picks the step's state: 0 means complete and 1
 * means processing, and a null highlight is neither. The text shown for the step comes from the
 * nested bean's desc when that is non-empty, and otherwise from the plain schedule string.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.ca.jalvabex.customer.app.orderdetail.model.OrderStatusTrackDetailBean

//配送状态追踪
data class OrderDetailStatusTrackBean(
    val title: String?,
    val time: String?,
    val highlight: Int?,
    private val schedule: String?,
    val desc: OrderStatusTrackDetailBean?
) : Parcelable {

    val isCompleteStatus: Boolean
        get() = highlight != null && highlight == COMPLETE_STATUS


    val isProcessingStatus: Boolean
        get() = highlight != null && highlight == PROCESSING_STATUS


    /**
     * With desc present but desc.desc set to "", the schedule string is returned; a null desc also
     * falls back to schedule.
     */
    val scheduleString: String?
        get() = if (desc != null && !TextUtils.isEmpty(desc.desc)) {
            desc.desc
        } else {
            schedule
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.time)
        if (this.highlight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.highlight)
        }
        dest.writeString(this.schedule)
        // The nested bean gets a 0 or 1 presence marker and then writes its own fields, with no
        // class name, so the reader must know its type.
        if (this.desc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.desc.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads the nested bean through OrderStatusTrackDetailBean.CREATOR only after a non-zero
     * marker, matching the layout that writeToParcel produced.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        time = parcel.readString(),
        highlight = if (parcel.readInt() == 0) null else parcel.readInt(),
        schedule = parcel.readString(),
        desc = if (parcel.readInt() != 0) OrderStatusTrackDetailBean.CREATOR.createFromParcel(parcel) else null)

    companion object CREATOR : Parcelable.Creator<OrderDetailStatusTrackBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailStatusTrackBean {
            return OrderDetailStatusTrackBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailStatusTrackBean?> {
            return arrayOfNulls(size)
        }

        private const val PROCESSING_STATUS = 1

        private const val COMPLETE_STATUS = 0

        private const val WILL_STATUS = -1
    }
}

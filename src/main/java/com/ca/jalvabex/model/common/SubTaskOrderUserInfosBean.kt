/*
 * Holds a task order's progress counts and reward details for parcelling. The two Int counts each
 * carry a presence flag before their value, while the three strings rely on writeString's own null
 * handling.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc：任务单信息
 */
data class SubTaskOrderUserInfosBean(
    val receivedOrderNum: Int?,//活动中已领取的订单数
    val completedOrderNum: Int?,//活动中已完成的订单数
    val currency: String?,//	货币符号。例如：$
    val rewardType: String?,//	任务奖励类型。e.g.：LUCKY_DRAW
    val rewardAmount: String?,//	任务奖励金额。例如：2.34
) : Parcelable {
    /**
     * Reads flag and receivedOrderNum, flag and completedOrderNum, then currency, rewardType and
     * rewardAmount. For example, receivedOrderNum 3 is stored as 1 then 3, and a null
     * completedOrderNum as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writing a lone 0 with no value after it lets the constructor return null without consuming a
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (receivedOrderNum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(receivedOrderNum)
        }
        if (completedOrderNum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(completedOrderNum)
        }
        parcel.writeString(currency)
        parcel.writeString(rewardType)
        parcel.writeString(rewardAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubTaskOrderUserInfosBean> {
        override fun createFromParcel(parcel: Parcel): SubTaskOrderUserInfosBean {
            return SubTaskOrderUserInfosBean(parcel)
        }

        override fun newArray(size: Int): Array<SubTaskOrderUserInfosBean?> {
            return arrayOfNulls(size)
        }
    }
}

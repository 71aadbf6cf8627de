/*
 * Represents the outcome of a review reward: whether it succeeded, the accumulated point total and
 * a task-centre link, which is exposed only through taskCenterLink. The Parcelable methods write a
 * flagged Boolean, then two strings, and read them back in the same order.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

/**
 * 评价奖励
 * **/
data class OrderRewardPointsResultModel(
    val rewardSuccess:Boolean?,
    /**累计获得积分数*/
    val currentTotalScore:String?,
    /** 任务中心入口*/
    private val link:String?
) : Parcelable {
    //任务中心入口链接
    val taskCenterLink:String?
        get()  {
            // Returns the private link unchanged, including null.
            return link
        }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is being evaluated, before the outer
        // write. A true value therefore produces 1 then 1, false produces 1 then 0, and null
        // produces a single 0.
        dest.writeInt(if (rewardSuccess == null) 0 else { dest.writeInt(1)
            if (rewardSuccess) 1 else 0 })
        dest.writeString(currentTotalScore)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<OrderRewardPointsResultModel> {
        override fun createFromParcel(parcel: Parcel): OrderRewardPointsResultModel {
            // The first read is the presence flag; only when it is non-zero is a second int read
            // as the Boolean.
            return OrderRewardPointsResultModel(
                if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderRewardPointsResultModel?> {
            return arrayOfNulls(size)
        }
    }


}

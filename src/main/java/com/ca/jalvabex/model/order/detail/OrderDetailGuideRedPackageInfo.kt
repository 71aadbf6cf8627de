/*
 * Pairs the third-party diversion red packet info with the task-system order status and parcels
 * both by hand. Each nested object is written as a 0/1 presence flag followed by its own parcel
 * data. The creator reads them back in the same order, so the two sides must change together.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import kotlinx.parcelize.parcelableCreator

data class OrderDetailGuideRedPackageInfo(
        //三方导流红包
        val inviteOrder: ThreeGuideRedPackageInfo?,
        //任务系统
        val taskOrderUserInfo: OrderTaskStatusBean?
) : Parcelable
{
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        if (inviteOrder == null)
        {
            dest.writeInt(0)
        } else
        {
            dest.writeInt(1)
            // The nested object writes its fields straight into this parcel with no length prefix,
            // so reading depends on its creator consuming exactly those fields.
            inviteOrder.writeToParcel(dest, flags)
        }
        if (taskOrderUserInfo == null)
        {
            dest.writeInt(0)
        } else
        {
            dest.writeInt(1)
            taskOrderUserInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailGuideRedPackageInfo>
    {
        override fun createFromParcel(parcel: Parcel): OrderDetailGuideRedPackageInfo
        {
            return OrderDetailGuideRedPackageInfo(
                if (parcel.readInt() == 0) null else ThreeGuideRedPackageInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<OrderTaskStatusBean>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OrderDetailGuideRedPackageInfo?>
        {
            return arrayOfNulls(size)
        }
    }

}

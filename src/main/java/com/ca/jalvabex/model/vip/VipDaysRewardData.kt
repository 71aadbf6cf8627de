/*
 * Parcelable holder for a days-based reward whose title, description and day count are all
 * nullable strings written in declaration order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员天数奖励
 */
data class VipDaysRewardData(
    val title: String?, //标题
    val vipDescription: String?, //描述
    val vipDays:String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.vipDescription)
        dest.writeString(this.vipDays)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipDaysRewardData> {
            override fun createFromParcel(parcel: Parcel): VipDaysRewardData {
                // Reads must follow writeToParcel's order of title, description, then days, since
                // Parcel reads are positional and a swap would silently mix up the fields.
                val title = parcel.readString()
                val vipDescription = parcel.readString()
                val vipDays = parcel.readString()

                return VipDaysRewardData(title, vipDescription, vipDays)
            }

            override fun newArray(size: Int): Array<VipDaysRewardData?> {
                return arrayOfNulls(size)
            }
        }
    }

}

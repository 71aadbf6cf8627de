package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class VipCouponInfoData(
    val quantity: String?, //数量
    val fixed: String?, //固定金额
    val percent: String?, //百分比
    val rules: List<String>?, //折扣信息
) : Parcelable {

    /**
     * A decimal percent such as "10.5" is accepted; null, "" or any other unparseable value counts
     * as zero, which means a fixed-amount coupon.
     */
    fun isPercent(): Boolean = (percent?.toDoubleOrNull() ?: 0.0) > 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in CREATOR, since a Parcel has no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.quantity)
        dest.writeString(this.fixed)
        dest.writeString(this.percent)
        dest.writeStringList(this.rules)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipCouponInfoData> {
            override fun createFromParcel(parcel: Parcel): VipCouponInfoData {
                return VipCouponInfoData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<VipCouponInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

}

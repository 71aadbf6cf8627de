/*
 * Carries the refund state of an after-sale order and passes it between Android components as a
 * Parcelable. The Parcel constructor, used by CREATOR, rebuilds an instance by reading fields in
 * the order writeToParcel writes them: a presence flag and value for applyClick, then six strings.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import android.os.Parcelable

data class RefundStatusInfoModel(
    // 是否可以申请退款
    val applyClick: Boolean?,
    // 退款到账账户
    val refundAccount: String?,
    // 退款金额
    val refundAmount: String?,
    // 退款状态
    val refundStatus : String?,
    // 退款状态描述
    val refundStatusDesc : String?,
    // 退款状态备注
    val refundStatusRemark : String?,
    // 按钮的名字
    val button : String?
    ) : Parcelable {

    /**
     * A leading 0 means applyClick was null; otherwise a second int holds it, and any nonzero
     * value reads as true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The inner writeInt(1) runs before the outer call, so true is written as 1, 1, false as
        // 1, 0, and null as a single 0.
        dest.writeInt(if(applyClick == null) {
            0
        } else {
            dest.writeInt(1)
            if (applyClick) 1 else 0
        })
        dest.writeString(refundAccount)
        dest.writeString(refundAmount)
        dest.writeString(refundStatus)
        dest.writeString(refundStatusDesc)
        dest.writeString(refundStatusRemark)
        dest.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundStatusInfoModel> {
        override fun createFromParcel(parcel: Parcel): RefundStatusInfoModel {
            return RefundStatusInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<RefundStatusInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one purchase record: display strings, a refund flag, an optional nested refund
 * confirmation and a failure reason, parcelled field by field. Nullable fields that are not
 * strings get a leading int flag, so the reader can tell null from a value.
 */
package com.ca.jalvabex.customer.app.p_user.vip.model

import android.os.Parcel
import android.os.Parcelable

data class VipRecordsData(
    val title: String?,
    val subtitle: String?,
    val statusDesc: String?,
    val openTime: String?,
    val priceDesc: String?,
    val isRefund: Int?, /*0 没有退款 1 退款*/
    val statusDetailId:String?,
    val refundButton: String?,
    val refundConfirm: VipRefundConfirmData?,
    val refundFailReason: String?,
) : Parcelable {
    /**
     * True only when isRefund is exactly 1. Null, 0 or any other number counts as not refunded.
     */
    fun isRefunded() = isRefund != null && isRefund == 1

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipRecordsData> {
            // Arguments are evaluated left to right, so this order must match writeToParcel. For
            // isRefund 1 the stream holds 1 then 1; for null it holds just 0.
            override fun createFromParcel(source: Parcel) = VipRecordsData(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else VipRefundConfirmData.CREATOR.createFromParcel(source),
                source.readString()
            )
            override fun newArray(size: Int): Array<VipRecordsData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(statusDesc)
        dest.writeString(openTime)
        dest.writeString(priceDesc)
        // The flag keeps a null isRefund distinct from a stored 0.
        if (isRefund == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(isRefund)
        }
        dest.writeString(statusDetailId)
        dest.writeString(refundButton)
        // A present refundConfirm writes its own fields inline after flag 1, before
        // refundFailReason.
        if (refundConfirm == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            refundConfirm.writeToParcel(dest, flags)
        }
        dest.writeString(refundFailReason)
    }

    override fun describeContents() = 0
}

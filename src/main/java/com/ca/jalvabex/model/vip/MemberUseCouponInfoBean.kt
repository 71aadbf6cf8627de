/*
 * Describes a coupon a member can use, parcels its eight fields in declaration order, and works
 * out whether an expiry time should be displayed. Nullable Long and Boolean fields are written as
 * a 0/1 presence flag followed by the value, and the creator reads them back in the same sequence.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberUseCouponInfoBean(
    val title: String?,
    val subTitle: String?,
    val reductionAmount: String?,
    val couponId: String?,
    val cardId: String?,
    val cardType: String?,
    val endTime: Long?,
    val notUseDiscount: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MemberUseCouponInfoBean> {
        override fun createFromParcel(parcel: Parcel): MemberUseCouponInfoBean {
            return MemberUseCouponInfoBean(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MemberUseCouponInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(reductionAmount)
        dest.writeString(couponId)
        dest.writeString(cardId)
        dest.writeString(cardType)

        if (endTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(endTime)
        }
        if (notUseDiscount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (notUseDiscount) 1 else 0)
        }
    }

    // Shown only while the end time has not passed yet
    val isShowEndTime
        get() = with(System.currentTimeMillis()) {
            // The remaining time is endTime minus now, and a null endTime becomes -1. With endTime
            // 5000 and now 3000 the result is 2000, so the time shows; now 6000 gives -1000 and
            // hides it; equal times give 0 and still show it.
            if ((endTime?.minus(this) ?: -1) < 0) null else endTime
        } != null
}

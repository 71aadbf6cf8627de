/*
 * Carries the result of claiming a coupon: the claimed card and a toast message. The nested
 * StoreOffersBean is written inline behind a 0/1 presence flag instead of through writeParcelable.
 * The reader calls that bean's CREATOR directly, so both sides must handle the flag and the nested
 * fields before toast is read.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 领取优惠券接口数据模型类
 */
data class ReceiveCouponBean(
        /**
         * 领取成功的卡券信息
         */
        val cardsVo: StoreOffersBean?,
        /**
         * 领取失败的toast 提示
         */
        val toast: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ReceiveCouponBean> {
        override fun createFromParcel(parcel: Parcel): ReceiveCouponBean {
            return ReceiveCouponBean(
                    if (parcel.readInt()==0) null else StoreOffersBean.CREATOR.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiveCouponBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cardsVo==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            cardsVo.writeToParcel(dest,flags)
        }
        dest.writeString(toast)
    }
}

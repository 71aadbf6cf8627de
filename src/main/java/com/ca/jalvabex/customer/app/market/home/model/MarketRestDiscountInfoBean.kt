/*
 * Parcels the supermarket home coupon block: a nullable list of nullable coupons, the discount
 * description info, a title and a currency. Coupons are written inline with a flag for each entry,
 * while the discount info goes through writeParcelable. Creator reads everything back in exactly
 * that order.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.good.DiscountDescInfo
import kotlinx.parcelize.parcelableCreator

/**
 * 超市 -首页 优惠卡券
 */
data class MarketRestDiscountInfoBean(val cardInfo:List<CouponInfo?>?,
                                      val discountDescInfo:DiscountDescInfo?,
                                      val title:String?,
                                      val currency:String?): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (cardInfo==null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cardInfo.size)
            cardInfo.forEach {
                // Each entry carries its own 0/1 flag so null coupons keep their positions in the
                // list. Non-null coupons are written without a class name, which is why the reader
                // rebuilds them with parcelableCreator<CouponInfo>() instead of readParcelable.
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
        writeParcelable(discountDescInfo, flags)
        writeString(title)
        writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MarketRestDiscountInfoBean> {
        override fun createFromParcel(parcel: Parcel): MarketRestDiscountInfoBean = parcel.run {
            MarketRestDiscountInfoBean(if (readInt() == 0) null else {
                List(readInt()) { if (readInt() == 0) null else parcelableCreator<CouponInfo>().createFromParcel(this) }
            }, readParcelable(MarketRestDiscountInfoBean::class.java.classLoader),
                    readString(), readString())
        }

        override fun newArray(size: Int): Array<MarketRestDiscountInfoBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketRestDiscountInfoBean> = Creator()
    }
}

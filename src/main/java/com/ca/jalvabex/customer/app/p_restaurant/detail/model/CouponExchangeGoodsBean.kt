/*
 * Wraps a nullable list of nullable ExchangeGoodsBean entries and parcels it by hand. The list is
 * written as a flag (0 for null), its size, then for each entry a null flag and, if present, the
 * entry's own writeToParcel output. The private constructor reads the same sequence back through
 * ExchangeGoodsBean.CREATOR, so the two must change together.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

data class CouponExchangeGoodsBean(
    val merchantList: List<ExchangeGoodsBean?>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponExchangeGoodsBean> {
            override fun createFromParcel(source: Parcel): CouponExchangeGoodsBean = CouponExchangeGoodsBean(source)
            override fun newArray(size: Int): Array<CouponExchangeGoodsBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.merchantList == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.merchantList!!.size);
            for (item : ExchangeGoodsBean? in this.merchantList!!) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Writing the entry inline rather than with writeParcelable stores no class
                    // name, which is why reading calls ExchangeGoodsBean.CREATOR directly instead
                    // of readParcelable.
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) null else {
            val size = `in`.readInt()
            ArrayList<ExchangeGoodsBean?>(size).apply {
                (0 until size).forEach { _ ->
                    add(if (`in`.readInt() == 0) null else ExchangeGoodsBean.CREATOR.createFromParcel(`in`))
                }
            }
        }
    )
}

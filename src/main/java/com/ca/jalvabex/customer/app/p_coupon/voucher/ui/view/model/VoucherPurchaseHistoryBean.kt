/*
 * Holds one page of voucher purchase history rows plus a flag saying whether more rows exist. It
 * is parcelled with explicit 0/1 markers for the list, for each element and for the boolean. Rows
 * are written inline through their own writeToParcel and read back through their CREATOR, so both
 * sides must stay in step.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 购买兑换卡返回的历史数据源
 */
data class VoucherPurchaseHistoryBean(
    //领取或购买的兑换券列表
    val rows: MutableList<VoucherPurchaseHistoryListBean?>?,
    //是否还有记录
    val hasNext: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                mutableListOf<VoucherPurchaseHistoryListBean?>().apply {
                    // The count is read once, then each element reads its own presence flag; rows
                    // [a, null] are stored as 1, 2, 1, a's fields, 0.
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                VoucherPurchaseHistoryListBean.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                }
            }
        },
        parcel.readInt().let {
            // A nullable Boolean takes one or two ints: null is (0), false is (1, 0) and true is
            // (1, 1).
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rows.size)
            rows.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // Mirrors the reads at 265–269; dropping the presence int would shift any data written
        // after it.
        hasNext.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<VoucherPurchaseHistoryBean> {
        override fun createFromParcel(parcel: Parcel): VoucherPurchaseHistoryBean {
            return VoucherPurchaseHistoryBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherPurchaseHistoryBean?> {
            return arrayOfNulls(size)
        }
    }
}

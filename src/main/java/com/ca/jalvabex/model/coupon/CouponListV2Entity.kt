/*
 * Holds one page of coupon results (coupons, merchant voucher packages, a has-more flag, a total
 * count and a super coupon package) and carries it across Android components through a Parcel.
 * writeToParcel emits the constructor fields in a fixed order, putting an int presence flag (0 for
 * null, 1 otherwise) before each value. Lists also write their size and a flag before each
 * element. CREATOR.createFromParcel reads the same sequence back, so any change to one side must
 * be made on the other. couponItemTypeList and adwareBannerList are not written, so they come back
 * null after a round trip.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.parcelableCreator

/**
 *优惠券列表entity
 *
 */
data class CouponListV2Entity(val couponList: ArrayList<Coupon?>?,
                              val merchantVoucherPackages: ArrayList<VoucherPackagesBean?>?,
                              val hasNext: Boolean?,
                              val total: Int?,
                              val superCouponPackage: DeityPackModel?) :
    Parcelable {

    /**
     * 优惠券列表的展示项集合
     */
    var couponItemTypeList: MutableList<CouponViewTypeBean>? = null

    /**
     * 优惠券列表广告位
     */
    var adwareBannerList : MutableList<MarketingAdsBannerModel>? = null

    /**
     * Wraps a positive total in parentheses for display, e.g. total 12 gives "(12)". A null, zero
     * or negative total gives an empty string.
     */
    fun getVoucherListNumber(): String {
        val total = this.total?.takeIf { it > 0 }?.let {
            "($it)"
        }
        return total ?: ""
    }

    /**
     * Returns 0 because no field writes file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (couponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponList.size)
            // Each element gets its own 0/1 flag, so null entries keep their positions when the
            // list is read back.
            for (i in couponList) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (merchantVoucherPackages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(merchantVoucherPackages.size)
            for (i in merchantVoucherPackages) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints, a presence flag and then 1 or 0, so null, true and false
            // stay distinct.
            dest.writeInt(if (hasNext) 1 else 0)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (superCouponPackage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            superCouponPackage.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. A read that is out of order
     * shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<CouponListV2Entity> {
        override fun createFromParcel(parcel: Parcel): CouponListV2Entity = CouponListV2Entity(
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized from the written count and is then filled with exactly
                // that many entries, some of them null.
                val array = ArrayList<Coupon?>(size)
                for (i in 0 until size) {
                    if (parcel.readInt() == 0) {
                        array.add(null)
                    } else {
                        // Coupon is rebuilt through kotlinx.parcelize's parcelableCreator, while
                        // the other nested types use their own CREATOR objects.
                        array.add(parcelableCreator<Coupon>().createFromParcel(parcel))
                    }
                }
                array
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val array = ArrayList<VoucherPackagesBean?>(size)
                for (i in 0 until size) {
                    if (parcel.readInt() == 0) {
                        array.add(null)
                    } else {
                        array.add(VoucherPackagesBean.CREATOR.createFromParcel(parcel))
                    }
                }
                array
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero value reads back as true, matching the 1/0 written for hasNext.
                parcel.readInt() != 0
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                DeityPackModel.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<CouponListV2Entity?> = arrayOfNulls(size)
    }
}

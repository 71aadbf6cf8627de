/*
 * Carries one coupon package offered at order creation (prices, titles, a nullable selection flag,
 * a type code and its coupons) between Android components as a Parcel. writeToParcel emits the
 * fields in a fixed sequence, and CREATOR.createFromParcel consumes them in exactly that sequence.
 * Adding, removing or reordering a field therefore needs the same change on both sides.
 * isVipPackage reports true only when packageType is exactly "1", so a null type counts as
 * non-VIP.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderCouponsPackageEntity(
    val packageId : String?,
    val price : String?,
    val dashPrice : String?,
    val firstPriceTitle : String?,
    val packageTitle : String?,
    val packageDiscount : String?,
    val packageExplain : String?,
    val selected : Boolean?,
    val packageType : String?,
    val packageDes : String?,
    val couponList : List<PreOrderCouponsListDTO>?
) : Parcelable {

    /**
     * 是否是vip包
     */
    fun isVipPackage(): Boolean =
        packageType == "1"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(firstPriceTitle)
        parcel.writeString(packageTitle)
        parcel.writeString(packageDiscount)
        parcel.writeString(packageExplain)
        // presence flag, then the value
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A null selection takes one int, 0, while a non-null one takes two. For example,
            // false is written as 1 then 0, and true as 1 then 1.
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(packageType)
        parcel.writeString(packageDes)
        // presence flag, size, then each coupon
        if (couponList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many coupon records to
            // consume. Each coupon's own fields follow inline, with no separator between them.
            parcel.writeInt(couponList.size)
            for (dto in couponList) {
                dto.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderCouponsPackageEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderCouponsPackageEntity {
            // The constructor arguments are read positionally in the write order. Reading one slot
            // too many or too few would shift every later field.
            return PreOrderCouponsPackageEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This runs only after a nonzero presence flag, so a null list round-trips as
                    // null rather than as an empty list.
                    val size = parcel.readInt()
                    val list = ArrayList<PreOrderCouponsListDTO>(size)
                    for (i in 0 until size) {
                        list.add(PreOrderCouponsListDTO.CREATOR.createFromParcel(parcel))
                    }
                    list
                })
        }

        /**
         * The array is created empty, with every slot null, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<PreOrderCouponsPackageEntity?> {
            return arrayOfNulls(size)
        }
    }
}

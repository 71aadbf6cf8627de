/*
 * Holds one coupon package's display strings, its coupon list and a nullable selected flag, and
 * copies them through an Android Parcel and back. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, with matching marker ints; otherwise every later field is
 * read from the wrong offset.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class CouponsPackageEntity(
    val packageId: String?,
    val price: String?,
    val dashPrice: String?,
    val firstPriceTitle: String?,
    val packageTitle: String?,
    val packageDiscount: String?,
    val packageExplain: String?,
    val couponList: List<CouponsListDTO>?,
    val selected: Boolean?,
    val packageType: String?,
    val packageDes: String?
) : Parcelable {

    /**
     * True only when packageType is exactly the string "1"; a null or any other value gives false.
     */
    fun isVipPackage(): Boolean {
        return packageType == "1"
    }

    fun getPackagePriceTip() = firstPriceTitle

    fun getPackagePrice() = price

    /**
     * A missing selected flag counts as not selected.
     */
    fun isSelected() = selected?: false


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) mutableListOf<CouponsListDTO>().apply {
            // This runs only after a marker of 1. It reads the element count, then that many
            // coupons, with no per-element null marker.
            val size = parcel.readInt()
            repeat(size) {
                add(CouponsListDTO.CREATOR.createFromParcel(parcel))
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(firstPriceTitle)
        parcel.writeString(packageTitle)
        parcel.writeString(packageDiscount)
        parcel.writeString(packageExplain)
        // The layout is a 0 for a null list; otherwise it is 1, then the size, then each coupon's
        // own data. A two-coupon list writes 1, then 2, then both coupons back to back.
        couponList.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { coupon ->
                    coupon.writeToParcel(parcel, flags)
                }
            }
        }
        // The nullable Boolean takes a presence marker and then its value: false writes 1 then 0,
        // and null writes only 0. This matches the two reads in the constructor.
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: parcel.writeInt(0)

        parcel.writeString(packageType)
        parcel.writeString(packageDes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponsPackageEntity> {
            override fun createFromParcel(parcel: Parcel): CouponsPackageEntity {
                return CouponsPackageEntity(parcel)
            }

            override fun newArray(size: Int): Array<CouponsPackageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds the price summary shown when prompting to buy a voucher package, and parcels it. Only the
 * four constructor strings go into the Parcel, in a fixed order that the constructor mirrors.
 * voucherPackage, isBuy and unit are not written, so a restored copy has null, false and null.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

data class PreOrderVoucherPackageBuyPromptEntity(
    val orderOriginPrice: String?,
    val orderPriceWithVoucher: String?,
    val voucherPurchasePrice: String?,
    val discountPrice: String?
) : Parcelable {
    //Voucher package
    var voucherPackage: VoucherPackagesBean? = null
    //Whether the voucher package is bought
    var isBuy: Boolean = false
    //Unit put in front of the origin price
    var unit: String? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    /**
     * Prefixes the origin price with unit, using an empty prefix when unit is null, so unit "$"
     * and price "12.50" give "$12.50".
     */
    fun getUnitOriginPrice(): String {
        return (unit ?: "") + orderOriginPrice
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {

            writeString(orderOriginPrice)
            writeString(orderPriceWithVoucher)
            writeString(voucherPurchasePrice)
            writeString(discountPrice)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderVoucherPackageBuyPromptEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderVoucherPackageBuyPromptEntity {
            return PreOrderVoucherPackageBuyPromptEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderVoucherPackageBuyPromptEntity?> {
            return arrayOfNulls(size)
        }
    }
}

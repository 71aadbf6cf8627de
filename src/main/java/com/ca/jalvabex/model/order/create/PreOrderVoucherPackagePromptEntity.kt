/*
 * Pairs a voucher package price summary with a merchant voucher package and parcels both. Each
 * nested object is written as a flag: either 1 followed by its own fields, or 0 alone. The
 * constructor reads them back in the same order through each type's CREATOR.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

/**
 * Voucher Package Prompt Entity
 */
data class PreOrderVoucherPackagePromptEntity(
    val voucherSummary: PreOrderVoucherPackageBuyPromptEntity?,
    val merchantVoucherPackage: VoucherPackagesBean?
) : Parcelable {
    /**
     * A zero flag yields null without reading any further data, so the next flag is read from the
     * right position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }
            ?.let { PreOrderVoucherPackageBuyPromptEntity.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { VoucherPackagesBean.CREATOR.createFromParcel(parcel) }
    ) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeInt goes to dest while writeToParcel runs on the nested object. The elvis
            // branch is reached only when the object is null.
            voucherSummary?.run {
                writeInt(1)
                writeToParcel(dest, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
            merchantVoucherPackage?.run {
                writeInt(1)
                writeToParcel(dest, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderVoucherPackagePromptEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderVoucherPackagePromptEntity {
            return PreOrderVoucherPackagePromptEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderVoucherPackagePromptEntity?> {
            return arrayOfNulls(size)
        }
    }
}

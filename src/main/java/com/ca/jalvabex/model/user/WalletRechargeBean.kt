/*
 * Holds a wallet's recharge data, including its amount packages and optional custom recharge info,
 * and converts it to and from a Parcel. writeToParcel writes each package and the custom info
 * inline, each behind an int presence flag. createFromParcel must read the same fields in the same
 * order. selectedAmountData picks out the package that has been marked as selected.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class WalletRechargeBean(
    val walletName: String?,
    val walletCardId: String?,
    val amount: String?,
    val unit: String?,
    val packages: List<WalletRechargeAmountData>?,
    val rechargeLink: String?,
    val chargePackageDesc: String?,
    val packageTitle: String?,
    val maxCashbackText: String?,
    val customRechargeInfo: WalletCustomRechargeInfo?,
    val inStorePaymentLink: String?,
    val inStorePaymentTitle: String
) : Parcelable {

    /**
     * Returns the first package whose isSelectedCompat is true, so a package with a null
     * isSelected counts as not selected. The result is null when packages is null or when no
     * package is selected.
     */
    val selectedAmountData: WalletRechargeAmountData?
        get() = packages?.firstOrNull { it.isSelectedCompat }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRechargeBean> =
            object : Parcelable.Creator<WalletRechargeBean> {
                override fun createFromParcel(parcel: Parcel): WalletRechargeBean {
                    return WalletRechargeBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                            // Each package is rebuilt in place from the shared Parcel. This relies
                            // on writeToParcel having written the flag 1, then the size, then each
                            // record in turn; for example, two packages are written as 1, 2 and
                            // then two records.
                            WalletRechargeAmountData.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else WalletCustomRechargeInfo.CREATOR.createFromParcel(parcel),
                        parcel.readString() ,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<WalletRechargeBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletName)
        dest.writeString(walletCardId)
        dest.writeString(amount)
        dest.writeString(unit)
        if (packages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packages.size)
            packages.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(rechargeLink)
        dest.writeString(chargePackageDesc)
        dest.writeString(packageTitle)
        dest.writeString(maxCashbackText)
        if (customRechargeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Uses the same flag-then-inline layout as packages but with no size, and the reader
            // checks this flag before calling WalletCustomRechargeInfo.CREATOR.
            customRechargeInfo.writeToParcel(dest, flags)
        }
        dest.writeString(inStorePaymentLink)
        // This field is written with no null flag because it is non-null, and the reader takes it
        // back with a non-null assertion.
        dest.writeString(inStorePaymentTitle)
    }

    override fun describeContents(): Int {
        return 0
    }
}

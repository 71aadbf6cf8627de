/*
 * Holds the labels, package list, slogan and trace id for a wallet recharge card, and flattens
 * them into an Android Parcel and back. writeToParcel and createFromParcel must visit the fields
 * in the same order. Each nullable nested value is preceded by an int flag, 0 for null and 1 for
 * present, and the package list also carries its size.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class WalletRechargeCardData(
        var title: String?,
        val amountLabel: String?,
        val packages: MutableList<WalletRechargeAmountData>?,
        val entranceLabel: String?,
        val slogan: WalletRechargeSloganData?,
        val rTraceId: String?,
        val personalWalletBalanceLabel: String?,
        val enterpriseMealWalletBalanceLabel: String?//个人企业餐wallet余额
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.amountLabel)
        // Example: two packages write 1, then 2, then each package's own fields; a null list
        // writes only 0, while an empty list writes 1 and 0 and reads back empty rather than null.
        if (this.packages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.packages.size)
            this.packages.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.entranceLabel)
        if (slogan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            slogan.writeToParcel(dest, flags)
        }
        dest.writeString(this.rTraceId)
        dest.writeString(personalWalletBalanceLabel)
        dest.writeString(enterpriseMealWalletBalanceLabel)
    }

    /**
     * Android finds the static CREATOR field to rebuild instances, so the companion's name
     * matters.
     */
    companion object CREATOR : Parcelable.Creator<WalletRechargeCardData> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeCardData {
            return WalletRechargeCardData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val packagesSize = parcel.readInt()
                        val packages = ArrayList<WalletRechargeAmountData>(packagesSize)
                        repeat(packagesSize) {
                            // Each package's creator must consume exactly what its writeToParcel
                            // wrote, or every field read after the list shifts.
                            packages.add(WalletRechargeAmountData.CREATOR.createFromParcel(parcel))
                        }
                        packages
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else WalletRechargeSloganData.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletRechargeCardData?> {
            return arrayOfNulls(size)
        }
    }
}

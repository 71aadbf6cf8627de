/*
 * Carries the display strings for an in-store points bonus, including the link a gift item opens.
 * It writes the six strings to a Parcel and reads them back in the same order; any of them may be
 * null.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class WalletRechargeInStorePointsData(
        val title: String?,
        val amount: String?,
        val currency: String?,
        val storeScoreAmount: String?,
        val expireDesc: String?,
        val link: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the wire format; reordering one side without the other silently swaps
     * values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.amount)
        dest.writeString(this.currency)
        dest.writeString(this.storeScoreAmount)
        dest.writeString(this.expireDesc)
        dest.writeString(this.link)
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargeInStorePointsData> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeInStorePointsData {
            // Parcel.readString returns null where writeString was given null, so null fields
            // round-trip.
            return WalletRechargeInStorePointsData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletRechargeInStorePointsData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the title, description, link and link text of a recharge gift guide and parcels them as
 * four nullable strings. createFromParcel reads them in the same order that writeToParcel writes
 * them, and WalletChargeGiftItemInfo embeds these four strings directly in its own Parcel after a
 * presence flag.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Wallet 充值赠送的指导信息
 */
data class WalletChargeInstructionalGuide(
    val title: String?,
    val desc: String?,
    val link: String?,
    val linkDesc: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(link)
        parcel.writeString(linkDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletChargeInstructionalGuide> {
        override fun createFromParcel(parcel: Parcel): WalletChargeInstructionalGuide {
            return WalletChargeInstructionalGuide(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletChargeInstructionalGuide?> {
            return arrayOfNulls(size)
        }
    }
}

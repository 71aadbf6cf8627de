/*
 * Bundles three optional results, the VIP, wallet card and in-store pay data, into one Parcelable
 * so they can travel together through Android parcels.
 */
package com.ca.jalvabex.domain.user

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.user.UserAccountVipBean
import com.ca.jalvabex.model.user.UserMineInStorePayModel
import com.ca.jalvabex.model.user.WalletRechargeCardData

class MineZipResponse(val vipInfo: UserAccountVipBean?, val walletInfo: WalletRechargeCardData?, val inStorePayInfo: UserMineInStorePayModel?): Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing only one of the
     * two orders would assign data to the wrong property, and any field may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(MineZipResponse::class.java.classLoader),
        parcel.readParcelable(MineZipResponse::class.java.classLoader),
        parcel.readParcelable(MineZipResponse::class.java.classLoader)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vipInfo, flags)
        parcel.writeParcelable(walletInfo, flags)
        parcel.writeParcelable(inStorePayInfo, flags)
    }

    /**
     * Android needs this CREATOR to rebuild instances from a Parcel and to allocate typed arrays
     * of them.
     */
    companion object CREATOR : Parcelable.Creator<MineZipResponse> {
        override fun createFromParcel(parcel: Parcel): MineZipResponse {
            return MineZipResponse(parcel)
        }

        override fun newArray(size: Int): Array<MineZipResponse?> {
            return arrayOfNulls(size)
        }
    }

}

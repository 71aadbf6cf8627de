/*
 * Moves a flat set of nullable settings through an Android Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so adding, removing or reordering a field
 * means changing both in step.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class Ext(
    val accessTraceId: String?,
    val deviceOperationSwitch: String?,
    val invitePrice: String?,
    val inviteUrlV2: String?,
    val pushOpenAlert: Int?,
    val refreshTime: String?,
    val tokenCacheTime: String?,
    val uploadAppSwitch: String?,
    val showAdsRecommend: String?,
    val cbBannerPicUrl: String?,
    val cbBannerPicActionLink: String?,
    val cbBannerPicActionLinkEn: String?,
    val openWebp: Boolean?
):Parcelable {
    // Nullable primitives are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Write order must mirror the constructor's reads, or every later field is read from the wrong
     * slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessTraceId)
        parcel.writeString(deviceOperationSwitch)
        parcel.writeString(invitePrice)
        parcel.writeString(inviteUrlV2)
        // For example, pushOpenAlert = 5 writes 1 then 5, and the constructor reads flag 1 and
        // then 5. A null value writes only the single 0.
        if (pushOpenAlert==null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(pushOpenAlert)
        }
        parcel.writeString(refreshTime)
        parcel.writeString(tokenCacheTime)
        parcel.writeString(uploadAppSwitch)
        parcel.writeString(showAdsRecommend)
        parcel.writeString(cbBannerPicUrl)
        parcel.writeString(cbBannerPicActionLink)
        parcel.writeString(cbBannerPicActionLinkEn)
        // A Boolean travels as two ints. For example, false writes 1 then 0, and the reader sees
        // flag 1 and turns the next 0 into false through != 0. A null writes just 0, so nothing
        // more is read.
        if (openWebp==null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (openWebp) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to unparcel Ext values. newArray returns an array of nulls of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<Ext> {
        override fun createFromParcel(parcel: Parcel): Ext {
            return Ext(parcel)
        }

        override fun newArray(size: Int): Array<Ext?> {
            return arrayOfNulls(size)
        }
    }
}

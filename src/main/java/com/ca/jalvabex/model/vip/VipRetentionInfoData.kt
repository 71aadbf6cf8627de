/*
 * Bundles cancellation reasons, privilege tips and a retention reward for a VIP subscription, and
 * copies them into a Parcel. Each field is written behind an int flag, 0 for null and 1 for
 * present. The list also gets a count before its elements, and each object writes its own fields
 * through writeToParcel. The Parcel constructor reads the flags and payloads back in the same
 * order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class VipRetentionInfoData(
    val closeReasons: List<VipCancelSubscribeReasonData>?,
    val privilegeInfo: VipPrivilegeTipsData?,
    val retentionInfo: VipRewardData?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then element count, then the elements
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { VipCancelSubscribeReasonData.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else VipPrivilegeTipsData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<VipRewardData>().createFromParcel(parcel)
    ) {
    }

    /**
     * Returns true only when a reward is present. closeReasons and privilegeInfo do not affect the
     * result.
     */
    fun isNeedRetention(): Boolean {
        return retentionInfo != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (closeReasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(closeReasons.size)
            for (vipCancelSubscribeReasonData in closeReasons) {
                vipCancelSubscribeReasonData.writeToParcel(parcel, flags)
            }
        }
        // After this flag, VipPrivilegeTipsData writes its own fields inline. Reading therefore
        // goes through its CREATOR so the Parcel position stays aligned.
        if (privilegeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            privilegeInfo.writeToParcel(parcel, flags)
        }
        if (retentionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retentionInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipRetentionInfoData> {
        override fun createFromParcel(parcel: Parcel): VipRetentionInfoData {
            return VipRetentionInfoData(parcel)
        }

        override fun newArray(size: Int): Array<VipRetentionInfoData?> {
            return arrayOfNulls(size)
        }
    }
}

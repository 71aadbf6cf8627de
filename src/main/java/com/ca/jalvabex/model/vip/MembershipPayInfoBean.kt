/*
 * Bundles a member's payment details (VIP status, pay info, client secret and chosen pay method)
 * for passing through a Parcel. Each nullable field is flagged with 0 or 1 before its data. The
 * nested MemberDetailPayInfo and PayMethodData objects write and read their own fields inside this
 * same stream, so their formats must also match on both sides.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MembershipPayInfoBean(
    val vipUser: Boolean?,
    val memberPayInfo: MemberDetailPayInfo?,
    val paymentClientSecret: String?,
    var payMethodData: PayMethodData?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MembershipPayInfoBean> {
        override fun createFromParcel(parcel: Parcel): MembershipPayInfoBean {
            return MembershipPayInfoBean(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MemberDetailPayInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PayMethodData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MembershipPayInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (null == vipUser) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (vipUser) 1 else 0)
        }
        if (null == memberPayInfo) dest.writeInt(0) else {
            dest.writeInt(1)
            memberPayInfo.writeToParcel(dest, flags)
        }
        dest.writeString(paymentClientSecret)
        if (null == payMethodData) dest.writeInt(0) else {
            dest.writeInt(1)
            // payMethodData is a var, so the null check above does not smart-cast it, and a safe
            // call is used instead.
            payMethodData?.writeToParcel(dest, flags)
        }
    }
}

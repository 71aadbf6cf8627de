/*
 * Holds membership-rights display data and moves it through an Android Parcel. CREATOR must read
 * values in exactly the order writeToParcel writes them. Each nullable Boolean travels as a
 * presence int followed by a value int.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class MembershipRightsInfo(
    val subTitles: MutableList<String>?,
    val membershipPrice: String?,
    val unit: String?,
    private val needPurchaseMembership: Boolean?,
    val isRedeemable: Boolean?
) : Parcelable {
    /**
     * A null flag counts as not needing a purchase, so callers always get a plain Boolean.
     */
    fun isNeedPurchaseMembership(): Boolean {
        return needPurchaseMembership ?: false
    }

    /**
     * Null is treated as redeemable: null or true gives false, and only an explicit false gives
     * true.
     */
    fun isCouponCannotRedeemable(): Boolean {
        return !(isRedeemable ?: true)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipRightsInfo> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MembershipRightsInfo(
                    createStringArrayList(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MembershipRightsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(subTitles)
            writeString(membershipPrice)
            writeString(unit)
            // Null is written as a single 0, and a present value as 1 followed by 1 or 0. The
            // reader's first readInt therefore decides whether a second one follows.
            if (needPurchaseMembership == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (needPurchaseMembership) 1 else 0)
            }
            if (isRedeemable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRedeemable) 1 else 0)
            }
        }
    }
}

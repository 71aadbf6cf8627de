/*
 * Describes a custom recharge range, with min and max kept as strings, plus an optional list of
 * cash-back rules, and parcels it by hand. writeToParcel emits min, max and a presence flag, then,
 * when the list is present, the rule count followed by each rule's data. createFromParcel consumes
 * the same sequence, so the two must stay aligned.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class WalletCustomRechargeInfo(
    val min: String?,
    val max: String?,
    val cashBackRule: List<WalletCashBackRule>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(min)
        parcel.writeString(max)
        // Presence flag, then size and each rule's own data
        val rules = cashBackRule
        if (rules == null) {
            parcel.writeInt(0)
            return
        }
        // A null list writes only flag 0, while an empty list writes flag 1 and size 0, so the
        // reader restores an empty list and null as different values.
        parcel.writeInt(1)
        parcel.writeInt(rules.size)
        for (rule in rules) {
            rule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletCustomRechargeInfo> {
        override fun createFromParcel(parcel: Parcel): WalletCustomRechargeInfo {
            val min = parcel.readString()
            val max = parcel.readString()
            val rules = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WalletCashBackRule>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<WalletCashBackRule>().createFromParcel(parcel))
                }
                list
            }
            return WalletCustomRechargeInfo(min, max, rules)
        }

        override fun newArray(size: Int): Array<WalletCustomRechargeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

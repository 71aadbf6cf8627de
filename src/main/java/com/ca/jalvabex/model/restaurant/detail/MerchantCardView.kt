/*
 * Carries a merchant card view's text fields, such as currency, threshold and upper limit, plus
 * two optional GroupPurchaseTime values, and serializes them through a Parcel. The eight strings
 * come first, then each time value behind a presence marker, then autoApply. CREATOR reads them in
 * the same sequence.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class MerchantCardView(
    val currency: String? = null,
    val title: String? = null,
    val description: String? = null,
    val tagName: String? = null,
    val percent: String? = null,
    val fixed: String? = null,
    val threshold: String? = null,
    val upperLimit: String? = null,
    val availableTime: GroupPurchaseTime? = null,
    val expireTime: GroupPurchaseTime? = null,
    val autoApply: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(tagName)
        parcel.writeString(percent)
        parcel.writeString(fixed)
        parcel.writeString(threshold)
        parcel.writeString(upperLimit)
        // For example, a null availableTime with a set expireTime writes 0, then 1 followed by the
        // expireTime data. The reader then skips straight to the second creator call.
        if (availableTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availableTime.writeToParcel(parcel, flags)
        }
        if (expireTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expireTime.writeToParcel(parcel, flags)
        }
        // autoApply is written last, after both time blocks, so it must also be read last. Moving
        // it on only one side would shift the reads.
        parcel.writeString(autoApply)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantCardView> {
            // percent, fixed, threshold and upperLimit stay strings here; nothing parses or checks
            // them as numbers.
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    MerchantCardView(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else GroupPurchaseTime.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (readInt() == 0) null else GroupPurchaseTime.CREATOR.createFromParcel(
                            parcel
                        ),
                        readString()
                    )
                }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects for typed arrays.
            override fun newArray(size: Int): Array<MerchantCardView?> {
                return arrayOfNulls(size)
            }
        }
    }
}

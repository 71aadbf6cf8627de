/*
 * Holds one refund tip charge line, with an icon, charge name, currency and amount, all as
 * nullable strings, and copies it to and from a Parcel. writeToParcel and createFromParcel both
 * handle the four fields in declaration order, and the two must stay in step.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class RefundTipsApplyModel(
    val icon: String?,
    val chargeName: String?,
    val currency: String?,
    val amount: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundTipsApplyModel> {
            override fun createFromParcel(parcel: Parcel): RefundTipsApplyModel {
                return RefundTipsApplyModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<RefundTipsApplyModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * amount is kept as a string here, so no number conversion or rounding happens while it is
     * parceled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(chargeName)
        dest.writeString(currency)
        dest.writeString(amount)
    }
}

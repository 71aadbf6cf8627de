/*
 * Carries one row of a voucher purchase history as six nullable strings, and lets it travel in an
 * Intent or Bundle as a Parcelable.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable

data class VoucherPurchaseHistoryListBean(
    val restaurantName: String?,
    val restaurantLogo: String?,
    val cardTitle: String?,
    val quantity: String?,
    val paymentDate: String?,
    val payAmount: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six fields in declaration order; createFromParcel reads them back in that same
     * order, so reordering or adding a field must change both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantName)
        dest.writeString(restaurantLogo)
        dest.writeString(cardTitle)
        dest.writeString(quantity)
        dest.writeString(paymentDate)
        dest.writeString(payAmount)
    }

    /**
     * The companion is named CREATOR so Kotlin exposes it as the static CREATOR field that Android
     * looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VoucherPurchaseHistoryListBean> {

        override fun createFromParcel(parcel: Parcel): VoucherPurchaseHistoryListBean {
            return VoucherPurchaseHistoryListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when a whole array of these beans is read from a Parcel; the slots start null and
         * are filled by the framework.
         */
        override fun newArray(size: Int): Array<VoucherPurchaseHistoryListBean?> {
            return arrayOfNulls(size)
        }

    }
}

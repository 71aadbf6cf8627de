/*
 * Holds one notice entry, a title and its content, and lets it travel through a Parcel, for
 * example inside an Intent or Bundle. writeToParcel writes the two strings and createFromParcel
 * reads them back in the same order. Either string may be null.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 代金券购买须知的一条：标题与内容
 */
data class ExplainBean(
    val title: String?,
    val content: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<ExplainBean> {

        override fun createFromParcel(parcel: Parcel): ExplainBean {
            return ExplainBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExplainBean?> {
            return arrayOfNulls(size)
        }
    }
}

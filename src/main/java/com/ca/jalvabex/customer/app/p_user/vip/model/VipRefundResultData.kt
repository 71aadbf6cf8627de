/*
 * Carries a button label, body text and title, each nullable, as a Parcelable. CREATOR rebuilds an
 * instance through the Parcel constructor.
 */
package com.ca.jalvabex.customer.app.p_user.vip.model

import android.os.Parcel
import android.os.Parcelable

class VipRefundResultData (val button: String?, val content: String?, val title: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VipRefundResultData> {
        override fun createFromParcel(parcel: Parcel): VipRefundResultData {
            return VipRefundResultData(parcel)
        }

        override fun newArray(size: Int): Array<VipRefundResultData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes button, content, title in the primary constructor's parameter order, which the Parcel
     * constructor reads back by position. Reordering either side alone would mix up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(content)
        parcel.writeString(title)
    }

}

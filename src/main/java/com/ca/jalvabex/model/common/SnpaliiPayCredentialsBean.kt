/*
 * Carries a payment credential pair, otp and pt, as nullable strings, and parcels them in
 * declaration order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc：Snapii Pay凭证Bean
 */
data class SnpaliiPayCredentialsBean(
    val otp: String?,
    val pt: String?,//	付款工具
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Fields are written otp then pt, the same order the parcel constructor reads them back;
     * swapping either side would cross the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otp)
        parcel.writeString(pt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnpaliiPayCredentialsBean> {
        override fun createFromParcel(parcel: Parcel): SnpaliiPayCredentialsBean {
            return SnpaliiPayCredentialsBean(parcel)
        }

        override fun newArray(size: Int): Array<SnpaliiPayCredentialsBean?> {
            return arrayOfNulls(size)
        }
    }
}

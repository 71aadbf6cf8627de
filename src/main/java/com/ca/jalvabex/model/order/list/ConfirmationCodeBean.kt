/*
 * Carries an order's confirmation code and an optional hide flag, and flattens both into an
 * Android Parcel so the object can pass between components.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

/**
 * 确认码
 */
data class ConfirmationCodeBean(
    val code: String? = null,  //确认码
    val isHideCode: Boolean? = null, //是否隐藏code,如果为true，那么code字段隐藏

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmationCodeBean> {
            override fun createFromParcel(parcel: Parcel) = ConfirmationCodeBean(
                code = parcel.readString(),
                isHideCode = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<ConfirmationCodeBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A marker int precedes the flag so that null survives the round trip: null writes 0 only,
        // false writes 1 then 0, and true writes 1 then 1.
        parcel.writeInt(isHideCode?.let { 1 } ?: 0)
        if (isHideCode != null){
            parcel.writeInt(if (isHideCode) 1 else 0)
        }
    }
}

/*
 * Carries two nullable integral texts across an Android Parcel, writing and reading them in the
 * same order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderGoodsIntegralModel(val integralInfo: String?, val integralDesc: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(integralInfo)
        dest.writeString(integralDesc)
    }

    companion object CREATOR : Parcelable.Creator<PreOrderGoodsIntegralModel> {

        override fun createFromParcel(parcel: Parcel): PreOrderGoodsIntegralModel {
            // Kotlin evaluates the arguments left to right, so the first string read goes to
            // integralInfo, matching the write order.
            return PreOrderGoodsIntegralModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PreOrderGoodsIntegralModel?> {
            return arrayOfNulls(size)
        }
    }
}

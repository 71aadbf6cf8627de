/*
 * Holds two optional text fields and makes them Parcelable, so the pair can travel inside a
 * Parcel.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class DescDetailListBean(val productDescHtml: String? = null, val rightDesc: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: productDescHtml first, then
     * rightDesc; writeString also stores nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productDescHtml)
        parcel.writeString(rightDesc)
    }


    companion object CREATOR : Parcelable.Creator<DescDetailListBean> {
        override fun createFromParcel(parcel: Parcel): DescDetailListBean {
            // Reads by position, so the first string read fills productDescHtml.
            return DescDetailListBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DescDetailListBean?> {
            return arrayOfNulls(size)
        }

    }

}

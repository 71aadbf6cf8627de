/*
 * Carries two nullable order ids through an Android Parcel so they can be passed between
 * components.
 */
package com.ca.jalvabex.customer.app.payresult_v2.model

import android.os.Parcel
import android.os.Parcelable

data class RefreshOrderTaskBean(val taskOrderId : String? , val canReceiveTaskOrderId : String?) :Parcelable{

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, because swapping either
     * side would exchange the two ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(taskOrderId)
        writeString(canReceiveTaskOrderId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshOrderTaskBean> = object : Parcelable.Creator<RefreshOrderTaskBean> {
            override fun createFromParcel(source: Parcel): RefreshOrderTaskBean =
                    RefreshOrderTaskBean(source.readString(), source.readString())
            // The array holds nulls until the framework fills it.
            override fun newArray(size: Int): Array<RefreshOrderTaskBean?> = arrayOfNulls(size)
        }
    }
}

/*
 * Adds a nullable business string to the shared tracking base type and writes it to a Parcel as a
 * single string. writeString and readString carry null through, so a missing value is read back as
 * null.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean

data class DataTrackingBean(
    val business: String? = null
) : InformationModuleBean.DataTrackingBean(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(business)
    }

    companion object CREATOR : Parcelable.Creator<DataTrackingBean> {
        override fun createFromParcel(parcel: Parcel): DataTrackingBean {
            return DataTrackingBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<DataTrackingBean?> {
            return arrayOfNulls(size)
        }
    }
}

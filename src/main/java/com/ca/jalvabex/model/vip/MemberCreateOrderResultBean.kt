/*
 * Holds two nullable strings and writes them to a Parcel and reads them back in the same fixed
 * order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberCreateOrderResultBean(val payOrderId: String?, val orderSn: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payOrderId)
        dest.writeString(orderSn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberCreateOrderResultBean> {
            override fun createFromParcel(parcel: Parcel): MemberCreateOrderResultBean {
                // Reads in the order writeToParcel wrote: payOrderId first, then orderSn. Swapping
                // either side would exchange the two values.
                return MemberCreateOrderResultBean(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<MemberCreateOrderResultBean>(size)
        }
    }

}

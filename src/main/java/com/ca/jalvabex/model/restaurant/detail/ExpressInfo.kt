/*
 * Wraps one nullable integer flag read from JSON. It is parcelled as a presence int followed by
 * the value, and createFromParcel reads both back in that same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpressInfo(
    /**
     * 是否展示urgon快速递菜LOGO
     */
    @SerializedName("isExpress") private val _isExpress: Int?
): Parcelable {
    /**
     * Only exactly 1 counts as express, so null, 0 and any other number such as 2 read false.
     */
    val isExpress: Boolean
        get() = _isExpress == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (_isExpress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(_isExpress)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpressInfo> {
        override fun createFromParcel(parcel: Parcel): ExpressInfo {
            return ExpressInfo(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExpressInfo?> {
            return arrayOfNulls(size)
        }

    }

}

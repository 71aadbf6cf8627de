/*
 * Holds one meal-time filter option, whose integer selection flag isSelect() reads as selected
 * only when it equals 1.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcel
import android.os.Parcelable

class GroupDeliveryMealsFilterBean(
    val mealTimeKey: String?,
    val mealTimeName: String,
    val isSelected: Int?
) : Parcelable {
    fun isSelect(): Boolean {
        return isSelected == 1
    }

    /**
     * mealTimeName is non-null, so the !! makes unparceling throw a NullPointerException if the
     * string read there is null. The selection value follows its presence flag, as in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(mealTimeKey)
            writeString(mealTimeName)
            if(isSelected == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(isSelected)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDeliveryMealsFilterBean> {
        override fun createFromParcel(parcel: Parcel): GroupDeliveryMealsFilterBean {
            return GroupDeliveryMealsFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupDeliveryMealsFilterBean?> {
            return arrayOfNulls(size)
        }
    }

}

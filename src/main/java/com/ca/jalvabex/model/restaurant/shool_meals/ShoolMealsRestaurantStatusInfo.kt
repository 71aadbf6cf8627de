/*
 * Wraps one nullable flag saying whether an order may be committed. It parcels the flag as a
 * presence int followed by the value, so null survives the round trip as distinct from false.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class ShoolMealsRestaurantStatusInfo(
    //是否可提交订单
    val commitOrder: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoolMealsRestaurantStatusInfo> = ShoolMealsRestaurantStatusInfo.Creator()
    }

    class Creator : Parcelable.Creator<ShoolMealsRestaurantStatusInfo> {
        override fun createFromParcel(source: Parcel): ShoolMealsRestaurantStatusInfo {
            // leading int marks presence, the value follows
            val commitOrderInt = source.readInt()
            // The second readInt happens only when the presence int is nonzero. A null value
            // writes [0] and reads back null. True writes [1, 1] and reads back true. False writes
            // [1, 0] and reads back false.
            return ShoolMealsRestaurantStatusInfo(if (commitOrderInt == 0) null else source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShoolMealsRestaurantStatusInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (commitOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (commitOrder) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
}

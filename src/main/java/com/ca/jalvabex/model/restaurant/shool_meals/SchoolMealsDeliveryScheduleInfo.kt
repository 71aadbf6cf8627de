/*
 * Describes one school-meals delivery slot together with its restaurant status, plus local
 * counters that are not parceled. couldCommitOrder reads the status, and updateCategoryCount adds
 * to purchasedCount, which categoryCount only mirrors. The parcel round trip writes the strings
 * directly and puts a 0/1 flag before each nullable number or status; the constructor reads them
 * back in the same order.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class SchoolMealsDeliveryScheduleInfo(
    val id: String?,
    val name: String?,
    val restaurantId: String?,
    val deliveryStartTime: Long?,
    val deliveryEndTime: Long?,
    val restaurantStatus: ShoolMealsRestaurantStatusInfo?,
    val productCount: Int?
) : Parcelable {
    /**
     * Declared outside the primary constructor, so this field and purchasedCount take no part in
     * equals, hashCode, copy or the parcel; after unparceling they are null and 0.
     */
    var bgDrawableType: String? = null
    var purchasedCount: Int = 0
    val categoryCount: Int
        get() = purchasedCount

    /**
     * Returns false unless restaurantStatus exists and its commitOrder equals true.
     */
    fun couldCommitOrder(): Boolean {
        return restaurantStatus?.commitOrder == true
    }

    /**
     * There is no clamping: a count of 2 plus num -3 gives -1.
     */
    fun updateCategoryCount(num: Int) {
        purchasedCount += num
    }

    /**
     * Reads three strings first (readString can return null), then the flag-prefixed start time,
     * end time, status and productCount.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else ShoolMealsRestaurantStatusInfo.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * A flag of 0 stands for null; a flag of 1 is followed by the value. For example, a null
     * deliveryStartTime writes only 0, while 5000 writes 1 and then the long 5000.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(restaurantId)
        if (deliveryStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deliveryStartTime)
        }
        if (deliveryEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deliveryEndTime)
        }
        if (restaurantStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurantStatus.writeToParcel(parcel, flags)
        }
        if (productCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SchoolMealsDeliveryScheduleInfo> {
        override fun createFromParcel(parcel: Parcel): SchoolMealsDeliveryScheduleInfo {
            return SchoolMealsDeliveryScheduleInfo(parcel)
        }

        override fun newArray(size: Int): Array<SchoolMealsDeliveryScheduleInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a titled instruction block made of notice items and an optional "more" section, parceled
 * with the same flag-and-size scheme so it can nest inside the detail model. Nested objects write
 * themselves and are read back through their own CREATOR.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class SchoolMealsRestaurantInstructionInfo(
    /**
     * Title
     */
    val title: String?,
    val noteItems: List<SchoolMealsRestaurantNoticeItemInfo?>?,
    /*More information*/
    val more: SchoolMealsRestaurantMoreInfo?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here mirrors writeToParcel. Shifting one read misaligns every later value,
     * including those of the enclosing detail object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<SchoolMealsRestaurantNoticeItemInfo?>(size).apply { for (i in 0 until size) add(parcel.readInt().let { if (it == 0) null else SchoolMealsRestaurantNoticeItemInfo.CREATOR.createFromParcel(parcel) }) } } },
        parcel.readInt().let { if (it == 0) null else SchoolMealsRestaurantMoreInfo.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Example: two notes with the second one null are written as 1, 2, 1, the note body, 0.
        if (noteItems == null) { dest.writeInt(0) } else { dest.writeInt(1) ; dest.writeInt(noteItems.size) ; noteItems.forEach { if (it == null) { dest.writeInt(0) } else { dest.writeInt(1) ; it.writeToParcel(dest, flags) } } }
        if (more == null) { dest.writeInt(0) } else { dest.writeInt(1) ; more.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SchoolMealsRestaurantInstructionInfo> {
        override fun createFromParcel(source: Parcel): SchoolMealsRestaurantInstructionInfo {
            return SchoolMealsRestaurantInstructionInfo(source)
        }

        override fun newArray(size: Int): Array<SchoolMealsRestaurantInstructionInfo?> {
            return arrayOfNulls(size)
        }
    }
}

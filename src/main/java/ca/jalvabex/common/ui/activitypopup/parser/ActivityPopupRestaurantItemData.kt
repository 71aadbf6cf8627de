/*
 * Carries one restaurant entry of an activity popup as six nullable strings and makes it
 * Parcelable so Android can pass it between components; the Parcel constructor reads the strings
 * in the same order writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

data class ActivityPopupRestaurantItemData(
    val id: String?,
    val link: String?,
    val logo: String?,
    val photo: String?,
    val name: String?,
    val discounts: String? // 优惠说明
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // Write order must mirror the constructor's reads; swapping two lines would move values
        // between fields, e.g. link would come back as id.
        writeString(id)
        writeString(link)
        writeString(logo)
        writeString(photo)
        writeString(name)
        writeString(discounts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityPopupRestaurantItemData> {
        override fun createFromParcel(parcel: Parcel): ActivityPopupRestaurantItemData {
            return ActivityPopupRestaurantItemData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityPopupRestaurantItemData?> {
            return arrayOfNulls(size)
        }
    }
}

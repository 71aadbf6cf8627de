/*
 * Carries one nullable string through an Android Parcel, so the secondary constructor must read
 * exactly what writeToParcel writes, in the same order.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class AppAbGroup(
    val dianpingHome: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dianpingHome)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild instances, and newArray hands back a null-filled array
     * for it to populate.
     */
    companion object CREATOR : Parcelable.Creator<AppAbGroup> {
        override fun createFromParcel(parcel: Parcel): AppAbGroup {
            return AppAbGroup(parcel)
        }

        override fun newArray(size: Int): Array<AppAbGroup?> {
            return arrayOfNulls(size)
        }
    }
}

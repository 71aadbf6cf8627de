/*
 * Holds the four nullable text pieces of the server-migration screen and makes them Parcelable, so
 * they can travel in an Intent or Bundle. The Parcel constructor reads strings back in the order
 * title, descTop, descMiddle, descBottom.
 */
package com.ca.jalvabex.customer.alimigrate

import android.os.Parcel
import android.os.Parcelable

data class ServerMigratingContentModel(val title: String?,
                                       val descTop: String?,
                                       val descMiddle: String?,
                                       val descBottom: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the read order in the Parcel constructor; swapping two writes
     * would silently swap those fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(descTop)
        parcel.writeString(descMiddle)
        parcel.writeString(descBottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerMigratingContentModel> {
        override fun createFromParcel(parcel: Parcel): ServerMigratingContentModel {
            return ServerMigratingContentModel(parcel)
        }

        override fun newArray(size: Int): Array<ServerMigratingContentModel?> {
            return arrayOfNulls(size)
        }
    }
}

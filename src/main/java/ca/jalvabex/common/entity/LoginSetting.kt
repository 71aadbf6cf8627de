/*
 * Carries a nullable list of strings through an Android Parcel using the platform's string-list
 * helpers.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginSetting(
    val loginWay: List<String>?
) : Parcelable {
    /**
     * createStringArrayList returns null when the written list was null, because writeStringList
     * records a null list as length -1, so nullness survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(loginWay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginSetting> {
        override fun createFromParcel(parcel: Parcel): LoginSetting {
            return LoginSetting(parcel)
        }

        override fun newArray(size: Int): Array<LoginSetting?> {
            return arrayOfNulls(size)
        }
    }
}

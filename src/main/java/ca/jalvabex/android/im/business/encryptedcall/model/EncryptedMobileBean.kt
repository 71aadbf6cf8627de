/*
 * Wraps one nullable number string, kept private and exposed read-only as mobile. It moves through
 * a Parcel as a single string that the Parcel constructor reads back.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

data class EncryptedMobileBean(private val virtualNumber: String?) : Parcelable {

    /**
     * Returns the stored value unchanged, so callers must handle null.
     */
    val mobile get() = virtualNumber

    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(virtualNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncryptedMobileBean> {
        override fun createFromParcel(parcel: Parcel): EncryptedMobileBean {
            return EncryptedMobileBean(parcel)
        }

        override fun newArray(size: Int): Array<EncryptedMobileBean?> {
            return arrayOfNulls(size)
        }
    }
}

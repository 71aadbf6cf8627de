/*
 * Carries two nullable domain strings through an Android Parcel. The constructor and writeToParcel
 * must agree on the field order, trackDomain first and then thumbnailDomain.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class ExtraDomainBean(
    val trackDomain: String?,
    val thumbnailDomain: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Swapping these two writes without changing the reads would silently exchange the two domains
     * after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackDomain)
        parcel.writeString(thumbnailDomain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraDomainBean> {
        override fun createFromParcel(parcel: Parcel): ExtraDomainBean {
            return ExtraDomainBean(parcel)
        }

        override fun newArray(size: Int): Array<ExtraDomainBean?> {
            return arrayOfNulls(size)
        }
    }
}

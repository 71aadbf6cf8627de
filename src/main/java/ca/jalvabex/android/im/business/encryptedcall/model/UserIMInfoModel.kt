/*
 * Holds a mobile number and its country code, parcels both as strings in declaration order, and
 * joins them into one dialable string.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

data class UserIMInfoModel(
    val mobile: String?,
    val mobileCountryCode: String?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(mobileCountryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserIMInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserIMInfoModel {
            return UserIMInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<UserIMInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Empty when the mobile is null or fails isNotNullOrEmptyOrBlank; otherwise the country code,
     * or an empty string if it is null, is put directly in front. For example, code "86" and
     * mobile "1380000" give "861380000".
     */
    val fullMobile: String
        get() = mobile?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { m ->
            val countryCode = mobileCountryCode.orEmpty()
            "$countryCode$m"
        } ?: ""
}

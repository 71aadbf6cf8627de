/*
 * Carries the contact details for changing an order, along with owner mobile fields, the order
 * serial and a business type, and passes them between Android components as a Parcelable. Callers
 * set fields on a Builder inside the buildRequest lambda, and the private constructor copies them
 * over. writeToParcel and createFromParcel must keep the same field order. Nullable Boolean and
 * Int values go through the parcel as a presence flag followed by the value, so a null comes back
 * as null.
 */
package com.ca.jalvabex.model.order.modifycontact

import android.os.Parcel
import android.os.Parcelable

data class UpdateContactRequest(
    val name: String?,
    val mobile: String?,
    val mobileCountryCode: String?,
    val mobileCountryName: String?,
    val isOther: Boolean?,
    val ownerMobileCountryName: String?,
    val ownerMobile: String?,
    val ownerMobileCountryCode: String?,
    val orderSn: String?,
    val businessType: Int?
) : Parcelable {

    /**
     * Treats null the same as false, so callers need no null check.
     */
    val isOtherOrder get() = isOther == true

    private constructor(builder: Builder) : this(
        builder.name,
        builder.mobile,
        builder.mobileCountryCode,
        builder.mobileCountryName,
        builder.isOther,
        builder.ownerMobileCountryName,
        builder.ownerMobile,
        builder.ownerMobileCountryCode,
        builder.orderSn,
        builder.businessType
    )

    class Builder() {
        var name: String? = null
        var mobile: String? = null
        var mobileCountryCode: String? = null
        var mobileCountryName: String? = null
        // Defaults to false rather than null, so a request built through buildRequest never
        // carries a null isOther; only the primary constructor can pass null.
        var isOther: Boolean = false
        var ownerMobileCountryName: String? = null
        var ownerMobile: String? = null
        var ownerMobileCountryCode: String? = null
        var orderSn: String? = null
        var businessType: Int? = null

        fun build(): UpdateContactRequest = UpdateContactRequest(this)
    }

    companion object {
        fun buildRequest(builder: Builder.() -> Unit): UpdateContactRequest {
            return Builder().apply(builder).build()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateContactRequest> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateContactRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateContactRequest {
            return UpdateContactRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpdateContactRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(mobileCountryCode)
        dest.writeString(mobileCountryName)
        // Writes 0 for null, or 1 followed by 1 or 0, matching the two reads in createFromParcel.
        if (isOther == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOther!!) 1 else 0)
        }
        dest.writeString(ownerMobileCountryName)
        dest.writeString(ownerMobile)
        dest.writeString(ownerMobileCountryCode)
        dest.writeString(orderSn)
        // Uses the same flag scheme, so a businessType of 5 is written as 1 then 5.
        if (businessType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(businessType!!)
        }
    }
}

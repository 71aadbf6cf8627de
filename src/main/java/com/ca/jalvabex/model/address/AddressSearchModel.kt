/*
 * Holds one address search result and flattens it into an Android Parcel so it can be passed
 * between components and rebuilt by CREATOR. writeToParcel and createFromParcel walk the fields in
 * the same fixed order. Each nullable Int or nested model is preceded by a 0/1 presence flag,
 * while strings are written directly. The three errorType checks all read the same field, and a
 * null errorType fails both equality tests.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class AddressSearchModel(

    val fullAddress: String?,
    val placeId: String?,
    val location: AddressLocationModel?,

    val businessAddress: String?,
    val detailAddress: String?,
    val addressSource: String?,
    val errorType: Int?,
    val buildingType: Int?,
    val distanceDesc: String?,
    val userDistanceDesc: String?,
    val errorMessage: String?,
    val errorMessageAlert: String?,
    val addressDetailVo: GeoAddressDetailModel?,
    val addressModel: String?,
    val ambiguousType: String?
) : Parcelable {

    /**
     * True only when errorType is present and equals 0, so a null errorType gives false.
     */
    fun isNotErrorAddress(): Boolean {
        return errorType != null && errorType == 0
    }

    /**
     * Exact negation of isNotErrorAddress, so null counts as a route error: null gives true, 0
     * gives false, 2 gives true.
     */
    fun isRouteErrorAddress(): Boolean {
        return !(errorType != null && errorType == 0)
    }

    /**
     * True only for errorType 1, a value that isRouteErrorAddress also reports as a route error
     * because it is non-zero.
     */
    fun isDisplayAddressExtra(): Boolean {
        return errorType != null && errorType == 1
    }

    /**
     * Nothing special such as a file descriptor is written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in declaration order; adding or moving a write without the matching read in
     * createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(fullAddress)
            writeString(placeId)
            // Writes flag 1 then location's own fields, or flag 0 alone for null, so the reader
            // knows whether nested data follows.
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
            writeString(businessAddress)
            writeString(detailAddress)
            writeString(addressSource)
            if (errorType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorType)
            }
            if (buildingType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(buildingType)
            }
            writeString(distanceDesc)
            writeString(userDistanceDesc)
            writeString(errorMessage)
            writeString(errorMessageAlert)
            if (addressDetailVo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                addressDetailVo.writeToParcel(this, flags)
            }
            writeString(addressModel)
            writeString(ambiguousType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressSearchModel> {
            // Mirrors writeToParcel step by step; a non-zero flag means the value after it must be
            // consumed, a zero flag means the field stays null.
            override fun createFromParcel(parcel: Parcel): AddressSearchModel {
                return AddressSearchModel(
                    fullAddress = parcel.readString(),
                    placeId = parcel.readString(),
                    location = if (parcel.readInt() != 0) AddressLocationModel.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    businessAddress = parcel.readString(),
                    detailAddress = parcel.readString(),
                    addressSource = parcel.readString(),
                    errorType = if (parcel.readInt() != 0) parcel.readInt() else null,
                    buildingType = if (parcel.readInt() != 0) parcel.readInt() else null,
                    distanceDesc = parcel.readString(),
                    userDistanceDesc = parcel.readString(),
                    errorMessage = parcel.readString(),
                    errorMessageAlert = parcel.readString(),
                    addressDetailVo = if (parcel.readInt() != 0) GeoAddressDetailModel.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    addressModel = parcel.readString(),
                    ambiguousType = parcel.readString(),
                )


            }

            override fun newArray(size: Int): Array<AddressSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

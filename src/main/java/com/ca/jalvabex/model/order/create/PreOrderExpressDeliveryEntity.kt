/*
 * Holds the three express-delivery text lines, which Gson fills from the JSON keys named in the
 * annotations. Callers read them through getters that never return null, and the Parcel round trip
 * copies the raw nullable values in constructor order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreOrderExpressDeliveryEntity(
    @SerializedName("title") private val _title : String?,
    @SerializedName("desc")	private val _desc : String?,
    @SerializedName("bottomDesc") private	val _bottomDesc : String?
) : Parcelable {

    /**
     * Each getter turns a missing value into an empty string at read time. The stored field itself
     * stays null.
     */
    val title get() = _title ?: ""
    val desc get() = _desc ?: ""
    val bottomDesc get() = _bottomDesc ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The raw fields are written instead of the getters, so a null survives the round trip as
        // null and does not become "".
        parcel.writeString(_title)
        parcel.writeString(_desc)
        parcel.writeString(_bottomDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderExpressDeliveryEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderExpressDeliveryEntity {
            return PreOrderExpressDeliveryEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PreOrderExpressDeliveryEntity?> {
            return arrayOfNulls(size)
        }
    }
}

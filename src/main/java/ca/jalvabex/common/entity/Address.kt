/*
 * Carries one address with its coordinates, city, contact details and flags, and moves it between
 * Android components as a Parcelable. writeToParcel writes the properties in constructor order and
 * the private Parcel constructor reads them back in that same order, so adding or moving a
 * property means changing both places together.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The address of the search config: where the user is and whether the app serves that city.
 * lat/lng are the address's coordinates, mLat/mLng the point the user clicked.
 */
data class Address(
    val id: Long = 0,
    val fullAddress: String? = null,
    val businessAddress: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val mLat: Double = 0.0,
    val mLng: Double = 0.0,
    val city: String? = null,
    val state: String? = null,
    val countryCode: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val ownerMobile: String? = null,
    val wechatId: Int? = null,
    @get:JvmName("getIsOther") val isOther: Boolean = false,
    private val inCity: Boolean? = null,
    val isShowBubble: Boolean? = null,
    val bubbleContent: String? = null
) : Parcelable {

    /**
     * A missing inCity counts as not in the city.
     */
    fun isInCity() = inCity ?: false

    /**
     * Each nullable number or flag is read as a presence int, followed by the value only if that
     * int is nonzero. For example, lat = 43.65 arrives as 1 then 43.65 and is restored; a null lat
     * arrives as a single 0 and stays null, and the next read starts at lng.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * Nullable values are written as a 1/0 presence flag before the value; the private
     * constructor reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(id)
        writeString(fullAddress)
        writeString(businessAddress)
        lat?.also {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        lng?.also {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        // mLat and mLng are non-null with a 0.0 default, so they are written without a flag.
        writeDouble(mLat)
        writeDouble(mLng)
        writeString(city)
        writeString(state)
        writeString(countryCode)
        writeString(name)
        writeString(mobile)
        writeString(ownerMobile)
        wechatId?.also {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // isOther is a plain Boolean, written as 1 or 0 with no presence flag; the reader treats
        // any nonzero int as true.
        writeInt(if (isOther) 1 else 0)
        inCity?.also {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        isShowBubble?.also {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeString(bubbleContent)
    }

    /**
     * The companion named CREATOR is what the platform looks up to rebuild an Address from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Address?>(size)
    }
}

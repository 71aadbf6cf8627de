package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 当前定位/选择的地址；nullable Boolean and Int fields use a 1/0 presence flag before the value
 * when parcelled, like [WeChat].
 */
data class Address(
    @SerializedName("lat") val mLat: Double,
    @SerializedName("lng") val mLng: Double,
    val businessAddress: String?,
    val fullAddress: String?,
    val city: String?,
    val countryCode: String?,
    val wechatId: Int?,
    val inCity: Boolean?,
    val isShowBubble: Boolean?,
    val bubbleContent: String?
) : Parcelable {

    val lat: Double
        get() = mLat

    val lng: Double
        get() = mLng

    fun isInCity(): Boolean = inCity == true

    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeDouble(mLat)
        writeDouble(mLng)
        writeString(businessAddress)
        writeString(fullAddress)
        writeString(city)
        writeString(countryCode)
        wechatId?.also {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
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

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Address?>(size)
    }
}

/*
 * Carries five WeChat-related fields through an Android Parcel. Strings go straight through
 * writeString. The nullable Boolean and Int each get a 0/1 presence flag first. The private Parcel
 * constructor, used by CREATOR, reads the values back in write order.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class WeChat(
    val alias: String?,
    val jsurl: String?,
    val orderHelpSwitch: Boolean?,
    val zone: Int?,
    val zoneName: String?
) : Parcelable {
    /**
     * zone is read as a flag and then a raw int. Ints 1,7 give 7, and a lone 0 gives null, so a
     * zone of 0 comes back as 0, not null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
        , parcel.readString()
        , parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
        ,parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        ,parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(alias)
        writeString(jsurl)
        orderHelpSwitch?.also {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        // The presence flag lets a null zone be told apart from a real zone value.
        zone?.also {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(zoneName)
    }

    companion object CREATOR : Parcelable.Creator<WeChat> {
        override fun createFromParcel(parcel: Parcel) = WeChat(parcel)

        override fun newArray(size: Int) = arrayOfNulls<WeChat?>(size)
    }

}

/*
 * Carries a tag's type code and name from JSON, with type defaulting to 0 when absent. Both are
 * copied through a Parcel in a fixed order: presence flag, optional type, then name.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GoodsPublicizeTag(
        @SerializedName("type")
        private val _type: Int?,
        val name: String?
) : Parcelable {

    val type: Int get() = _type ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the nullable type follows
        if (_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_type)
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GoodsPublicizeTag> {
        override fun createFromParcel(parcel: Parcel): GoodsPublicizeTag {
            // Mirrors writeToParcel: the flag int is read first and decides whether a second int
            // is taken before the name string.
            return GoodsPublicizeTag(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsPublicizeTag?> {
            return arrayOfNulls(size)
        }
    }
}

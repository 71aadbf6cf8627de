/*
 * Holds an add-to-cart description and a raw integer that Gson fills from the JSON key hasAttrs.
 * That integer is exposed only as the hasAttributes Boolean. Parcelling writes the description,
 * then a presence flag, and writes the int only when it is non-null; CREATOR reads in the same
 * order.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoodsAddCartInfoEntity(
    val addCartDesc: String?,
    @SerializedName("hasAttrs") private val _hasAttrs: Int?
) : Parcelable {
    val hasAttributes: Boolean
        get() = _hasAttrs != null && _hasAttrs == 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAddCartInfoEntity> =
            object : Parcelable.Creator<GoodsAddCartInfoEntity> {

                override fun createFromParcel(source: Parcel): GoodsAddCartInfoEntity {
                    return GoodsAddCartInfoEntity(
                        source.readString(),
                        source.takeIf { it.readInt() != 0 }?.run { source.readInt() })
                }

                override fun newArray(size: Int): Array<GoodsAddCartInfoEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(addCartDesc)
        val int = _hasAttrs
        if (int == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(int)
        }
    }

}

/*
 * Describes a remark card: a title picture, a title description and a list of remark entries, read
 * by Gson into nullable private fields. Public getters turn missing values into empty strings, or
 * into an empty list with nulls removed. The parcel holds the two strings, a presence flag for the
 * list, its size, and then a flag before each RemarkInfo. CREATOR reads them back in that same
 * order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemarkCardInfo(
    @SerializedName("titlePic")
    private val _titlePic: String?,

    @SerializedName("titleDesc")
    private val _titleDesc: String?,

    @SerializedName("remarks")
    private val _remarks: List<RemarkInfo?>?
) : Parcelable {

    val titlePic: String
        get() = _titlePic ?: ""

    val titleDesc: String
        get() = _titleDesc ?: ""

    /**
     * Builds a fresh filtered list on each read, so [r1, null, r2] gives [r1, r2]; a null list
     * gives an empty one.
     */
    val remarks: List<RemarkInfo>
        get() = _remarks?.filterNotNull() ?: listOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(_titlePic)
        parcel.writeString(_titleDesc)
        if (_remarks == null) {
            parcel.writeInt(0)
            // No size is written for a null list, and CREATOR mirrors this by skipping the size on
            // a 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(_remarks.size)
        for (info in _remarks) {
            if (info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Each entry writes its fields inline, so the reader passes the same parcel to
                // RemarkInfo.CREATOR at this position.
                info.writeToParcel(parcel, i)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemarkCardInfo> = object : Parcelable.Creator<RemarkCardInfo> {
            override fun createFromParcel(parcel: Parcel): RemarkCardInfo {
                return RemarkCardInfo(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<RemarkInfo?>(size)
                        for (index in 0 until size) {
                            list.add(if (parcel.readInt() == 0) null else RemarkInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<RemarkCardInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

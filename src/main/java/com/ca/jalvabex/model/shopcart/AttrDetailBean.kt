/*
 * Holds one attribute detail, an id and a count, that Gson fills from JSON and that can travel in
 * a Parcel; the public getters turn missing values into an empty string and zero.
 */
package com.ca.jalvabex.model.shopcart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttrDetailBean(
    @SerializedName("id")
    private val _id: String?,
    @SerializedName("count")
    private val _count: Int?
) : Parcelable {
    /**
     * These getters hide nulls from callers, so a detail with no count reads as 0, while
     * writeToParcel still keeps the count absent.
     */
    val id: String get() = _id ?: ""
    val count: Int get() = _count ?: 0

    companion object { @JvmField val CREATOR: Parcelable.Creator<AttrDetailBean> = Creator() }

    class Creator : Parcelable.Creator<AttrDetailBean> {
        override fun createFromParcel(source: Parcel): AttrDetailBean = AttrDetailBean(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt())

        override fun newArray(size: Int): Array<AttrDetailBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        // a presence flag precedes the count when it is set
        if (_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_count)
        }
    }
}

/*
 * Groups an attribute id with its list of details for JSON parsing and Parcel transport; the
 * parcel form nests each AttrDetailBean's own layout inside a list record, and the getters hand
 * callers non-null values.
 */
package com.ca.jalvabex.model.shopcart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttrInfosBean(
    @SerializedName("attrId")
    private val _attrId: String?,
    @SerializedName("attrDetails")
    private val _attrDetails: List<AttrDetailBean?>?
) : Parcelable {
    val attrId: String get() = _attrId ?: ""
    /**
     * Null entries are dropped, so a raw list of three with one null exposes two details; an
     * absent list gives an empty one.
     */
    val attrDetails: List<AttrDetailBean> get() = _attrDetails?.filterNotNull() ?: emptyList()

    companion object { @JvmField val CREATOR: Parcelable.Creator<AttrInfosBean> = Creator() }

    class Creator : Parcelable.Creator<AttrInfosBean> {
        override fun createFromParcel(source: Parcel): AttrInfosBean = AttrInfosBean(
            source.readString(),
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<AttrDetailBean?>(size)
                for (i in 0 until size) {
                    list.add(if (source.readInt() == 0) null else AttrDetailBean.CREATOR.createFromParcel(source))
                }
                list
            })

        override fun newArray(size: Int): Array<AttrInfosBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The layout is the id, then a list-present flag, then the size and, per entry, a presence
     * flag followed by the detail's fields; createFromParcel reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_attrId);
        val list = _attrDetails
        if (list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(list.size)
        for (bean in list) {
            if (bean == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            bean.writeToParcel(dest, flags)
        }
    }
}

/*
 * Pairs a string flag with a description and writes both to a Parcel as two strings. CREATOR reads
 * them back in the same order, with no presence markers.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

data class PreGoodsInfo(
        /** 是否是预售商品  ”1“：预售商品 其他（包括null）普通商品*/
        private val _isPreGoods: String?,
        /** 预售信息描述*/
        val preDesc: String?
) : Parcelable {

    val isPreGoods: Boolean get() = _isPreGoods == "1"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_isPreGoods)
        dest.writeString(preDesc)
    }

    companion object CREATOR : Parcelable.Creator<PreGoodsInfo> {
        override fun createFromParcel(parcel: Parcel): PreGoodsInfo {
            // Argument order matters here: the first string read becomes _isPreGoods and the
            // second becomes preDesc, matching writeToParcel.
            return PreGoodsInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PreGoodsInfo?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds the goods type of a gift-info entry, read by Gson into a nullable field, exposed through
 * getters, and sent through a Parcel as a presence flag plus a value.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoodsDetailGiftInfo(
    @SerializedName("goodsType")
    private val _goodsType: Int?
) : Parcelable {

    val goodsType
        get() = this._goodsType.orZero()

    val isMainGoods
        get() = goodsType == 0

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsDetailGiftInfo) return false

        if (_goodsType != other._goodsType) return false

        return true
    }

    override fun hashCode(): Int {
        // Null and 0 give the same hash, but equals still tells them apart because it compares the
        // raw field.
        return _goodsType ?: 0
    }

    override fun toString(): String {
        return "GoodsDetailGiftInfo(_goodsType=$_goodsType)"
    }

    /**
     * Writes 1 and then the value, or only 0 when the field is null; createFromParcel reads the
     * flag first to decide whether a value follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (_goodsType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_goodsType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsDetailGiftInfo> {
            override fun createFromParcel(parcel: Parcel): GoodsDetailGiftInfo {
                return GoodsDetailGiftInfo(if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<GoodsDetailGiftInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds purchase limits and stock counts for a goods detail, as nullable ints parsed from JSON
 * plus two display strings. Public getters replace a missing value with a default: limit 0, stock
 * -1, minCount 1, totalStock 0. Parcelling stores each raw int as a presence flag plus value, so
 * nulls survive a round trip and the defaults apply only on access. The two strings follow the
 * ints in the parcel.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 商品详情限制信息。
 */
data class GoodsDetailLimitInfoEntity(
    /**
     * 限量。
     */
    @SerializedName("limit")
    private val _limit: Int?,
    /**
     * 库存数。
     */
    @SerializedName("stock")
    private var _stock: Int?,
    /**
     * 最小购买数。
     */
    @SerializedName("minCount")
    private val _minCount: Int?,
    /**
     * 总库存。
     */
    @SerializedName("totalStock")
    private val _totalStock: Int?,
    val stockText: String?,
    val goodsLimitText: String?
) : Parcelable {

    val limit: Int get() = _limit ?: 0

    /**
     * The -1 default keeps a missing stock apart from a reported stock of 0.
     */
    val stock: Int get() = _stock ?: -1

    /**
     * With no minimum given, one unit is assumed.
     */
    val minCount: Int get() = _minCount ?: 1

    val totalStock: Int get() = _totalStock ?: 0

    companion object CREATOR : Parcelable.Creator<GoodsDetailLimitInfoEntity> {
        /**
         * Reads limit, stock, minCount and totalStock in that order, then stockText and
         * goodsLimitText, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GoodsDetailLimitInfoEntity {
            return GoodsDetailLimitInfoEntity(
                _limit = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                _stock = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                _minCount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                _totalStock = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                stockText = parcel.readString(),
                goodsLimitText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDetailLimitInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, limit 5, stock null, minCount 2 and totalStock 10 are written as 1,5, 0, 1,2,
     * 1,10, followed by the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_limit)
        }

        // _stock is mutable, so read it once before the null check
        val stockValue = _stock
        if (stockValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stockValue)
        }

        if (_minCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_minCount)
        }
        if (_totalStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_totalStock)
        }
        // writeString handles null strings itself, so these fields need no flag.
        dest.writeString(stockText)
        dest.writeString(goodsLimitText)
    }
}

/*
 * Holds the display values for one goods item and carries them between Android components as a
 * Parcelable. Instances come from the primary constructor or from build, which configures a
 * Builder and copies it through the private constructor. writeToParcel and CREATOR share one field
 * order and one null-flag encoding, so a field added or moved in one needs the same change in the
 * other.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * <pre>
 *     desc  : 仅用于UI显示
 * </pre>
 */
data class GoodsAttributeUIModel(
        var goodsPhotoUrl: String? = null,//商品图片
        var goodsName: String? = null,//商品名称
        var goodsPrice: String? = null,//商品价格
        var goodsPriceColor: Int? = null,//价格颜色
        var goodsVipPrice: CharSequence? = null,//显示的vip价格
        var vipExplainInfo: String? = null,//文字解释说明信息
        var goodsDashPrice: String? = null,//商品划线价
        var couldCommitOrder: Boolean? = true,//是否可以下单
        var displayCouldCommitOrderMessage: String? = null,//不能加下单原因
        var location: IntArray? = null//位置坐标
) : Parcelable {

    /**
     * Starts from the all-default primary constructor and overwrites every property, so an
     * untouched builder field keeps the builder's default: couldCommitOrder is true and every
     * other field is null.
     */
    private constructor(builder: Builder) : this() {
        goodsName = builder.goodsName
        goodsPrice = builder.goodsPrice
        goodsPriceColor = builder.goodsPriceColor
        goodsVipPrice = builder.goodsVipPrice
        vipExplainInfo = builder.vipExplainInfo
        goodsDashPrice = builder.goodsDashPrice
        goodsPhotoUrl = builder.goodsPhotoUrl
        couldCommitOrder = builder.couldCommitOrder
        displayCouldCommitOrderMessage = builder.displayCouldCommitOrderMessage
        location = builder.location
    }

    companion object {
        /**
         * Runs the caller's block with the new Builder as receiver, so its properties can be
         * assigned directly, then builds the model.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAttributeUIModel> = object : Parcelable.Creator<GoodsAttributeUIModel> {
            // The arguments are positional, so this read order must match both the constructor
            // parameters and writeToParcel. A leading 0 before the color or the commit flag means
            // null with no value following. For the commit flag, a nonzero value that follows
            // becomes true.
            override fun createFromParcel(parcel: Parcel) = GoodsAttributeUIModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.createIntArray()
            )

            override fun newArray(size: Int) = arrayOfNulls<GoodsAttributeUIModel?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodsPhotoUrl)
        dest.writeString(goodsName)
        dest.writeString(goodsPrice)
        // A nullable Int needs a marker. Null writes a single 0, while a color such as 0xFF3300
        // writes 1 and then that value.
        if (goodsPriceColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsPriceColor!!)
        }
        // TextUtils keeps the spans of a styled VIP price across the parcel, which writeString
        // would drop.
        TextUtils.writeToParcel(goodsVipPrice, dest, flags)
        dest.writeString(vipExplainInfo)
        dest.writeString(goodsDashPrice)
        // Encodes three states: null as 0, false as 1 then 0, and true as 1 then 1.
        if (couldCommitOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (couldCommitOrder!!) 1 else 0)
        }
        dest.writeString(displayCouldCommitOrderMessage)
        // A null array is recorded separately from an empty one, so createIntArray gives back null
        // for a missing location.
        dest.writeIntArray(location)
    }


    class Builder {
        @JvmSynthetic fun setVipExplainInfo(vipExplainInfo: String?) = apply { this.vipExplainInfo = vipExplainInfo }
        var goodsPhotoUrl: String? = null

        @JvmSynthetic fun setGoodsPhotoUrl(goodsPhotoUrl: String?) = apply { this.goodsPhotoUrl = goodsPhotoUrl }
        var goodsName: String? = null
        @JvmSynthetic fun setGoodsName(goodsName: String?) = apply { this.goodsName = goodsName }
        var goodsPrice: String? = null
        @JvmSynthetic fun setGoodsPrice(goodsPrice: String?) = apply { this.goodsPrice = goodsPrice }
        var goodsPriceColor: Int? = null
        @JvmSynthetic fun setGoodsPriceColor(goodsPriceColor: Int?) = apply { this.goodsPriceColor = goodsPriceColor }
        var goodsVipPrice: CharSequence? = null
        @JvmSynthetic fun setGoodsVipPrice(goodsVipPrice: CharSequence?) = apply { this.goodsVipPrice = goodsVipPrice }
        var vipExplainInfo: String? = null
        var goodsDashPrice: String? = null
        @JvmSynthetic fun setGoodsDashPrice(goodsDashPrice: String?) = apply { this.goodsDashPrice = goodsDashPrice }
        /**
         * Defaults to true, like the constructor parameter, so a model built without setting it
         * allows ordering.
         */
        var couldCommitOrder: Boolean? = true
        @JvmSynthetic fun setCouldCommitOrder(couldCommitOrder: Boolean?) = apply { this.couldCommitOrder = couldCommitOrder }
        var displayCouldCommitOrderMessage: String? = null
        @JvmSynthetic fun setDisplayCouldCommitOrderMessage(displayCouldCommitOrderMessage: String?) = apply { this.displayCouldCommitOrderMessage = displayCouldCommitOrderMessage }
        var location: IntArray? = null
        @JvmSynthetic fun setLocation(location: IntArray?) = apply { this.location = location }

        fun build() = GoodsAttributeUIModel(this)
    }
}

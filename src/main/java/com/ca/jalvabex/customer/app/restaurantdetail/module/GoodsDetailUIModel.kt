/*
 * Holds the display data for one goods item on the restaurant detail screen and carries it between
 * Android components as a Parcelable. Callers fill a Builder, usually through the build DSL, and
 * the secondary constructor copies every builder field into the model. Creator.createFromParcel
 * uses the primary constructor instead. writeToParcel and createFromParcel share a fixed field
 * order, and nullable Boolean, Int and List fields are prefixed by a presence flag, so any field
 * added or reordered must change both sides together.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * All fields are mutable and nullable. The defaults here are couldSubmitOrder true and
 * showEstimated and isAutoBuy false, the same as the Builder's, so an untouched Builder yields the
 * same values as the no-argument constructor.
 */
class GoodsDetailUIModel(

    /**
     * [true]: 可下单
     * [false]: 不可下单
     *
     */
    var couldSubmitOrder: Boolean? = true,

    /**
     * 不可下单的提示信息
     */
    var disableOrderPromptText: String? = null,

    /**
     * 套餐商品图片
     */
    var goodsPhotoUrl: String? = null,

    /**
     * 套餐名
     */
    var goodsName: String? = null,

    /**
     * 套餐价格
     */
    var goodsPrice: String? = null,
    var goodsPriceColor: Int? = null,

    /**
     * 套餐vip价格
     */
    var goodsVipPrice: CharSequence? = null,

    /**
     * vip价格说明
     */
    var vipExplainInfo: String? = null,

    // 商品市场价格
    var goodsDashPrice: String? = null,

    // 是否显示预估价格
    var showEstimated: Boolean? = false,

    /**
     * 预估价格
     */
    var estimatedPrice: String? = null,

    /**
     * 套餐描述
     */
    var goodsDesc: String? = null,

    /**
     * 货币单位
     */
    var currency: String? = null,

    /**
     * 商品标签(如：热销  招牌 等)
     */
    var goodsTags: List<StyleTagsBean>? = null,

    /**
     * 是否自动购买
     */
    var isAutoBuy: Boolean? = false,

    /**
     * 价格单位，如： 1340/10kg 中的 10kg
     */
    var priceTitle: String? = null
) : Parcelable {

    /**
     * Runs the primary constructor with its defaults first, then overwrites every field with the
     * builder value, so a builder field left null stays null here rather than taking a default.
     */
    constructor(builder: Builder) : this() {
        this.goodsPhotoUrl = builder.goodsPhotoUrl
        this.goodsName = builder.goodsName
        this.goodsPrice = builder.goodsPrice
        this.goodsPriceColor = builder.goodsPriceColor
        this.goodsVipPrice = builder.goodsVipPrice
        this.vipExplainInfo = builder.vipExplainInfo
        this.goodsDashPrice = builder.goodsDashPrice
        this.goodsDesc = builder.goodsDesc
        this.couldSubmitOrder = builder.couldSubmitOrder
        this.disableOrderPromptText = builder.disableOrderPromptText
        this.showEstimated = builder.showEstimated
        this.estimatedPrice = builder.estimatedPrice
        this.currency = builder.currency
        this.goodsTags = builder.goodsTags
        this.isAutoBuy = builder.isAutoBuy
        this.priceTitle = builder.priceTitle
    }


    /**
     * Writes fields in the exact order createFromParcel reads them. Each nullable Boolean or Int
     * is written as a flag and then the value: couldSubmitOrder false gives 1, 0; true gives 1, 1;
     * null gives just 0, with no second int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        couldSubmitOrder?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(disableOrderPromptText)
        dest.writeString(goodsPhotoUrl)
        dest.writeString(goodsName)
        dest.writeString(goodsPrice)
        goodsPriceColor?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // TextUtils.writeToParcel keeps parcelable spans on the VIP price text, which writeString
        // would drop, so it must be read back with TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(goodsVipPrice, dest, flags)
        dest.writeString(vipExplainInfo)
        dest.writeString(goodsDashPrice)
        showEstimated?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(estimatedPrice)
        dest.writeString(goodsDesc)
        dest.writeString(currency)
        // The list is written as flag, size, then each tag. Two tags give 1, 2, tag, tag. An empty
        // list gives 1, 0 and comes back empty, while null gives only 0 and comes back null.
        goodsTags?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) {
                dest.writeParcelable(i, flags)
            }
        } ?: dest.writeInt(0)
        isAutoBuy?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(priceTitle)
    }


    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Rebuilds the model through the primary constructor, reading each value in the same order
     * writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<GoodsDetailUIModel> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailUIModel {
            // A leading 0 means the value was null. Otherwise the next int is the value, with
            // nonzero meaning true.
            val couldSubmitOrder = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val disableOrderPromptText = parcel.readString()
            val goodsPhotoUrl = parcel.readString()
            val goodsName = parcel.readString()
            val goodsPrice = parcel.readString()
            val goodsPriceColor = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val goodsVipPrice = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val vipExplainInfo = parcel.readString()
            val goodsDashPrice = parcel.readString()
            val showEstimated = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val estimatedPrice = parcel.readString()
            val goodsDesc = parcel.readString()
            val currency = parcel.readString()
            // 元素按原样读回，可能含 null
            @Suppress("UNCHECKED_CAST")
            val goodsTags = parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<StyleTagsBean?>(size).apply {
                        for (i in 0 until size) {
                            // The class loader of GoodsDetailUIModel is the one used to load each
                            // tag's class.
                            add(parcel.readParcelable(GoodsDetailUIModel::class.java.classLoader))
                        }
                    } as List<StyleTagsBean>
                }
            }
            val isAutoBuy = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val priceTitle = parcel.readString()
            return GoodsDetailUIModel(
                couldSubmitOrder, disableOrderPromptText, goodsPhotoUrl, goodsName, goodsPrice,
                goodsPriceColor, goodsVipPrice, vipExplainInfo, goodsDashPrice, showEstimated,
                estimatedPrice, goodsDesc, currency, goodsTags, isAutoBuy, priceTitle
            )
        }

        /**
         * Lets the framework create typed arrays when a Parcel holds an array of these models.
         */
        override fun newArray(size: Int): Array<GoodsDetailUIModel?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDetailUIModel> = Creator()

        /**
         * Runs block with a fresh Builder as receiver and then builds, so callers can write build
         * { goodsName = name; isAutoBuy = true }.
         */
        fun build(block: Builder.() -> Unit): GoodsDetailUIModel {
            return Builder().also(block).build()
        }
    }



    class Builder() {

        /**
         * 套餐商品图片
         */
        var goodsPhotoUrl: String? = null
        @JvmSynthetic fun setGoodsPhotoUrl(goodsPhotoUrl: String?) = apply { this.goodsPhotoUrl = goodsPhotoUrl }

        /**
         * 套餐名
         */
        var goodsName: String? = null
        @JvmSynthetic fun setGoodsName(goodsName: String?) = apply { this.goodsName = goodsName }

        /**
         * 套餐价格
         */
        var goodsPrice: String? = null
        @JvmSynthetic fun setGoodsPrice(goodsPrice: String?) = apply { this.goodsPrice = goodsPrice }
        var goodsPriceColor: Int? = null
        @JvmSynthetic fun setGoodsPriceColor(goodsPriceColor: Int?) = apply { this.goodsPriceColor = goodsPriceColor }

        /**
         * 套餐vip价格
         */
        var goodsVipPrice: CharSequence? = null
        @JvmSynthetic fun setGoodsVipPrice(goodsVipPrice: CharSequence?) = apply { this.goodsVipPrice = goodsVipPrice }

        /**
         * vip价格说明
         */
        var vipExplainInfo: String? = null
        @JvmSynthetic fun setVipExplainInfo(vipExplainInfo: String?) = apply { this.vipExplainInfo = vipExplainInfo }

        // 商品市场价格
        var goodsDashPrice: String? = null
        @JvmSynthetic fun setGoodsDashPrice(goodsDashPrice: String?) = apply { this.goodsDashPrice = goodsDashPrice }

        /**
         * 套餐描述
         */
        var goodsDesc: String? = null
        @JvmSynthetic fun setGoodsDesc(goodsDesc: String?) = apply { this.goodsDesc = goodsDesc }

        /**
         * [true]: 可下单
         * [false]: 不可下单
         *
         */
        var couldSubmitOrder: Boolean? = true
        @JvmSynthetic fun setCouldSubmitOrder(couldSubmitOrder: Boolean?) = apply { this.couldSubmitOrder = couldSubmitOrder }

        /**
         * 不可下单的提示信息
         */
        var disableOrderPromptText: String? = null
        @JvmSynthetic fun setDisableOrderPromptText(disableOrderPromptText: String?) = apply { this.disableOrderPromptText = disableOrderPromptText }

        /**
         * 货币单位
         */
        var currency: String? = null
        @JvmSynthetic fun setCurrency(currency: String?) = apply { this.currency = currency }

        /**
         * 商品标签(如：热销  招牌 等)
         */
        var goodsTags: List<StyleTagsBean>? = null
        @JvmSynthetic fun setGoodsTags(goodsTags: List<StyleTagsBean>?) = apply { this.goodsTags = goodsTags }

        // 是否显示预估价格
        var showEstimated: Boolean? = false
        @JvmSynthetic fun setShowEstimated(showEstimated: Boolean?) = apply { this.showEstimated = showEstimated }

        /**
         * 预估价格
         *
         */
        var estimatedPrice: String? = null
        @JvmSynthetic fun setEstimatedPrice(estimatedPrice: String?) = apply { this.estimatedPrice = estimatedPrice }

        /**
         * 是否自动购买
         */
        var isAutoBuy: Boolean? = false


        /**
         * 价格单位，如： 1340/10kg 中的 10kg
         */
        var priceTitle: String? = null
        @JvmSynthetic fun setPriceTitle(priceTitle: String?) = apply { this.priceTitle = priceTitle }

        /**
         * The secondary constructor copies the values, so reassigning a builder property
         * afterwards does not change the built model.
         */
        fun build(): GoodsDetailUIModel {
            return GoodsDetailUIModel(this)
        }


    }

}

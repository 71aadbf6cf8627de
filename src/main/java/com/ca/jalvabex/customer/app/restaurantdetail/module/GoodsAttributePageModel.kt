/*
 * Holds the state for a goods attribute page and passes it between Android components as a
 * Parcelable: a page mode number, the goods detail request, optional detail, UI and recommendation
 * data, two nullable flags and a coupon id. Callers fill a Builder through the companion
 * functions, which then build through the private constructor. writeToParcel and
 * Creator.createFromParcel must keep the same field order: model, request, detail, UI model,
 * recommendations, isLatest, isPlaceOrder, couponId.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttributePageModel(
        var model: Int = 0,
        var requestModel: GoodsDetailRequestModel,
        var goodsDetail: GoodsDetailsBean? = null,
        var uiModel: GoodsAttributeUIModel? = null,
        var recommendData: RecommendGoodsListBean? = null,
        var isLatest: Boolean? = false,
        var isPlaceOrder: Boolean? = false,
        var couponId: String? = null
) : Parcelable {

    /**
     * Reads the lateinit requestModel and uiModel, so build throws
     * UninitializedPropertyAccessException unless the caller's block set both. isLatest is not
     * passed and keeps its default of false.
     */
    private constructor(builder: Builder) : this(
            model = builder.model,
            requestModel = builder.requestModel,
            goodsDetail = builder.goodsDetail,
            uiModel = builder.uiModel,
            recommendData = builder.recommendData,
            isPlaceOrder = builder.isPlaceOrder,
            couponId = builder.couponId
    )

    class Builder {
        @JvmSynthetic fun setCouponId(couponId: String?) = apply { this.couponId = couponId }
        var model: Int = 0

        @JvmSynthetic fun setModel(model: Int) = apply { this.model = model }
        lateinit var requestModel: GoodsDetailRequestModel
        @JvmSynthetic fun setRequestModel(requestModel: GoodsDetailRequestModel) = apply { this.requestModel = requestModel }
        var goodsDetail: GoodsDetailsBean? = null
        @JvmSynthetic fun setGoodsDetail(goodsDetail: GoodsDetailsBean?) = apply { this.goodsDetail = goodsDetail }
        lateinit var uiModel: GoodsAttributeUIModel
        @JvmSynthetic fun setUiModel(uiModel: GoodsAttributeUIModel) = apply { this.uiModel = uiModel }
        var recommendData: RecommendGoodsListBean? = null
        var isPlaceOrder: Boolean? = false
        var couponId: String? = null

        public fun build(): GoodsAttributePageModel {
            return GoodsAttributePageModel(this)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(model)
        // requestModel is non-null, so it is written inline with no presence marker, and the
        // reader always parses a request at this position.
        requestModel.writeToParcel(parcel, flags)
        // writeParcelable stores the class name with the value and accepts null. This is why the
        // reader passes a class loader for goodsDetail and recommendData.
        parcel.writeParcelable(goodsDetail, flags)
        // uiModel uses its own 0 or 1 presence marker followed by its fields, mirroring the when
        // block in createFromParcel.
        uiModel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(recommendData, flags)
        // Each nullable flag takes a presence int, 0 for null, and only when present a second int
        // of 1 or 0. For example, false is written as 1 then 0, and null as just 0.
        parcel.writeInt(isLatest.let {
            if (it == null) {
                0
            } else {
                1
            }
        })
        isLatest?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(isPlaceOrder.let {
            if (it == null) {
                0
            } else {
                1
            }
        })
        isPlaceOrder?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(couponId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsAttributePageModel> {
        override fun createFromParcel(parcel: Parcel): GoodsAttributePageModel {
            return GoodsAttributePageModel(
                    parcel.readInt(),
                    GoodsDetailRequestModel.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(GoodsAttributePageModel::class.java.classLoader),
                    parcel.readInt().let {
                        // A zero marker means uiModel was null and nothing more is read for it;
                        // any other value means the UI model's fields follow.
                        when {
                            it == 0 -> null
                            else -> GoodsAttributeUIModel.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readParcelable(GoodsAttributePageModel::class.java.classLoader),
                    parcel.readInt().let {
                        // The value int is read only after a non-zero marker, so a null flag
                        // consumes one int and a set flag consumes two.
                        when {
                            it == 0 -> null
                            else -> parcel.readInt() != 0
                        }
                    },
                    parcel.readInt().let {
                        when {
                            it == 0 -> null
                            else -> parcel.readInt() != 0
                        }
                    },
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsAttributePageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAttributePageModel> = Creator()

        /**
         * Sets model to 1 after the caller's block has run, so any model value assigned inside the
         * block is overridden.
         */
        public inline fun buildEditModel(block: Builder.() -> Unit): GoodsAttributePageModel {
            return Builder().apply(block).apply {
                // edit page mode
                model = 1
            }.build()
        }

        /**
         * Forces model to 0 after the block. buildModel leaves that same default only when the
         * block does not change it.
         */
        public inline fun buildNormalModel(block: Builder.() -> Unit): GoodsAttributePageModel {
            return Builder().apply(block).apply {
                // normal page mode
                model = 0
            }.build()
        }

        public inline fun buildModel(block: Builder.() -> Unit): GoodsAttributePageModel {
            return Builder().apply(block).build()
        }
    }
}

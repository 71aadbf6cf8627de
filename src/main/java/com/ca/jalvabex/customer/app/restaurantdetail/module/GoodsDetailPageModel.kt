/*
 * Bundles a request model, a UI model, mini shop cart data and an optional coupon id with an int
 * mode, and carries them as a Parcelable. buildModel and buildEditModel fill a Builder through a
 * block, construct the instance, then set the mode to 0 or 1. writeToParcel and CREATOR must keep
 * the same field order and presence flags.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

/**
 * <pre>
 *     desc  : 数据存取实体
 * </pre>
 */
class GoodsDetailPageModel(var model: Int = 0,
                           var requestModel: GoodsDetailRequestModel? = null,
                           var uiModel: GoodsDetailUIModel? = null,
                           var shopCartData: MiniShopCartBean? = null,
                           var couponId: String? = null) : Parcelable {


    companion object {

        /**
         * Sets the mode on the finished instance after build, so 1 marks the edit variant
         * regardless of the constructor.
         */
        fun buildEditModel(block: Builder.() -> Unit) = Builder().apply(block).build().apply {
            model = 1
        }

        fun buildModel(block: Builder.() -> Unit) = Builder().apply(block).build().apply {
            model = 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDetailPageModel> = object : Parcelable.Creator<GoodsDetailPageModel> {
            // Reads the mode first. A 0 or 1 flag then precedes each nested model, and that
            // model's own CREATOR runs only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = GoodsDetailPageModel(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else GoodsDetailRequestModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GoodsDetailUIModel.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(GoodsDetailPageModel::class.java.classLoader),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GoodsDetailPageModel>(size)
        }
    }

    /**
     * Copies the request model, UI model, cart data and coupon id; the mode stays at the default 0
     * until a factory method sets it.
     */
    constructor(builder: Builder) : this(requestModel = builder.requestModel, uiModel = builder.uiModel, shopCartData = builder.shopCartData, couponId = builder.couponId)

    class Builder {
        var model: Int = 0

        @JvmSynthetic fun setModel(model: Int) = apply { this.model = model }
        var requestModel: GoodsDetailRequestModel? = null
        @JvmSynthetic fun setRequestModel(requestModel: GoodsDetailRequestModel?) = apply { this.requestModel = requestModel }
        var uiModel: GoodsDetailUIModel? = null
        @JvmSynthetic fun setUiModel(uiModel: GoodsDetailUIModel?) = apply { this.uiModel = uiModel }
        var shopCartData: MiniShopCartBean? = null
        @JvmSynthetic fun setShopCartData(shopCartData: MiniShopCartBean?) = apply { this.shopCartData = shopCartData }
        var couponId: String? = null
        @JvmSynthetic fun setCouponId(couponId: String?) = apply { this.couponId = couponId }

        fun build() = GoodsDetailPageModel(this)
    }

    /**
     * 没有couponId时才可以添加
     */
    fun isCouldAdd(): Boolean = couponId.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(model)
        if (requestModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            requestModel!!.writeToParcel(dest, flags)
        }
        if (uiModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            uiModel!!.writeToParcel(dest, flags)
        }
        // writeParcelable handles null and stores the class name itself, so no presence flag is
        // written here.
        dest.writeParcelable(shopCartData, flags)
        dest.writeString(couponId)
    }


}

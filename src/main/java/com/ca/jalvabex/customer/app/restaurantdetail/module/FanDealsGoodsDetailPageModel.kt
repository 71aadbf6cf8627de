/*
 * Carries an optional goods detail request and a nullable auto-buy flag between Android components
 * as a Parcelable. Instances come from the primary constructor or from buildModel, which runs a
 * caller block on a Builder and passes that builder to the secondary constructor. writeToParcel
 * and Creator.createFromParcel share one field order and one null-marker scheme, so a change to
 * either must be mirrored in the other.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

class FanDealsGoodsDetailPageModel(
        var requestModel: GoodsDetailRequestModel? = null,
        var isAutoBuy: Boolean? = false
) : Parcelable {

    /**
     * Copies the builder's two fields as they are when build is called.
     */
    constructor(builder: Builder) : this(builder.requestModel, builder.isAutoBuy)

    class Builder {
        var requestModel: GoodsDetailRequestModel? = null

        @JvmSynthetic fun setRequestModel(requestModel: GoodsDetailRequestModel?) = apply { this.requestModel = requestModel }

        var isAutoBuy: Boolean? = false

        fun build(): FanDealsGoodsDetailPageModel {
            return FanDealsGoodsDetailPageModel(this)
        }
    }

    /**
     * A null requestModel is written as a single 0; otherwise a 1 is written, followed by the
     * request's own fields, which createFromParcel reads back through
     * GoodsDetailRequestModel.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requestModel?.let {
                it.writeToParcel(parcel, flags)
            }
        }
        // null marker first, then the value when present
        isAutoBuy.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, true writes 1 then 1, false writes 1 then 0, and null writes only
                // 0.
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FanDealsGoodsDetailPageModel> {
        override fun createFromParcel(parcel: Parcel): FanDealsGoodsDetailPageModel {
            // Arguments are evaluated in order, so the reads consume the parcel in the same
            // sequence writeToParcel produced.
            return FanDealsGoodsDetailPageModel(
                    if (parcel.readInt() == 0) null else GoodsDetailRequestModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<FanDealsGoodsDetailPageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FanDealsGoodsDetailPageModel> = Creator()

        inline fun buildModel(block: Builder.() -> Unit): FanDealsGoodsDetailPageModel {
            return Builder().apply(block).build()
        }
    }
}

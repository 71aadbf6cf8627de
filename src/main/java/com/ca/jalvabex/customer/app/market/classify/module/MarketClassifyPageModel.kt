/*
 * Carries the arguments for the market classify page: a restaurant model, a shipping type,
 * optional category, session and goods ids, and a nullable watched flag. Instances come only from
 * the Builder, usually through the buildModel block, and move between components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, with the nested restaurant model
 * first.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import android.os.Parcel
import android.os.Parcelable

class MarketClassifyPageModel private constructor(
    val restaurantInfo: RestaurantInfoClassifyModel,
    var shippingType: Int,
    var selectedCategoryId: String? = null,
    var sessionId: String? = null,
    var goodId: String? = null,
    var isJustWatched: Boolean? = false,
) : Parcelable {

    companion object {
        /**
         * Runs the block on a new Builder and builds it. The block must assign restaurantInfo, or
         * build fails on the unset lateinit property.
         */
        inline fun buildModel(block: Builder.() -> Unit) = Builder().apply(block).build()

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketClassifyPageModel> {
            override fun createFromParcel(parcel: Parcel): MarketClassifyPageModel = MarketClassifyPageModel(
                restaurantInfo = RestaurantInfoClassifyModel.CREATOR.createFromParcel(parcel),
                shippingType = parcel.readInt(),
                selectedCategoryId = parcel.readString(),
                sessionId = parcel.readString(),
                goodId = parcel.readString(),
                isJustWatched = when (parcel.readInt()) {
                    // A leading 0 means the flag was null. Any other value means a second int
                    // follows, and that int holds the boolean.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<MarketClassifyPageModel?> = arrayOfNulls(size)
        }
    }

    /**
     * A null shippingType on the builder becomes 1. Every other builder value passes through
     * unchanged.
     */
    private constructor(builder: Builder) : this(
        builder.restaurantInfo,
        builder.shippingType ?: 1,
        builder.selectedCategoryId,
        builder.sessionId,
        builder.goodId,
        builder.isJustWatched,
    )

    class Builder {

        lateinit var restaurantInfo: RestaurantInfoClassifyModel
        var shippingType: Int? = null

        var selectedCategoryId: String? = null
        var sessionId: String? = null
        var goodId: String? = null
        var isJustWatched: Boolean? = false

        fun build(): MarketClassifyPageModel = MarketClassifyPageModel(this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        restaurantInfo.writeToParcel(dest, flags)
        dest.writeInt(shippingType)
        dest.writeString(selectedCategoryId)
        dest.writeString(sessionId)
        dest.writeString(goodId)
        // Writes 0 for null, or 1 followed by 1 or 0 for the value. The return ends writeToParcel
        // early, which works only because this field is written last.
        isJustWatched.let {
            it ?: run {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        }
    }
}

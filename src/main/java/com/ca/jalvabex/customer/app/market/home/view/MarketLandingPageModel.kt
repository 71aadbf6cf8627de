/*
 * Parcelable bundle of what the market landing screen needs: restaurant detail, shipping type,
 * mini cart snapshot, landing page identity, and trace, cart and sn values. The activity reads it
 * from its Intent, and callers build it through buildModel, for example via
 * createLandingPageModel. Nested objects and the shipping type are written as a 0 or 1 presence
 * int followed by the value, and createFromParcel must read every field back in the same order.
 */
package com.ca.jalvabex.customer.app.market.home.view

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean

class MarketLandingPageModel(
    var restInfoData: ChRestaurantDetailBean?,
    var shippingType: Int?,
    var shopCartData: MiniShopCartBean? = null,
    var landingPageData: MarketLandingPageData? = null,
    var rTraceId: String? = null,
    var cartId: String? = null,
    var sn: String? = null
) : Parcelable {

    constructor(builder: Builder): this(
        builder.restInfoData,
        builder.shippingType,
        builder.shopCartData,
        builder.landingPageData,
        builder.rTraceId,
        builder.cartId,
        builder.sn
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketLandingPageModel> {

            // Each readInt() == 0 check consumes a presence flag, and 1 means the value's own data
            // follows. For shipping type, the ints 1, 2 yield 2, while a single 0 yields null.
            override fun createFromParcel(source: Parcel): MarketLandingPageModel =
                MarketLandingPageModel(
                    if (source.readInt() == 0) null else ChRestaurantDetailBean.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readParcelable<MiniShopCartBean>(MarketLandingPageModel::class.java.classLoader),
                    if (source.readInt() == 0) null else MarketLandingPageData.CREATOR.createFromParcel(source),
                    source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<MarketLandingPageModel?> = arrayOfNulls(size)

        }

        fun buildModel(builderPart: Builder.() -> Unit): MarketLandingPageModel =
            Builder().apply(builderPart).build()

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (restInfoData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restInfoData?.writeToParcel(dest, flags)
        }
        if (shippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shippingType!!)
        }
        // writeParcelable records the class name and handles null itself, so this field needs no
        // separate flag; the reader passes this class's loader to readParcelable.
        dest.writeParcelable(shopCartData, flags)
        if (landingPageData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            landingPageData?.writeToParcel(dest, flags)
        }
        dest.writeString(rTraceId)
        dest.writeString(cartId)
        dest.writeString(sn)
    }

    class Builder {

        var restInfoData: ChRestaurantDetailBean? = null
        var shippingType: Int? = null
        var shopCartData: MiniShopCartBean? = null
        var landingPageData: MarketLandingPageData? = null
        var rTraceId: String? = null
        var cartId: String? = null
        var sn: String? = null

        fun build(): MarketLandingPageModel = MarketLandingPageModel(this)

    }

}

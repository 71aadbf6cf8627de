/*
 * Carries the settings for a restaurant goods list page, built through the Builder DSL or the
 * primary constructor and passed between Android components as a Parcelable. The Builder collects
 * values, and build() hands the Builder to the secondary constructor, which copies every field
 * across. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. Nullable Booleans and the nullable Int are written as a presence int, followed by the
 * value only when it is present.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean

class RestaurantGoodsListPageModel(
    var goodId: String? = null,
    var rTraceId: String? = null,
    var gTraceId: String? = null,
    var sn: String? = null,
    var shippingType: Int = 1,
    var isJustWatched: Boolean? = false,
    var cartId: String? = null,
    var restaurantId: String? = null,
    var couldCommitOrder: Boolean? = null,
    var commitOrderToast: String? = null,
    var isAutomaticPurchaseGood: Boolean? = null,
    var categoryBean: RestaurantGoodsCategoryBean? = null,
    var restaurantState: Int? = null
) : Parcelable {

    /**
     * Starts from the primary constructor's defaults via this(), then overwrites all thirteen
     * fields with the Builder's values, so the Builder's defaults are the ones that take effect.
     */
    constructor(builder: Builder) : this() {
        this.goodId = builder.goodId
        this.rTraceId = builder.rTraceId
        this.gTraceId = builder.gTraceId
        this.shippingType = builder.shippingType
        this.isJustWatched = builder.isJustWatched
        this.sn = builder.sn
        this.cartId = builder.cartId
        this.restaurantId = builder.restaurantId
        this.couldCommitOrder = builder.couldCommitOrder
        this.commitOrderToast = builder.commitOrderToast
        this.isAutomaticPurchaseGood = builder.isAutomaticPurchaseGood
        this.categoryBean = builder.categoryBean
        this.restaurantState = builder.restaurantState
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantGoodsListPageModel> = Creator()

        /**
         * Inline DSL entry point where the block sets Builder properties or calls its setters. For
         * example, build { goodId = "g1"; shippingType = 2 } yields a model with those two values
         * and the Builder defaults for everything else.
         */
        inline fun build(block: Builder.() -> Unit): RestaurantGoodsListPageModel {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Creator : Parcelable.Creator<RestaurantGoodsListPageModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantGoodsListPageModel {
            // Arguments are read by position, in the exact order writeToParcel writes them. For
            // each nullable Boolean, a leading 0 yields null without reading a second int;
            // otherwise the next int is the value, so ints 1,0 read back as false. The trailing
            // nullable Int works the same way.
            return RestaurantGoodsListPageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0 ,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0 ,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0 ,
                parcel.readParcelable(RestaurantGoodsListPageModel::class.java.classLoader),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RestaurantGoodsListPageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: isJustWatched = true writes 1 then 1, false writes 1 then 0, and null writes only
     * 0. Adding, removing or reordering any write here needs the same change in createFromParcel,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodId)
        parcel.writeString(rTraceId)
        parcel.writeString(gTraceId)
        parcel.writeString(sn)
        parcel.writeInt(shippingType)
        if (isJustWatched==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if ( isJustWatched==true) 1 else 0 )
        }
        parcel.writeString(cartId)
        parcel.writeString(restaurantId)
        if (couldCommitOrder==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if ( couldCommitOrder==true) 1 else 0 )
        }
        parcel.writeString(commitOrderToast)
        if (isAutomaticPurchaseGood==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if ( isAutomaticPurchaseGood==true) 1 else 0 )
        }
        // writeParcelable also accepts a null categoryBean, and readParcelable in createFromParcel
        // reads it back as null.
        parcel.writeParcelable(categoryBean, flags)
        if (restaurantState==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because restaurantState is a mutable property, so the null check
            // above does not smart-cast it.
            parcel.writeInt(restaurantState!!)
        }
    }


    /**
     * Mutable holder that mirrors the model's fields and defaults; each setX method returns the
     * Builder through apply, so calls can be chained before build().
     */
    class Builder {
        var goodId: String? = null

        var rTraceId: String? = null

        var gTraceId: String? = null

        var sn: String? = null

        var shippingType: Int = 1

        var isJustWatched: Boolean? = false

        var cartId: String? = null

        var restaurantId: String? = null

        var couldCommitOrder: Boolean? = null

        var commitOrderToast: String? = null

        var isAutomaticPurchaseGood: Boolean? = null

        var categoryBean: RestaurantGoodsCategoryBean? = null

        var restaurantState: Int? = null

        fun build() = RestaurantGoodsListPageModel(this)

        fun setGoodId(goodId: String?) = apply { this.goodId = goodId }
        fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        fun setSn(sn: String?) = apply { this.sn = sn }
        fun setShippingType(shippingType: Int) = apply { this.shippingType = shippingType }
        fun setJustWatched(isJustWatched: Boolean?) = apply { this.isJustWatched = isJustWatched }
        fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        fun setCouldCommitOrder(couldCommitOrder: Boolean?) = apply { this.couldCommitOrder = couldCommitOrder }
        fun setCommitOrderToast(commitOrderToast: String?) = apply { this.commitOrderToast = commitOrderToast }
        fun setAutomaticPurchaseGood(isAutomaticPurchaseGood: Boolean?) = apply { this.isAutomaticPurchaseGood = isAutomaticPurchaseGood }
        fun setCategoryBean(categoryBean: RestaurantGoodsCategoryBean?) = apply { this.categoryBean = categoryBean }
        fun setRestaurantState(restaurantState: Int?) = apply { this.restaurantState = restaurantState }
    }


}

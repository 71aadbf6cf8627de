/*
 * Carries the parameters a restaurant detail screen is opened with, as a Parcelable value that can
 * be passed in a Bundle or Intent. Callers either use the primary constructor directly or fill a
 * Builder through chained setters and call build, which copies every builder field by position
 * into that constructor. The two lookup methods read supportShippingTypes to decide, for a given
 * shipping type, whether an order may be committed and what prompt text applies.
 * isBrandRecommendShowed sits outside the constructor and is skipped when parceling, so a copy
 * restored from a parcel starts with it false.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * @功能: 该类作用：存放店铺详情所需参数
 */
@Parcelize
data class RestaurantSwitchFragmentModule(
    /*
    * 店铺配送方式
    * */
    val shippingType: Int,

    /*购物车相关参数*/
    val cartId: String? = null,
    var bulkSn: String? = null,

    /*支持的配送方式*/
    var supportShippingTypes: List<ShippingTypeDocsBean>? = null,

    /*已废弃的属性*/
    /* 当前订单是否可以提交 */
    @Deprecated("已废弃")
    var couldCommitOrder: Boolean? = null,

    /* 当couldCommitOrder 为false时的toast提示语 */
    @Deprecated("已废弃")
    var commitOrderToast: String? = null,

    /*
    * 当前店铺id
    * */
    val restaurantId: String? = null,

    /*
    * 商品id
    * */
    val goodId: String? = null,

    /* 事件跟踪唯一标识 */
    val rTraceId: String? = null,

    /* 事件跟踪唯一标识 */
    val gTraceId: String? = null,

    /* 是否自动购买当前商品 */
    val isAutomaticPurchaseGood: Boolean? = null,

    /* 预选某个分类栏 */
    val categoryBean: RestaurantGoodsCategoryBean? = null,

    /* 品牌id */
    val brandId: String? = null,

    /*是否是从再来一单过来的*/
    val isFromAgainOrder: Boolean? = false,

    /* 店铺营业状态 */
    var restaurantState: Int? = null
) : Parcelable {

    /*品牌推荐是否已展示*/
    @IgnoredOnParcel
    var isBrandRecommendShowed = false


    /*检查当前配送方式状态下店铺是否可以提交订单*/
    fun couldCommitOrderStatus(shippingType: Int): Boolean {
        // With no shipping type list, committing is allowed. Otherwise the lookup takes the first
        // entry whose shippingType matches, and a missing entry, statusEntity or flag also yields
        // true; for example, a list holding only type 2, asked about type 1, returns true.
        val typesList = supportShippingTypes ?: return true
        return typesList.find {
            it.shippingType == shippingType
        }?.statusEntity?.shouldCommitOrder ?: true
    }

    /*检查当前配送方式状态下店铺提交订单时状态对应的弹框文本*/
    fun commitOrderToast(shippingType: Int): String? {
        // Uses the same first-match lookup as couldCommitOrderStatus, but any missing piece yields
        // null, meaning there is no text to show.
        val typesList = supportShippingTypes ?: return null
        return typesList.find {
            it.shippingType == shippingType
        }?.statusEntity?.commitOrderToast
    }

    /**
     * Mutable collector whose defaults mirror the primary constructor's, except shippingType,
     * which starts at 1 here while the constructor gives it no default.
     */
    class Builder {
        @JvmSynthetic fun setAutomaticPurchaseGood(isAutomaticPurchaseGood: Boolean?) = apply { this.isAutomaticPurchaseGood = isAutomaticPurchaseGood }
        @JvmSynthetic fun setFromAgainOrder(isFromAgainOrder: Boolean?) = apply { this.isFromAgainOrder = isFromAgainOrder }
        /*店铺配送方式*/
        var shippingType: Int = 1
        @JvmSynthetic fun setShippingType(shippingType: Int) = apply { this.shippingType = shippingType }
        /*购物车相关参数*/
        var cartId: String? = null
        @JvmSynthetic fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        var bulkSn: String? = null
        @JvmSynthetic fun setBulkSn(bulkSn: String?) = apply { this.bulkSn = bulkSn }
        var supportShippingTypes: List<ShippingTypeDocsBean>? = null
        @JvmSynthetic fun setSupportShippingTypes(supportShippingTypes: List<ShippingTypeDocsBean>?) = apply { this.supportShippingTypes = supportShippingTypes }
        /*已废弃不可使用*/
        var couldCommitOrder: Boolean? = null
        @JvmSynthetic fun setCouldCommitOrder(couldCommitOrder: Boolean?) = apply { this.couldCommitOrder = couldCommitOrder }
        /*已废弃不可使用*/
        var commitOrderToast: String? = null
        @JvmSynthetic fun setCommitOrderToast(commitOrderToast: String?) = apply { this.commitOrderToast = commitOrderToast }
        var restaurantId: String? = null
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var goodId: String? = null
        @JvmSynthetic fun setGoodId(goodId: String?) = apply { this.goodId = goodId }
        var rTraceId: String? = null
        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var gTraceId: String? = null
        @JvmSynthetic fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        var isAutomaticPurchaseGood: Boolean? = null
        var categoryBean: RestaurantGoodsCategoryBean? = null
        @JvmSynthetic fun setCategoryBean(categoryBean: RestaurantGoodsCategoryBean?) = apply { this.categoryBean = categoryBean }
        var brandId: String? = null
        @JvmSynthetic fun setBrandId(brandId: String?) = apply { this.brandId = brandId }
        var isFromAgainOrder: Boolean? = false
        var restaurantState: Int? = null
        @JvmSynthetic fun setRestaurantState(restaurantState: Int?) = apply { this.restaurantState = restaurantState }

        /**
         * Each call makes a new module from the builder's current values, so build can be called
         * repeatedly; the supportShippingTypes list is passed by reference, not copied.
         */
        fun build() = RestaurantSwitchFragmentModule(this)
    }

    /**
     * Arguments are passed by position, so their order must match the primary constructor's
     * parameter list; a new property has to be added here, in the primary constructor and in the
     * Builder, in the same order.
     */
    private constructor(builder: Builder) : this(
        builder.shippingType,
        builder.cartId,
        builder.bulkSn,
        builder.supportShippingTypes,
        builder.couldCommitOrder,
        builder.commitOrderToast,
        builder.restaurantId,
        builder.goodId,
        builder.rTraceId,
        builder.gTraceId,
        builder.isAutomaticPurchaseGood,
        builder.categoryBean,
        builder.brandId,
        builder.isFromAgainOrder,
        builder.restaurantState
    )
}

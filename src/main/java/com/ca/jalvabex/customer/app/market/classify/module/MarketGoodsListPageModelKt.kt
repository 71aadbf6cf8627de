/*
 * Turns a goods-list page model plus one goods bean into unbuilt builders for the goods attribute
 * page and the goods detail page. Both extensions accept a null receiver and then return null;
 * otherwise they return a builder with model 0. Request and UI models are attached only when
 * restaurantInfo is present, so without it the builder carries only the goods detail or the shop
 * cart data. Returning the builder lets the caller set more before building. The attribute variant
 * additionally passes generalKey, price fields and an on-screen location, which the detail variant
 * omits.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

/**
 * location is handed to the UI model unchanged and may be null.
 */
fun MarketGoodsListPageModel?.createGoodsAttrsPageModel(goodsDetailsBean: GoodsDetailsBean, location: IntArray?): GoodsAttributePageModel.Builder? {
    return this?.let {
        GoodsAttributePageModel.Builder().also { builder ->
            builder.setModel(0)
            // The request builder is always created, but it is only built and attached inside the
            // restaurantInfo branch.
            val requestModel = GoodsDetailRequestModel.Builder()
            // request and UI models are only filled in when the restaurant is known
            it.restaurantInfo?.also { restaurantInfo ->
                requestModel.setRestaurantId(restaurantInfo.restaurantId)
                requestModel.setGoodsId(goodsDetailsBean.goodsId)
                requestModel.setGoodsIdentity(goodsDetailsBean.goodsIdentityType)
                // Shipping type comes from the page model (default 1), while goods ids come from
                // the bean and restaurant, trace and cart ids from restaurantInfo.
                requestModel.setShippingType(it.shippingType)
                requestModel.setGTraceId(goodsDetailsBean.getgTraceId())
                requestModel.setRTraceId(restaurantInfo.rTraceId)
                requestModel.setCartId(restaurantInfo.cartId)
                requestModel.setGeneralKey(goodsDetailsBean.generalKey)
                builder.setRequestModel(requestModel.build())

                val UIModel = GoodsAttributeUIModel.Builder()
                UIModel.setGoodsName(goodsDetailsBean.name)
                UIModel.setGoodsPrice(goodsDetailsBean.displayPrice)
                UIModel.setGoodsPriceColor(goodsDetailsBean.priceColor)
                UIModel.setGoodsVipPrice(goodsDetailsBean.vipPriceTagInfo)
                UIModel.setGoodsDashPrice(goodsDetailsBean.displayDashPrice)
                UIModel.setGoodsPhotoUrl(goodsDetailsBean.photo)
                UIModel.setCouldCommitOrder(restaurantInfo.couldSubmitOrder)
                UIModel.setDisplayCouldCommitOrderMessage(restaurantInfo.commitOrderToast)
                UIModel.setLocation(location)
                builder.setUiModel(UIModel.build())
            }
            // Set whether or not restaurantInfo exists, so the attribute page always receives the
            // goods bean.
            builder.setGoodsDetail(goodsDetailsBean)
        }
    }
}

/**
 * Same mapping as the attribute variant but without generalKey, prices or location; the shop cart
 * defaults to null.
 */
fun MarketGoodsListPageModel?.createGoodsDetailPageModel(
    goodsDetailsBean: GoodsDetailsBean,
    miniShopCartBean: MiniShopCartBean? = null
): GoodsDetailPageModel.Builder? {
    return this?.let {
        GoodsDetailPageModel.Builder().also { builder ->
            builder.setModel(0)
            val requestModel = GoodsDetailRequestModel.Builder()
            // request and UI models are only filled in when the restaurant is known
            it.restaurantInfo?.also { restaurantInfo ->
                requestModel.setRestaurantId(restaurantInfo.restaurantId)
                requestModel.setGoodsId(goodsDetailsBean.goodsId)
                requestModel.setGoodsIdentity(goodsDetailsBean.goodsIdentityType)
                requestModel.setShippingType(it.shippingType)
                requestModel.setGTraceId(goodsDetailsBean.getgTraceId())
                requestModel.setRTraceId(restaurantInfo.rTraceId)
                requestModel.setCartId(restaurantInfo.cartId)
                builder.setRequestModel(requestModel.build())

                val UIModel = GoodsDetailUIModel.Builder()
                UIModel.setGoodsName(goodsDetailsBean.name)
                UIModel.setGoodsPhotoUrl(goodsDetailsBean.photo)
                UIModel.setCouldSubmitOrder(restaurantInfo.couldSubmitOrder)
                UIModel.setDisableOrderPromptText(restaurantInfo.commitOrderToast)
                builder.setUiModel(UIModel.build())
            }
            // Attached regardless of restaurantInfo, and passed on as null when the caller gave
            // none.
            builder.setShopCartData(miniShopCartBean)
        }
    }
}

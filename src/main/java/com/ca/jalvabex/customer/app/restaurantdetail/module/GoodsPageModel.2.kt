package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductRequestMarketingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity

/*商品详情页面跳转extension*/
fun GoodsDetailPageModel.startGoodsDetailActivity(
    context: Context,
    loginCallback: FTLoginResultObserver? = null
){
    GoodsDetailV2Activity.startGoodsDetailActivity(context, this,loginCallback)
}

fun GoodsDetailUIModel?.checkCouldSubmitOrder(): Boolean {
    // A null model or a null couldSubmitOrder allows submission; only an explicit false blocks it
    // and shows the prompt.
    if (this != null && couldSubmitOrder == false) {
        (disableOrderPromptText ?: "").showToast()
        return false
    }
    return true
}

fun GoodsDetailRequestModel.createQueryMiniShopCartRequest(): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
    val builder = QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
    builder.setRestaurantId(restaurantId)
    // The cart request takes shippingType as text, so the value is converted before being set.
    builder.setShippingType(shippingType.toString())
    builder.setBulkDeliverySn(sn)
    builder.setCartId(cartId)
    builder.setRTraceId(rTraceId)
    builder.setInstitutionId(schoolMealsInstitutionId)
    return builder.build()
}


fun GoodsDetailRequestModel.createQueryRecommendGoodsRequest(): QueryGoodsDetailRecommendUseCase.Request {
    return QueryGoodsDetailRecommendUseCase.Request(
        cartId,
        restaurantId,
        goodsId,
        shippingType
    )
}

/*
请求推荐商品列表
 */
fun GoodsDetailsBean.createQueryRecommendGoodsRequest(): QueryGoodsDetailRecommendUseCase.Request {
    return QueryGoodsDetailRecommendUseCase.Request(
        cartId,
        restaurantId,
        goodsId,
        shippingType
    )
}

fun GoodsDetailRequestModel.createQueryGoodsDetailEvaluateRequest(): QueryGoodsDetailEvaluateRequest {
    return QueryGoodsDetailEvaluateRequest(goodsId, restaurantId)
}

fun GoodsDetailsBean.createQueryGoodsDetailEvaluateRequest(): QueryGoodsDetailEvaluateRequest {
    return QueryGoodsDetailEvaluateRequest(goodsId, restaurantId)
}

fun GoodsDetailRequestModel.createProductRequestMarketingRequest(productType : String?): ProductRequestMarketingRequest {
    return ProductRequestMarketingRequest(
        productId = goodsId,
        productIdentify = goodsIdentity,
        productType = productType
    )
}


fun GoodsDetailsBean.createProductRequestMarketingRequest(productType : String?): ProductRequestMarketingRequest {
    return ProductRequestMarketingRequest(
        productId = goodsId,
        productIdentify = goodsIdentity?.goodsIdentityCode,
        productType = productType
    )
}

/*
Deal商品详情请求
 */
fun GoodsDetailsBean.createQueryFanDealsGoodsDetailRequest(rTraceId : String?): GoodsDetailRequest {
    val builder = GoodsDetailRequest.Builder()
    builder.setGTraceId(gTraceId)
    builder.setRTraceId(rTraceId)
    builder.setGoodsId(goodsId)
    builder.setRestaurantId(restaurantId)
    builder.setCartId(cartId)
    // Source "3" tags the deal goods detail request; the page request below sends "1".
    builder.setSource("3")
    builder.setShippingType(shippingType)
    // A missing bulk record leaves the sn null instead of failing.
    builder.setSn(bulk?.sn)
    builder.setGoodsIdentityCode(goodsIdentity?.goodsIdentityCode)
    return builder.build()
}

/*
商品详情页面请求
 */
fun GoodsDetailRequestModel.createQueryGoodsDetailRequest(couponId : String?): GoodsDetailRequest {
    val builder = GoodsDetailRequest.Builder()
    builder.setGTraceId(gTraceId)
    builder.setRTraceId(rTraceId)
    builder.setGoodsId(goodsId)
    builder.setRestaurantId(restaurantId)
    builder.setCartId(cartId)
    // Source "1" marks the regular goods detail page, unlike "3" for deals.
    builder.setSource("1")
    builder.setItemId(itemId)
    builder.setShippingType(shippingType)
    builder.setSn(sn)
    builder.setGoodsIdentityCode(goodsIdentity)
    // The coupon id is sent only on this request; the deal request never sets it.
    builder.setExCouponId(couponId)
    return builder.build()
}



fun GoodsAttributeUIModel?.checkCouldSubmitOrder(): Boolean {
    // Same rule as the detail check: null passes, and only an explicit false blocks with a toast.
    if (this != null && couldCommitOrder == false) {
        (displayCouldCommitOrderMessage ?: "").showToast()
        return false
    }
    return true
}

fun GoodsAttributePageModel.startGoodsAttributeActivity(lifecycleOwner: LifecycleOwner,manager:FragmentManager, finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null){
    GoodsAttributesRoute.getInstance().startGoodsAttributesActivity(
        lifecycleOwner,
        manager,
        this,
        finishCallBack
    )
}


/**
 * Currently makes the same route call as startGoodsAttributeActivity.
 */
fun GoodsAttributePageModel.startGoodsAttributeActivityForLauncher(lifecycleOwner: LifecycleOwner,manager:FragmentManager,finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null){
    GoodsAttributesRoute.getInstance().startGoodsAttributesActivity(
        lifecycleOwner,
        manager,
        this,
        finishCallBack
    )
}

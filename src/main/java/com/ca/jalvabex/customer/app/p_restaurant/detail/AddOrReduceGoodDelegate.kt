/*
 * Turns cart add, reduce and attribute clicks into actions. Add and reduce both log a click event,
 * send module.request through DoAddGoodsToShopCartUseCase, and route the result to an
 * AddOrReduceGoodCallBack. Attribute clicks instead build a GoodsAttributePageModel and open the
 * attribute page. The use case and a fallback callback are each created lazily, once per delegate,
 * and the use case is bound to the lifecycleOwner given at construction. A callback supplied by
 * the caller replaces the fallback for that call only.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase

class AddOrReduceGoodDelegate(val lifecycleOwner: LifecycleOwner) : AddOrReduceGoodInterface {

    /**
     * Built on the first add or reduce and reused by every later one, so all requests share the
     * owner's lifecycle.
     */
    private val mAddShopCartCase: DoAddGoodsToShopCartUseCase by lazy {
        DoAddGoodsToShopCartUseCase(lifecycleOwner)
    }

    /**
     * Fallback used whenever the caller passes a null callback; one instance is shared across
     * calls.
     */
    private val addOrReduceGoodCallBack by lazy { AddOrReduceGoodCallBack() }

    override fun onGoodAddClick(
        context: Context?,
        module: AddOrReduceGoodModule,
        addGoodsAnimation: () -> Unit,
        callBack: AddOrReduceGoodCallBack?
    ) {
        // A null callBack falls back to the shared instance.
        requestAddGoodToShop(context, module, addGoodsAnimation, callBack ?: addOrReduceGoodCallBack)
    }

    override fun onGoodReduceClick(context: Context?, module: AddOrReduceGoodModule, callBack: AddOrReduceGoodCallBack?) {
        // Reduce shares the add path and sends module.request unchanged; the only difference here
        // is that no animation is passed.
        requestAddGoodToShop(context, module, callBack = callBack ?: addOrReduceGoodCallBack)
    }

    override fun onGoodAttributesClick(
        context: Context?,
        manager: FragmentManager,
        module: AddOrReduceGoodModule,
        goodsAttributeUiModel: GoodsAttributeUIModel,
        goodsDetailBean: GoodsDetailsBean?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)?
    ) {
        startGoodAttributePage(context, manager, module, goodsAttributeUiModel, goodsDetailBean, finishCallBack)
    }

    private fun startGoodAttributePage(
        context: Context?,
        manager: FragmentManager,
        module: AddOrReduceGoodModule,
        goodsAttributeUiModel: GoodsAttributeUIModel,
        goodsDetailBean: GoodsDetailsBean?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null
    ) {
        // Nothing opens when the context is unavailable, and finishCallBack is then never invoked.
        if (isAvailable(context)) {
            GoodsAttributePageModel.buildNormalModel {
                    requestModel = GoodsDetailRequestModel.Builder().apply {
                        // Falls back to 1 when the request or its shippingType is null; the other
                        // request fields are copied as they are, nulls included.
                        shippingType = module.request?.shippingType ?: 1
                        rTraceId = module.request?.traceId
                        gTraceId = module.request?.gTraceId
                        restaurantId = module.request?.restaurantId
                        cartId = module.request?.cartId
                        sn = module.request?.bulkDeliverySn
                        goodsIdentity = module.request?.goodsIdentityCode
                        goodsId = module.request?.skuId
                        schoolMealsInstitutionId = module.request?.institutionId
                        schoolMealsDeliveryStartTime = module.request?.deliveryStartTime
                        schoolMealsDeliveryEndTime = module.request?.deliveryEndTime
                    }.build()
                    uiModel = goodsAttributeUiModel
                    goodsDetail = goodsDetailBean
                    isPlaceOrder = module.isPlaceOrder
                    couponId = module.request?.couponId
                }.startGoodsAttributeActivity(lifecycleOwner, manager, finishCallBack)
        }
    }

    /**
     * Fires the same goodsAddClick event for both add and reduce; a null or false fan-deals flag
     * is reported as 0.
     */
    private fun reportAddOrReduceClickGio(module: AddOrReduceGoodModule) {
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.goodsAddClick(
                module.request?.restaurantId,
                module.request?.skuId,
                module.gioModule?.sourceType,
                module.gioModule?.compType,
                if (module.gioModule?.isFanDealsGoods == true) 1 else 0
            )
        )
    }

    private fun requestAddGoodToShop(
        context: Context?,
        module: AddOrReduceGoodModule,
        addGoodsAnimation: (() -> Unit)? = null,
        callBack: AddOrReduceGoodCallBack
    ) {
        // The click is logged before the request is sent, so it is counted even when the request
        // fails.
        reportAddOrReduceClickGio(module = module)
        mAddShopCartCase.ktxExecute2Inner(UseCaseExecuteOption<DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, MiniShopCartBean, ExtraData>().apply {
            this.request = module.request
            // A success with null data calls nothing. Otherwise the callback receives the cart
            // wrapped with module.generalKey, and the animation, if one was given, runs after it.
            onSuccess = {
                it?.data?.let { miniShopCartBean ->
                    callBack.onSuccess(context, MiniShopCartBeanWrapper.create(module.generalKey, miniShopCartBean), module.request)
                    addGoodsAnimation?.invoke()
                }
            }

            // Error codes are grouped onto dedicated callback methods; for example, 70105 goes to
            // onBeyondCategoryLimit. An unlisted or null code reaches defaultError, with null
            // mapped to 0.
            businessError = { code, message, response ->
                when (code) {
                    70102, 70101, 70104, 70112 ->
                        callBack.onRestaurantError(context, message, module.request?.restaurantId)
                    70103, 70107, 70108, 70109, 70110, 70111, 70106 ->
                        callBack.onGoodsError(context, code, message, module.request?.cartId, module.request?.restaurantId)
                    70105 ->
                        callBack.onBeyondCategoryLimit(context, message, module.request?.cartId, module.request?.restaurantId)
                    70115, 70116, 70117, 70118 ->
                        callBack.onBulkError(context, message, module.request?.restaurantId)
                    70120 -> callBack.onRestaurantDelete(context, message, module.request?.restaurantId)
                    else -> callBack.defaultError(context, code ?: 0, message, response?.data)
                }
            }
            // Lists exactly the seventeen codes routed to dedicated handlers above, so this
            // returns false for them and true for any other code, including null.
            bizCommonToast = {
                it !in arrayOf(70106, 70108, 70109, 70110, 70107, 70101, 70102, 70104, 70105, 70111, 70112, 70115, 70116, 70117, 70118, 70120, 70103)
            }
        })
    }

}

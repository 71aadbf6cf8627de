/*
 * Routes shopping-cart changes to the backend: add and reduce both run the same add-to-cart use
 * case, update runs a separate use case, and clear calls the restaurant API service directly.
 * Before add, reduce or update executes, the caller's optional login-success and login-cancel
 * lambdas are wrapped in a listener and attached to the use case, so a login prompt raised during
 * that request can report back. Add and reduce each send one metric event built from the request;
 * update and clear send none. Results reach the caller through the passed observer, and only clear
 * also returns its subscription.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoUpdateShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase.ClearShopCartRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 购物车 repository
 */
class ShopCartRepository(lifecycleOwner: LifecycleOwner)
    : ShopCartOptionInterface {

    /**
     * Both use cases are built once per repository from the same lifecycle owner and reused for
     * every call, so add and reduce share one instance.
     */
    private val mAddShopCartCase: DoAddGoodsToShopCartUseCase = DoAddGoodsToShopCartUseCase(lifecycleOwner)
    private val mUpdateShopCartCase: DoUpdateShopCartUseCase = DoUpdateShopCartUseCase(lifecycleOwner)

    /**
     * 加购
     * @param request
     * @param loginSuccess 登录成功后的回调
     */
    override fun addShopCart(
        request: AddGoodsToCartRequest,
        observer: ShopCartUpdateObserver,
        loginSuccess: (() -> Unit)?,
        loginCanceled: (() -> Unit)?
    ) {
        // The metric is sent before the request runs, so the event goes out whether or not the
        // cart change later succeeds.
        addToCartSentryMetrics(request, isAddCart = "1")
        val mCase = mAddShopCartCase
        // The listener is attached right before execute so this call's callbacks are on the case
        // when it runs; null lambdas are allowed and then do nothing.
        mCase.setOnLoginStateChangeListener(LoginStateChangeListenerImpl(loginSuccess, loginCanceled))
        mCase.execute(request, observer)
    }

    override fun reduceShopCart(
        request: AddGoodsToCartRequest,
        observer: ShopCartUpdateObserver,
        loginSuccess: (() -> Unit)?,
        loginCanceled: (() -> Unit)?
    ) {
        // Sends "0" here and runs the shared add case directly, so each reduce produces one
        // metric event.
        addToCartSentryMetrics(request, isAddCart = "0")
        val mCase = mAddShopCartCase
        mCase.setOnLoginStateChangeListener(LoginStateChangeListenerImpl(loginSuccess, loginCanceled))
        mCase.execute(request, observer)
    }

    /**
     * 更新购物车
     * @param request
     * @param loginSuccess 登录成功后的回调
     */
    override fun updateShopCart(
        request: AddGoodsToCartRequest,
        observer: ShopCartUpdateObserver,
        loginSuccess: (() -> Unit)?,
        loginCanceled: (() -> Unit)?
    ) {
        // Update sends no metric and uses its own case, so its login listener is kept apart from
        // the one used by add and reduce.
        val mCase = mUpdateShopCartCase
        mCase.setOnLoginStateChangeListener(LoginStateChangeListenerImpl(loginSuccess, loginCanceled))
        mCase.execute(request, observer)
    }

    /**
     * 清空购物车
     */
    override fun clearShopCart(
        request: ClearShopCartRequest,
        observer: BizResultObserver<MiniShopCartBean, ExtraData>
    ): Disposable? {
        // Clear attaches no login listener; the request's trace ID is passed to the API as a
        // separate argument alongside the request.
        val service = FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
        val observable = service.clearMiniCart(request, request.traceId)
        // The request is handed the IO scheduler and the Android main-thread scheduler along with
        // the observer, and the returned Disposable lets the caller cancel it.
        return FTRetrofitClientV3.doHttpRequest(
            null,
            observable,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            observer
        )
    }

    /**
     * isAddCart is "1" for add and "0" for reduce; every other parameter is taken from the request
     * as is, including null fields.
     */
    private fun addToCartSentryMetrics(
        request: AddGoodsToCartRequest,
        isAddCart: String? = null   // 是否为加购
    ) {
        sendSentryMetrics(
            RestaurantSentryMetricsEvent.CNRESTAURANT_GOODS_LIST_ADD_TO_CART.event,
            RestaurantSentryMetricsParameter.SKU_ID.parameter to request.skuId,
            RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to request.shippingType,
            RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to request.restaurantId,
            RestaurantSentryMetricsParameter.IS_ADD_CART.parameter to isAddCart,
            RestaurantSentryMetricsParameter.GOODS_IDENTITY_CODE.parameter to request.goodsIdentityCode,
            RestaurantSentryMetricsParameter.COUNT.parameter to request.count,
            RestaurantSentryMetricsParameter.CART_ID.parameter to request.cartId,
            RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to request.bulkDeliverySn
        )
    }

    /**
     * 内部产生的登录接口对象
     *  @see [CheckLoginUseCase.OnLoginStateChangeListener]
     */
    private class LoginStateChangeListenerImpl(
        private val loginSuccess: (() -> Unit)?,
        private val loginCanceled: (() -> Unit)?
    ) : CheckLoginUseCase.OnLoginStateChangeListener {
        override fun onLoginSuccess() {
            this.loginSuccess?.invoke()
        }

        override fun onLoginCancel() {
            this.loginCanceled?.invoke()
        }
    }
}

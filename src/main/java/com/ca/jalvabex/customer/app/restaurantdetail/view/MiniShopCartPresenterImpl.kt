/*
 * Presenter for the mini shop-cart popup that adds, reduces, clears and re-queries cart goods
 * through use cases and ShopCartRepository, and loads the consolidation goods list. attachView
 * registers ShopCartChangedObserver with the shared ShopCartSubscription and sets the login
 * listener on the add-goods use case; detachView unregisters the same observer, so the two calls
 * must stay paired. Query and clear results are broadcast through ShopCartSubscription, keyed by
 * institution id when one is given and otherwise by restaurant id. ShopCartChangedObserver then
 * updates this view or re-queries, but only for keys that match the view's restaurant or
 * institution id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.TopUpInfoRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.TopUpInfoUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniCartAddGoodsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantConsolidationListSubscription

import jalvabex.common.android.prompt.toast.FTToast

class MiniShopCartPresenterImpl : BasePresenter<MiniShopCartPopupView>(), MiniShopCartPresenter {

    /**
     * Built on first use, so lifecycleOwnerCompat is read then rather than when the presenter is
     * constructed; the other lazy use cases follow the same rule.
     */
    private val shopCartRepository by lazy { ShopCartRepository(lifecycleOwnerCompat) }
    private val mLoginStateChangeListener = LoginStateChangeListenerImpl()
    /**
     * One instance is kept so that detachView unregisters the exact object attachView registered.
     */
    private val observer = ShopCartChangedObserver()
    private val mMiniShopCartCase by lazy {
        QueryMiniCartAddGoodsUseCase(lifecycleOwnerCompat)
    }
    private val mQueryMiniShopCartUseCase by lazy { QueryMiniShopCartUseCase(lifecycleOwnerCompat) }
    private val topUpMiniShopCartUseCase: TopUpInfoUseCase by lazy {
        // The loading indicator is turned off for the consolidation list request.
        TopUpInfoUseCase(lifecycleOwnerCompat).also { it.setShowLoading(false) }
    }

    override fun attachView(view: MiniShopCartPopupView?) {
        super.attachView(view)
        ShopCartSubscription.getInstance().registerShopCartObserver(observer)
        // Login outcomes from the add and reduce use case are routed to
        // LoginStateChangeListenerImpl.
        mMiniShopCartCase.setOnLoginStateChangeListener(mLoginStateChangeListener)
    }

    /**
     * The broadcast key prefers the institution id: with schoolMealsInstitutionId "I1" and
     * restaurantId "R1", listeners are notified under "I1"; with no institution id they get "R1".
     */
    override fun clearShopCartGoods(rTraceId: String?, cartId: String?, restaurantId: String?, schoolMealsInstitutionId: String?) {
        addSubscription(
            shopCartRepository.clearShopCart(
                createClearShopCartRequest(rTraceId, cartId, schoolMealsInstitutionId),
                ClearMiniShopCartObserver(schoolMealsInstitutionId ?: restaurantId)
            )
        )
    }

    override fun addGoodsToShopCart(context: Context, restaurantId: String?, request: QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest) {
        // "1" tags this metric as an add and "0" in reduceGoodsToShopCart tags a reduce; both
        // calls send the same request type through the same use case.
        addToCartSentryMetrics(restaurantId, request, "1")
        mMiniShopCartCase.execute(request, createShopCartUpdateObserver(context, restaurantId, request.cartId))
    }

    override fun addGoodsToShopCart(context: Context, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest) {
        // The first callback opens the restaurant page in single-task mode, falling back to an
        // empty id when restaurantId is null; the second callback is empty.
        shopCartRepository.addShopCart(request, createShopCartUpdateObserver(context, request.restaurantId, request.cartId), {
            RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(context, request.restaurantId ?: "")
        }, {})
    }

    override fun reduceGoodsToShopCart(context: Context, restaurantId: String?, request: QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest) {
        addToCartSentryMetrics(restaurantId, request,  "0")
        mMiniShopCartCase.execute(request, createShopCartUpdateObserver(context, restaurantId, request.cartId))
    }

    private fun createShopCartUpdateObserver(context: Context, restaurantId: String?, cartId: String?): ShopCartUpdateObserver {
        // Passes null as the second argument and an empty trailing callback, so nothing extra runs
        // here after the update.
        return ShopCartUpdateObserver.createObserver(context, null, restaurantId, cartId) {
        }
    }

    override fun startGoodsDetailActivity(context: Context, pageModel: GoodsDetailPageModel) {
        pageModel.startGoodsDetailActivity(context)
    }

    override fun queryMiniShopCart(request: QueryMiniShopCartUseCase.RestaurantShopCartRequest) {
        // onApiError and onBusinessError are empty, so failures reach the user only through the
        // auto and common toasts enabled below.
        mQueryMiniShopCartUseCase.execute(request, object : BizResultObserver<MiniShopCartBean, ExtraData>() {

            override fun isApiErrorAutoToast() = true

            override fun isSupportLogin() = true

            override fun onComplete() {
                super.onComplete()
            }

            // Every throwable is reported as a server error.
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {

            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<MiniShopCartBean, ExtraData>?) {

            }

            override fun success(result: BaseResponse2<MiniShopCartBean, ExtraData>?) {
                // A null body or null data skips the broadcast; otherwise the cart is sent keyed
                // by institutionId, or restaurantId when that is null.
                result?.data?.let {
                    ShopCartSubscription.getInstance().notifyAll(MiniShopCartBeanWrapper.create(it), request.institutionId
                        ?: request.restaurantId)
                }
            }

            // Only the ERROR_TOAST status code routes to onErrorToast, which shows the message
            // with the application context and skips a null message.
            override fun isErrorToast(code: Int) = code == ApiStatusCode.ERROR_TOAST.apiStatusCode

            override fun onErrorToast(msg: String?) {
                msg?.let {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int) = true
        })
    }

    override fun queryConsolidationGoodsList(topRequest: TopUpInfoRequest) {
        // On success the data is first pushed to RestaurantConsolidationListSubscription and then
        // to the view.
        topUpMiniShopCartUseCase.ktxExecute2Inner(UseCaseExecuteOption<TopUpInfoRequest, TopUpInfoModel, ExtraData>().apply {
            request = topRequest
            onSuccess = { response ->
                response?.data?.let {
                    RestaurantConsolidationListSubscription.instance.notifyUpdate(it)
                }
                view?.updateConsolidationGoodsListView(response?.data?.list?.filterNotNull()?.takeIf {
                    response != null && response.data != null && response.data?.list != null
                })
            }

            // Login handling and all automatic, common and error toasts are switched off, so a
            // failed request shows nothing to the user.
            supportLogin = false

            apiErrorAutoToast = false

            supportLogin = false

            bizCommonToast = {
                false
            }

            errorToast = {
                false
            }
        })
    }

    /**
     * Only cart id, trace id and institution id go into the request; the restaurant id is used
     * solely as the broadcast key.
     */
    private fun createClearShopCartRequest(rTraceId: String?, cartId: String?, schoolMealsInstitutionId: String?): QueryClearShopCartUseCase.ClearShopCartRequest {
        return QueryClearShopCartUseCase.ClearShopCartRequest.Builder().apply {
            setCartId(cartId)
            setTraceId(rTraceId)
            setInstitutionId(schoolMealsInstitutionId)
        }.build()
    }

    override fun detachView() {
        super.detachView()
        // Runs after super.detachView and removes the observer registered in attachView.
        ShopCartSubscription.getInstance().unregisterShopObserver(observer)
    }

    /**
     * restaurantId holds whichever key clearShopCartGoods chose, the institution id when present.
     */
    inner class ClearMiniShopCartObserver(val restaurantId: String?) : BizResultObserver<MiniShopCartBean, ExtraData>() {
        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {

        }

        override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<MiniShopCartBean, ExtraData>?) {

        }

        /**
         * Besides the broadcast, this presenter's own view is updated directly, whatever the key.
         */
        override fun success(result: BaseResponse2<MiniShopCartBean, ExtraData>) {
            result.data?.let {
                ShopCartSubscription.getInstance().notifyAll(MiniShopCartBeanWrapper.create(result.data), restaurantId)
                view?.onUpdateMiniShopCart(result.data)
            }
        }
    }


    inner class ShopCartChangedObserver : ShopCartObserver {

        override fun onUpdate(bean: MiniShopCartBeanWrapper?, restaurantId: String?) {
            // Updates are ignored unless the key equals the view's restaurant id or institution
            // id; e.g. a view for restaurant "R1" with no institution id ignores a key of "I1".
            if (restaurantId != view?.getRestId() && restaurantId != view?.getInstitutionId()) return
            view?.onUpdateMiniShopCart(bean?.miniShopCartBean)
        }

        override fun onAfreshRequestMiniShopCart(cartId: String?, restaurantId: String?) {
            if (restaurantId != (view?.getRestId()) && restaurantId != (view?.getInstitutionId())) return
            // Re-queries only when the view's current request carries the same cart id, so a
            // refresh for a different cart of the same restaurant is dropped.
            mView?.createQueryMiniShopCartRequest()?.let {
                if (it.cartId == cartId) {
                    queryMiniShopCart(it)
                }
            }
        }
    }

    private inner class LoginStateChangeListenerImpl : CheckLoginUseCase.OnLoginStateChangeListener {
        override fun onLoginSuccess() {
            // Runs only when the page context exists and is available; the restaurant page is
            // reopened in single-task mode with an empty id when the view has no restaurant id.
            view?.getPageContext()?.takeIf { it.isAvailable() }?.let {
                RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(view.getPageContext(), view?.getRestId() ?: "")
            }
        }

        /**
         * A cancelled login leaves the page as it is.
         */
        override fun onLoginCancel() {

        }

    }

    /**
     * isAddCart defaults to null; both callers in this class pass "1" or "0" explicitly.
     */
    private fun addToCartSentryMetrics(restaurantId:String?,request: QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest,isAddCart:String? = null){
        sendSentryMetrics(RestaurantSentryMetricsEvent.CNRESTAURANT_GOODS_LIST_ADD_TO_CART.event, 
            RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to restaurantId,
            RestaurantSentryMetricsParameter.IS_ADD_CART.parameter to isAddCart,
            RestaurantSentryMetricsParameter.COUNT.parameter to request.count,
            RestaurantSentryMetricsParameter.CART_ID.parameter to request.cartId,
        )
    }
}

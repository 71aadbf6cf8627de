/*
 * Runs the market landing screen. It loads landing data pages through a use case and hands each
 * result to the view, or null on any failure. It recounts goods quantities against a mini cart off
 * the main thread. It also builds add or reduce cart requests from the page model and a goods
 * item. The first load and load-more share one use case and page size and differ only in which
 * view callback gets the data. The view supplies the request and the trace id, so both depend on
 * an attached view.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import android.content.Context
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestLandingBean
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestLandingUseCase
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketLandingIView
import com.ca.jalvabex.customer.app.market.home.view.MarketLandingPageModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsListNumber
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import jalvabex.common.android.prompt.toast.FTToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class MarketLandingPresenter : BasePresenter<MarketLandingIView>(), MarketLandingIPresenter {
    companion object {
        /**
         * Passed to the view each time it builds a landing request, for both the first load and
         * load-more.
         */
        private const val REQUEST_PAGE_SIZE = 30
    }

    /**
     * Lazy, so lifecycleOwnerCompat is read on first use rather than when the presenter is
     * constructed.
     */
    private val marketRestLandingUseCase by lazy {
        MarketRestLandingUseCase(lifecycleOwnerCompat)
    }

    private val shopCartRepository by lazy {
        ShopCartRepository(lifecycleOwnerCompat)
    }

    /**
     * Success passes result?.data to getLandingDataComplete, while business and API errors both
     * pass null, so the view must treat null as a failed first load.
     */
    override fun getLandingList() {
        // Runs before makeLandingDataRequest, which is evaluated as the first argument of execute,
        // so the request is built after the session id is cleared.
        getView()?.clearSessionId()
        // Evaluates to null when no view is attached.
        marketRestLandingUseCase.execute(
            getView()?.makeLandingDataRequest(REQUEST_PAGE_SIZE),
            object : BizResultObserver<MarketRestLandingBean, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isServerError(throwable: Throwable?): Boolean = true

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MarketRestLandingBean, ExtraData>?
                ) {
                    getView()?.getLandingDataComplete(null)
                }

                override fun success(result: BaseResponse2<MarketRestLandingBean, ExtraData>?) {
                    getView()?.getLandingDataComplete(result?.data)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    getView()?.getLandingDataComplete(null)
                }

                // Only the ERROR_TOAST status code is routed to onErrorToast.
                override fun isErrorToast(code: Int): Boolean =
                    code == ApiStatusCode.ERROR_TOAST.apiStatusCode

                // Shows the message through the application context, so it does not need the view;
                // a null message shows nothing.
                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean = true
            })
    }

    /**
     * Same flow as getLandingList but without clearing the session id, and it reports to
     * loadMoreLandingListComplete, again with null for any failure.
     */
    override fun loadMoreRestWaterfallList() {
        marketRestLandingUseCase.execute(
            getView()?.makeLandingDataRequest(REQUEST_PAGE_SIZE),
            object : BizResultObserver<MarketRestLandingBean, ExtraData>() {

                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isServerError(throwable: Throwable?): Boolean = true

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MarketRestLandingBean, ExtraData>?
                ) {
                    getView()?.loadMoreLandingListComplete(null)
                }

                override fun success(result: BaseResponse2<MarketRestLandingBean, ExtraData>?) {
                    getView()?.loadMoreLandingListComplete(result?.data)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    getView()?.loadMoreLandingListComplete(null)
                }

                override fun isErrorToast(code: Int): Boolean =
                    code == ApiStatusCode.ERROR_TOAST.apiStatusCode

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean = true
            })
    }

    /**
     * Does nothing when goodsList is null; otherwise the returned disposable is handed to
     * addSubscription.
     */
    override fun updateAddCount(
        miniShopCartBean: MiniShopCartBean,
        goodsList: MutableList<GoodsListViewTypeBean>?
    ) {
        goodsList?.let {
            addSubscription(updateGoodsCount(goodsList, miniShopCartBean))
        }
    }

    /**
     * The list is updated in place inside map on a worker thread. The next and error handlers are
     * empty, so only completion reaches the main thread to refresh the adapter, and an error skips
     * the refresh.
     */
    private fun updateGoodsCount(
        goodsList: MutableList<GoodsListViewTypeBean>,
        miniShopCartBean: MiniShopCartBean
    ): Disposable {
        return Observable.just(goodsList)
            .map {
                goodsList.updateGoodsListNumber(miniShopCartBean)
            }
            .subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            }, {
                getView()?.notifyAdapterDataSetChanged()
            })
    }


    /**
     * Marks the request as an add, then forwards generalKey and the success block unchanged.
     */
    override fun addGoodsToCart(
        context: Context,
        generalKey: String?,
        pageModel: MarketLandingPageModel?,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?
    ) {
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setAddType()
        val request = builder.build()
        doRequestAddShopCart(context, generalKey, request, addShoCartSuccessBlock)
    }

    /**
     * A reduce uses an empty generalKey and no success block, so no caller code runs after it
     * succeeds.
     */
    override fun reduceGoodsToShopCart(
        context: Context,
        pageModel: MarketLandingPageModel?,
        data: GoodsDetailsBean
    ) {
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setReduceType()
        val request = builder.build()
        doRequestAddShopCart(context, "", request, null)
    }

    /**
     * Shared by add and reduce. On success it broadcasts a wrapper built from the returned string
     * and bean to ShopCartSubscription for the request's restaurant. It then shows the bean's
     * alert message in a dialog and finally invokes the caller's block.
     */
    private fun doRequestAddShopCart(
        context: Context,
        generalKey: String?,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest,
        addShoCartSuccessBlock: (() -> Unit)?
    ) {
        shopCartRepository.addShopCart(
            request,
            ShopCartUpdateObserver.createObserver(
                context,
                generalKey,
                request.restaurantId,
                request.cartId
            ) {
                handleShopCartUpdateSuccess = { ctx, bean, s, s1 ->
                    ShopCartSubscription.getInstance().notifyAll(
                        MiniShopCartBeanWrapper.create(
                            s,
                            bean
                        ), request.restaurantId
                    )
                    RestaurantDetailManager.instance
                        .showAddOrReduceGoodsAlertDialog(ctx, bean?.alertMessage)
                    addShoCartSuccessBlock?.invoke()
                }
            },
            {
                // This second callback restarts MarketHomeActivity in single-task mode using the
                // caller's context; the third callback is empty.
                MarketHomeActivity.startActivitySingleTaskMode(context)
            },
            {

            })
    }

    /**
     * With a null pageModel, the cart id, sn and restaurant id stay null and the shipping type
     * falls back to 1. The caller must still set the add or reduce type before build.
     */
    private fun createShopCartRequestBuilder(
        pageModel: MarketLandingPageModel?,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        builder.setCartId(pageModel?.cartId)
        builder.setGoodsIdentityType(data.goodsIdentityType)
        builder.setSkuId(data.goodsId)
        builder.setSn(pageModel?.sn)
        builder.setRestaurantId(pageModel?.restInfoData?.restaurantId)
        builder.setShippingType(pageModel?.shippingType ?: 1)
        // Null when no view is attached.
        builder.setRTraceId(getView()?.getModelRTraceId())
        builder.setGTraceId(data.getgTraceId())
        return builder
    }
}

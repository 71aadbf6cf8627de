/*
 * Loads market goods lists into the attached view and adds or removes single goods in the shop
 * cart. The list use case and the cart repository are each created lazily from
 * lifecycleOwnerCompat on first use. The isRequesting flag decides whether a new list load may
 * start, and the load's completer clears it. Add and reduce build the same AddGoodsToCartRequest
 * from the restaurant and goods data and send it through doRequestAddShopCart. On success, that
 * method notifies cart subscribers, shows any alert message and then runs the caller's callback.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

import android.content.Context

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.classify.module.RestaurantInfoGoodsListModel
import com.ca.jalvabex.customer.app.market.classify.usecase.MarketGoodsListUseCase
import com.ca.jalvabex.customer.app.market.classify.usecase.MarketGoodsResultBean
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketGoodsListIView
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest

open class MarketGoodsListPresenter : BasePresenter<MarketGoodsListIView>(), MarketGoodsListIPresenter {

    private val shopCartRepository by lazy {
        ShopCartRepository(lifecycleOwnerCompat)
    }
    private val marketGoodsListUseCase by lazy {
        MarketGoodsListUseCase(lifecycleOwnerCompat)
    }

    /**
     * Set before each list request and cleared only in its completer; while it is true, every
     * non-CLICK load is dropped.
     */
    private var isRequesting = false

    override fun requestMarketGoodsList(
        goodsListRequest: MarketGoodsListUseCase.MarketGoodsListRequest,
        showLoading: Boolean?
    ) {
        // A CLICK disposes the running load and always continues, so a tap replaces it. Any other
        // type returns early while a load runs, e.g. a second paging load arriving mid-request is
        // ignored.
        if (goodsListRequest.type == GoodsListLoadDataType.CLICK) {
            marketGoodsListUseCase.dispose()
        } else if (isRequesting) {
            return
        }
        // showLoading is nullable, so only an explicit true shows the dialog; null and false load
        // without it.
        if (showLoading == true) {
            mView?.showLoadingDialog()
        }
        isRequesting = true
        marketGoodsListUseCase.ktxExecute2Inner(UseCaseExecuteOption<MarketGoodsListUseCase.MarketGoodsListRequest, MarketGoodsResultBean, ExtraData>().apply {
            request = goodsListRequest
            // A null response, null data or null goodsList leaves the view untouched. The
            // categoryId and type go with the list so the view knows which category and load kind
            // the rows belong to.
            onSuccess { response ->
                if (response != null) {
                    val goodsList = response.data?.goodsList
                    if (goodsList != null) {
                        mView?.updateGoodsListView(
                            response.data.categoryId,
                            goodsList,
                            response.data.type
                        )
                    }
                }
            }
            // If this never ran, isRequesting would stay true and block all later non-CLICK loads;
            // dismissLoadingDialog is called even when no dialog was shown.
            completer = {
                mView?.dismissLoadingDialog()
                isRequesting = false
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            // 静默请求：不弹出业务提示和错误提示
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    override fun addGoodsToCart(
        context: Context,
        shippingType: Int,
        generalKey: String?,
        restaurantData: RestaurantInfoGoodsListModel,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?
    ) {
        // Cart, restaurant, trace and bulk-delivery values come from restaurantData, goods values
        // from data; goodsId is sent as the SKU id.
        val addGoodsToCartRequestBuilder = AddGoodsToCartRequest.Builder().apply {
            setCartId(restaurantData.cartId)
            setGoodsIdentityType(data.goodsIdentityType)
            setSkuId(data.goodsId)
            setRestaurantId(restaurantData.restaurantId)
            setShippingType(shippingType)
            setRTraceId(restaurantData.rTraceId)
            setGTraceId(data.gTraceId)
            setBulkDeliverySn(restaurantData.sn)
        }
        // The add type is set after the apply block but before build; build()!! throws if the
        // builder returns null.
        addGoodsToCartRequestBuilder.setAddType()
        val doRestaurantGoodsUseCaseRequest = addGoodsToCartRequestBuilder.build()!!

        doRequestAddShopCart(
            context,
            generalKey,
            doRestaurantGoodsUseCaseRequest,
            addShoCartSuccessBlock
        )
    }

    private fun doRequestAddShopCart(
        context: Context,
        generalKey: String?,
        doRestaurantGoodsUseCaseRequest: AddGoodsToCartRequest,
        addShoCartSuccessBlock: (() -> Unit)?
    ) {
        // The observer is bound to the context, generalKey, restaurant id and cart id of this
        // request. Of the two trailing lambdas, the first opens MarketHomeActivity in single-task
        // mode and the second does nothing.
        shopCartRepository.addShopCart(doRestaurantGoodsUseCaseRequest,
            ShopCartUpdateObserver.createObserver(
                context,
                generalKey,
                doRestaurantGoodsUseCaseRequest.restaurantId,
                doRestaurantGoodsUseCaseRequest.cartId
            ) {
                // Order on success: broadcast the new mini cart to all subscribers for this
                // restaurant, show shopData's alert message (shopData may be null), then run the
                // caller's callback.
                handleShopCartUpdateSuccess = { updateContext, shopData, cartId, invalidList ->
                    ShopCartSubscription.getInstance().notifyAll(
                        MiniShopCartBeanWrapper.create(cartId, shopData),
                        doRestaurantGoodsUseCaseRequest.restaurantId
                    )

                    RestaurantDetailManager.instance
                        .showAddOrReduceGoodsAlertDialog(updateContext, shopData?.alertMessage)

                    addShoCartSuccessBlock?.invoke()
                }
            }, {
                MarketHomeActivity.startActivitySingleTaskMode(context)
            }, {
            }
        )
    }

    /**
     * Same request fields as addGoodsToCart, but the reduce type is set and an empty generalKey
     * and no success callback are passed.
     */
    override fun reduceGoodsToShopCart(
        context: Context,
        shippingType: Int,
        restaurantData: RestaurantInfoGoodsListModel,
        data: GoodsDetailsBean
    ) {
        val addGoodsToCartRequest = AddGoodsToCartRequest.Builder().apply {
            setCartId(restaurantData.cartId)
            setGoodsIdentityType(data.goodsIdentityType)
            setSkuId(data.goodsId)
            setRestaurantId(restaurantData.restaurantId)
            setShippingType(shippingType)
            setRTraceId(restaurantData.rTraceId)
            setGTraceId(data.gTraceId)
            setBulkDeliverySn(restaurantData.sn)
            setReduceType()
        }.build()!!
        doRequestAddShopCart(context, "", addGoodsToCartRequest, null)
    }

}

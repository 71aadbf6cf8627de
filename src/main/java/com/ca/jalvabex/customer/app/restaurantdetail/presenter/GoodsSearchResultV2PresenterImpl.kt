/*
 * Runs keyword searches over one restaurant's goods and feeds the pages to the attached fragment
 * view. It also adds or removes goods in the shopping cart and opens the goods detail or attribute
 * screens. Refresh clears the paging fields sessionId and sorts. Load-more sends the values saved
 * from the last non-empty successful page, and createQueryGoodsListRequest reads them while
 * building each request. attachView registers a cart observer with the singleton
 * ShopCartSubscription, and detachView removes it. Cart changes made here are broadcast through
 * that same subscription, so this presenter's own observer updates the list. Each user action
 * first passes checkLogin.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.content.Context
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.R
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivityForLauncher
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsByKeywordsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchResultV2FragmentView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import jalvabex.common.android.prompt.toast.FTToast

class GoodsSearchResultV2PresenterImpl : BasePresenter<GoodsSearchResultV2FragmentView>(),
    GoodsSearchResultV2Presenter {

    /**
     * Lazy, so lifecycleOwnerCompat is read on the first query rather than when the presenter is
     * constructed.
     */
    private val mQueryGoodsListCase by lazy { QueryGoodsByKeywordsUseCaseWrapper(lifecycleOwnerCompat) }

    private val shopCartRepository by lazy { ShopCartRepository(lifecycleOwnerCompat) }

    /**
     * One instance is kept so the same object is passed to register in attachView and to
     * unregister in detachView.
     */
    private val mShopCartObserverImpl = ShopCartObserverImpl()

    /**
     * Paging value saved from the last non-empty successful page and sent with the next query;
     * refreshGoodsList resets it to null.
     */
    private var sessionId: String? = null

    /**
     * Saved and reset together with sessionId, and sent the same way on every query.
     */
    private var sorts: String? = null

    override fun attachView(view: GoodsSearchResultV2FragmentView) {
        super.attachView(view)
        // Pairs with the unregister in detachView; while registered, cart broadcasts reach
        // ShopCartObserverImpl, which holds a reference to this presenter.
        ShopCartSubscription.getInstance().registerShopCartObserver(mShopCartObserverImpl)
    }

    override fun detachView() {
        super.detachView()
        ShopCartSubscription.getInstance().unregisterShopObserver(mShopCartObserverImpl)
    }

    override fun refreshGoodsList(pageModel: GoodsSearchPageModel, keywords: String) {

        // The use case's own loading display is switched off because refresh shows loading through
        // view?.showLoading below.
        this.mQueryGoodsListCase.setShowLoading(false)

        // Both fields must be cleared before createQueryGoodsListRequest runs, so the refresh
        // query carries null paging values instead of values left by an earlier search.
        sessionId = null
        sorts = null

        view?.showLoading()
        mQueryGoodsListCase.execute(
            createQueryGoodsListRequest(pageModel, keywords),
            object : BizResultObserver<SearchGoodsListBean, ExtraData>() {

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                    
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                // A null message shows no toast; the toast uses the application context rather
                // than the view.
                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                    
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<SearchGoodsListBean, ExtraData>?
                ) {
                    
                    // A business error leaves an empty list and reports refresh failure, the same
                    // handling as onApiError.
                    view?.dismissLoading()
                    view?.updateGoodsList(null, null)
                    view?.onRefreshFail()
                }

                override fun success(result: BaseResponse2<SearchGoodsListBean, ExtraData>?) {
                    
                    view?.dismissLoading()
                    result?.data?.let {
                        
                        val goodsTypeList = it.goodsListTypeList
                        // A null or empty goods list is treated as no results: the list is cleared
                        // and loading is marked complete, not failed.
                        if (!goodsTypeList.isNullOrEmpty()) {

                            view?.updateGoodsList(keywords, goodsTypeList)

                            // Paging values are saved only here, so an empty page keeps the nulls
                            // set at the start of the refresh.
                            sessionId = it.sessionId
                            sorts = it.sorts

                            // If isHasNext is true, loading is marked complete so more can be
                            // loaded; otherwise onLoadMoreEnd(false) stops further paging.
                            if (it.isHasNext) {
                                view?.onLoadComplete()
                            } else {
                                view?.onLoadMoreEnd(false)
                            }
                        } else {
                            view?.updateGoodsList(null, null)
                            view?.onLoadComplete()
                        }

                    } ?: kotlin.run {
                        
                        view?.updateGoodsList(null, null)
                        view?.onLoadComplete()
                    }
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    
                    view?.dismissLoading()
                    view?.updateGoodsList(null, null)
                    view?.onRefreshFail()
                }

                override fun isErrorToast(code: Int): Boolean {
                    // Only the ERROR_TOAST status code is reported as an error toast.
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

            }
        )
    }

    /**
     * Paging fields are not reset here. For example, if the refresh returned sessionId "s1", this
     * request sends "s1". If that page returns "s2", the next load-more sends "s2".
     */
    override fun loadMoreGoodsList(pageModel: GoodsSearchPageModel, keywords: String) {

        // Load-more runs with no loading indicator at all.
        this.mQueryGoodsListCase.setShowLoading(false)

        mQueryGoodsListCase.execute(
            createQueryGoodsListRequest(pageModel, keywords),
            object : BizResultObserver<SearchGoodsListBean, ExtraData>() {

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                    
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                    
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<SearchGoodsListBean, ExtraData>?
                ) {
                    
                    // On any failure, paging is only ended; pages already shown stay in the list.
                    view?.onLoadMoreEnd(false)
                }

                override fun success(result: BaseResponse2<SearchGoodsListBean, ExtraData>?) {
                    
                    result?.data?.let {

                        val goodsTypeList = it.goodsListTypeList
                        if (!goodsTypeList.isNullOrEmpty()) {
                            view?.appendGoodsList(keywords, goodsTypeList)

                            sessionId = it.sessionId
                            sorts = it.sorts

                            if (it.isHasNext) {
                                view?.onLoadComplete()
                            } else {
                                view?.onLoadMoreEnd(false)
                            }
                        } else {
                            // An empty page ends paging without touching the list or the saved
                            // paging values.
                            view?.onLoadMoreEnd(false)
                        }
                    } ?: run {
                        view?.onLoadMoreEnd(false)
                    }
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    
                    view?.onLoadMoreEnd(false)
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            }
        )
    }

    private fun createQueryGoodsListRequest(
        pageModel: GoodsSearchPageModel,
        keywords: String
    ): QueryGoodsByKeywordsUseCase.QueryGoodsByKeywordsRequest {
        val requestBuilder =
            QueryGoodsByKeywordsUseCase.QueryGoodsByKeywordsRequest.Builder()
        requestBuilder.setCartId(pageModel.cartId)
        requestBuilder.setKeyword(keywords)
        requestBuilder.setRTraceId(pageModel.rTraceId)
        requestBuilder.setRestaurantId(pageModel.restaurantId)
        // A null shippingType is sent as 1; the detail, attribute and cart requests below use the
        // same default.
        requestBuilder.setShippingType(pageModel.shippingType ?: 1)
        requestBuilder.setSn(pageModel.sn)
        requestBuilder.setSorts(this.sorts)
        requestBuilder.setSessionId(this.sessionId)
        return requestBuilder.build()
    }

    /**
     * Only the add path takes a success block; reduce passes null to the shared observer factory.
     */
    override fun addGoodsToShopCart(
        context: Context,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?,
        addShoCartSuccessBlock: (() -> Unit)?
    ) {

        // When the user is not logged in, login is started and no cart request is sent; the action
        // is not repeated after login.
        if (!checkLogin(context)) {
            return
        }

        shopCartRepository.addShopCart(
            createAddGoodsToShopCartRequest(pageModel, data),
            createAddGoodsToShopCartObserver(
                context,
                data.generalKey,
                pageModel.restaurantId,
                pageModel.cartId,
                addShoCartSuccessBlock
            ),
            loginSuccess = {
                if (context.isAvailable()) {
                    // After a login triggered by the repository, the restaurant screen is opened
                    // in single-task mode if the context is still usable. An empty id is passed
                    // when restaurantId is null.
                    RestaurantDetailRoute.instance
                        .startRestaurantActivitySingleTaskMode(
                            context,
                            pageModel.restaurantId ?: ""
                        )
                }
            },
            loginCanceled = {
                
            })
    }

    /**
     * Reduction goes through the same addShopCart call, and only the request type differs
     * (setReduceType instead of setAddType).
     */
    override fun reduceGoodsToShopCart(
        context: Context,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?
    ) {

        if (!checkLogin(context)) {
            return
        }

        shopCartRepository.addShopCart(
            createReduceGoodsToShopCartRequest(pageModel, data),
            createAddGoodsToShopCartObserver(
                context,
                data.generalKey,
                pageModel.restaurantId,
                pageModel.cartId,
                null
            ),
            loginSuccess = {
                if (context.isAvailable()) {
                    RestaurantDetailRoute.instance
                        .startRestaurantActivitySingleTaskMode(
                            context,
                            pageModel.restaurantId ?: ""
                        )
                }
            },
            loginCanceled = {
                
            })
    }

    /**
     * Builds a detail page model from two parts: a request part with ids and trace values, and a
     * UI part with display fields. The cart data comes from pageModel.miniShopCartBean, not from a
     * separate argument.
     */
    override fun onGoodsItemClick(
        context: Context,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean
    ) {

        if (!checkLogin(context)) {
            return
        }

        GoodsDetailPageModel.Builder().run {

            this.setRequestModel(
                GoodsDetailRequestModel.Builder().run {
                    this.setGoodsId(data.goodsId)
                    this.setShippingType(pageModel.shippingType ?: 1)
                    this.setRTraceId(pageModel.rTraceId)
                    this.setGTraceId(data.gTraceId)
                    this.setRestaurantId(pageModel.restaurantId)
                    this.setCartId(pageModel.cartId)
                    this.setSn(pageModel.sn)
                    this.setBulkDeliveryId(pageModel.bulkDeliveryId)
                    this.setGoodsIdentity(data.goodsIdentityType)
                    this.setGeneralKey(data.generalKey)
                    return@run this.build()
                }
            )

            this.setUiModel(GoodsDetailUIModel.Builder().run {
                this.setCouldSubmitOrder(pageModel.couldCommitOrder)
                this.setDisableOrderPromptText(pageModel.disableCommitOrderMessage)
                this.setGoodsPhotoUrl(data.photo)
                this.setGoodsName(data.name)
                // The detail screen shows orderPrice, while the attribute sheet below shows
                // displayPrice.
                this.setGoodsPrice(data.orderPrice)
                this.setGoodsPriceColor(data.priceColor)
                this.setGoodsVipPrice(data.vipPriceTagInfo)
                this.setVipExplainInfo(data.vipLimit)
                this.setGoodsDashPrice(data.displayDashPrice)
                this.setShowEstimated(data.isShowEstimated)
                this.setEstimatedPrice(data.estimatedPrice)
                this.setGoodsDesc(data.goodsDesc)
                this.setCurrency(data.currency)
                this.setGoodsTags(data.goodsTags)
                this.setPriceTitle(data.priceTitle)
                return@run this.build()
            }
            )

            this.setShopCartData(pageModel.miniShopCartBean)
            return@run this.build()

        }.apply { model = 0 }.run {
            // model is set to 0 on the built page model before launch. loginCallBack is handed
            // over, so a login completed from the detail screen finishes the host activity.
            startGoodsDetailActivity(context, loginCallBack)
        }
    }

    /**
     * Opens the goods attribute sheet for the item and passes the tapped location and
     * finishCallBack through to the launcher.
     */
    override fun onGoodsAttributesClick(
        context: Context,
        manager: FragmentManager,
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((goodAttributesCallBackModel: GoodAttributesCallBackModel) -> Unit)?
    ) {

        if (!checkLogin(context)) {
            return
        }

        val goodsAttributePageModel = GoodsAttributePageModel.buildNormalModel {

            this.setRequestModel(
                GoodsDetailRequestModel.Builder().run {
                    this.setGoodsId(data.goodsId)
                    this.setShippingType(pageModel.shippingType ?: 1)
                    this.setRTraceId(pageModel.rTraceId)
                    this.setGTraceId(data.gTraceId)
                    this.setRestaurantId(pageModel.restaurantId)
                    this.setCartId(pageModel.cartId)
                    this.setSn(pageModel.sn)
                    this.setBulkDeliveryId(pageModel.bulkDeliveryId)
                    this.setGoodsIdentity(data.goodsIdentityType)
                    this.setGeneralKey(data.generalKey)
                    return@run this.build()
                }
            )

            // The whole goods bean is attached as well as the ids, which the detail model does not
            // do.
            this.setGoodsDetail(data)

            this.setUiModel(GoodsAttributeUIModel.build {
                this.setGoodsPhotoUrl(data.photo)
                this.setGoodsName(data.name)
                this.setGoodsPrice(data.displayPrice)
                this.setGoodsPriceColor(data.priceColor)
                this.setGoodsVipPrice(data.vipPriceTagInfo)
                this.setGoodsDashPrice(data.displayDashPrice)
                this.setCouldCommitOrder(pageModel.couldCommitOrder)
                this.setDisplayCouldCommitOrderMessage(pageModel.disableCommitOrderMessage)
                this.setLocation(location)
            })
        }

        // The launch is tied to lifecycleOwnerCompat and uses the given FragmentManager;
        // finishCallBack receives the result model.
        goodsAttributePageModel.startGoodsAttributeActivityForLauncher(
            lifecycleOwnerCompat,
            manager,
            finishCallBack
        )
    }

    /**
     * 局部刷新商品列表
     */
    private inner class ShopCartObserverImpl : ShopCartObserver {

        /**
         * Applies a cart broadcast only when it is for the restaurant this view shows and carries
         * a bean. The bean's inner miniShopCartBean is then pushed to the view for a partial list
         * update.
         */
        override fun onUpdate(bean: MiniShopCartBeanWrapper?, restaurantId: String?) {

            // The ids are compared as nullable strings. With no view attached, the view's id is
            // null, so only a broadcast with a null restaurantId passes, and the later view call
            // then does nothing.
            if (restaurantId != this@GoodsSearchResultV2PresenterImpl.view?.getRestaurantId() || bean == null) {
                return
            }

            bean.miniShopCartBean?.let {
                this@GoodsSearchResultV2PresenterImpl.view?.updateGoodsListWithShopCart(it)
            }
        }
    }

    /**
     * Builds the cart result handler shared by add and reduce, with the item's generalKey,
     * restaurantId and cartId.
     */
    private fun createAddGoodsToShopCartObserver(
        context: Context,
        generalKey: String?,
        restaurantId: String?,
        cartId: String?,
        addShoCartSuccessBlock: (() -> Unit)?,
    ): ShopCartUpdateObserver {

        return ShopCartUpdateObserver.createObserver(context, generalKey, restaurantId, cartId) {

            // On success, the new cart is broadcast to every registered observer, which includes
            // this presenter's ShopCartObserverImpl. Then the alertMessage dialog is shown, and
            // then the optional success block runs.
            this.handleShopCartUpdateSuccess = { ctx, miniShopCartBean, cartId, couldAddMore ->
                //主动通知更新列表商品
                ShopCartSubscription.getInstance().notifyAll(
                    MiniShopCartBeanWrapper.create(cartId, miniShopCartBean), restaurantId
                )


                RestaurantDetailManager.instance.showAddOrReduceGoodsAlertDialog(
                    ctx,
                    miniShopCartBean?.alertMessage
                )
                addShoCartSuccessBlock?.invoke()
            }

            // On an API error, a toast is shown only while the context is usable. An empty or null
            // message falls back to the common server error string.
            this.handleShopCartUpdateApiError = { ctx, error, msg ->
                if (ctx.isAvailable()) {
                    showToast(
                        when {
                            msg.isNullOrEmpty() -> ctx.getString(R.string.common_server_error)
                            else -> msg
                        }
                    )
                }
            }
        }
    }

    /**
     * Add and reduce share one builder and differ only in the type set here.
     */
    private fun createAddGoodsToShopCartRequest(
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest {
        return createAddGoodsToShopCartRequestBuilder(pageModel, data).run {
            this.setAddType()
            return@run this
        }.build()
    }

    private fun createReduceGoodsToShopCartRequest(
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest {
        return createAddGoodsToShopCartRequestBuilder(pageModel, data).run {
            this.setReduceType()
            return@run this
        }.build()
    }

    /**
     * The goods id is sent as the SKU id. Cart id, serial number and restaurant come from the page
     * model, and identity type and trace come from the goods bean.
     */
    private fun createAddGoodsToShopCartRequestBuilder(
        pageModel: GoodsSearchPageModel,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {

        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()

        builder.setCartId(pageModel.cartId)
        builder.setGoodsIdentityType(data.goodsIdentityType)
        builder.setSkuId(data.goodsId)
        builder.setSn(pageModel.sn)
        builder.setRestaurantId(pageModel.restaurantId)
        builder.setShippingType(pageModel.shippingType ?: 1)
        builder.setRTraceId(pageModel.rTraceId)
        builder.setGTraceId(data.gTraceId)

        return builder
    }

    /**
     * Public observer shared by checkLogin and the goods detail launch. A successful login
     * finishes the view's activity, and a cancelled login does nothing.
     */
    val loginCallBack: FTLoginResultObserver = object :
        FTLoginResultObserver {
        override fun loginSuccess() {
            this@GoodsSearchResultV2PresenterImpl.view?.finishActivity()
        }

        override fun loginCancel() {
            
        }
    }

    /**
     * Returns true when a user is logged in. Otherwise it starts the unified login with
     * loginCallBack and returns false, so the caller stops before sending any request or opening
     * any screen.
     */
    private fun checkLogin(context: Context): Boolean {

        return if (!UserInfoHolder.getmInstance().isLogin) {

            FTLoginUnifyManager.getInstance().startLogin(context, loginCallBack)
            false
        } else {
            true
        }
    }

}

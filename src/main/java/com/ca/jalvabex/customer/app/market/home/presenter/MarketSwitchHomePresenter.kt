/*
 * Presenter for a market home screen: it loads the page's sections (horizontal goods, category
 * tabs, landing goods, a paged waterfall, best sellers and category goods) through separate use
 * cases and hands each result, or null on failure, to the attached view. The waterfall keeps a
 * paging cursor (sessionId, sorts) that the first-page call resets and both waterfall calls
 * advance from server data. Adding goods to the cart builds a request from the page model and
 * goods bean, sends it through ShopCartRepository and broadcasts the new cart through
 * ShopCartSubscription. The presenter is itself a subscriber between attachView and detachView, so
 * cart changes for the current restaurant flow back into the view's goods list.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import android.content.Context

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.home.model.MarketBestSellersGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeHorizontalBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsBean
import com.ca.jalvabex.customer.app.market.home.usecase.MarketBestSellersGoodsRuest
import com.ca.jalvabex.customer.app.market.home.usecase.MarketBestSellersGoodsUseCase
import com.ca.jalvabex.customer.app.market.home.usecase.MarketCategoryGoodsRuest
import com.ca.jalvabex.customer.app.market.home.usecase.MarketCategoryGoodsUseCase
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestCategoryListUseCase
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestGoodsListUseCase
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestHorizontalGoodsUserCase
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestMiddleGoodsUseCase
import com.ca.jalvabex.customer.app.market.home.usecase.MarketRestWaterfallZipUseCase
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.fragment.MarketSwitchHomeIView
import com.ca.jalvabex.customer.app.market.home.view.fragment.MarketSwitchHomeModule
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

import jalvabex.common.android.prompt.toast.FTToast

class MarketSwitchHomePresenter : BasePresenter<MarketSwitchHomeIView>(), MarketSwitchHomeIPresenter {

    companion object {
        /**
         * Page size sent with both the first waterfall page and every load-more request, so each
         * page asks for up to 30 items.
         */
        private const val REQUEST_PAGE_SIZE = 30
    }

    /**
     * Each use case is created lazily on first use, bound to lifecycleOwnerCompat from
     * BasePresenter.
     */
    private val restHorizontalGoodsUseCase by lazy { MarketRestHorizontalGoodsUserCase(lifecycleOwnerCompat) }
    private val restCategoryUseCase by lazy { MarketRestCategoryListUseCase(lifecycleOwnerCompat) }
    private val restLandingUseCase by lazy { MarketRestMiddleGoodsUseCase(lifecycleOwnerCompat) }
    private val waterfallUseCase by lazy { MarketRestWaterfallZipUseCase(lifecycleOwnerCompat) }
    private val goodsListUseCase by lazy { MarketRestGoodsListUseCase(lifecycleOwnerCompat) }

    private val shopCartRepository: ShopCartRepository by lazy { ShopCartRepository(lifecycleOwnerCompat) }

    /**
     * One repository instance is shared by sellersGoodsUseCase and categoryGoodsUseCase.
     */
    private val restaurantRepository by lazy { RestaurantCommonApiRepository() }
    //商户销量最佳商品
    private val sellersGoodsUseCase by lazy { MarketBestSellersGoodsUseCase(lifecycleOwnerCompat, restaurantRepository) }
    //按品类查询品类商品
    private val categoryGoodsUseCase by lazy { MarketCategoryGoodsUseCase(lifecycleOwnerCompat, restaurantRepository) }

    /**
     * Waterfall paging cursor: getRestWaterfallList resets it, each waterfall success overwrites
     * it from the response, and loadMoreRestWaterfallList sends it back. A success with null data
     * sets both to null.
     */
    private var sessionId: String? = null
    private var sorts: String? = null

    /**
     * Registration here is paired with unregistration in detachView, so cart broadcasts reach this
     * presenter only while a view is attached; mShopCartObserverImpl is already set because
     * property initializers run during construction.
     */
    override fun attachView(view: MarketSwitchHomeIView?) {
        super.attachView(view)
            ShopCartSubscription.getInstance().registerShopCartObserver(mShopCartObserverImpl)
    }

    override fun detachView() {
        super.detachView()
            ShopCartSubscription.getInstance().unregisterShopObserver(mShopCartObserverImpl)
    }

    //获取水平商品列表
    override fun getRestHorizontalGoodsInfo() {
        // The request comes from the view; every view call below uses a safe call, so a result
        // arriving after detach is dropped.
        restHorizontalGoodsUseCase.execute(
            view?.makeHorizontalRequest(),
            object : BizResultObserver<MarketRestHomeHorizontalBean, ExtraData>() {

                // Toast behaviour is split: API errors auto-toast, while common business and
                // generic error toasts are turned off for every code.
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
                    return false
                }

                // data is passed as received and may itself be null.
                override fun success(result: BaseResponse2<MarketRestHomeHorizontalBean, ExtraData>?) {
                    view?.updateRestHorizontalGoodsInfo(result?.data)
                }

                // Both failure paths hand null to the same view method, so the view must treat
                // null as a failed or empty section.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.updateRestHorizontalGoodsInfo(null)
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MarketRestHomeHorizontalBean, ExtraData>?
                ) {
                    view?.updateRestHorizontalGoodsInfo(null)
                }

                // Any non-null message is shown with FTToast on the application context, so it
                // does not depend on the view still being attached.
                override fun onErrorToast(msg: String?) {
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }
            })
    }

    //获取品类的分类标签列表
    override fun getRestCategoryList() {

        // Same callback pattern as the horizontal goods call, but the request comes from
        // makeBaseRequest and the result is a category list.
        restCategoryUseCase.execute(
            view?.makeBaseRequest(),
            object : BizResultObserver<List<MarketRestCategoryItem>, ExtraData>() {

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
                    return false
                }

                override fun success(result: BaseResponse2<List<MarketRestCategoryItem>, ExtraData>?) {
                    view?.updateRestCategoryList(result?.data)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.updateRestCategoryList(null)
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<MarketRestCategoryItem>, ExtraData>?
                ) {
                    view?.updateRestCategoryList(null)
                }

                override fun onErrorToast(msg: String?) {
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }
            })
    }

    //获取着陆页列表
    override fun getRestLandingList() {
        // Same pattern again; landing goods are a list of middle-goods beans.
        restLandingUseCase.execute(
            view?.makeBaseRequest(),
            object : BizResultObserver<List<MarketRestMiddleGoodsBean>, ExtraData>() {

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
                    return false
                }

                override fun success(result: BaseResponse2<List<MarketRestMiddleGoodsBean>, ExtraData>?) {
                    view?.updateRestLandingGoods(result?.data)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.updateRestLandingGoods(null)
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<List<MarketRestMiddleGoodsBean>, ExtraData>?
                ) {
                    view?.updateRestLandingGoods(null)
                }

                override fun onErrorToast(msg: String?) {
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }
            })
    }

    //获取瀑布流列表
    override fun getRestWaterfallList() {
        // Resets the cursor to a fresh start, null session and empty sorts, so calling this after
        // several load-more pages begins again at page one.
        sessionId = null
        sorts = ""
        waterfallUseCase.execute(
            view?.makeWaterfallGoodsRequest(REQUEST_PAGE_SIZE, sessionId, sorts),
            object : BizResultObserver<MarketRestStaggeredGoodsBean, ExtraData>() {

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
                    return false
                }

                // The view is updated before the cursor is stored; the next
                // loadMoreRestWaterfallList reads the stored sessionId and sorts.
                override fun success(result: BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>?) {
                    view?.updateRestWaterfall(result?.data)
                    sessionId = result?.data?.sessionId
                    sorts = result?.data?.sorts
                }

                // Failures leave the cursor at its reset values, so a following load-more asks for
                // the first page again.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.updateRestWaterfall(null)
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>?
                ) {
                    view?.updateRestWaterfall(null)
                }

                override fun onErrorToast(msg: String?) {
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }
            })
    }

    /**
     * Uses the option-based ktxExecute2Inner path instead of an observer object; only onSuccess is
     * set, so the view gets no call when this request fails.
     */
    override fun queryMarketBestSellersGoodsList() {
        val option = UseCaseExecuteOption<MarketBestSellersGoodsRuest, MarketBestSellersGoodsBean, ExtraData>()
        // getShippingType().toString() on a null receiver gives the text "null" in Kotlin, for
        // example when the view is detached.
        option.request = MarketBestSellersGoodsRuest(view?.getRestId(), view?.getShippingType().toString(), view?.getCartId())
        // The nullable cast passes null through but throws ClassCastException if data holds
        // another type.
        option.onSuccess = {
            view?.updateMarketBestSellersGoods(it?.data as MarketBestSellersGoodsBean?)
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { false }
        option.errorToast = { false }
        sellersGoodsUseCase.ktxExecute2Inner(option)
    }

    /**
     * Same option pattern as the best sellers query, with the same request fields; the list is
     * passed to the view unchanged.
     */
    override fun queryMarketCategoryGoodsList() {
        val option = UseCaseExecuteOption<MarketCategoryGoodsRuest, List<MarketCategoryGoodsBean>, ExtraData>()
        option.request = MarketCategoryGoodsRuest(view?.getRestId(), view?.getShippingType().toString(), view?.getCartId())
        option.onSuccess = {
            view?.updateMarketCategoryGoods(it?.data)
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = {false}
        option.errorToast = {false}
        categoryGoodsUseCase.ktxExecute2Inner(option)
    }

    /**
     * Uses goodsListUseCase rather than waterfallUseCase, sending the cursor saved by the previous
     * waterfall success. Example: first page returns session S1 and sorts X; this call sends (30,
     * S1, X) and, on success, moves the cursor to the values in the new response.
     */
    override fun loadMoreRestWaterfallList() {
        goodsListUseCase.execute(
            view?.makeWaterfallGoodsRequest(REQUEST_PAGE_SIZE, sessionId, sorts),
            object : BizResultObserver<MarketRestStaggeredGoodsBean, ExtraData>() {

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
                    return false
                }

                override fun success(result: BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>?) {
                    view?.updateRestWaterfallLoadMore(result?.data)
                    sessionId = result?.data?.sessionId
                    sorts = result?.data?.sorts
                }

                // The cursor is not touched on failure, so retrying requests the same page.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.updateRestWaterfallLoadMore(null)
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>?
                ) {
                    view?.updateRestWaterfallLoadMore(null)
                }

                override fun onErrorToast(msg: String?) {
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }
            })
    }

    /**
     * A null context ends the call with no request and no callback.
     */
    override fun addGoodsToCart(context: Context?, generalKey: String?, pageModel: MarketSwitchHomeModule?, data: GoodsDetailsBean, addShoCartSuccessBlock: (() -> Unit)?) {
        if (context == null) {
            return
        }
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setAddType()
        // build() is force-unwrapped, so a null from the builder throws NullPointerException here.
        val request = builder.build()!!

        doRequestAddShopCart(context, generalKey, request, addShoCartSuccessBlock)
    }

    /**
     * The observer is scoped to the request's restaurant and cart ids; the second lambda opens
     * MarketHomeActivity in single-task mode and the third does nothing.
     */
    private fun doRequestAddShopCart(context: Context, generalKey: String?, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, addShoCartSuccessBlock: (() -> Unit)?) {
        shopCartRepository.addShopCart(
            request,
            ShopCartUpdateObserver.createObserver(context, generalKey, request.restaurantId, request.cartId) {
                // The order matters: the cart broadcast goes out first, which also reaches this
                // presenter's ShopCartObserverImpl and refreshes the list, then the alert dialog
                // is shown, and the caller's success block runs last.
                this.handleShopCartUpdateSuccess = { ctx, bean, s, _ ->
                    ShopCartSubscription.getInstance().notifyAll(MiniShopCartBeanWrapper.create(s, bean), request.restaurantId)
                    //弹出加购/减购提示
                        RestaurantDetailManager.instance.showAddOrReduceGoodsAlertDialog(ctx, bean?.alertMessage)
                    //加购成功回调
                    addShoCartSuccessBlock?.invoke()
                }
            },
            {
                MarketHomeActivity.startActivitySingleTaskMode(context)
            },
            {

            }
        )
    }

    /**
     * Cart id, sn, restaurant id and shipping type come from the page model, and the sku id,
     * identity type and goods trace id come from the goods bean; the restaurant trace id comes
     * from the view.
     */
    private fun createShopCartRequestBuilder(pageModel: MarketSwitchHomeModule?, data: GoodsDetailsBean): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        builder.setCartId(pageModel?.cartId)
        builder.setGoodsIdentityType(data.goodsIdentityType)
        builder.setSkuId(data.goodsId)
        builder.setSn(pageModel?.sn)
        builder.setRestaurantId(pageModel?.getRestId())
        // Shipping type falls back to 1 when pageModel or its shippingType is null.
        builder.setShippingType(pageModel?.shippingType ?: 1)
        builder.setRTraceId(view?.getRestaurantTraceId())
        builder.setGTraceId(data.getgTraceId())
        return builder
    }

    /**
     * Created once per presenter so the same instance is registered and unregistered.
     */
    private val mShopCartObserverImpl = ShopCartObserverImpl()

    /**
     * Inner class so it can read the presenter's current view.
     */
    private inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper?, restaurantId: String?) {
            // Only broadcasts for the restaurant shown by the view are applied. Example: a
            // broadcast for restaurant "B" while the view shows "A" is ignored; with no view
            // attached, getRestId() yields null and only a null restaurantId would match.
            if (restaurantId == view?.getRestId()) {
                if (bean == null) {
                    return
                }
                // A wrapper without a miniShopCartBean is skipped without updating the view.
                bean.miniShopCartBean?.let { view?.updateGoodsListWithShopCart(it) }
            }
        }
    }
}

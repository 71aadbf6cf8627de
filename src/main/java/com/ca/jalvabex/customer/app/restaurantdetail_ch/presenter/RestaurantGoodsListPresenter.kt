/*
 * Drives the restaurant goods list screen. It loads the category list, then the goods for those
 * categories in at most two chained requests, and it fetches the recommended-goods side slip and
 * coupon exchange goods. It also builds the goods detail page model. The category request is the
 * entry point: its success stores the cart ID on the view and starts requestGoodsList. That call
 * fetches just enough categories for the first page, and the result observer then requests all
 * remaining categories in one batch. Every step reads the page model and reports results through
 * the nullable view, so a detached view turns updates into no-ops.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import android.content.Context

import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.CouponExchangeGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.RestaurantGoodsListRequestEntity
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsCategoryUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryHotRecommendGoodsListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantGoodsListContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getFirstPageCategoryListIndex
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsListPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChQueryGoodsCategoryUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantChRecommendGoodListUseCase
import com.ca.jalvabex.model.common.GoodsListStyleEnum
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean

import jalvabex.common.android.prompt.toast.FTToast

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

/**
 *
 * @Description     餐厅详情，商品列表，presenter
 *
 */
class RestaurantGoodsListPresenter : BasePresenter<RestaurantGoodsListContact.View>(),
    RestaurantGoodsListContact.Presenter<RestaurantGoodsListContact.View> {

    //--------------------------------------------------------------------------------------------
    //首页前若干条商品数据
    private val mGoodsCategoryCase by lazy { ChQueryGoodsCategoryUseCase(lifecycleOwnerCompat) }
    /**
     * One instance serves both the first-page request and the follow-up request for the remaining
     * categories.
     */
    private val mAllCategoryGoodsListCase by lazy { QueryGoodsListUseCase(lifecycleOwnerCompat) }

    //推荐商品侧滑
    private val restaurantRecommendGoodsSideSlideUseCase by lazy {
        RestaurantChRecommendGoodListUseCase(lifecycleOwnerCompat)
    }

    /**
     * 请求推荐商品侧滑数据
     */
    override fun requestRestaurantRecommendGoodsSideSlipData(request: QueryHotRecommendGoodsListUseCase.Request) {
        // Both error paths pass null to the view, so the side slip is cleared rather than left
        // with stale data; the flags below stop login handling and every toast, so failures stay
        // silent.
        val option = UseCaseExecuteOption<QueryHotRecommendGoodsListUseCase.Request, RestaurantRecommendGoodsBean, ExtraData>()
        option.request = request
        option.onSuccess = {
            view?.showRecommendGoodsSideSlipView(it?.data)
        }
        option.businessError = { code, errMsg, result ->
            view?.showRecommendGoodsSideSlipView(null)
        }
        option.apiError = { code, errMsg, e ->
            view?.showRecommendGoodsSideSlipView(null)
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.bizCommonToast = {
            false
        }
        option.errorToast = {
            false
        }
        restaurantRecommendGoodsSideSlideUseCase.ktxExecute2Inner(option)
    }

    /**
     * 请求购物车 ID，同时完成前首页前若干数据查询
     */
    override fun requestGoodsCategoryList() {
        // When the view or its page model is null, every value read below is null too, and the
        // request is still sent.
        val model = view?.getRestaurantGoodsListPageModel()
        // The goods ID list holds just the page's goodId when one is set; otherwise it is an empty
        // list.
        val goodIds = model?.goodId?.let { mutableListOf(it) } ?: ArrayList()
        // isNullOrEmpty is also true for a null model, so a missing model is reported as an empty
        // restaurant ID; the report does not stop the request.
        if (model?.restaurantId.isNullOrEmpty()) {
            RestaurantDetailManager.instance.reportSentryForRestaurantIdEmptyError(
                ApplicationMemory.getInstance().getWechatId(),
                model?.shippingType ?: -1
            )
        }
        // The shipping type is sent through toString, so a null model or shipping type sends the
        // text "null" instead of a number.
        val useCase =
            QueryGoodsCategoryUseCase.CategoriesRequest.Builder()
                .setRestaurantId(model?.restaurantId)
                .setSn(model?.sn)
                .setShippingType(model?.shippingType.toString())
                .setRTraceId(model?.rTraceId)
                .setGoodsIdList(goodIds)
                .setGTraceId(if (model != null) model.gTraceId else null).build()
        // The observer enables automatic API error toasts and login handling, and treats every
        // throwable as a server error.
        mGoodsCategoryCase.execute(useCase, object :
            BizResultObserver<RestaurantGoodsCategoryBean, ExtraData?>() {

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

            override fun success(result: BaseResponse2<RestaurantGoodsCategoryBean, ExtraData?>?) {
                // ifEmpty turns an empty category list into null, so the single null check below
                // covers both a missing list and an empty one.
                val categoryList = result?.data?.categories?.ifEmpty { null }
                if (categoryList != null) {
                    //更新商品分类数据
                    view?.updateGoodsCategoryListView(result.data)

                    // The cart ID is handed to the view before the goods request starts; the same
                    // ID is also passed on to every goods list request in the chain.
                    view?.updateCartId(result.data?.cartId)

                    //请求商品信息列表
                    requestGoodsList(result.data?.cartId, categoryList,
                        result.data?.isStorePointsNewStyle == true
                    )

                    //发送 Sentry 监控
                    sendSentryMetrics(
                        RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_CARTID.event,
                        RestaurantSentryMetricsParameter.CART_ID.parameter to result.data?.cartId,
                        RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to useCase.restaurantId,
                        RestaurantSentryMetricsParameter.RTRACE_ID.parameter to useCase.getrTraceId(),
                        RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to useCase.sn,
                        RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to useCase.shippingType
                    )
                    // Returning here keeps the empty-category handling below from also running
                    // after a successful load.
                    return
                }


                // With no categories, loading is ended and the category view is refreshed with no
                // data. The report prefers the response values and falls back to the page model,
                // with shipping type defaulting to 1 here and -1 in the earlier restaurant ID
                // report.
                view?.onLoadingGoodsListComplete()
                //没有分类信息了，通知更新界面数据
                view?.updateGoodsCategoryListView()
                RestaurantDetailManager.instance.reportSentryForCategoriesEmpty(
                    result?.data?.shopId ?: model?.restaurantId,
                    result?.data?.shippingType ?: model?.shippingType ?: 1,
                    result?.data?.sn ?: model?.sn
                )
            }

            // A business error ends loading and clears the categories the same way as an empty
            // result, but sends no Sentry report.
            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<RestaurantGoodsCategoryBean, ExtraData?>?
            ) {
                view?.onLoadingGoodsListComplete()
                //没有分类信息了，通知更新界面数据
                view?.updateGoodsCategoryListView()
            }

            // API failures are handled like business errors; any toast comes from the auto-toast
            // setting above.
            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.onLoadingGoodsListComplete()
                //没有分类信息了，通知更新界面数据
                view?.updateGoodsCategoryListView()
            }

            // onErrorToast is reached only for the one status code that equals
            // ApiStatusCode.ERROR_TOAST.
            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.run {
                    // The toast uses the application context, so it does not depend on the view
                    // still being attached; a null message shows nothing.
                    FTToast.showToast(BaseApplication.getApplication(), this)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }
        })
    }

    companion object {
        const val GOODS_FIRST_PAGE_MAX_COUNT = 6
    }

    /**
     * 请求商品列表
     */
    override fun requestGoodsList(
        cartId: String?, categoryList: List<GoodsCategoryBean>,
        useNewStorePoints: Boolean
    ) {
        //计算首页需要加载到的分类下标
        val index = getFirstPageCategoryListIndex(categoryList)
        //"加载完这个分类后的数据，就满足首页商品显示的最大商品数了"
        val firstPageCategoryList = categoryList.subList(0, index + 1)
        // subList(0, index + 1) includes the category at index. For example, with 5 categories and
        // index 1, the first request covers categories 0 and 1, and the observer later requests 2
        // to 4. The index must be within the list, or subList throws IndexOutOfBoundsException.
        // The full list travels with the request so the observer can find the rest.
        realRequestGoodsList(
            cartId,
            index,
            firstPageCategoryList,
            true,
            categoryList,
            useNewStorePoints)
    }

    /**
     * 请求接口拉取商品列表
     */
    override fun realRequestGoodsList(
        cartId: String?,
        categoryIndex: Int,
        categoryList: List<GoodsCategoryBean>,
        isFirstPage: Boolean,
        allCategoryList: List<GoodsCategoryBean>,
        useNewStorePoints: Boolean
    ) {
        // The page model is read again on each call, so the follow-up request uses whatever model
        // the view holds at that moment.
        val model = view?.getRestaurantGoodsListPageModel()
        // The banner is queried only while isFirstPage is true, which is the initial request or a
        // follow-up after an empty first page.
        val requestEntity = RestaurantGoodsListRequestEntity.Builder()
            .setRestaurantId(model?.restaurantId)
            .setRTraceId(model?.rTraceId)
            .setCartId(cartId)
            .setSn(model?.sn)
            .setCategoryBeanList(categoryList)
            .setGTraceId(model?.gTraceId)
            .setShippingType(model?.shippingType.toString())
            .setGoodsCouponInfoBean(
                view?.getGoodsCouponInfoBean()
            )
            //查询banner
            .setQueryGoodsBanner(isFirstPage)
            .build()
        // Each request gets its own observer. The observer keeps the category index it was given,
        // which it uses to decide whether to chain a further request.
        mAllCategoryGoodsListCase.execute(
            requestEntity,
            QueryFirstPageGoodsListObservable(cartId,
                categoryIndex, this, isFirstPage, allCategoryList, useNewStorePoints)
        )
    }

    /**
     *
     * @Description    商品列表
     */
    private class QueryFirstPageGoodsListObservable(
        private var cartId: String?,
        private val categoryIndex: Int,
        presenter: RestaurantGoodsListPresenter,
        private var isFirstPage: Boolean,
        private var allCategoryList: List<GoodsCategoryBean>,
        private var useNewStorePoints: Boolean
    ) :
        Observer<List<GoodsListViewTypeBean>> {
        /**
         * Holding the presenter weakly lets it be collected while a request is pending; once it is
         * gone, results and errors are dropped.
         */
        private val wr: WeakReference<RestaurantGoodsListPresenter> = WeakReference(presenter)
        private val listStyle: String = GoodsListStyleEnum.NORMAL.style

        /**
         * The Disposable is not kept, so this observer has no handle to cancel its own request.
         */
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(goodsListViewTypeBeans: List<GoodsListViewTypeBean>) {
            // The list is pushed to the view before any chaining, so the first-page goods show
            // while the remaining categories load.
            val goodsListPresenter: RestaurantGoodsListPresenter? = wr.get()
            if (goodsListPresenter != null) {
                //更新首页商品数据
                goodsListPresenter.view?.updateGoodsListView(goodsListViewTypeBeans)
                // Loading completes after the first non-empty result, or on the last request of
                // the chain when no result was shown yet. If the first page comes
                // back empty, isFirstPage stays true and is passed to the follow-up request, so
                // that request also asks for the banner and may end the loading state itself.
                if (isFirstPage && (!CollectionUtils.checkCollectionEmpty(goodsListViewTypeBeans)
                            || categoryIndex >= allCategoryList.size - 1)) {
                    goodsListPresenter.view?.onLoadingGoodsListComplete()
                    // Clearing the flag means the follow-up request skips the banner and will not
                    // end the loading state a second time.
                    isFirstPage = false
                }

                //继续加载其他页数据  如果已加载的是最后的分类，那么可  省略数据加载
                val size = allCategoryList.size
                // The follow-up passes size - 1 as its index, so its own onNext never chains
                // again. For example, with 5 categories and index 1, the second request covers
                // categories 2 to 4 with index 4, and 4 < 4 fails. When the first page already
                // reached the last category, no second request is made.
                if (categoryIndex < size - 1) {
                    goodsListPresenter.realRequestGoodsList(
                        cartId,
                        size - 1,
                        allCategoryList.subList(categoryIndex + 1, size),
                        isFirstPage,
                        allCategoryList,
                        useNewStorePoints
                    )
                }
            }
        }

        /**
         * A failed request ends loading and starts no follow-up, so categories after a failed
         * first page are not fetched.
         */
        override fun onError(e: Throwable) {
            val goodsListPresenter: RestaurantGoodsListPresenter? = wr.get()
            if (goodsListPresenter != null) {
                goodsListPresenter.view?.onLoadingGoodsListComplete()
            }
        }

        /**
         * Nothing happens on completion; loading is ended only in onNext or onError.
         */
        override fun onComplete() {}
    }

    /*****------------------------------------------------------------------------------------------*/
    /*****------------------------------------------------------------------------------------------*/

    /**
     * 启动商品详情页面
     */
    override fun startGoodsDetailPage(
        context: Context,
        pageModel: RestaurantGoodsListPageModel,
        data: GoodsDetailsBean,
        loginCallback: FTLoginResultObserver?
    ) {
        // The request model identifies the goods to load: shipping type, trace IDs, restaurant and
        // cart ID come from the page model, and identity, ID and key come from the tapped item.
        val goodsPageModel = GoodsDetailPageModel.Builder().apply {
            setRequestModel(GoodsDetailRequestModel.Builder().apply {
                shippingType = pageModel.shippingType
                setRTraceId(pageModel.rTraceId)
                setGTraceId(data.gTraceId)
                restaurantId = pageModel.restaurantId
                cartId = pageModel.cartId
                sn = pageModel.sn
                goodsIdentity = data.goodsIdentityType
                goodsId = data.goodsId
                generalKey = data.generalKey
            }.build())

            // The UI model copies what the list already shows for the item (photo, name, prices,
            // tags, description), along with whether orders can be submitted and the prompt to
            // show when they cannot.
            setUiModel(GoodsDetailUIModel.Builder().apply {
                couldSubmitOrder = pageModel.couldCommitOrder
                disableOrderPromptText = pageModel.commitOrderToast
                goodsPhotoUrl = data.photo
                goodsName = data.name
                goodsPrice = data.orderPrice
                goodsPriceColor = data.priceColor
                goodsVipPrice = data.vipPriceTagInfo
                vipExplainInfo = data.vipLimit
                goodsDashPrice = data.displayDashPrice
                setShowEstimated(data.isShowEstimated)
                setEstimatedPrice(data.estimatedPrice)
                goodsDesc = data.goodsDesc
                currency = data.currency
                goodsTags = data.goodsTags
                priceTitle = data.priceTitle
            }.build())
        }.build().apply {
            model = 0
        }
        // The login callback is passed through to the detail page launch.
        goodsPageModel.startGoodsDetailActivity(context, loginCallback)
    }

    /**
     * Created lazily on first use, bound to the presenter's lifecycle owner like the other use
     * cases.
     */
    private val exchangeGoodsUseCase by lazy { ExchangeGoodsUseCase(lifecycleOwnerCompat) }

    /**
     * 请求兑换商品列表
     */
    override fun requestExchangeGoodsListData(exchangeGoodsRequest: ExchangeGoodsRequest) {
        val option = UseCaseExecuteOption<ExchangeGoodsRequest, CouponExchangeGoodsBean, ExtraData>()
        option.request = exchangeGoodsRequest
        // Only the first merchant's product list is used, with null entries removed; the dialog
        // opens whenever that list exists, even if it ends up empty, and a missing merchant or
        // list shows nothing.
        option.onSuccess = {
            it?.data?.merchantList?.firstOrNull()?.productList?.filterNotNull()?.run {
                view?.showExchangeGoodsDialog(this, exchangeGoodsRequest.couponId)
            }
        }
        exchangeGoodsUseCase.ktxExecute2Inner(option)
    }
}

/*
 * Presenter for a goods detail screen: it turns view requests into use case and repository calls,
 * and sends each result back through the attached GoodsDetailV2View. It reaches the view only
 * through the nullable view, so results that arrive while it is null are dropped. Goods detail,
 * evaluation card, recommendations, mini cart, photo feedback and share info each use their own
 * lazily built use case, bound to lifecycleOwnerCompat. Cart add and reduce share one request
 * path, and its success broadcasts the new cart through the ShopCartSubscription singleton.
 * ShopCartObserverImpl, registered in attachView and removed in detachView, receives those
 * broadcasts and refreshes the detail and recommendation views.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import ca.jalvabex.common.R
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductMarketingUseCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductRequestMarketingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.GoodsDetailRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getDetailSizePhotoThumbnail
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivityForLauncher
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2View
import com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoActivity
import com.ca.jalvabex.customer.app.restaurantdetail.view.createShareGoodsPhotoPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository
import com.ca.jalvabex.domain.restaurant.detail.GetGoodsPhotoFeedbackInfoUseCase
import com.ca.jalvabex.domain.restaurant.detail.SubmitGoodsFeedbackReasonUseCase
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean
import com.lxj.xpopup.core.BasePopupView
import jalvabex.common.android.prompt.toast.FTToast

abstract class GoodsDetailV2PresenterImpl : BasePresenter<GoodsDetailV2View>(),
    GoodsDetailV2Presenter {

    /**
     * Each lazy use case or repository reads lifecycleOwnerCompat only on first access, so none is
     * built until its query runs for the first time.
     */
    private val recommendGoodsUseCase by lazy { QueryGoodsDetailRecommendUseCase(lifecycleOwnerCompat) }
    private val mGoodsDetailRepository by lazy { GoodsDetailRepository(lifecycleOwnerCompat) }
    private val mQueryMiniShopCartUseCase by lazy { QueryMiniShopCartUseCase(lifecycleOwnerCompat) }
    private val mQueryGoodsDetailEvaluateCase by lazy { QueryGoodsDetailEvaluateUseCase(lifecycleOwnerCompat) }

    /**
     * One instance backs both photo-feedback use cases below, so the info query and the reason
     * submission go through the same repository.
     */
    private val restaurantGoodsRepository: RestaurantDetailApiRepository by lazy {
        RestaurantDetailApiRepository()
    }
    private val getGoodsPhotoFeedbackInfoUseCase: GetGoodsPhotoFeedbackInfoUseCase by lazy {
        GetGoodsPhotoFeedbackInfoUseCase(
            lifecycleOwnerCompat,
            restaurantGoodsRepository
        )
    }
    private val submitGoodsPhotoFeedbackReasonUseCase: SubmitGoodsFeedbackReasonUseCase by lazy {
        SubmitGoodsFeedbackReasonUseCase(
            lifecycleOwnerCompat,
            restaurantGoodsRepository
        )
    }
    private val productMarketingUseCase by lazy { ProductMarketingUseCase(lifecycleOwnerCompat) }
    /**
     * Built eagerly, unlike the use cases, so attachView and detachView always pass the same
     * instance to register and unregister.
     */
    private val shopCartObserver = ShopCartObserverImpl()
    private val shopCartRepository by lazy { ShopCartRepository(lifecycleOwnerCompat) }
    /**
     * Registers after super.attachView, so a cart broadcast that arrives straight away already
     * finds the view set.
     */
    override fun attachView(view: GoodsDetailV2View?) {
        super.attachView(view)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    /**
     * Unregistering here stops the singleton subscription from keeping this presenter reachable
     * after its view is gone; each attachView needs a matching detachView.
     */
    override fun detachView() {
        super.detachView()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
    }

    /**
     * generalKey and miniShopCartBean are not read here; only request reaches the use case.
     */
    override fun queryShopCartData(
        generalKey: String?,
        miniShopCartBean: MiniShopCartBean?,
        request: QueryMiniShopCartUseCase.RestaurantShopCartRequest
    ) {
        // On success the cart is pushed to the view. onApiError and onBusinessError are empty, so
        // on failure the view keeps whatever mini cart it last showed.
        mQueryMiniShopCartUseCase.execute(
            request,
            object :
                BizResultObserver<MiniShopCartBean, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()

                }

                // Returns true for any throwable, including null.
                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                // A response whose data is null leaves the view untouched rather than passing null
                // on.
                override fun success(result: BaseResponse2<MiniShopCartBean, ExtraData>?) {
                    result?.data?.let { data ->
                        view?.updateMiniShopCart(data)
                    }
                }

                // The error toast applies only when the code equals ApiStatusCode.ERROR_TOAST;
                // other codes return false here.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                // Uses the application context, so the toast does not depend on the current
                // activity still being alive.
                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean = true
                override fun onApiError(code: Int, errMsg: String?, e: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MiniShopCartBean, ExtraData>?
                ) {
                }
            }
        )
    }

    /**
     * The request is null because the use case takes no input. Only onSuccess is set, so a failed
     * call gives the view no callback and, with every toast flag off, shows nothing.
     */
    fun getGoodsPhotoFeedbackInfo() {
        getGoodsPhotoFeedbackInfoUseCase.ktxExecute2Inner(
            UseCaseExecuteOption<Any, GoodsPhotoFeedbackDialogInfoBean, ExtraData>().apply {
                request = null
                // it?.data may be null, and the view receives it as is.
                onSuccess = {
                    view?.showPhotoFeedbackDialog(it?.data)
                }
                supportLogin = false
                apiErrorAutoToast = false
                supportLogin = false
                bizCommonToast = {
                    false
                }
                errorToast = {
                    false
                }
            }
        )
    }

    /**
     * The view gets submitPhotoFeedbackSuccess on success, on business error and on API error
     * alike. Whatever the server returns, the feedback flow goes on in the same way and no error
     * is shown.
     */
    fun submitGoodsPhotoFeedbackReason(reasonRequest: GoodsPhotoFeedbackSubmitRequest) {
        submitGoodsPhotoFeedbackReasonUseCase.ktxExecute2Inner(
            UseCaseExecuteOption<GoodsPhotoFeedbackSubmitRequest, Any, ExtraData>().apply {
                request = reasonRequest
                onSuccess = {
                    view?.submitPhotoFeedbackSuccess()
                }
                businessError = { _, _, _ ->
                    view?.submitPhotoFeedbackSuccess()
                }
                apiError = { _, _, _ ->
                    view?.submitPhotoFeedbackSuccess()
                }
                supportLogin = false
                apiErrorAutoToast = false
                supportLogin = false
                bizCommonToast = {
                    false
                }
                errorToast = {
                    false
                }
            }
        )
    }

    /**
     * 请求商品详情
     */
    override fun queryGoodsDetail(
        context: Context,
        request: GoodsDetailRequest
    ) {
        // The repository sorts the outcome into one callback per case. Some cases still show the
        // goods (rest status, goods status), some only show a dialog, and deletions close the page
        // after the user confirms. onComplete is passed separately, and it lets the view end its
        // loading state.
        mGoodsDetailRepository.requestGoodsDetail(
            request,
            onGetSuccess = { data ->
                view?.updateGoodsDetailData(data)
            },
            onGoodsDeleted = { _: Int, msg: String? ->
                msg?.let {
                    // The dialog is built only when the server sends a message. With a null msg,
                    // nothing is shown and the page stays open.
                    val dialog = it.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _: View?, popupView: BasePopupView? ->
                            popupView?.dismiss()
                            view?.finishActivity()
                        }

                    )
                    dialog?.showDialog()
                }
            },
            onRestaurantDeleted = { _: Int, msg: String? ->
                msg?.let {
                    // The same as the goods-deleted dialog, except the click first dispatches the
                    // REST_AUTO_REFRESH event through AutoRefreshDelegateManager before finishing,
                    // so a restaurant page keyed to that event can refresh once visible.
                    val dialog = it.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _: View?, popupView: BasePopupView? ->
                            popupView?.dismiss()
                            AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("REST_AUTO_REFRESH")
                            view?.finishActivity()
                        }
                    )
                    dialog?.showDialog()
                }
            },
            onRestStatusError = { data ->
                view?.updateGoodsDetailData(data)
                RestaurantStatusDialog(context, data.goodsStatusInfo.title, data.goodsStatusInfo.desc).showDialog()
            },
            onActiveStatusError = { data ->
                data.goodsStatusInfo?.desc?.let { msg ->
                    msg.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _: View?, popupView: BasePopupView? ->
                            popupView?.dismiss()
                            view?.finishActivity()
                        }
                    ).showDialog()
                }
            },
            onOtherStatusError = { data ->
                data.goodsStatusInfo?.desc?.let { msg ->
                    msg.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _: View?, popupView: BasePopupView? ->
                            popupView?.dismiss()
                            view?.finishActivity()
                        }
                    ).showDialog()
                }
            },
            onGoodsStatusError = { data ->
                data.goodsStatusInfo?.let { info ->
                    info.desc?.let {
                        // The goods are still shown after the toast, because updateGoodsDetailData
                        // runs whether or not desc is null.
                        context.showToast(it)
                    }
                }
                view?.updateGoodsDetailData(data)
            },
            onApiError = { _, msg ->
                //处理网络连接错误
                msg?.let {
                    // Only a non-null message is toasted; a null one gives no feedback for the
                    // connection error.
                    msg.showToast()
                }
            },
            onComplete = {
                view?.onLoadGoodsDetailComplete()
            }
        )
    }

    /**
     * 请求商品评价卡片数据
     */
    override fun queryGoodsEvaluateCardData(
        goodsId: String?,
        restaurantId: String?
    ) {
        // Both ids may be null and are passed to the request as they are.
        val request = QueryGoodsDetailEvaluateRequest(goodsId, restaurantId)
        mQueryGoodsDetailEvaluateCase.execute(
            request,
            object :
                BizResultObserver<GoodsDetailEvaluateCardBean, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return false
                }

                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onComplete() {
                    super.onComplete()

                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<GoodsDetailEvaluateCardBean, ExtraData>?
                ) {
                    // Business errors, API errors and success each end in updateGoodsEvaluateView,
                    // so the view always learns the outcome; on failure it gets null.
                    view?.updateGoodsEvaluateView(null)
                }

                override fun success(result: BaseResponse2<GoodsDetailEvaluateCardBean, ExtraData>?) {
                    val categories = result?.data?.categories
                    // Pre-selects the first category so the card opens with a tab chosen, e.g.
                    // categories [A, B] leaves A selected and B as it was. A null or empty list
                    // marks nothing, and a null first element is skipped by the safe call.
                    if (!categories.isNullOrEmpty()) {
                        categories[0]?.isSelected = true
                    }
                    view?.updateGoodsEvaluateView(result?.data)
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                // This is the only query where every toast flag is off and the error cases map to
                // a null view update instead of a message.
                override fun isBizCommonToast(code: Int): Boolean = false
                override fun onApiError(code: Int, errMsg: String?, e: Throwable?) {
                    view?.updateGoodsEvaluateView(null)
                }

            }
        )
    }

    /**
     * 请求菜品推荐
     */
    override fun queryRecommendGoodsData(request: QueryGoodsDetailRecommendUseCase.Request) {
        // Recommendations follow the same pattern as the evaluation card: errors call
        // updateRecommendGoodsView(null), and no toast is shown.
        recommendGoodsUseCase.execute(
            request,
            object :
                BizResultObserver<RecommendGoodsListBean, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return false
                }

                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onComplete() {
                    super.onComplete()

                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RecommendGoodsListBean, ExtraData>?
                ) {
                    view?.updateRecommendGoodsView(null)
                }

                override fun success(result: BaseResponse2<RecommendGoodsListBean, ExtraData>?) {
                    // A null response calls nothing, while a response with null data calls the
                    // view with null. Only the first case differs from the error handlers, which
                    // always call with null.
                    result?.let { data ->
                        view?.updateRecommendGoodsView(data.data)
                    }
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean = false
                override fun onApiError(code: Int, errMsg: String?, e: Throwable?) {
                    view?.updateRecommendGoodsView(null)
                }

            }
        )
    }

    /**
     * 添加到菜品到购物车
     */
    override fun addGoodsToShopCart(
        context: Context,
        generalKey: String?,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?,
        goodsErrorBlock: ((String?) -> Unit)?
    ) {
        // Add and reduce build the same request from the page and the goods, and differ only in
        // the type set before build().
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setAddType()
        val request = builder.build()
        doRequestAddShopCart(context, generalKey, request,addShoCartSuccessBlock,goodsErrorBlock)
    }

    override fun reduceGoodsToShopCart(
        context: Context,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        goodsErrorBlock: ((String?) -> Unit)?
    ){
        // The reduce type is set on the shared builder, so the request differs from an add only in
        // that field.
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setReduceType()
        val request = builder.build()
        // Reduce passes an empty generalKey and no success block. The cart broadcast and alert
        // dialog inside doRequestAddShopCart still run on success, but nothing else is called
        // back.
        doRequestAddShopCart(context, "", request,null,goodsErrorBlock)
    }

    /**
     * 做添加购物车的请求操作
     */
    private fun doRequestAddShopCart(
        context: Context,
        generalKey: String?,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest,
        addShoCartSuccessBlock: (() -> Unit)?,
        goodsErrorBlock: ((String?) -> Unit)?
    ) {
        // The observer is built with the generalKey, restaurant and cart ids, and its
        // configuration lambda sets the three handlers. loginSuccess and loginCanceled belong to
        // the repository call, for when the request needs the user to log in first.
        shopCartRepository.addShopCart(request,
            observer = ShopCartUpdateObserver.createObserver(
                context,
                generalKey,
                request.restaurantId,
                request.cartId
            ) {
                // The lambda's context shadows the method parameter. A goods error reaches
                // goodsErrorBlock only while that context is available and the message is
                // non-empty; otherwise it is dropped.
                handleGoodsError =
                    { context, errorMsg, _, _ ->
                        if (context.isAvailable()) {
                            if (!errorMsg.isNullOrEmpty()) {
                                goodsErrorBlock?.invoke(errorMsg)
                            }
                        }
                    }
                // When the server gives no message, the common server error string is shown
                // instead, so the user always sees some text if the context is still available.
                handleShopCartUpdateApiError = { context, status, msg ->
                    if (context.isAvailable()) {
                        (if (msg.isNullOrEmpty()) context.getString(R.string.common_server_error) else msg).showToast()
                    }
                }
                // Broadcasting goes through ShopCartSubscription, so this presenter's own
                // ShopCartObserverImpl refreshes the page. The key is institutionId when set, so
                // school-meal carts match schoolMealsInstitutionId on the receiving side. The
                // alert dialog and the caller's success block run after the broadcast.
                handleShopCartUpdateSuccess = { context, ext, content, doType ->
                    ShopCartSubscription.getInstance()
                        .notifyAll(
                            MiniShopCartBeanWrapper.create(
                                content,
                                ext
                            ), request.institutionId ?: request.restaurantId
                        )
                    RestaurantDetailManager.instance
                        .showAddOrReduceGoodsAlertDialog(context, ext?.alertMessage)
                    addShoCartSuccessBlock?.invoke()
                }
            },
            loginSuccess = {
                if (context.isAvailable()) {
                    // After login the restaurant page is reopened in single-task mode. If
                    // restaurantId is null, an empty string is passed.
                    RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(
                        context,
                        request.restaurantId ?: ""
                    )
                }
            },
            loginCanceled = {
            }
        )
    }

    /**
     * Copies the cart, sn, restaurant, trace and school-meal fields from pageModel.requestModel.
     * The sku comes from data.goodsId, and the coupon comes from pageModel itself. A null
     * requestModel leaves those fields null, and shippingType then falls back to 1.
     */
    private fun createShopCartRequestBuilder(
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        // The builder is returned unbuilt, so the caller must still set the add or reduce type and
        // call build().
        builder.setCartId(pageModel.requestModel?.cartId)
        builder.setGoodsIdentityType(data.goodsIdentityType)
        builder.setSkuId(data.goodsId)
        builder.setSn(pageModel.requestModel?.sn)
        builder.setRestaurantId(pageModel.requestModel?.restaurantId)
        builder.setShippingType(pageModel.requestModel?.shippingType ?: 1)
        builder.setRTraceId(pageModel.requestModel?.rTraceId)
        builder.setGTraceId(pageModel.requestModel?.gTraceId)
        builder.setCouponId(pageModel.couponId)
        // schoolMealsInstitutionId becomes the request's institutionId, which later decides the
        // broadcast key in the success handler.
        builder.setInstitutionId(pageModel.requestModel?.schoolMealsInstitutionId)
        builder.setDeliveryStartTime(pageModel.requestModel?.schoolMealsDeliveryStartTime)
        builder.setDeliveryEndTime(pageModel.requestModel?.schoolMealsDeliveryEndTime)
        return builder
    }

    /**
     * 分享商品详情
     */
    override fun doShareGoods(
        context: Context,
        fragmentManager: FragmentManager,
        goodsDetailsBean: GoodsDetailsBean,
        shareData: RestaurantShareEntity
    ) {
        // The listener is set before the dialog is shown, so a tap on any share item goes to
        // onShareIntercept.
        val dialog = FTShareDialog()
        dialog.setOnShareItemClickListener(object : OnShareItemClickListener {
            // Every share item leads to the same photo share page; the item that was tapped is not
            // read.
            override fun onShareIntercept(shareItem: ShareItemBean) {
                doShareGoodsPhoto(context.asActivity(), goodsDetailsBean, shareData)
                // dismissAllowingStateLoss lets the dialog close even if the activity state has
                // already been saved while the new page starts.
                dialog.dismissAllowingStateLoss()
            }
        })
        // The dialog is filled from shareData converted by ShareInfoBeanFactory, while the photo
        // share page gets the raw entity.
        val shareInfoBean = ShareInfoBeanFactory.convert(shareData)
        dialog.showShareDialog(fragmentManager, shareInfoBean)
    }

    /**
     * 请求商品分享的model
     */
    override fun queryProductShareInfo(
        goodsId: String?,
        goodsIdentityCode: String?,
        productType: String?
    ) {
        // The silent observer only sets isSupportLogin. Success, business error and API error each
        // call updateGoodsTitleBarView, the errors with null, so the title bar is updated in every
        // outcome.
        productMarketingUseCase.execute(
            ProductRequestMarketingRequest(goodsId, goodsIdentityCode, productType),
            object : SilenceBizResultObserver<RestaurantShareEntity, ExtraData>() {
                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onComplete() {
                    super.onComplete()

                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantShareEntity, ExtraData>?
                ) {
                    view?.updateGoodsTitleBarView(null)
                }

                override fun success(result: BaseResponse2<RestaurantShareEntity, ExtraData>?) {
                    // result or its data may be null, and the view then receives null just as on
                    // error.
                    view?.updateGoodsTitleBarView(result?.data)
                }

                override fun onApiError(code: Int, errMsg: String?, e: Throwable?) {
                    view?.updateGoodsTitleBarView(null)
                }

            }
        )
    }

    /**
     * context.asActivity() may give null, and then the safe-call apply block skips both the
     * thumbnail and the launch.
     */
    private fun doShareGoodsPhoto(
        activity: Activity?,
        goodsDetailsBean: GoodsDetailsBean,
        shareData: RestaurantShareEntity
    ) {
        activity?.apply {
            val thumbnail =
                goodsDetailsBean.getDetailSizePhotoThumbnail(this)
            // The thumbnail is computed with this activity, and together with the page model built
            // from the goods it makes up the new page's input.
            ShareGoodsPhotoActivity.startShareGoodsPhotoActivity(
                this,
                thumbnail,
                goodsDetailsBean.createShareGoodsPhotoPageModel(),
                shareData
            )
        }
    }

    /**
     * 推荐跳转商品属性
     *
     * 跳转商品属性
     */
    override fun startGoodsAttributeActivityFromRecommend(
        manager: FragmentManager,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((callBackModel: GoodAttributesCallBackModel) -> Unit)?
    ) {
        // The tracking call differs from the one in startGoodsDetailActivityFromRecommend only in
        // its last argument, "1" here and "0" there.
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.goodsDetailsClick(
                data.restaurantId,
                data.goodsId,
                data.sourceType,
                "6",
                "1"
            )
        )
        // The request mixes sources: shipping, trace, restaurant, cart, sn and bulk delivery come
        // from the current page's requestModel, while gTraceId, goods identity and goods id come
        // from the recommended item.
        val model = GoodsAttributePageModel.buildNormalModel {
            requestModel = GoodsDetailRequestModel.build {
                // If the page has no request model or shipping type, it falls back to 1, the same
                // default as createShopCartRequestBuilder.
                shippingType = pageModel.requestModel?.shippingType ?: 1
                rTraceId = pageModel.requestModel?.rTraceId
                gTraceId = data.getgTraceId()
                restaurantId = pageModel.requestModel?.restaurantId
                cartId = pageModel.requestModel?.cartId
                sn = pageModel.requestModel?.sn
                bulkDeliveryId = pageModel.requestModel?.bulkDeliveryId
                goodsIdentity = data.goodsIdentityType
                goodsId = data.goodsId
            }
            // Display fields all come from the recommended item, and location is the caller's
            // screen position, passed on unchanged and possibly null.
            uiModel = GoodsAttributeUIModel.build {
                goodsPhotoUrl = data.photo
                goodsName = data.name
                goodsPrice = data.price
                goodsPriceColor = data.priceColor
                goodsVipPrice = data.vipPriceTagInfo
                goodsDashPrice = data.dashPrice
                couldCommitOrder = data.shouldCommitOrder()
                displayCouldCommitOrderMessage = data.commitOrderMessage
                this.location = location
            }
            goodsDetail = data
        }

        // The launch is tied to lifecycleOwnerCompat. finishCallBack receives the attribute page's
        // result model, if one is set.
        model.startGoodsAttributeActivityForLauncher(
            lifecycleOwnerCompat,
            manager,
            finishCallBack
        )
    }


    /**
     * The recommended item is opened as a new detail page. It carries over the current page's
     * context, the recommendation's own goods data and the mini cart passed in.
     */
    override fun startGoodsDetailActivityFromRecommend(
        context: Context,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?
    ) {
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.goodsDetailsClick(
                data.restaurantId,
                data.goodsId,
                data.sourceType,
                "6",
                "0"
            )
        )
        // Unlike the attribute variant, this one takes orderPrice and displayDashPrice and adds
        // generalKey, estimate, description, currency, tags and price title from the item.
        val model = GoodsDetailPageModel.buildModel {
            requestModel = GoodsDetailRequestModel.build {
                shippingType = pageModel.requestModel?.shippingType ?: 1
                rTraceId = pageModel.requestModel?.rTraceId
                gTraceId = data.getgTraceId()
                restaurantId = pageModel.requestModel?.restaurantId
                cartId = pageModel.requestModel?.cartId
                sn = pageModel.requestModel?.sn
                bulkDeliveryId = pageModel.requestModel?.bulkDeliveryId
                goodsIdentity = data.goodsIdentityType
                goodsId = data.goodsId
                generalKey = data.generalKey
            }
            uiModel = GoodsDetailUIModel.build {
                // Ordering is marked as allowed and the disable prompt is cleared on every launch,
                // whatever the item's own commit state.
                couldSubmitOrder = true
                disableOrderPromptText = null
                goodsPhotoUrl = data.photo
                goodsName = data.name
                goodsPrice = data.orderPrice
                goodsPriceColor = data.priceColor
                goodsVipPrice = data.vipPriceTagInfo
                vipExplainInfo = data.vipLimit
                goodsDashPrice = data.displayDashPrice
                showEstimated = data.isShowEstimated
                estimatedPrice = data.estimatedPrice
                goodsDesc = data.goodsDesc
                currency = data.currency
                goodsTags = data.goodsTags
                priceTitle = data.priceTitle
            }

            shopCartData = miniShopCartBean
        }
        // Set after buildModel returns, so it overrides any value the builder gave model.
        model.model = 0
        model.startGoodsDetailActivity(context)
    }

    /**
     * 跳转商品属性
     */
    override fun startGoodsAttributeActivityWithLauncher(
        manager: FragmentManager,
        pageModel: GoodsDetailPageModel,
        data: GoodsDetailsBean,
        recommendGoodsList: RecommendGoodsListBean?,
        finishCallBack: ((callBackModel: GoodAttributesCallBackModel) -> Unit)?,
        location: IntArray?
    ) {
        // Nothing launches when the page has no request model. Otherwise that same request object
        // is handed to the attribute page, not a copy built from its fields.
        pageModel.requestModel?.let { request ->
            val model = GoodsAttributePageModel.buildModel {
                // The page's model value is carried over, unlike the recommend variant, which uses
                // buildNormalModel.
                this.model = pageModel.model
                requestModel = request
                uiModel = GoodsAttributeUIModel.build {
                    goodsPrice = data.orderPrice
                    goodsPriceColor = data.priceColor
                    goodsVipPrice = data.vipPriceTagInfo
                    goodsDashPrice = data.dashPrice
                    goodsName = data.name
                    // The photo is taken from the current page's uiModel, not from data, so it
                    // matches what the detail page is showing.
                    goodsPhotoUrl = pageModel.uiModel?.goodsPhotoUrl
                    couldCommitOrder = data.shouldCommitOrder()
                    displayCouldCommitOrderMessage = data.commitOrderMessage
                    this.location = location
                }
                goodsDetail = data
                recommendData = recommendGoodsList
                // The couponId and the recommendation list go along with the goods, so the
                // attribute page has them without another query.
                couponId = pageModel.couponId
            }
            model.startGoodsAttributeActivityForLauncher(
                lifecycleOwnerCompat,
                manager,
                finishCallBack
            )
        }
    }

    /**
     * Login callback that reopens the restaurant page when login succeeds while the view's context
     * is still available. A cancelled login does nothing.
     */
    private inner class LoginStateChangeListenerImpl :
        CheckLoginUseCase.OnLoginStateChangeListener {
        override fun onLoginSuccess() {
            view?.pageContext?.let { context ->
                if (context.isAvailable()) {
                    RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(
                        view!!.pageContext, view?.restaurantId ?: ""
                    )
                }
            }
        }

        override fun onLoginCancel() {}

    }

    /**
     * Receives every cart broadcast sent through ShopCartSubscription, including those from this
     * presenter's own add and reduce calls.
     */
    inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdate(
            bean: MiniShopCartBeanWrapper?,
            restaurantId: String?
        ) {
            // 只处理当前餐厅或当前学校餐机构的购物车更新
            if (restaurantId != view?.restaurantId && restaurantId != view?.schoolMealsInstitutionId) {
                // Broadcasts for other restaurants or institutions stop here. When both ids are
                // null the check passes, and the view calls below then do nothing if view is null.
                return
            }
            // The same cart is sent to both the detail area and the recommendation list so their
            // counts stay in step. A wrapper with no mini cart changes nothing.
            bean?.miniShopCartBean?.apply {
                view?.updateGoodsDetailByShopCart(this)
                view?.updateRecommendByShopCart(this)

            }
        }

    }


}

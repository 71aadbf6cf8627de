/*
 * Drives the fan-deals goods detail screen by running lazily built use cases and turning each
 * outcome into a call on the attached view, which is read as the nullable `view` at callback time.
 * Each query method copies its request into a use case, then maps success, API error and business
 * error to view updates, dialogs or toasts. Goods detail handling ranks status codes into sellout,
 * finished, goods error and restaurant error cases. Sharing, navigation to other detail pages and
 * order submission start no use case: they open dialogs or activities, or forward to a submit
 * delegate built from the hosting activity.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.presenter

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate

import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_goods.detail.usecase.FanDealsDetailGoodsListRequestModel
import com.ca.jalvabex.customer.app.p_goods.detail.usecase.FanDealsDetailGoodsListUseCase
import com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailIView
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderInterface
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductMarketingUseCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductRequestMarketingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getDetailSizePhotoThumbnail
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.GetGoodsDetailUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoActivity
import com.ca.jalvabex.customer.app.restaurantdetail.view.createShareGoodsPhotoPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository
import com.ca.jalvabex.domain.restaurant.detail.GetGoodsPhotoFeedbackInfoUseCase
import com.ca.jalvabex.domain.restaurant.detail.SubmitGoodsFeedbackReasonUseCase
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean

class FanDealsGoodsDetailPresenter(activity: FragmentActivity) :
    BasePresenter<FanDealsGoodsDetailIView>(), FanDealsGoodsDetailIPresenter, SubmitOrderInterface {

    /**
     * Built eagerly from the constructor's activity, unlike the use cases below; doSubmit and
     * doSubmit2 forward to this one instance.
     */
    private val submitOrderDelegate = SubmitOrderDelegate(
        ActivitySubmitWindowDelegate(activity)
    )
    /**
     * Each use case is created on first access through lazy and bound to lifecycleOwnerCompat from
     * BasePresenter, so one instance is reused by every later call of the same query.
     */
    private val mFanDealsDetailGoodsListUseCase: FanDealsDetailGoodsListUseCase by lazy { FanDealsDetailGoodsListUseCase(lifecycleOwnerCompat) }
    private val mGoodsDetailCase: GetGoodsDetailUseCase by lazy {
        GetGoodsDetailUseCase(
            lifecycleOwnerCompat
        )
    }
    private val mQueryMiniShopCartUseCase: QueryMiniShopCartUseCase by lazy {
        QueryMiniShopCartUseCase(
            lifecycleOwnerCompat
        )
    }
    private val recommendGoodsUseCase: QueryGoodsDetailRecommendUseCase by lazy {
        QueryGoodsDetailRecommendUseCase(
            lifecycleOwnerCompat
        )
    }
    private val mQueryGoodsDetailEvaluateCase: QueryGoodsDetailEvaluateUseCase by lazy {
        QueryGoodsDetailEvaluateUseCase(
            lifecycleOwnerCompat
        )
    }
    private val productMarketingUseCase: ProductMarketingUseCase by lazy {
        ProductMarketingUseCase(lifecycleOwnerCompat)
    }

    /**
     * One repository instance is shared by the photo feedback info and feedback submit use cases
     * below.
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

    /**
     * Copies the incoming model's ids and trace ids into the list request and fixes its source to
     * "GOODS_DETAIL"; a null requestModel still sends a request, with every copied field null.
     */
    override fun queryFanDealsDetaiGoodslList(requestModel: GoodsDetailRequestModel?) {
        val newRequest = FanDealsDetailGoodsListRequestModel(
            requestModel?.restaurantId,
            requestModel?.goodsId,
            "GOODS_DETAIL",
            requestModel?.rTraceId,
            requestModel?.gTraceId,
            requestModel?.fulfillmentType
        )

        mFanDealsDetailGoodsListUseCase.ktxExecute2 {
            this.request = newRequest


            onSuccess = onSuccess@{
                // filterNotNull plus ifEmpty { null } folds a missing list, an empty list and an
                // all-null list into one case: for example [null, null] becomes [] and then null,
                // so the empty view is shown instead of an empty list.
                it?.data?.list?.filterNotNull()?.ifEmpty { null }?.let { list ->
                    view?.updateGoodsListView(list)
                    return@onSuccess
                }
                view?.showEmptyView()
            }

            apiError = { _, _, _ ->
                view?.showErrorView()
            }

            businessError = { _, _, _ ->
                view?.showErrorView()
            }

            // Both toast predicates return false for every input, so failures here reach the user
            // only through showErrorView; queryGoodsDetail instead decides per code.
            errorToast = { false }
            bizCommonToast = { false }

            // The loading view is dismissed in the completer rather than in each outcome branch.
            completer = {
                view?.dismissLoadingView()
            }
        }
    }

    /**
     * Shows no use-case loading indicator and disposes the shared use case before each run; the
     * outcome decides whether the detail is drawn, a toast or dialog is shown, or both.
     */
    override fun queryGoodsDetail(context: Context, goodRequest: GoodsDetailRequest) {
        mGoodsDetailCase.dispose()
        mGoodsDetailCase.setShowLoading(false)
        mGoodsDetailCase.ktxExecute2 {
            request = goodRequest
            onSuccess = onSuccess@{
                val data = it?.data
                // A success response without data is treated like an API error.
                if (data == null) {
                    view?.showErrorView()
                    return@onSuccess
                }
                // Status handling runs only when goodsStatusInfo is present; goodsStatusCode must
                // then be non-null, because the branches below dereference it with !!.
                data.goodsStatusInfo?.run {
                    // Sellout is matched by equality and draws the detail with no message. Later
                    // checks use >= and run in order, so a code goes to the first threshold it
                    // reaches, and reordering them changes which branch wins.
                    if (data.goodsStatusCode == AppConstants.GoodsStatus.SELLOUT.value) {
                        view?.updateGoodDetailData(data)
                        return@onSuccess
                    } else if (data.goodsStatusCode!! >= AppConstants.OtherStatus.OTHER.value) {
                        // At or above OtherStatus.OTHER the status description is shown as a
                        // toast, when present, and the detail is still drawn.
                        this.desc?.let { desc -> context.showToast(desc) }
                        view?.updateGoodDetailData(data)
                        return@onSuccess
                    }

                    // In this branch and the goods-error branch the detail is not drawn; a dialog
                    // is shown only when desc is non-null, and confirming it asks the view to
                    // refresh the page.
                    if (data.goodsStatusCode!! >= AppConstants.ActivityStatus.FINISH.value) {
                        data.goodsStatusInfo?.run {
                            desc?.let {
                                // The clickBlock parameter named view shadows the presenter's
                                // view, so the page refresh must go through
                                // this@FanDealsGoodsDetailPresenter.
                                it.showSingleButtonDialog(
                                    context = context,
                                    clickBlock = { _, view ->
                                        view?.dismiss()
                                        this@FanDealsGoodsDetailPresenter.view?.refreshPage()
                                    }
                                ).showDialog()
                            }
                        }
                    }
                    //菜品状态异常
                    else if (data.goodsStatusCode!! >= AppConstants.GoodsStatus.ERROR.value) {
                        data.goodsStatusInfo?.run {
                            desc?.let {
                                it.showSingleButtonDialog(
                                    context = context,
                                    clickBlock = { _, view ->
                                        view?.dismiss()
                                        this@FanDealsGoodsDetailPresenter.view?.refreshPage()
                                    }
                                ).showDialog()
                            }
                        }
                    }
                    //餐厅状态异常
                    else if (data.goodsStatusCode!! >= AppConstants.RestaurantStatus.ERROR.value) {
                        // For a restaurant status error the detail is drawn first and then the
                        // restaurant status dialog is shown over it with the status title and
                        // description.
                        this@FanDealsGoodsDetailPresenter.view?.updateGoodDetailData(data)
                        RestaurantStatusDialog(
                            context,
                            data.goodsStatusInfo!!.title,
                            data.goodsStatusInfo!!.desc
                        )
                            .showDialog()
                    } else
                        view?.updateGoodDetailData(data)
                    // Every path with status info returns here, so the update below runs only when
                    // goodsStatusInfo is null.
                    return@onSuccess
                }
                view?.updateGoodDetailData(data)
            }
            apiError = { _, _, _ ->
                view?.showErrorView()
            }
            // A deleted restaurant and a deleted goods get a confirm dialog, other business errors
            // a toast of the message. No dialog appears when the message is null.
            businessError = { code, message, result ->
                if (code == AppConstants.RestaurantStatus.DELETED.value) {
                    // Confirming for a deleted restaurant fires the "REST_AUTO_REFRESH"
                    // refresh-when-visible event before finishing the activity, so the refresh is
                    // queued before this page closes.
                    message?.let {
                        it.showSingleButtonDialog(
                            context = context,
                            clickBlock = { _, view ->
                                view?.dismiss()
                                AutoRefreshDelegateManager.instance()
                                    .dispatchRefreshWhenVisibleEvent(
                                        "REST_AUTO_REFRESH"
                                    )
                                this@FanDealsGoodsDetailPresenter.view?.finishActivity()

                            }
                        )?.showDialog()
                    }

                } else if (code == AppConstants.GoodsStatus.DELETED.value) {
                    message?.let {
                        it.showSingleButtonDialog(
                            context = context,
                            clickBlock = { _, view ->
                                view?.dismiss()
                                this@FanDealsGoodsDetailPresenter.view?.refreshPage()
                            }
                        )?.showDialog()
                    }
                } else {
                    message.showToast()
                }
            }
            // Returns false only for the two deleted codes, which get their own dialog above; for
            // example a code equal to GoodsStatus.DELETED gives false, while any other code gives
            // true.
            bizCommonToast = {
                it != AppConstants.RestaurantStatus.DELETED.value && it != AppConstants.GoodsStatus.DELETED.value
            }
            completer = {
                this@FanDealsGoodsDetailPresenter.view?.dismissLoadingView()
            }
        }
    }

    /**
     * Unlike the other queries, it does not dispose the use case before running and handles only
     * success; a response without data leaves the mini cart view unchanged.
     */
    override fun queryShopCartData(miniShopCartRequest: QueryMiniShopCartUseCase.RestaurantShopCartRequest?) {
        mQueryMiniShopCartUseCase.setShowLoading(false)
        mQueryMiniShopCartUseCase.ktxExecute2 {
            request = miniShopCartRequest
            onSuccess = {
                it?.data?.let { data ->
                    view?.updateMiniShopCartView(data)
                }
            }
        }
    }

    /**
     * Either error gives the view null, the same value it gets for a success without data, so the
     * view handles all no-data cases in one place.
     */
    override fun queryRecommendGoodsData(recommendGoodsRequest: QueryGoodsDetailRecommendUseCase.Request?) {
        recommendGoodsUseCase.dispose()
        recommendGoodsUseCase.ktxSilentExecute2 {
            request = recommendGoodsRequest
            onSuccess = {
                view?.updateRecommendGoodsView(it?.data)
            }
            apiError = { _, _, _ ->
                view?.updateRecommendGoodsView(null)
            }
            businessError = { _, _, _ ->
                view?.updateRecommendGoodsView(null)
            }
        }
    }

    /**
     * When no non-null category remains, the view receives null; otherwise the first category is
     * marked selected before the whole response data is passed on.
     */
    override fun queryGoodsEvaluateCardData(evaluateRequest: QueryGoodsDetailEvaluateRequest?) {
        mQueryGoodsDetailEvaluateCase.dispose()

        mQueryGoodsDetailEvaluateCase.ktxSilentExecute2 {
            request = evaluateRequest
            onSuccess = onSuccess@{
                val list = it?.data?.categories?.filterNotNull()?.ifEmpty { null }
                    ?: run {
                        view?.updateGoodsEvaluateView(null)
                        return@onSuccess
                    }
                // filterNotNull builds a new list but keeps the same element objects, so the flag
                // lands in it.data. For categories [null, A, B], A is list[0] and is marked
                // selected.
                list[0].isSelected = true

                view?.updateGoodsEvaluateView(it?.data)
            }
            apiError = { _, _, _ -> view?.updateGoodsEvaluateView(null) }
            businessError = { _, _, _ -> view?.updateGoodsEvaluateView(null) }
        }
    }

    /**
     * Sends no request object; only success is handled, and it opens the feedback dialog with
     * whatever data came back, null included.
     */
    fun getGoodsPhotoFeedbackInfo() {
        getGoodsPhotoFeedbackInfoUseCase.ktxSilentExecute2 {
            request = null
            onSuccess = {
                view?.showPhotoFeedbackDialog(it?.data)
            }
        }
    }

    /**
     * Success, business error and API error all call submitPhotoFeedbackSuccess, so the view
     * cannot tell whether the reason was stored.
     */
    fun submitGoodsPhotoFeedbackReason(reasonRequest: GoodsPhotoFeedbackSubmitRequest) {
        submitGoodsPhotoFeedbackReasonUseCase.ktxSilentExecute2 {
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
        }
    }

    /**
     * The marketing response feeds the title bar; either error passes null, as for a success with
     * no data.
     */
    override fun queryProductShareInfo(productRequestMarketingRequest: ProductRequestMarketingRequest?) {
        productMarketingUseCase.dispose()
        productMarketingUseCase.ktxSilentExecute2 {
            request = productRequestMarketingRequest
            onSuccess = {
                view?.updateGoodsTitleBarView(it?.data)
            }
            apiError = { _, _, _ ->
                view?.updateGoodsTitleBarView(null)
            }
            businessError = { _, _, _ ->
                view?.updateGoodsTitleBarView(null)
            }
        }
    }

    // 分享数据
    override fun doShareGoods(
        context: Context,
        fragmentManager: FragmentManager,
        goodsDetailsBean: GoodsDetailsBean,
        shareData: RestaurantShareEntity
    ) {
        // Every intercepted share item opens the goods photo share page and then closes this
        // dialog; dismissAllowingStateLoss avoids the exception a plain dismiss raises after the
        // fragment state is saved.
        val shareDialog = FTShareDialog()
        shareDialog.setOnShareItemClickListener(object : OnShareItemClickListener {
            override fun onShareIntercept(data: ShareItemBean) {
                doShareGoodsPhoto(context.asActivity(), goodsDetailsBean, shareData)
                shareDialog.dismissAllowingStateLoss()
            }


        })
        // The dialog's content comes from shareData via ShareInfoBeanFactory, not from
        // goodsDetailsBean, which is used only for the photo page.
        shareDialog.showShareDialog(
            fragmentManager,
            ShareInfoBeanFactory.convert(shareData)
        )
    }

    override fun startGoodsDetailActivityFromRecommend(
        context: Context,
        rTraceId: String?,
        data: GoodsDetailsBean,
        miniShopCartBean: MiniShopCartBean?
    ) {
        // Reports the click for the recommended item before its detail page is opened.
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.goodsDetailsClick(
                data.getRestaurantId(),
                data.getGoodsId(),
                data.getSourceType(),
                "6",
                "0"
            )
        )
        // Builds a new detail page for the recommended item, taking the rTraceId from the caller
        // but the gTraceId from the item itself. The UI model allows ordering with no disabled
        // prompt, and the caller's cart snapshot is passed along.
        GoodsDetailPageModel.Builder().setRequestModel(
            GoodsDetailRequestModel.Builder().setShippingType(data.getShippingType())
                .setRTraceId(rTraceId)
                .setGTraceId(data.getgTraceId())
                .setRestaurantId(data.getRestaurantId())
                .setCartId(data.getCartId())
                .setGoodsIdentity(data.getGoodsIdentityType())
                .setGoodsId(data.getGoodsId())
                .setGeneralKey(data.generalKey)
                .build()
        ).setUiModel(
            GoodsDetailUIModel.Builder().setCouldSubmitOrder(true)
                .setDisableOrderPromptText(null)
                .setGoodsPhotoUrl(data.getPhoto())
                .setGoodsName(data.getName())
                .setGoodsPrice(data.getOrderPrice())
                .setGoodsPriceColor(data.getPriceColor())
                .setGoodsVipPrice(data.getVipPriceTagInfo())
                .setVipExplainInfo(data.getVipLimit())
                .setGoodsDashPrice(data.displayDashPrice)
                .setShowEstimated(data.isShowEstimated())
                .setEstimatedPrice(data.estimatedPrice)
                .setGoodsDesc(data.goodsDesc)
                .setCurrency(data.getCurrency())
                .setGoodsTags(data.goodsTags)
                .setPriceTitle(data.priceTitle)
                .build()
        ).setShopCartData(miniShopCartBean)
            .build().apply {
                this.model = 0

            }.startGoodsDetailActivity(context)
    }

    /**
     * Opens the restaurant detail page first and then reports an event when the rTraceId sent with
     * it is null, empty or blank. The check reads it back from the builder, which holds the
     * caller's value.
     */
    override fun startRestaurantDetailActivity(
        context: Context,
        data: GoodsDetailsBean,
        rTraceId: String?,
        gTraceId: String?
    ) {
        val builder = RestaurantDetailPageModel.Builder()
            .setRestaurantId(data.getRestaurantId())
            .setGoodId(data.getGoodsId())
            .setShippingType(data.getShippingType())
            .setRTraceId(rTraceId)
            .setGTraceId(gTraceId)


        RestaurantDetailRoute.instance.startRestaurantDetailActivity(context, builder.build())

        if (builder.rTraceId.isNullOrEmptyOrBlank()) {
            RestaurantDetailReportRTraceIdEmptyEvent.instance
                .reportFanDealsGoodDetailEvent()
        }
    }

    /**
     * asActivity may yield null, for example when the context is not an activity; the share photo
     * page is then not opened and nothing else happens.
     */
    private fun doShareGoodsPhoto(
        activity: Activity?,
        goodsDetailsBean: GoodsDetailsBean,
        shareData: RestaurantShareEntity
    ) {
        activity?.let {
            // The thumbnail and the page model both come from the same goods bean, and shareData
            // is passed through unchanged.
            val thumbnail = goodsDetailsBean.getDetailSizePhotoThumbnail(activity)
            val shareGoodsPhotoPageModel = goodsDetailsBean.createShareGoodsPhotoPageModel()
            ShareGoodsPhotoActivity.startShareGoodsPhotoActivity(
                activity, thumbnail,
                shareGoodsPhotoPageModel, shareData
            )
        }
    }

    /**
     * Order submission is handed to the delegate built at construction, together with the caller's
     * callback.
     */
    override fun doSubmit(
        delegateModule: SubmitOrderDelegateModel,
        callBack: SubmitOrderCallBackDelegate?
    ) {
        submitOrderDelegate.doSubmit(delegateModule, callBack)
    }

    override fun doSubmit2(delegateModule: SubmitOrderDelegateModel) {
        submitOrderDelegate.doSubmit2(delegateModule)
    }
}

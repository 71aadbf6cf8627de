/*
 * Drives a goods-attribute screen. It loads a goods detail and sends each result to view updates,
 * dialogs or toasts. It loads recommended goods, adds or removes them from the shop cart, and
 * opens detail or attribute pages for them. Detail loading goes through GoodsDetailRepository and
 * cart changes go through ShopCartRepository with a ShopCartUpdateObserver. Each cart observer's
 * callbacks call back into the view. One ShopCartObserver instance is shared: attachView registers
 * it, and detachView or a successful submit unregisters it. Every view call goes through view?, so
 * a call made after detach is skipped.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.presenter

import android.content.Context
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesContact
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.GoodsDetailRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getSelectedAttributeList
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendCachedCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import jalvabex.common.android.prompt.toast.FTToast

/**
 * Abstract, so a subclass must supply any contract members not implemented here. The public
 * createShopCartRequest builds the complete add-to-cart request with count, attributes and coupon.
 */
abstract class GoodsAttributesPresenterImpl : BasePresenter<GoodsAttributesContact.View>(),
    GoodsAttributesContact.Presenter {


    /**
     * Created lazily, so it is built with whatever lifecycleOwnerCompat returns on first use. It
     * is protected so subclasses can send cart requests through the same repository.
     */
    protected val shopCartRepository: ShopCartRepository by lazy { ShopCartRepository(lifecycleOwnerCompat) }
    /**
     * Lazy like the cart repository. It is used only by requestGoodsDetail.
     */
    private val goodsDetailRepository: GoodsDetailRepository by lazy {
        GoodsDetailRepository(
            lifecycleOwnerCompat
        )
    }


    /**
     * This one instance is passed to both register and unregister calls, which lets the
     * subscription remove the same object it added.
     */
    private val shopCartObserverImpl: ShopCartUpdateObserverImpl = ShopCartUpdateObserverImpl()

    /**
     * Registers after super.attachView, so a broadcast arriving straight away already finds the
     * view set.
     */
    override fun attachView(view: GoodsAttributesContact.View) {
        super.attachView(view)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserverImpl)
    }

    /**
     * Unregisters the shared observer, so cart broadcasts stop reaching onUpdate once the view is
     * gone.
     */
    override fun detachView() {
        super.detachView()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserverImpl)
    }


    /**
     * Issues one detail request and handles each outcome in its own lambda. Most branches first
     * refresh the view through onUpdateViewWithData and then show a message. On success, a
     * non-null status desc opens a single-button dialog whose click finishes the screen with
     * REFRESH_GOODS_CODE. Sold-out goods only refresh the view. The deleted-goods and
     * deleted-restaurant branches skip the refresh. When a message is null, that branch shows
     * nothing.
     */
    override fun requestGoodsDetail(context: Context, pageModel: GoodsAttributePageModel, isShowLoading: Boolean?) {
        goodsDetailRepository.requestGoodsDetail(
            createQueryGoodsDetailRequest(pageModel),
            onGetSuccess = {
                onUpdateViewWithData(it)
                it.goodsStatusInfo?.desc?.let { message ->
                    message.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _, popupWindow ->
                            popupWindow?.dismiss()
                            view?.finishWithRefresh(GoodsAttributesRoute.REFRESH_GOODS_CODE)
                        }).showDialog()
                }
            },

            onGoodsSellOut = {
                onUpdateViewWithData(it)
            },
            onGoodsDeleted = { errorCode, message ->
                message?.let {
                    // Goods deleted: the view is not refreshed and errorCode is ignored. The
                    // button only closes the attribute dialog.
                    it.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _, popupWindow ->
                            popupWindow?.dismiss()
                            view?.dismissGoodAttributesDialog()
                        })?.showDialog()
                }
            },
            onRestaurantDeleted = { errorCode, message ->
                message?.let {
                    // Restaurant deleted: the button reopens the restaurant page in single-task
                    // mode. A null restaurantId is passed as an empty string.
                    it.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _, popupWindow ->
                            popupWindow?.dismiss()
                            RestaurantDetailRoute.instance
                                .startRestaurantActivitySingleTaskMode(context, pageModel.requestModel.restaurantId ?: "")
                        })?.showDialog()
                }

            },
            onRestStatusError = {
                onUpdateViewWithData(it)
                RestaurantStatusDialog(context, it.goodsStatusInfo.title, it.goodsStatusInfo.desc).showDialog()
            },
            onActiveStatusError = {
                onUpdateViewWithData(it)
                it.goodsStatusInfo?.desc?.let { message ->
                    message.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _, popupWindow ->
                            popupWindow?.dismiss()
                            view?.dismissGoodAttributesDialog()
                        }
                    ).showDialog()
                }
            },
            onOtherStatusError = {
                onUpdateViewWithData(it)
                it.goodsStatusInfo?.desc?.let { message ->
                    message.showSingleButtonDialog(
                        context,
                        null,
                        false,
                        clickBlock = { _, popupWindow ->
                            popupWindow?.dismiss()
                            view?.dismissGoodAttributesDialog()
                        }
                    ).showDialog()
                }
            },

            onGoodsStatusError = {
                onUpdateViewWithData(it)
                it.goodsStatusInfo?.desc?.let { message ->
                    message.showToast()
                }
            },

            onApiError = { errorCode, body ->
                body?.let {
                    // API errors only toast the body when it is non-null. The view keeps its
                    // current data.
                    body.showToast()
                }
            },
            isShowLoading = isShowLoading
        )

    }

    /**
     * Copies the identifying and tracing fields of pageModel.requestModel into the detail request.
     */
    private fun createQueryGoodsDetailRequest(pageModel: GoodsAttributePageModel): GoodsDetailRequest {
        return GoodsDetailRequest.Builder().run {
            setGTraceId(pageModel.requestModel.gTraceId)
            setRTraceId(pageModel.requestModel.rTraceId)
            setGoodsId(pageModel.requestModel.goodsId)
            setRestaurantId(pageModel.requestModel.restaurantId)
            setCartId(pageModel.requestModel.cartId)
            // Source is always the literal "1" here, whatever the page model holds.
            setSource("1")
            setItemId(pageModel.requestModel.itemId)
            setShippingType(pageModel.requestModel.shippingType)
            setSn(pageModel.requestModel.sn)
            setGoodsIdentityCode(pageModel.requestModel.goodsIdentity)
            // The exchange coupon comes from pageModel.couponId, not from requestModel.
            setExCouponId(pageModel.couponId)
            build()
        }
    }

    /**
     * Pushes the same bean to four view updates in this fixed order. Nothing happens when the view
     * is detached.
     */
    private fun onUpdateViewWithData(goods: GoodsDetailsBean) {
        view?.run {
            updateGoodsDetailData(goods)
            updateGoodsPrice(goods)
            updateGoodsAttributesView(goods)
            updateGoodsCartCountView(goods)
        }
    }


    /**
     * Runs the cached recommend use case, seeded with the recommend bean passed in. The observer
     * turns off every automatic toast hook and leaves the error callbacks empty. Only a successful
     * result reaches the view.
     */
    override fun requestRecommendGoodsList(recommend: RecommendGoodsListBean?, pageModel: GoodsAttributePageModel) {
        QueryGoodsDetailRecommendCachedCase(lifecycleOwnerCompat, recommend).execute(createQueryRecommendGoodsRequest(pageModel), object :
            BizResultObserver<RecommendGoodsListBean, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean = false

            override fun isSupportLogin(): Boolean = true

            // Returns true for any throwable, including null.
            override fun isServerError(throwable: Throwable?): Boolean = true

            // A null result is ignored. A non-null result passes its data through unchanged, even
            // if that data is null.
            override fun success(result: BaseResponse2<RecommendGoodsListBean, ExtraData>?) {
                result?.run {
                    view?.updateGoodsRecommendView(data)
                }
            }

            // Uses the application context, so this toast does not depend on the view still being
            // attached.
            override fun onErrorToast(msg: String?) {
                msg?.let {
                    FTToast.showToast(BaseApplication.getApplication(), it)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean = false

            override fun isErrorToast(code: Int): Boolean = false

            // Empty, so API errors produce no UI for recommendations.
            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {}

            // Business errors are likewise dropped silently.
            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<RecommendGoodsListBean, ExtraData>?
            ) {}
        })
    }

    /**
     * Only cart, restaurant, goods and shipping type are sent. Trace ids and coupon are not part
     * of this request.
     */
    private fun createQueryRecommendGoodsRequest(pageModel: GoodsAttributePageModel): QueryGoodsDetailRecommendUseCase.Request {
        return QueryGoodsDetailRecommendUseCase.Request(
            pageModel.requestModel.cartId,
            pageModel.requestModel.restaurantId,
            pageModel.requestModel.goodsId,
            pageModel.requestModel.shippingType
        )
    }


    /** =========================================================================================================================================================
     *  添加购物车相关
     ========================================================================================================================================================= */
    private fun addGoodsToShopCart(context: Context, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest) {
        // Sends the request with the normal observer built from the request's restaurant and cart
        // ids. If a login is needed and succeeds, the restaurant page is reopened instead of
        // retrying. Cancelling the login does nothing.
        shopCartRepository.addShopCart(request,
            createNormalAddShopCartObserver(context, request.restaurantId, request.cartId),
            loginSuccess = {
                RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(context, request.restaurantId ?: "")
            }, loginCanceled = {})
    }

    /**
     * Shares the common builder fields and marks the request as an add. No count or attributes are
     * set, unlike createShopCartRequest.
     */
    override fun addRecommendGoodsToShopCart(
        context: Context,
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean
    ) {
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setAddType()

        addGoodsToShopCart(context, builder.build())
    }

    override fun reduceRecommendGoodsToShopCart(
        context: Context,
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean
    ) {
        val builder = createShopCartRequestBuilder(pageModel, data)
        // Same request as the add path, marked as a reduce instead. Both paths use the normal
        // observer.
        builder.setReduceType()
        addGoodsToShopCart(context, builder.build())
    }

    /**
     * Builds the fields shared by every cart request. skuId comes from data.goodsId, while cart,
     * sn, restaurant, shipping and trace ids come from the page model.
     */
    private fun createShopCartRequestBuilder(
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        val builder = DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
        builder.setCartId(pageModel.requestModel.cartId)
        builder.setGoodsIdentityType(data.goodsIdentityType)
        builder.setSkuId(data.goodsId)
        builder.setSn(pageModel.requestModel.sn)
        builder.setRestaurantId(pageModel.requestModel.restaurantId)
        builder.setShippingType(pageModel.requestModel.shippingType)
        builder.setRTraceId(pageModel.requestModel.rTraceId)
        builder.setGTraceId(pageModel.requestModel.gTraceId)

        return builder
    }

    /**
     * Uses an empty general key and handles only the API-error callback, which toasts a non-null
     * message.
     */
    override fun createNormalAddShopCartObserver(context: Context, restaurantId: String?, cartId: String?): ShopCartUpdateObserver {
        return ShopCartUpdateObserver.createObserver(context, _generalKey = "", restaurantId = restaurantId, cartId = cartId) {
            handleShopCartUpdateApiError = { _, errorCode, errorMessage ->
                errorMessage?.let { it.showToast() }
            }
        }
    }

    override fun createSubmitUpdateShopCartObserver(
        context: Context,
        restaurantId: String?,
        cartId: String?,
        couponId: String?
    ): ShopCartUpdateObserver {
        // Read once, when the observer is created. It is null if the view is already detached at
        // that moment.
        val generalKey: String? = view?.getGoodsGeneralKey()

        // On success, the presenter unregisters its own observer before notifyAll, so it does not
        // receive the broadcast it triggers. The result code is COUPON_EXCHANGE_SUCCESS when
        // couponId has non-blank text and SHOP_CART_ADD_SUCCESS otherwise; a couponId of "  "
        // gives SHOP_CART_ADD_SUCCESS. If the alert dialog reports it was shown, finishing waits
        // for its callback. Otherwise the screen finishes at once, so each path finishes once.
        return ShopCartUpdateObserver.createObserver(
            _context = context,
            _generalKey = generalKey,
            restaurantId = restaurantId,
            cartId = cartId,
            block = {
                handleShopCartUpdateSuccess = { ctx, data, cKey, rKey ->
                    ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserverImpl)
                    ShopCartSubscription.getInstance().notifyAll(
                        MiniShopCartBeanWrapper.create(cKey, data),
                        restaurantId
                    )
                    val code = if (couponId.isNotNullOrEmptyOrBlank()) GoodsAttributesRoute.COUPON_EXCHANGE_SUCCESS
                    else GoodsAttributesRoute.SHOP_CART_ADD_SUCCESS
                    val hasAlert = RestaurantDetailManager.instance.showAddOrReduceGoodsAlertDialog(ctx, data?.alertMessage) {
                        // Reads view again inside the alert callback, because the dialog can be
                        // dismissed after the view has detached.
                        val v = view
                        if (v != null) {
                            v.finishWithRefresh(code, cKey, view?.getGoodsId(), true)
                        }
                    }

                    if (!hasAlert) {
                        // No alert was shown, so the screen finishes straight away with the same
                        // arguments as the alert path.
                        view?.finishWithRefresh(code, cKey, view?.getGoodsId(), true)
                    }
                }

                handleShopCartUpdateApiError = { _, errorCode, errorMessage ->
                    errorMessage?.let {
                        // Submit API errors only toast a non-null message. The screen stays open.
                        it.showToast()
                    }
                }

                handleGoodsError = { context, message, goodsId, cKey ->
                    showGoodsErrorDialog(context, message)
                }

                handleBeyondCategoryLimitError = { context, message, goodsId, cKey ->
                    message?.let {
                        // Category-limit errors: the button re-requests the mini shop cart for
                        // this cart and restaurant, then closes the attribute dialog.
                        it.showSingleButtonDialog(
                            context,
                            clickBlock = { _, popupWindow ->
                                popupWindow?.dismiss()
                                ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
                                view?.dismissGoodAttributesDialog()
                            }
                        )?.showDialog()
                    }
                }

            })
    }

    /**
     * A null message shows nothing and leaves the attribute dialog open. Otherwise the button
     * closes the attribute dialog before dismissing the popup.
     */
    private fun showGoodsErrorDialog(context: Context, message: String?) {
        message?.let {
            it.showSingleButtonDialog(
                context,
                clickBlock = { _, popupWindow ->
                    view?.dismissGoodAttributesDialog()
                    popupWindow?.dismiss()
                }
            )?.showDialog()
        }
    }


    /**
     * Builds the detail page from the current page's ids and the clicked bean. The trace id and
     * goods identity come from data. Price uses orderPrice and displayDashPrice. couldSubmitOrder
     * is always true and the disable prompt is cleared.
     */
    override fun startGoodsDetailPage(
        context: Context,
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean
    ) {

        val detailPageModel = GoodsDetailPageModel.Builder().run {
            requestModel = GoodsDetailRequestModel.Builder().run {
                shippingType = pageModel.requestModel.shippingType
                rTraceId = pageModel.requestModel.rTraceId
                gTraceId = data.gTraceId
                restaurantId = pageModel.requestModel.restaurantId
                cartId = pageModel.requestModel.cartId
                sn = pageModel.requestModel.sn
                bulkDeliveryId = pageModel.requestModel.bulkDeliveryId
                goodsIdentity = data.goodsIdentityType
                goodsId = data.goodsId
                generalKey = data.generalKey
                build()
            }
            uiModel = GoodsDetailUIModel.Builder().run {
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
                build()
            }
            build()
        }
        detailPageModel.model = 0
        detailPageModel.startGoodsDetailActivity(context)
    }

    /**
     * Builds an attribute page for the clicked goods. Unlike the detail page, price uses price and
     * dashPrice, and no generalKey is set.
     */
    override fun startGoodsAttributePage(
        manager: FragmentManager,
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean
    ) {
        val attributeModel = GoodsAttributePageModel.buildNormalModel {
            requestModel = GoodsDetailRequestModel.Builder().run {
                shippingType = pageModel.requestModel.shippingType
                rTraceId = pageModel.requestModel.rTraceId
                gTraceId = data.gTraceId
                restaurantId = pageModel.requestModel.restaurantId
                cartId = pageModel.requestModel.cartId
                sn = pageModel.requestModel.sn
                bulkDeliveryId = pageModel.requestModel.bulkDeliveryId
                goodsIdentity = data.goodsIdentityType
                goodsId = data.goodsId
                build()
            }
            uiModel = GoodsAttributeUIModel.build {
                goodsPhotoUrl = data.photo
                goodsName = data.name
                goodsPrice = data.price
                goodsPriceColor = data.priceColor
                goodsVipPrice = data.vipPriceTagInfo
                goodsDashPrice = data.dashPrice
                // Both commit flags are copied from the current page's uiModel and become null
                // when that uiModel is null.
                couldCommitOrder = pageModel.uiModel?.couldCommitOrder
                displayCouldCommitOrderMessage = pageModel.uiModel?.displayCouldCommitOrderMessage
            }
            // Passes the whole bean along as well as the derived request and UI models.
            goodsDetail = data
        }

        // Opened with the fragment manager passed in.
        attributeModel.startGoodsAttributeActivity(lifecycleOwnerCompat, manager)
    }

    /**
     * An inner class, so onUpdate can reach the presenter's view. It applies only broadcasts whose
     * restaurant id equals the view's. When both ids are null they match, but a detached view then
     * skips the update anyway.
     */
    inner class ShopCartUpdateObserverImpl : ShopCartObserver {
        override fun onUpdate(bean: MiniShopCartBeanWrapper?, restaurantId: String?) {
            if (restaurantId == view?.getRestaurantId()) {
                view?.updateRecommendWithShopCart(bean?.miniShopCartBean)
            }
        }
    }


    /**
     * Starts from the shared builder and adds count, item id, selected attributes, coupon and the
     * school-meal institution and delivery window.
     */
    fun createShopCartRequest(pageModel: GoodsAttributePageModel, data: GoodsDetailsBean, count: Int): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest {
        val builder = createShopCartRequestBuilder(pageModel, data)
        builder.setCount(count)
        builder.setItemId(pageModel.requestModel.itemId)
        builder.setAttrInfos(data.getSelectedAttributeList())
        builder.setCouponId(pageModel.couponId)
        builder.setInstitutionId(pageModel.requestModel.schoolMealsInstitutionId)
        builder.setDeliveryStartTime(pageModel.requestModel.schoolMealsDeliveryStartTime)
        builder.setDeliveryEndTime(pageModel.requestModel.schoolMealsDeliveryEndTime)
        // Replaces the page model's restaurant id set by the shared builder with the one on the
        // goods bean.
        builder.setRestaurantId(data.restaurantId)
        return builder.build()
    }

}

/*
 * Serves a list of recommended goods shown on a restaurant review page. It loads those goods and
 * the cart id through lazily built use cases, and turns user actions into cart changes or into
 * opening the goods attribute and goods detail pages. Each request copies the restaurant id,
 * shipping type, cart id, sn and trace id from the EvaluateRecommendGoodsModule passed in. Results
 * go back through the attached view, which can be null, so every view call is null-safe. Adding
 * and reducing share one request builder, one repository call and one observer, and only the
 * operation type set on the builder differs.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateRecommendAndCollocationGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.usecase.EvaluateRecommendAndCollocationGoodsRequest
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.usecase.EvaluateRecommendAndCollocationGoodsUseCase
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.EvaluateRecommendGoodsIView
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivityForLauncher
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantCardIdRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantCartIdUseCase
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule
import com.ca.jalvabex.model.restaurant.evaluate.SourcePageType

class EvaluateRecommendGoodsPresenter :
    BasePresenter<EvaluateRecommendGoodsIView>(),
    EvaluateRecommendGoodsIPresenter {


    /**
     * Built on the first cart change and bound to lifecycleOwnerCompat, so its work follows that
     * lifecycle; adding and reducing both go through this one instance.
     */
    protected val shopCartRepository: ShopCartRepository by lazy { ShopCartRepository(lifecycleOwnerCompat) }
    /**
     * Like restaurantCartIdUseCase below, this is created on first use, so a presenter that never
     * loads goods never builds it.
     */
    private val recommendAndCollocationGoodsUseCase: EvaluateRecommendAndCollocationGoodsUseCase by lazy {
        EvaluateRecommendAndCollocationGoodsUseCase(
            lifecycleOwnerCompat
        )
    }
    private val restaurantCartIdUseCase: QueryRestaurantCartIdUseCase by lazy {
        QueryRestaurantCartIdUseCase(
            lifecycleOwnerCompat
        )
    }

    /**
     * Loads recommended and collocation goods for the review page, tagging the request with
     * SourcePageType.REVIEW. Every outcome ends in one of two view calls: the goods list, or the
     * empty view for failures and for results with no recommended goods.
     */
    override fun requestRecommendAndCollocationGoods(pageModel: EvaluateRecommendGoodsModule) {
        val request = EvaluateRecommendAndCollocationGoodsRequest(
            pageModel?.restaurantId,
            pageModel?.shippingType.toString(),
            pageModel?.cartId,
            pageModel?.sn,
            pageModel?.goodsList?.toMutableList(),
            SourcePageType.REVIEW.type
        )
        recommendAndCollocationGoodsUseCase.ktxExecute2Inner(UseCaseExecuteOption<EvaluateRecommendAndCollocationGoodsRequest, EvaluateRecommendAndCollocationGoodsBean, ExtraData>().apply {
            this.request = request
            onSuccess = {
                val data = it?.data as EvaluateRecommendAndCollocationGoodsBean?
                if (data?.recommendGoodsBean.isNullOrEmpty()) {
                    view?.showEmptyView()
                } else {
                    view?.updateRecommendAndCollocationGoods(data)
                }
            }

            // A network failure and a business error both fall back to the empty view, so the user
            // sees the same screen for either.
            apiError = { code: Int?, message: String?, throwable: Throwable? ->
                view?.showEmptyView()
            }

            businessError = { code: Int?, message: String?, bizRtnDataT: BaseResponse2<EvaluateRecommendAndCollocationGoodsBean, ExtraData>? ->
                view?.showEmptyView()
            }
            // Login handling and the automatic error toast are turned off together with the custom
            // toasts below, so a failure shows only as the empty view.
            supportLogin = false
            apiErrorAutoToast = false
            // 业务上直接处理，屏蔽掉错误提示Toast
            this.supportLogin = false

            // 自定义业务异常的提示处理
            this.bizCommonToast = { false }

            // 自定义错误消息的提示处理
            this.errorToast = { false }
        })
    }


    /**
     * Fetches the cart id for this restaurant and shipping type and passes it to the view, which
     * can receive null. Only success is handled, and with all toasts off a failure leaves the view
     * unchanged.
     */
    override fun requestRestaurantCartId(pageModel: EvaluateRecommendGoodsModule) {
        val request = ChRestaurantCardIdRequest(pageModel?.shippingType?.toString(), pageModel?.restaurantId)
        restaurantCartIdUseCase.ktxExecute2Inner(UseCaseExecuteOption<ChRestaurantCardIdRequest, String, ExtraData>().apply {
            this.request = request
            onSuccess = {
                view?.updateMiniShopCartId(it?.data as String?)
            }
            this.supportLogin = false
            apiErrorAutoToast = false
            // 业务上直接处理，屏蔽掉错误提示Toast
            this.supportLogin = false

            // 自定义业务异常的提示处理
            this.bizCommonToast = { false }

            // 自定义错误消息的提示处理
            this.errorToast = { false }
        })
    }

    /**
     * The tap location goes only into the add path, where the success observer passes it to the
     * view's add animation.
     */
    override fun addGoodsToShopCart(
        context: Context,
        pageModel: EvaluateRecommendGoodsModule,
        data: GoodsDetailsBean,
        location: IntArray
    ) {
        //加入购物车
        createShopCartRequestBuilder(pageModel, data).apply {
            // The type is set on the builder before build(), so the request that reaches
            // changeGoodsToShopCart is marked as an add.
            setAddType()
            changeGoodsToShopCart(context, build(), location)
        }
    }

    /**
     * No location is passed here, so the observer later calls view.addGoodAnim(null) after a
     * successful reduce.
     */
    override fun reduceGoodsToShopCart(
        context: Context,
        pageModel: EvaluateRecommendGoodsModule,
        data: GoodsDetailsBean
    ) {
        //减购物车
        createShopCartRequestBuilder(pageModel, data).apply {
            setReduceType()
            changeGoodsToShopCart(context, build())
        }
    }

    /**
     * Opens the attribute picker for goods that need options chosen. The picked result comes back
     * through finishCallBack, and the launcher is tied to lifecycleOwnerCompat and the given
     * FragmentManager.
     */
    override fun startGoodsAttributeActivity(
        manager: FragmentManager,
        pageModel: EvaluateRecommendGoodsModule,
        data: GoodsDetailsBean,
        location: IntArray,
        finishCallBack: (GoodAttributesCallBackModel) -> Unit
    ) {
        val model = GoodsAttributePageModel.buildNormalModel {
            // Shipping type falls back to 1 when the page model has none, as in
            // goToGoodDetailActivity and createShopCartRequestBuilder. Unlike the detail page, no
            // generalKey is set here.
            requestModel = GoodsDetailRequestModel.Builder()
                .setShippingType(pageModel?.shippingType ?: 1)
                .setRTraceId(pageModel?.rTraceId)
                .setGTraceId(data.getgTraceId())
                .setRestaurantId(pageModel?.restaurantId)
                .setCartId(pageModel?.cartId)
                .setSn(pageModel?.sn)
                .setGoodsIdentity(data.goodsIdentityType)
                .setGoodsId(data.goodsId)
                .build()
            uiModel = GoodsAttributeUIModel.build {
                goodsPhotoUrl = data.photo
                goodsName = data.name
                // Takes data.price, while the detail page shows data.orderPrice.
                goodsPrice = data.price
                goodsPriceColor = data.priceColor
                goodsVipPrice = data.vipPriceTagInfo
                goodsDashPrice = data.dashPrice
                // The attribute page is told whether ordering is allowed from the goods data,
                // as is the detail page.
                couldCommitOrder = data.shouldCommitOrder()
                displayCouldCommitOrderMessage = data.commitOrderMessage
                // The tap location is carried into the attribute page's UI model.
                this.location = location
            }
            goodsDetail = data
        }
        model.startGoodsAttributeActivityForLauncher(lifecycleOwnerCompat, manager, finishCallBack)
    }

    /**
     * Opens the goods detail page with the same request fields as the attribute page plus
     * generalKey. The UI model is filled from the goods bean, so the page can show prices, tags
     * and the order prompt from this bean.
     */
    override fun goToGoodDetailActivity(context: Context, pageModel: EvaluateRecommendGoodsModule, data: GoodsDetailsBean) {
        val model = GoodsDetailPageModel.Builder().apply {
            requestModel = GoodsDetailRequestModel.Builder()
                .setShippingType(pageModel?.shippingType ?: 1)
                .setRTraceId(pageModel?.rTraceId)
                .setGTraceId(data.getgTraceId())
                .setRestaurantId(pageModel?.restaurantId)
                .setCartId(pageModel?.cartId)
                .setSn(pageModel?.sn)
                .setGoodsIdentity(data.goodsIdentityType)
                .setGoodsId(data.goodsId)
                .setGeneralKey(data.generalKey)
                .build()
            uiModel = GoodsDetailUIModel.Builder()
                .setCouldSubmitOrder(data.shouldCommitOrder())
                .setDisableOrderPromptText(data.commitOrderMessage)
                .setGoodsPhotoUrl(data.photo)
                .setGoodsName(data.name)
                .setGoodsPrice(data.orderPrice)
                .setGoodsPriceColor(data.priceColor)
                .setGoodsVipPrice(data.vipPriceTagInfo)
                .setVipExplainInfo(data.vipLimit)
                .setGoodsDashPrice(data.displayDashPrice)
                .setShowEstimated(data.isShowEstimated)
                .setEstimatedPrice(data.estimatedPrice)
                .setGoodsDesc(data.goodsDesc)
                .setCurrency(data.currency)
                .setGoodsTags(data.goodsTags)
                .setPriceTitle(data.priceTitle)
                .build()
        }.build()
        // model is set on the built page model, after build() and before the page starts, so it is
        // part of what startGoodsDetailActivity receives.
        model.model = 0
        model.startGoodsDetailActivity(context)
    }

    /**
     * Both add and reduce go through addShopCart; the type already set on the request decides
     * which change is made. The observer reports success or API errors. The third argument opens
     * the restaurant page in single-task mode, using an empty id when restaurantId is null; the
     * fourth argument does nothing.
     */
    private fun changeGoodsToShopCart(
        context: Context,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest,
        location: IntArray? = null
    ) {
        shopCartRepository.addShopCart(
            request,
            createNormalAddShopCartObserver(context, request.restaurantId, request.cartId, location),
            {
            RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(
                context,
                request.restaurantId ?: ""
            )
        },
            {}
        )
    }

    /**
     * Builds the observer for a cart change, keyed by restaurantId and cartId. Success and API
     * error are the only handlers it sets.
     */
    fun createNormalAddShopCartObserver(
        context: Context,
        restaurantId: String?,
        cartId: String?,
        location: IntArray? = null
    ): ShopCartUpdateObserver {
        return ShopCartUpdateObserver.createObserver(context, "", restaurantId, cartId) {
            // On success, subscribers are first notified with a wrapper of the cart data for this
            // restaurantId. Then the alert dialog gets the response's alertMessage, and the stored
            // location goes to the view's animation.
            handleShopCartUpdateSuccess = { curContext, responseData, businessDataBean, lastImg ->
                ShopCartSubscription.getInstance()
                    .notifyAll(MiniShopCartBeanWrapper.create(businessDataBean, responseData), restaurantId)

                RestaurantDetailManager.instance
                    .showAddOrReduceGoodsAlertDialog(curContext, responseData?.alertMessage)
                view?.addGoodAnim(location)
            }
            // Only the message is used; a null message shows no toast.
            handleShopCartUpdateApiError = { _, _, errorMessage ->
                errorMessage?.let { showToast(it) }
            }

        }
    }

    /**
     * Holds the fields shared by add and reduce; callers set the operation type and call build().
     * goodsId is sent as the sku id, and shipping type defaults to 1 when pageModel or its
     * shippingType is null.
     */
    private fun createShopCartRequestBuilder(
        pageModel: EvaluateRecommendGoodsModule?,
        data: GoodsDetailsBean
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        return DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
            .setCartId(pageModel?.cartId)
            .setGoodsIdentityType(data.goodsIdentityType)
            .setSkuId(data.goodsId)
            .setSn(pageModel?.sn)
            .setRestaurantId(pageModel?.restaurantId)
            .setShippingType(pageModel?.shippingType ?: 1)
            .setRTraceId(pageModel?.rTraceId)
    }
}

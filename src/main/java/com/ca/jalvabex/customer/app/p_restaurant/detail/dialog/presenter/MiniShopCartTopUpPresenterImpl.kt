/*
 * Turns the top-up dialog's page model and a goods bean into cart, attribute and detail requests.
 * Add and reduce share one request builder, differ only in type and location, and are sent through
 * a lazily created ShopCartRepository. A successful change is broadcast on ShopCartSubscription,
 * raises an alert dialog and, for adds that carry a location, asks the view to animate. The
 * attribute and detail actions instead build page models and launch those screens.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.toInt2

import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesCallBackModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.MiniShopCartTopUpView
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.MiniShopCartTopUpDialogFragmentModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartRepository
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.ShopCartUpdateObserver
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributeUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivity
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute

class MiniShopCartTopUpPresenterImpl : BasePresenter<MiniShopCartTopUpView>(),
        MiniShopCartTopUpPresenter {

    /**
     * Built on first add or reduce from the lifecycleOwnerCompat current at that moment, then
     * reused for every later cart change of this presenter.
     */
    protected  val shopCartRepository: ShopCartRepository by lazy {
        ShopCartRepository(lifecycleOwnerCompat)
    }

    override fun addGoodsToShopCart(
        context: Context,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
        location: IntArray?
    ) {
        // Only the add path forwards location, which the success handler needs for the add
        // animation.
        val shopCartRequest = createShopCartRequestBuilder(pageModel, data)
            .setAddType()
            .setShowType(pageModel?.showType)
            .build()

        changeGoodsToShopCart(context, shopCartRequest, location)
    }

    override fun reduceGoodsToShopCart(
        context: Context,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean
    ) {
        val shopCartRequest = createShopCartRequestBuilder(pageModel, data)
            .setReduceType()
            .setShowType(pageModel?.showType)
            .build()
        // No location is passed, so the default null means a successful reduce shows no add
        // animation.
        changeGoodsToShopCart(context, shopCartRequest)
    }

    override fun startGoodsAttributeActivity(
        manager: FragmentManager,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)?
    ) {
        // Every pageModel-derived value is null when pageModel is null, except shippingType, which
        // first goes through toInt2 with argument 1.
        val model = GoodsAttributePageModel.buildNormalModel {
            requestModel = GoodsDetailRequestModel.Builder()
                .setShippingType(pageModel?.shippingType.toInt2(1))
                .setRTraceId(pageModel?.rTraceId)
                .setGTraceId(data.gTraceId)
                .setRestaurantId(pageModel?.restaurantId)
                .setCartId(pageModel?.cartId)
                .setSn(pageModel?.snId)
                .setGoodsIdentity(data.goodsIdentityType)
                .setGoodsId(data.goodsId)
                .build()
            uiModel = GoodsAttributeUIModel.build {
                goodsPhotoUrl = data.photo
                goodsName = data.name
                goodsPrice = data.price
                goodsPriceColor = data.priceColor
                goodsVipPrice = data.vipPriceTagInfo
                goodsDashPrice = data.dashPrice
                // The commit flag comes from the bean here, whereas the detail page below is
                // always given true.
                couldCommitOrder = data.shouldCommitOrder()
                displayCouldCommitOrderMessage = data.commitOrderMessage
                // The qualifier is required: the parameter location shadows the builder's
                // property, so a bare name on the left would target the read-only parameter.
                this.location = location
            }
            // The whole bean is handed on along with the fields copied from it above.
            goodsDetail = data
        }
        model.startGoodsAttributeActivity(
            lifecycleOwnerCompat,
            manager,
            finishCallBack
        )
    }

    override fun goToGoodDetailActivity(
        context: Context,
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean
    ) {
        // Compared with the attribute request, this one also sends generalKey, and the UI uses
        // orderPrice and displayDashPrice instead of price and dashPrice.
        val model = GoodsDetailPageModel.Builder()
            .setRequestModel(
                GoodsDetailRequestModel.Builder()
                    .setShippingType(pageModel?.shippingType.toInt2(1))
                    .setRTraceId(pageModel?.rTraceId)
                    .setGTraceId(data.gTraceId)
                    .setRestaurantId(pageModel?.restaurantId)
                    .setCartId(pageModel?.cartId)
                    .setSn(pageModel?.snId)
                    .setGoodsIdentity(data.goodsIdentityType)
                    .setGoodsId(data.goodsId)
                    .setGeneralKey(data.generalKey)
                    .build()
            )
            .setUiModel(
                GoodsDetailUIModel.Builder()
                    .setCouldSubmitOrder(true)
                    .setDisableOrderPromptText(null)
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
            )
            .build()
        model.model = 0
        model.startGoodsDetailActivity(context)
    }

    /**
     * The single path for both add and reduce; location defaults to null, which disables the add
     * animation on success.
     */
    private fun changeGoodsToShopCart(
        context: Context,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest,
        location: IntArray? = null
    ) {
        // Besides the request and the observer, the repository receives a lambda that reopens the
        // restaurant screen in single-task mode and an empty lambda that does nothing.
        shopCartRepository.addShopCart(
            request,
            createNormalAddShopCartObserver(context, request.restaurantId, request.cartId, location),
            {
                // A null restaurantId is turned into an empty string by orEmpty before routing.
                RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(context, request.restaurantId.orEmpty())
            },
            {}
        )
    }

    /**
     * 创建正常加购一次性逻辑
     */
    fun createNormalAddShopCartObserver(
        context: Context,
        restaurantId: String?,
        cartId: String?,
        location: IntArray? = null
    ): ShopCartUpdateObserver {
        // Each call builds a new observer that captures the given context, ids and location, so no
        // handler state is shared between requests.
        return ShopCartUpdateObserver.createObserver(context, "", restaurantId, cartId) {
            // Handlers run in this order: broadcast a wrapper of hitCartId and model to
            // subscribers keyed by restaurantId, show the alert for model?.alertMessage, then
            // animate only if a location was given and the view is still attached.
            handleShopCartUpdateSuccess = { innerContext, model, hitCartId, eventId ->
                ShopCartSubscription.getInstance().notifyAll(MiniShopCartBeanWrapper.create(hitCartId, model), restaurantId)
                RestaurantDetailManager.instance.showAddOrReduceGoodsAlertDialog(innerContext, model?.alertMessage)
                location?.let { view?.addGoodAnim(it) }
            }
            // Errors with a null message are ignored; any other message is shown as a toast.
            handleShopCartUpdateApiError = { _, _, message ->
                if (message != null) {
                    showToast(message)
                }
            }
        }
    }

    /**
     * Holds the fields common to add and reduce; callers still set the change type and showType
     * before build.
     */
    private fun createShopCartRequestBuilder(
        pageModel: MiniShopCartTopUpDialogFragmentModel?,
        data: GoodsDetailsBean,
    ): DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder {
        // The goods id is sent as the SKU id, and the cart, sn, restaurant and trace ids come from
        // the page model, so they are null when it is absent.
        return DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
            .setCartId(pageModel?.cartId)
            .setGoodsIdentityType(data.goodsIdentityType)
            .setSkuId(data.goodsId)
            .setSn(pageModel?.snId)
            .setRestaurantId(pageModel?.restaurantId)
            .setShippingType(pageModel?.shippingType.toInt2(1))
            .setRTraceId(pageModel?.rTraceId)
    }

}

/*
 * Backs a goods-activity detail page: it gates cart changes and navigation on login, sends add and
 * reduce requests through a repository, and passes cart broadcasts on to the UI. onAttach must run
 * first, because the repository is created there; until then add and reduce do nothing. A
 * successful cart change is broadcast through ShopCartSubscription. The observer this class
 * registers at construction receives that broadcast and writes it into shopCartUpdateState.
 * One-shot page events travel separately on uiState.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.viewmodel

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.mvvm.viewmodel.BaseViewModel
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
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
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsAttributeActivityForLauncher
import com.ca.jalvabex.customer.app.restaurantdetail.module.startGoodsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsActivityDetailPageModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RestaurantGoodsActivityDetailShopCartViewModel : BaseViewModel() {
    /**
     * Stays null until onAttach; every use goes through a safe call, so a cart request made
     * earlier is skipped without any error.
     */
    private var shopCartRepository: ShopCartRepository? = null
    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, not queued for a later collector.
     */
    private val _uiState = MutableSharedFlow<GoodsActivityDetailPageEventState>()
    val uiState: SharedFlow<GoodsActivityDetailPageEventState> = _uiState.asSharedFlow()

    /**
     * Starts as null so collectors can tell that no broadcast has arrived yet. StateFlow compares
     * by equality, so an update equal to the current value reaches no collector.
     */
    private val _shopCartUpdateState = MutableStateFlow<ShopCartUpdate?>(null)
    val shopCartUpdateState: StateFlow<ShopCartUpdate?> = _shopCartUpdateState.asStateFlow()

    private val mShopCartObserverImpl = ShopCartObserverImpl()

    /**
     * Registered for the whole life of the view model and paired with the unregister call in
     * onCleared; dropping either side leaks the observer or misses updates.
     */
    init {
        ShopCartSubscription.getInstance().registerShopCartObserver(mShopCartObserverImpl)
    }

    override fun onCleared() {
        super.onCleared()
        ShopCartSubscription.getInstance().unregisterShopObserver(mShopCartObserverImpl)
    }

    /**
     * Each call builds a new repository bound to the given owner and replaces any earlier one.
     */
    fun onAttach(lifecycleOwner: LifecycleOwner) {
        shopCartRepository = ShopCartRepository(lifecycleOwner = lifecycleOwner)
    }

    fun addGoodsToShopCart(
        context: Context,
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?
    ) {
        // When the user is not logged in, checkLogin has already started the login flow, so the
        // request is not sent.
        if (checkLogin(context).not()) return
        // The lambda passed third emits LoginStateUpdate on uiState; the last lambda is empty.
        shopCartRepository?.addShopCart(
            createAddGoodsToShopCartRequest(pageModel, data),
            createAddGoodsToShopCartObserver(
                context,
                data.generalKey,
                pageModel.restaurantId,
                pageModel.cartId,
                addShoCartSuccessBlock
            ),
            {
                viewModelScope.launch {
                    _uiState.emit(GoodsActivityDetailPageEventState.LoginStateUpdate)
                }
            },
            {
            })
    }

    /**
     * Sends through the same addShopCart call as adding, told apart only by the reduce type on the
     * request. The observer gets a null success block, so nothing extra runs after a reduce.
     */
    fun reduceGoodsToShopCart(
        context: Context,
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean
    ) {
        if (checkLogin(context).not()) return
        shopCartRepository?.addShopCart(
            createReduceGoodsToShopCartRequest(pageModel, data),
            createAddGoodsToShopCartObserver(
                context,
                data.generalKey,
                pageModel.restaurantId,
                pageModel.cartId,
                null
            ),
            {
                viewModelScope.launch {
                    _uiState.emit(GoodsActivityDetailPageEventState.LoginStateUpdate)
                }
            },
            {
            })
    }

    /**
     * On success it runs three steps in order: broadcast the new cart to every registered
     * observer, this view model's own observer included; show the alert dialog with the result's
     * alertMessage; then run the caller's block.
     */
    private fun createAddGoodsToShopCartObserver(
        context: Context,
        generalKey: String?,
        restaurantId: String?,
        cartId: String?,
        addShoCartSuccessBlock: (() -> Unit)?
    ): ShopCartUpdateObserver {
        return ShopCartUpdateObserver.createObserver(
            context, generalKey, restaurantId, cartId
        ) {
            handleShopCartUpdateSuccess = { context, shopCartResult, generalKey, cartId ->
                ShopCartSubscription.getInstance()
                    .notifyAll(
                        MiniShopCartBeanWrapper.create(
                            generalKey,
                            shopCartResult
                        ), restaurantId
                    )
                RestaurantDetailManager.instance.showAddOrReduceGoodsAlertDialog(
                    context,
                    shopCartResult?.alertMessage
                )
                addShoCartSuccessBlock?.invoke()
            }
            // The error code is not used here. The toast shows only while the context is still
            // usable, and an empty or null message falls back to the generic server-error string.
            handleShopCartUpdateApiError = { context, errorCode, message ->
                if (context.isAvailable()) {
                    showToast(
                        if (message.isNullOrEmpty()) context.getString(R.string.common_server_error)
                        else message
                    )
                }
            }
        }
    }

    /**
     * The add request and the reduce request differ only in the type set on the shared builder.
     */
    private fun createAddGoodsToShopCartRequest(
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean
    ): AddGoodsToCartRequest {
        return createAddGoodsToShopCartRequestBuilder(pageModel, data)
            .apply {
                setAddType()
            }
            .build()
    }


    private fun createReduceGoodsToShopCartRequest(
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean
    ): AddGoodsToCartRequest {
        return createAddGoodsToShopCartRequestBuilder(pageModel, data)
            .apply {
                setReduceType()
            }
            .build()
    }

    /**
     * Holds the fields that add and reduce have in common. A null shippingType becomes 1 here, the
     * same default the page builders below use. The goods id is sent as the SKU id.
     */
    private fun createAddGoodsToShopCartRequestBuilder(
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean
    ): AddGoodsToCartRequest.Builder {
        return AddGoodsToCartRequest.Builder()
            .setCartId(pageModel.cartId)
            .setGoodsIdentityType(data.goodsIdentityType)
            .setSkuId(data.goodsId)
            .setSn(pageModel.sn)
            .setRestaurantId(pageModel.restaurantId)
            .setShippingType(pageModel.shippingType ?: 1)
            .setRTraceId(pageModel.rTraceId)
            .setGTraceId(data.gTraceId)
    }

    /**
     * Requires login, then builds the goods detail page from the request, UI and cart data. It
     * opens the page with loginCallBack, whose loginSuccess emits FinishPage on this view model's
     * uiState.
     */
    fun onGoodsItemClick(
        context: Context,
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean
    ) {
        if (checkLogin(context).not()) return
        GoodsDetailPageModel.Builder().apply {
            // The request fields match those sent by onGoodsAttributesClick, so both pages load
            // the same goods in the same cart.
            setRequestModel(GoodsDetailRequestModel.Builder().apply {
                setGoodsId(data.goodsId)
                setShippingType(pageModel.shippingType ?: 1)
                setRTraceId(pageModel.rTraceId)
                setGTraceId(data.gTraceId)
                setRestaurantId(pageModel.restaurantId)
                setCartId(pageModel.cartId)
                setSn(pageModel.sn)
                setBulkDeliveryId(pageModel.bulkDeliveryId)
                setGoodsIdentity(data.goodsIdentityType)
                setGeneralKey(data.generalKey)
            }.build())

            setUiModel(GoodsDetailUIModel.Builder().apply {
                setCouldSubmitOrder(pageModel.couldCommitOrder)
                setDisableOrderPromptText(pageModel.disableCommitOrderMessage)
                setGoodsPhotoUrl(data.photo)
                setGoodsName(data.name)
                // The detail page is given orderPrice, while the attribute page below is given
                // displayPrice.
                setGoodsPrice(data.orderPrice)
                setGoodsPriceColor(data.priceColor)
                setGoodsVipPrice(data.vipPriceTagInfo)
                setVipExplainInfo(data.vipLimit)
                setGoodsDashPrice(data.displayDashPrice)
                setShowEstimated(data.isShowEstimated)
                setEstimatedPrice(data.estimatedPrice)
                setGoodsDesc(data.goodsDesc)
                setCurrency(data.currency)
                setGoodsTags(data.goodsTags)
                setPriceTitle(data.priceTitle)
            }.build())
            // Passes the page's current mini cart so the detail page can open with the cart as it
            // is now.
            setShopCartData(pageModel.miniShopCartBean)
        }.build().apply {
            this.model = 0
        }.startGoodsDetailActivity(context, loginCallBack)
    }

    /**
     * Requires login, then opens the attribute page through a launcher tied to the given owner and
     * fragment manager. finishCallBack defaults to null, so callers that don't need the result can
     * leave it out.
     */
    fun onGoodsAttributesClick(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        pageModel: RestaurantGoodsActivityDetailPageModel,
        data: GoodsDetailsBean,
        location: IntArray?,
        finishCallBack: ((GoodAttributesCallBackModel) -> Unit)? = null
    ) {
        if (checkLogin(context).not()) return
        GoodsAttributePageModel.buildNormalModel {
                setRequestModel(GoodsDetailRequestModel.Builder().apply {
                    setGoodsId(data.goodsId)
                    setShippingType(pageModel.shippingType ?: 1)
                    setRTraceId(pageModel.rTraceId)
                    setGTraceId(data.gTraceId)
                    setRestaurantId(pageModel.restaurantId)
                    setCartId(pageModel.cartId)
                    setSn(pageModel.sn)
                    setBulkDeliveryId(pageModel.bulkDeliveryId)
                    setGoodsIdentity(data.goodsIdentityType)
                    setGeneralKey(data.generalKey)
                }.build())
                // Unlike the detail page, the attribute page also receives the whole goods bean.
                setGoodsDetail(data)
                setUiModel(GoodsAttributeUIModel.build {
                    setGoodsPhotoUrl(data.photo)
                    setGoodsName(data.name)
                    setGoodsPrice(data.displayPrice)
                    setGoodsPriceColor(data.priceColor)
                    setGoodsVipPrice(data.vipPriceTagInfo)
                    setGoodsDashPrice(data.displayDashPrice)
                    setCouldCommitOrder(pageModel.couldCommitOrder)
                    setDisplayCouldCommitOrderMessage(pageModel.disableCommitOrderMessage)
                    // location is passed on unchanged, even when it is null.
                    setLocation(location)
                })
            }.startGoodsAttributeActivityForLauncher(
            lifecycleOwner = lifecycleOwner,
            manager = fragmentManager,
            finishCallBack = finishCallBack
        )
    }

    /**
     * Returns true only when the user holder reports a logged-in user. Otherwise it starts the
     * unified login with loginCallBack and returns false, so each caller must stop at once.
     */
    private fun checkLogin(context: Context): Boolean {
        if (UserInfoHolder.getmInstance().isLogin.not()) {
            FTLoginUnifyManager.getInstance().startLogin(context, loginCallBack)
            return false
        }
        return true
    }

    /**
     * Public so it can also be handed to the goods detail page. It is shared by every login
     * started from this view model, so any successful login emits FinishPage.
     */
    val loginCallBack: FTLoginResultObserver = object : FTLoginResultObserver {
        override fun loginSuccess() {
            viewModelScope.launch { _uiState.emit(GoodsActivityDetailPageEventState.FinishPage) }
        }

        // A cancelled login emits nothing, so the page stays open and the action the user asked
        // for is simply not carried out.
        override fun loginCancel() {
        }
    }

    /**
     * An inner class so that it can write to the outer view model's state flow. A single instance
     * is kept, so the same object is registered and later unregistered.
     */
    private inner class ShopCartObserverImpl : ShopCartObserver {

        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String) {
            // Every broadcast replaces the held value, whatever restaurant it is for; no filtering
            // by restaurantId happens here, so collectors must compare it themselves.
            _shopCartUpdateState.update {
                ShopCartUpdate(bean, restaurantId)
            }
        }
    }
}

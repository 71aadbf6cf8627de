/*
 * Drives the order confirmation screen's server calls. It builds order requests from the view and
 * runs pre-order pricing, voucher prompts, address checks and order creation through use cases,
 * sending each success or coded business error to a matching view method. The first five use cases
 * share the screen repository, which also supplies the payment pre-pay service. A successful
 * creation continues in onCreateOrderSuccess, which queries completion status directly, opens the
 * friend-pay page, or starts pre-pay and then queries completion. The callbacks read view again
 * when they fire, so with no view attached they skip every view call.
 */
package com.ca.jalvabex.customer.app.p_order.create.presenter

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.android.orders.common.ktx.OrderProxyPaymentPageSource
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustConfirmOrderEventTracker
import com.ca.jalvabex.customer.app.analytics.firebase.FireBaseUtils
import com.ca.jalvabex.customer.app.analytics.firebase.event.FireBaseEventTracker
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants
import com.ca.jalvabex.customer.app.p_order.create.OrderCreateContact
import com.ca.jalvabex.customer.app.p_order.create.metrics.CreateOrderMetrics
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.repository.CreateOrderRepositoryImpl
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.customer.app.p_order.create.usecase.CheckOrderAddressRequest
import com.ca.jalvabex.customer.app.p_order.create.usecase.CheckOrderAddressUseCase
import com.ca.jalvabex.customer.app.p_order.create.usecase.CreateOrderRequestModel
import com.ca.jalvabex.customer.app.p_order.create.usecase.CreateOrderUseCase
import com.ca.jalvabex.customer.app.p_order.create.usecase.GetOrderVoucherPromptUseCase
import com.ca.jalvabex.customer.app.p_order.create.usecase.LoadSelectedPayMethodCase
import com.ca.jalvabex.customer.app.p_order.create.usecase.PreOrderRequestModel
import com.ca.jalvabex.customer.app.p_order.create.usecase.PreOrderRequestUseCase
import com.ca.jalvabex.customer.app.p_order.create.usecase.SelectedPayMethodData
import com.ca.jalvabex.customer.app.p_order.create.view.OrderProxyPaymentActivity
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderCreateActivityLayoutBinding
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.datastore.order.OrderRemarkMemoryCacheUtil
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest
import com.ca.jalvabex.domain.orders.ReceiveVoucherExclusiveDiscountUseCase
import com.ca.jalvabex.domain.restaurant.DeleteMiniShopCartGoodsRequest
import com.ca.jalvabex.domain.restaurant.DeleteMiniShopCartGoodsUseCase
import com.ca.jalvabex.model.common.LocationStateEnum
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean
import com.ca.jalvabex.model.order.create.OrderAgencyPayType
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.ca.jalvabex.model.order.create.request.reerectionPackageId
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.success.OrderStatusModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * confirmOrderParams supplies the rTraceId and gTraceId copied into every pre-order and
 * create-order request model, and the addressType read by checkOrderAddress. When it is null,
 * those fields are sent as null and the address style check gets a null type.
 */
class OrderCreatePresenter(
    private val confirmOrderParams: ConfirmOrderParams?
) : BasePresenter<OrderCreateContact.View>(), OrderCreateContact.Presenter {

    /**
     * Created on first access from the current view's page activity, so that first access must
     * happen while a view is attached. Later accesses reuse this same instance and the activity it
     * was built with.
     */
    private val repository: ICreateOrderRepository by lazy {
        CreateOrderRepositoryImpl(view.getPageActivity())
    }

    /**
     * These two API repositories back only the completion-status, voucher-claim and cart-deletion
     * use cases, not the screen repository above.
     */
    private val orderRepository by lazy {
        OrderApiRepository()
    }

    private val restaurantRepository by lazy {
        RestaurantApiRepository()
    }

    /**
     * Each use case below is built on first use and gets lifecycleOwnerCompat. The first five
     * share the screen repository; the last three use the order or restaurant API repositories.
     */
    private val queryPreOrderCase: PreOrderRequestUseCase by lazy {
        PreOrderRequestUseCase(repository, lifecycleOwnerCompat)
    }

    private val orderVoucherPromptCase: GetOrderVoucherPromptUseCase by lazy {
        GetOrderVoucherPromptUseCase(repository, lifecycleOwnerCompat)
    }

    private val checkOrderAddressCase: CheckOrderAddressUseCase by lazy {
        CheckOrderAddressUseCase(repository, lifecycleOwnerCompat)
    }

    private val createOrderCase: CreateOrderUseCase by lazy {
        CreateOrderUseCase(repository, lifecycleOwnerCompat)
    }

    private val loadSelectedPayMethodCase: LoadSelectedPayMethodCase by lazy {
        LoadSelectedPayMethodCase(lifecycleOwnerCompat, repository)
    }

    private val queryOrderCompleteStatusCase: QueryOrderCompleteStatusCase by lazy {
        QueryOrderCompleteStatusCase(orderRepository, lifecycleOwnerCompat)
    }

    private val receiveVoucherExclusiveDiscountCase: ReceiveVoucherExclusiveDiscountUseCase by lazy {
        ReceiveVoucherExclusiveDiscountUseCase(lifecycleOwnerCompat, orderRepository)
    }

    private val deleteMiniShopCartGoodsUseCase: DeleteMiniShopCartGoodsUseCase by lazy {
        DeleteMiniShopCartGoodsUseCase(lifecycleOwnerCompat, restaurantRepository)
    }

    /**
     * Requests a voucher package purchase prompt using a fresh request built from the view for
     * shippingType. tipEntity and isAgencyPay are never sent; they are only handed to whichever
     * dialog the view shows, so the caller's tip and payment choice reach either result. Returns
     * at once when no view is attached.
     */
    fun getOrderVoucherPrompt(
        shippingType: Int,
        tipEntity: OrderTipEntityV2?,
        isAgencyPay: Int? = OrderAgencyPayType.ORDER_PAY_SELF.type
    ) {
        val currView = view ?: return
        val currRequest = currView.buildOrderRequest(shippingType).reerectionPackageId()
        val option = UseCaseExecuteOption<PreOrderRequestModel, PreOrderVoucherPackagePromptEntity, ExtraData>().apply {
            // shipping_type and bulkSn are read back from the built request rather than from the
            // shippingType argument, so the value that buildOrderRequest produced is the one sent.
            val request = PreOrderRequestModel(
                currRequest,
                confirmOrderParams?.rTraceId,
                confirmOrderParams?.gTraceId,
                currRequest.shipping_type,
                bulkSn = currRequest.bulkSn
            )
            this.request = request
            onSuccess {
                // A success with no data body shows nothing at all, neither the prompt nor the
                // error dialog.
                val data = it?.data ?: return@onSuccess
                view?.displayOrderVoucherPromptDialog(data, tipEntity, isAgencyPay)

            }
            // Business and API failures end in the same error dialog, which also receives
            // tipEntity and isAgencyPay.
            businessError { code, msg, data ->
                view?.showVoucherPackageBuyPromptDialogError(tipEntity, isAgencyPay)
            }

            apiError { _, _, _ ->

                view?.showVoucherPackageBuyPromptDialogError(tipEntity, isAgencyPay)
            }
            // Login handling and all automatic toasts are switched off, so the dialogs above are
            // the only feedback this request gives.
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
        orderVoucherPromptCase.ktxExecute2Inner(option)
    }

    /**
     * Runs the pre-order request for an already built CreateOrderRequest. On a non-null result the
     * view gets the entity with the request's payment type, then the optional address check
     * starts, then onSuccessCallBack runs; a null result marks the load failed. A request with no
     * shipping_type returns before anything is sent, and no callback fires.
     */
    fun requestPreOrder(
        showLoading: Boolean = true,
        shouldCheckAddress: Boolean,
        onSuccessCallBack: ((PreOrderEntity) -> Unit)?,
        onErrorCallBack: ((code: Int?, msg: String?) -> Unit)? = null,
        requestEntity: CreateOrderRequest
    ) {
        val shippingType = requestEntity.shipping_type ?: return
        // The loading flag is stored on the shared use case instance, so every call sets it again
        // before executing.
        queryPreOrderCase.setShowLoading(showLoading)
        val option = UseCaseExecuteOption<PreOrderRequestModel, PreOrderEntity, ExtraData>().apply {
            val request = PreOrderRequestModel(
                requestEntity,
                confirmOrderParams?.rTraceId,
                confirmOrderParams?.gTraceId,
                requestEntity.shipping_type,
                bulkSn = requestEntity.bulkSn
            )
            this.request = request
            onSuccess {
                // Metrics record the raw data before the null check, so an empty response is
                // recorded too.
                CreateOrderMetrics.metricsPreOrderResponse(it?.data)
                val preOrderEntity = it?.data
                if (preOrderEntity != null) {
                    view?.onLoadPreOrderSuccess(preOrderEntity, requestEntity.getPaymentType())
                    // The address check starts only after the view already holds the pre-order
                    // data; its result arrives separately through onCheckAddressResult.
                    if (shouldCheckAddress) {
                        checkOrderAddress(preOrderEntity)
                    }
                    onSuccessCallBack?.invoke(preOrderEntity)
                } else {
                    view?.onLoadPreOrderFailed()
                }
            }

            // These codes are handled by dialogs below instead of the common toast
            bizCommonToast = {
                when (it) {
                    // Each code listed here has a branch in businessError below, seventeen in
                    // both. An unlisted code gets the common toast and no dialog, while
                    // onErrorCallBack and the error report still run.
                    30000 -> false
                    4320 -> false
                    70112 -> false
                    70115 -> false
                    70116 -> false
                    70117 -> false
                    30028 -> false
                    30029 -> false
                    500003 -> false
                    400004 -> false
                    700001 -> false
                    700002 -> false
                    70312 -> false
                    500005 -> false
                    800002 -> false
                    400001 -> false
                    400005 -> false
                    else -> true
                }
            }

            // Every business error reaches onErrorCallBack and the error report before any dialog
            // is chosen, so callers see the code even when a dialog follows.
            businessError { code, msg, data ->
                onErrorCallBack?.invoke(code, msg)
                reportPreOrderBusinessError(code, msg)
                when (code) {
                    // Only 4320, 70112 and the two address codes mark the load failed here. For
                    // 30000, 70117, 30028, 30029 and the remaining dialog codes the presenter
                    // leaves the view's pre-order state as it was.
                    30000 -> view?.displayRefreshRestaurantError(
                        msg
                    )
                    4320 -> {
                        view?.displayTimeErrorBackDeliveryListPage(msg)
                        view?.onLoadPreOrderFailed()
                    }
                    70112 -> {
                        view?.displayRestaurantRestStatusErrorDialog(msg)
                        view?.onLoadPreOrderFailed()
                    }
                    // Both address codes may still carry a pre-order body. When it is present, the
                    // view receives it as a success after the dialog; when it is absent, the load
                    // is marked failed.
                    70116 -> {
                        view?.displayAddressNoAvailableUnModifyErrorDialog(msg)
                        data?.data?.let { preOrderEntity ->
                            view?.onLoadPreOrderSuccess(preOrderEntity, requestEntity.getPaymentType())
                        } ?: view?.onLoadPreOrderFailed()
                    }
                    70115 -> {
                        view?.displayAddressNoAvailableErrorDialog(msg)
                        data?.data?.let { preOrderEntity ->
                            view?.onLoadPreOrderSuccess(preOrderEntity, requestEntity.getPaymentType())
                        } ?: view?.onLoadPreOrderFailed()
                    }
                    70117 -> {
                        view?.displayVipSelectConflictWithPayMethodErrorDialog(msg)
                    }
                    // 30028 and 30029 pass along the original request, success callback and
                    // address flag, the same inputs that a repeated requestPreOrder call takes.
                    30028 -> view?.displayCommonErrorDialog(
                        msg,
                        shouldCheckAddress,
                        onSuccessCallBack,
                        requestEntity
                    )
                    30029 -> view?.displayOrderPriceChangedErrorDialog(
                        msg,
                        shouldCheckAddress,
                        onSuccessCallBack,
                        requestEntity
                    )
                    500003 -> {
                        view?.showMinimumDeliveryPriceDialog(msg, shippingType)
                    }

                    // Both coupon codes share one dialog, given the coupon id and type read from
                    // the request that was sent.
                    700001,
                    700002 -> {
                        view?.showCouponUseErrorDialog(
                            msg,
                            requestEntity.getCouponId(),
                            requestEntity.getCouponType()
                        )
                    }
                    70312 -> {
                        view?.showFlashDeliveryErrorDialog(msg)
                    }
                    500005 -> {
                        view?.showDeliveryServiceErrorDialog(msg)
                    }
                    800002 -> {
                        view?.showMerchantClosedError(msg)
                    }
                    400001 -> {
                        view?.showRemoveAllGoodsErrorDialog(msg, shippingType)
                    }
                    400004 -> {
                        view?.showRemoveGoodsErrorDialog(data?.data?.invalidGoodInfo, shippingType)
                    }
                    400005 -> {
                        view?.showCartIdExpiredErrorDialog(msg, shippingType)
                    }
                }
            }

            // Network-level failures mark the load failed first and then notify the caller. They
            // are not sent to reportPreOrderBusinessError.
            apiError { code, msg, _ ->
                view?.onLoadPreOrderFailed()
                onErrorCallBack?.invoke(code, msg)
            }
        }
        // Request metrics are recorded after the use case is started, with only the rTraceId
        // attached.
        queryPreOrderCase.ktxExecute2Inner(option)
        CreateOrderMetrics.metricsPreOrderRequest(requestEntity, confirmOrderParams?.rTraceId)
    }

    /**
     * Reports a pre-order business error to Sentry.
     */
    fun reportPreOrderBusinessError(errorCode: Int?, errorMsg: String?) {
        // A null code sends nothing. Otherwise one event goes out under module createOrder with
        // the code as a string tag and the message, which may be null, as its body.
        errorCode?.let {
            SentryMetricsV2.captureEvent {
                module("createOrder")
                eventKey("preorder_business_error")
                message {
                    message(errorMsg)
                }
                eventTags(mapOf("errorCode" to errorCode.toString()))
            }
        }
    }

    /**
     * Reports a create-order business error to Sentry.
     */
    fun reportCreateOrderBusinessError(errorCode: Int?, errorMsg: String?) {
        // Same event shape as the pre-order report; only the event key differs, so the two error
        // sources can be told apart by key.
        errorCode?.let {
            SentryMetricsV2.captureEvent {
                module("createOrder")
                eventKey("create_order_business_error")
                message {
                    message(errorMsg)
                }
                eventTags(mapOf("errorCode" to errorCode.toString()))
            }
        }
    }

    /**
     * Builds a fresh request from the view for shippingType, lets requestDsl edit it in place,
     * then applies reerectionPackageId() and hands off to the overload above. The DSL runs before
     * that step, so its edits are part of what is sent. With no view attached nothing happens and
     * no callback fires.
     */
    override fun requestPreOrder(
        showLoading: Boolean,
        shippingType: Int,
        shouldCheckAddress: Boolean,
        onSuccessCallBack: ((PreOrderEntity) -> Unit)?,
        onErrorCallBack: ((Int?, String?) -> Unit)?,
        requestDsl: ((CreateOrderRequestDsl) -> Unit)?
    ) {
        val currView = view ?: return
        val currRequest = currView.buildOrderRequest(shippingType)
        requestDsl?.invoke(currRequest)
        requestPreOrder(
            showLoading,
            shouldCheckAddress,
            onSuccessCallBack,
            onErrorCallBack,
            currRequest.reerectionPackageId()
        )
    }

    /**
     * Sends the final create-order call. Success goes to onCreateOrderSuccess only when data is
     * present, but response metrics are recorded either way. Unlike pre-order, there is no caller
     * callback and no branch marks the load failed.
     */
    override fun requestCreateOrder(shippingType: Int, requestEntity: CreateOrderRequest) {
        val option = UseCaseExecuteOption<CreateOrderRequestModel, OrderDetailEntity, ExtraData>().apply {
            // This overwrites shipping_type on the caller's own entity, before
            // reerectionPackageId() and before the copy into the request model, so the caller sees
            // the new value afterwards.
            requestEntity.shipping_type = shippingType
            val request = CreateOrderRequestModel(
                requestEntity.reerectionPackageId(),
                confirmOrderParams?.rTraceId,
                confirmOrderParams?.gTraceId,
                shippingType,
                bulkSn = requestEntity.bulkSn
            )
            this.request = request

            onSuccess {
                it?.data?.let { data ->
                    onCreateOrderSuccess(data)
                }
                CreateOrderMetrics.metricsCreateOrderResponse(it?.data)
            }

            // Each listed code maps to one dialog. The report call comes after the when, so every
            // business error is reported, including codes with no branch.
            businessError { code, msg, data ->
                when (code) {
                    4310 -> {
                        // The three time codes pass the order_time carried in the error body,
                        // which is null when the body or field is missing.
                        view?.displayTimeErrorHasDefaultTime(msg, data?.data?.order_time)
                    }
                    4311 -> {
                        view?.displayTimeErrorNoHasDefaultTime(msg, data?.data?.order_time)
                    }
                    4312 -> {
                        view?.displayTimeErrorPreTime(msg, data?.data?.order_time)
                    }
                    30001 -> {
                        view?.displayRestaurantGoodsOutOfStockErrorDialog(msg)
                    }
                    70112 -> {
                        view?.displayRestaurantRestStatusErrorDialog(msg)
                    }
                    4320 -> {
                        view?.displayTimeErrorBackDeliveryListPage(msg)
                    }
                    // Only the message and request are passed, so the dialog's other parameters
                    // keep their defaults, unlike the pre-order path, which also passes the
                    // address flag and callback.
                    30028 -> {
                        view?.displayCommonErrorDialog(
                            msg,
                            requestEntity = requestEntity
                        )
                    }
                    30029 -> view?.displayOrderPriceChangedErrorDialog(
                        msg,
                        requestEntity = requestEntity
                    )
                    70130 -> {
                        view?.displayRepeatCreateOrderErrorDialog(msg, requestEntity)
                    }
                    500011 -> {
                        view?.displayPursuitOrderTimeOutErrorDialog(msg)
                    }
                    500024 -> {
                        view?.showFreeChargeDialog(msg, shippingType)
                    }
                    70114 -> {
                        view?.displayPayMethodSelectedDialog()
                    }
                    70115 -> {
                        view?.displayAddressNoAvailableErrorDialog(msg)
                    }
                    70116 -> {
                        view?.displayAddressNoAvailableUnModifyErrorDialog(msg)
                    }
                    70117 -> {
                        view?.displayVipSelectConflictWithPayMethodErrorDialog(msg)
                    }
                    500003 -> {
                        view?.showMinimumDeliveryPriceDialog(msg, shippingType)
                    }

                    70310 -> {
                        view?.showBulkGoodsTimeErrorDialog(msg,shippingType)
                    }

                    70311->{
                        view?.showBulkErrorChangeGoodsDialog(msg,shippingType)
                    }

                    904001->{
                        view?.showGroupPurchaseCombineErrorDialog(
                            msg,
                            requestEntity = requestEntity
                        )
                    }
                    70312 -> {
                        view?.showFlashDeliveryErrorDialog(msg)
                    }
                    500005 -> {
                        view?.showDeliveryServiceErrorDialog(msg)
                    }
                    800002 -> {
                        view?.showMerchantClosedError(msg)
                    }
                    400001 -> {
                        view?.showRemoveAllGoodsErrorDialog(msg, shippingType)
                    }
                    400002 -> {
                        view?.displayUserIdCardsErrorDialog()
                    }
                    400003 -> {
                        // A null message becomes an empty string before it reaches this dialog.
                        view?.displayGoodsIntegralErrorDialog(msg ?: "")
                    }
                    400004 -> {
                        view?.showRemoveGoodsErrorDialog(data?.data?.invalidGoodInfo, shippingType)
                    }
                    400005 -> {
                        view?.showCartIdExpiredErrorDialog(msg, shippingType)
                    }
                }
                reportCreateOrderBusinessError(code, msg)
            }

            // These codes are handled by dialogs above instead of the common toast
            bizCommonToast = {
                when (it) {
                    // 70114 is not in this list, so that code gets both the common toast and the
                    // pay method dialog. Every other code with a branch above is listed and shows
                    // only its dialog.
                    4310 -> false
                    4311 -> false
                    4312 -> false
                    30001 -> false
                    70112 -> false
                    4320 -> false
                    70115 -> false
                    70116 -> false
                    70117 -> false
                    30029 -> false
                    70130 -> false
                    500011 -> false
                    400002 -> false
                    400003 -> false
                    30028 -> false
                    500003 -> false
                    70310 -> false
                    70311 -> false
                    904001 -> false
                    500024 -> false
                    400004 -> false
                    70312 -> false
                    500005 -> false
                    800002 -> false
                    400001 -> false
                    400005 -> false
                    else -> true
                }
            }

            // completer closes the tip selection dialog once the request ends.
            completer = {
                view?.dismissTipSelectDialog()
            }
        }
        createOrderCase.ktxExecute2Inner(option)
        CreateOrderMetrics.metricsCreateOrderRequest(requestEntity, confirmOrderParams?.rTraceId)
    }

    /**
     * Builds the request from the view, copies the pre-order's orderPromotion onto it (null when
     * no entity is given), lets requestDsl adjust it, then submits. The promotion is set before
     * the DSL, so a DSL that sets it again wins. reerectionPackageId() is applied inside the
     * overload above.
     */
    override fun requestCreateOrder(
        shippingType: Int,
        orderEntity: PreOrderEntity?,
        requestDsl: ((CreateOrderRequestDsl) -> Unit)?
    ) {
        val currView = view ?: return
        val currRequest = currView.buildOrderRequest(shippingType)
        currRequest.orderPromotion(orderEntity?.orderPromotion)
        requestDsl?.invoke(currRequest)
        requestCreateOrder(shippingType, currRequest)
    }

    /**
     * Clears the cached order remark, sends the creation analytics events, caches the order's
     * coordinates and notifies the view, all before choosing the payment path. For example,
     * next_action 0 goes straight to the completion query; any other value with isAgencyPayment
     * equal to the friend-pay type opens the proxy payment page; everything else starts pre-pay.
     */
    private fun onCreateOrderSuccess(data: OrderDetailEntity) {
        OrderRemarkMemoryCacheUtil.instance.clearOrderRemark()
        OrderEventTracker.instance.sendOrderCreatedEvent(data, false)
        AdjustConfirmOrderEventTracker.sendOrderCreateEventTracker()
        // GrowingIo
        FireBaseUtils.initGrowingIo(
            FireBaseEventTracker.clickOrderCreated(
                data.sn, data.pay_type, data.shipping_type
            )
        )

        // The order's latitude and longitude are stored under the LOCATION_STATUS_ENUM_4 state
        // key.
        AddressCacheUtils.getInstance()
            .putAddress(LocationStateEnum.LOCATION_STATUS_ENUM_4.state, data.latitude, data.longitude)
        view?.onCreateOrderSuccess()
        when (data.next_action) {
            // Nothing left to pay, go straight to the completion check
            PAY_ZERO_OR_CASH_ORDER -> {
                queryOrderCompleteStatus(data)
            }
            else -> {
                if (data.isAgencyPayment == OrderAgencyPayType.ORDER_PAY_FRIEND.type) {
                    OrderProxyPaymentActivity.startActivity(
                        view?.getPageActivity(),
                        OrderTxnBean(data.payment_order_id, null, data.sn),
                        OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_CREATE.value
                    )
                    // The current page is finished after the proxy page starts, so back navigation
                    // does not return to order creation.
                    finishPaymentActivity(view?.getPageActivity())
                } else {
                    startPayOrder(data)
                }
            }
        }
    }

    /**
     * Hands payment_order_id to the repository's pre-pay service. Each outcome first closes the
     * payment page. A friend-pay result moves to the proxy page; other successes pass the same
     * close action to the completion query, which calls it again from its completer; failure and
     * cancel both go to the order list. When the service is null, nothing happens and no
     * navigation occurs.
     */
    private fun startPayOrder(data: OrderDetailEntity) {
        try {
            repository.getPrePayService()?.doPrePay(
                txn = data.payment_order_id,
                successBlock = { map, closePaymentPage ->
                    closePaymentPage.invoke()
                    if (FTPaymentSDK.isFriendPayType(map)) {
                        // Same friend-pay handling as in onCreateOrderSuccess, but decided here by
                        // the payment result map instead of isAgencyPayment.
                        OrderProxyPaymentActivity.startActivity(
                            view?.getPageActivity(),
                            OrderTxnBean(data.payment_order_id, null, data.sn),
                            OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_CREATE.value
                        )
                        finishPaymentActivity(view?.getPageActivity())
                    } else {
                        queryOrderCompleteStatus(data, closePaymentPage)
                    }
                },
                failBlock = { code, msg, closePaymentPage ->
                    closePaymentPage.invoke()
                    view?.startOrderListActivity()
                },
                cancelBlock = { _, _, closePaymentPage ->
                    closePaymentPage.invoke()
                    view?.startOrderListActivity()
                })
        } catch (throwable: Exception) {
            // An exception thrown while starting pre-pay sends the user to the order list and is
            // recorded in payment metrics.
            view?.startOrderListActivity()
            CreateOrderMetrics.metricsCreateOrderPay(throwable)
        }
    }

    /**
     * Looks up the created order's completion status by sn. A non-null status sends refresh events
     * and opens the completion page; a null body, an API error or a business error all fall back
     * to the order list. closePaymentPage, when given, runs from the completer.
     */
    private fun queryOrderCompleteStatus(
        data: OrderDetailEntity,
        closePaymentPage: (() -> Unit)? = null
    ) {
        val option = UseCaseExecuteOption<QueryOrderCompleteStatusRequest, OrderStatusModel, ExtraData>().apply {
            this.request = QueryOrderCompleteStatusRequest(data.sn, null)
            onSuccess {
                val orderStatusModel = it?.data
                if (orderStatusModel != null) {
                    // For example, isPrime true sends BUY_MEMBER_SHIP_SUCCESS and then
                    // ORDER_PAY_SUCCESS; false or null sends only ORDER_PAY_SUCCESS.
                    if (orderStatusModel.isPrime == true) {
                        AutoRefreshDelegateManager.instance()
                            .dispatchRefreshWhenVisibleEvent("BUY_MEMBER_SHIP_SUCCESS", null)
                    }
                    // notice refresh
                    AutoRefreshDelegateManager.instance()
                        .dispatchRefreshWhenVisibleEvent("ORDER_PAY_SUCCESS", null)
                    // Only this path reaches the completion page, with the created order's sn and
                    // the completed info from the status response.
                    view?.startOrderCompleteActivity(data.sn, orderStatusModel.orderCompletedInfo)
                } else {
                    view?.startOrderListActivity()
                }
            }
            apiError { _, _, _ ->
                view?.startOrderListActivity()
            }

            businessError { _, _, _ ->
                view?.startOrderListActivity()
            }

            completer = {
                closePaymentPage?.invoke()
            }
            // Toasts and login handling are off because every outcome above already navigates
            // somewhere.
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
        queryOrderCompleteStatusCase.ktxExecute2Inner(option)
    }

    /**
     * Finishes the activity that asActivity resolves from the context, unless it is already
     * finishing. A null context, or one that yields no activity, does nothing.
     */
    private fun finishPaymentActivity(context: Context?) {
        context?.asActivity()?.let { activity ->
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    private companion object {
        /**
         * The next_action value that selects the no-payment path in onCreateOrderSuccess.
         */
        private const val PAY_ZERO_OR_CASH_ORDER = 0
    }

    /**
     * Validates the screen before submit. A blank contact mobile stops everything with a prompt.
     * Otherwise, card views implementing IRequestParamsChecker are checked in ascending priority,
     * and the first whose predicate returns true is kept as failed. For example, priorities 2, 1
     * and 3 are checked as 1, 2, 3, and a failure at 1 means the other two are never asked. Only
     * when no card fails does it go on: a tipEntity shows the tip check dialog, otherwise complete
     * runs.
     */
    override fun checkSubmitOrderParams(
        viewBinding: OrderCreateActivityLayoutBinding,
        tipEntity: OrderTipEntityV2?,
        extraParams: Int?,
        complete: () -> Unit,
        interceptor: (View) -> Unit
    ) {
        if (UserInfoHolder.getmInstance().userInfoContactMobile.isNullOrEmptyOrBlank()) {
            view?.displayCheckUserMobileFailedPromptDialog()
            return
        }

        // Find the first card, by priority, whose parameter check fails
        var failedParamsView: IRequestParamsChecker? = null
        viewBinding.orderCardGroupLayout.children.filter {
            it is IRequestParamsChecker
        }.map {
            it as IRequestParamsChecker
        }.sortedBy {
            it.priority()
        }.forEach {
            // return@forEach skips only this item, so the loop still walks the rest but calls no
            // further predicate once one card has failed.
            if (failedParamsView != null) {
                return@forEach
            }
            // predicate receives interceptor and extraParams, and a true result counts as this
            // card failing.
            it.predicate(interceptor, extraParams).let { flag ->
                if (flag) {
                    failedParamsView = it
                }
            }
        }
        // When a card failed, neither complete nor the tip check runs.
        if (failedParamsView == null) {
            tipEntity?.let {
                view?.displayCheckTipSelectedFailed(it, extraParams)
            } ?: complete.invoke()
        }
    }

    /**
     * Checks the order's restaurant id against its address id on the server and reports the
     * response, or null on any error, to onCheckAddressResult. It returns early with no view, and
     * also when the shipping type and addressType select the pick-address card style; in both
     * cases onCheckAddressResult is never called.
     */
    override fun checkOrderAddress(orderData: PreOrderEntity) {
        if (view == null) {
            return
        }
        if (OrderAddressConstants.isDisplayPickAddressCardStyle(
                orderData.shipping_type, confirmOrderParams?.addressType
            )
        ) {
            return
        }
        val option = UseCaseExecuteOption<CheckOrderAddressRequest, OrderDistanceCompareResponse, ExtraData>().apply {
            this.request = CheckOrderAddressRequest(
                orderData.restaurant?.restaurant_id,
                orderData.address?.id
            )
            onSuccess {
                view?.onCheckAddressResult(it?.data)
            }

            apiError { _, _, _ ->
                view?.onCheckAddressResult(null)
            }

            businessError { _, _, _ ->
                view?.onCheckAddressResult(null)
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
        checkOrderAddressCase.ktxExecute2Inner(option)
    }

    /**
     * Delegates straight to the repository; success receives the store token and payment scene.
     */
    override fun loadPaymentMethodList(success: (storeToken: String?, paymentScene: String?) -> Unit) {
        repository.loadPayMethodList(success)
    }

    /**
     * Loads the selected pay method for clientSecret through an Rx observer. success is called
     * with data, bizNo and clientMetadata for each emitted item, and with three nulls on error, so
     * callers must accept nulls. Selection metrics are recorded on success only when
     * requestPayType is not blank, and always on error.
     */
    override fun loadPayMethodData(
        clientSecret: String?,
        requestPayType: String?,
        success: (payDataBean: PayDataBean?, bizNo: String?, clientMetadata: String?) -> Unit
    ) {
        loadSelectedPayMethodCase.execute(
            clientSecret,
            object : Observer<SelectedPayMethodData> {

                // Subscription and completion need no handling here.
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: SelectedPayMethodData) {
                    success.invoke(t.data, t.bizNo, t.clientMetadata)

                    if (requestPayType.isNotNullOrEmptyOrBlank()) {
                        CreateOrderMetrics.metricsPayMethodSelected(t)
                    }
                }

                override fun onError(e: Throwable) {
                    success.invoke(null, null, null)

                    CreateOrderMetrics.metricsPayMethodSelected(null, e)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Returns the same service that startPayOrder uses, or null when the repository has none.
     */
    override fun getPaymentPrePayService(): PaymentPrePayService? = repository.getPrePayService()


    /**
     * Claims the exclusive discount voucher for cardId. The view is told only when the response
     * carries a non-blank couponId, together with its typeName. No error handlers are set, so
     * failures get only the option's default handling.
     */
    override fun receiveVoucherExclusiveDiscount(cardId: String?) {
        val option = UseCaseExecuteOption<String, VoucherReceiveSuccessBean, ExtraData>().apply {
            this.request = cardId
            onSuccess { data ->
                data?.data?.couponId?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { couponId ->
                    view?.receiveVoucherExclusiveDiscountSuccess(
                        couponId, data?.data?.typeName
                    )
                }
            }
        }
        receiveVoucherExclusiveDiscountCase.ktxExecute2Inner(option)
    }

    /**
     * Removes the listed goods from the cart identified by cartId. Success has no body, so only
     * the shippingType passed in reaches the view.
     */
    override fun deleteErrorGoods(cartId: String?, shippingType: Int, goodsIdList: List<String>?) {
        val deleteMiniShopCartGoodsRequest = DeleteMiniShopCartGoodsRequest(cartId, goodsIdList)

        val deleteMiniShopCartGoodsOptions =
            UseCaseExecuteOption<DeleteMiniShopCartGoodsRequest, Void, ExtraData>().apply {
                this.request = deleteMiniShopCartGoodsRequest
                onSuccess {
                    view?.deleteErrorGoodsSuccess(shippingType)
                }
            }
        deleteMiniShopCartGoodsUseCase.ktxExecute2Inner(deleteMiniShopCartGoodsOptions)
    }

    /**
     * Reports the shown error dialog to Grafana, giving up after 5 seconds.
     */
    override fun reportErrorDialogShow(eventKey: String) {
        // Runs on the IO dispatcher in the lifecycle owner's scope. runCatching also catches the
        // timeout, so a slow or failing report is only logged and never reaches the caller.
        lifecycleOwnerCompat.lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                withTimeout(5000) {
                    FTTracker.instance.trackGrafanaEvent(eventKey)
                }
            }.onFailure {
                FtLogger.e("report error")
            }
        }
    }


}

/*
 * Runs the checkout check as a suspending flow, the coroutine counterpart of SubmitOrderDelegate,
 * with isOpenSubmitOrderDelegateCompat reading the remote switch for it. submitOrder launches on
 * the main dispatcher, drops overlapping calls through isSubmitting, builds the request and awaits
 * the use case behind a loading dialog. On success handleResponse opens the confirm, create-order
 * or school-meals page and waits for its result. On failure it runs common error handling, then
 * the handler registered for the code, which may resend the same, possibly changed, request.
 * onSubmitSuccess runs only when the opened page returns the expected result.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import com.ca.jalvabex.remote_config.sync.RemoteConfigSync
import android.app.Activity
import android.util.SparseArray
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.ktx.autoLoginScope
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import ca.jalvabex.common.base.mvvm.viewmodel.RequestLauncher
import ca.jalvabex.common.base.mvvm.viewmodel.ResponseHandleDelegate
import ca.jalvabex.common.ktx.isUnknownError
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.order.ReportConfirmOrderParamsSentry
import com.ca.jalvabex.customer.app.order.view.ConfirmOrderActivity
import com.ca.jalvabex.customer.app.p_order.create.repository.CreateOrderRepositoryImpl
import com.ca.jalvabex.customer.app.p_order.create.usecase.PreOrderRequestUseCase
import com.ca.jalvabex.customer.app.p_order.create.view.CreateOrderActivity
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BatchChooseErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BatchCompleteErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BatchErrorErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BatchGoodsErrorErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BatchGroupErrorErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BulkChangeGoodsErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.BulkChangeOtherBulkErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.CheckOrderErrorHandlers
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.CheckOrderPayDiffErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.DefaultErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.ErrorHandlerState
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.GoodsEmptyOrMissPriceErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.GoodsOnlyIntegralErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.GoodsSoldOutErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.OrderError70121ErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.RestaurantForbiddenErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.RestaurantStateErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.RestaurantVerificationFailedErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.SchoolMealsErrorErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.SpecialGoodsVerifyErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.StartBatchAddressErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.StartBatchLotsAddressErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.StartOrderAddressPointDeliveryErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler.StartUserAddressPageErrorHandler
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.ToastMsgBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.SuspendCheckOrderUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import io.sentry.SentryLevel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same values as the module and event-key literals passed to SentryMetricsV2 below.
 */
const val SUBMIT_ORDER_MODULE = "submitOrder"
const val SUBMIT_ORDER_EVENT_KEY = "submit_order"

/**
 * A missing config counts as "1", so the switch is on by default; any other value, such as "0",
 * turns it off.
 */
fun isOpenSubmitOrderDelegateCompat(): Boolean {
    val config = RemoteConfigSync.getStringProperty("checkOrderConfig")
        ?: "1"
    return config == "1"
}

class SubmitOrderDelegateCompat(val windowDelegate: WindowDelegate<*>) : ISubmitOrderDelegate {

    /**
     * Set before the first suspension and reset in finally, so a second submitOrder while one is
     * in flight logs a Sentry event and returns without submitting.
     */
    private var isSubmitting: Boolean = false
    /**
     * Built eagerly when the class is created. Codes 70101, 70102 and 70112 share one
     * RestaurantStateErrorHandler, and 70103 and 70111 share one
     * GoodsEmptyOrMissPriceErrorHandler; any code missing here falls back to defaultErrorHandler.
     */
    private val handleRegistry: SparseArray<CheckOrderErrorHandlers> = run {
        val res = SparseArray<CheckOrderErrorHandlers>()
        res.put(70301, GoodsSoldOutErrorHandler(windowDelegate))
        res.put(70302, StartBatchAddressErrorHandler(windowDelegate))
        res.put(
            70303,
            StartOrderAddressPointDeliveryErrorHandler(
                windowDelegate
            )
        )
        res.put(70304, StartBatchLotsAddressErrorHandler(windowDelegate))
        res.put(70305, StartUserAddressPageErrorHandler(windowDelegate))

        val restaurantOfflineHandler = RestaurantStateErrorHandler(windowDelegate)
        res.put(70101, restaurantOfflineHandler)
        res.put(70102, restaurantOfflineHandler)
        res.put(70112, restaurantOfflineHandler)

        res.put(70104, RestaurantForbiddenErrorHandler(windowDelegate))
        val res2 = GoodsEmptyOrMissPriceErrorHandler()
        res.put(70103, res2)
        res.put(70111, res2)
        res.put(70119, CheckOrderPayDiffErrorHandler(windowDelegate))
        res.put(70201, BatchErrorErrorHandler(windowDelegate))
        res.put(70202, BatchGroupErrorErrorHandler(windowDelegate))
        res.put(70203, BatchCompleteErrorHandler(windowDelegate))
        res.put(70204, BatchGoodsErrorErrorHandler(windowDelegate))
        res.put(903008, SchoolMealsErrorErrorHandler(windowDelegate))
        res.put(70206, BatchChooseErrorHandler(windowDelegate))
        res.put(70121, OrderError70121ErrorHandler(windowDelegate))
        res.put(70207, SpecialGoodsVerifyErrorHandler(windowDelegate))
        res.put(70212, GoodsOnlyIntegralErrorHandler())
        res.put(70310, BulkChangeOtherBulkErrorHandler(windowDelegate))
        res.put(70311, BulkChangeGoodsErrorHandler(windowDelegate))
        res.put(70401, RestaurantVerificationFailedErrorHandler())
        res
    }

    private val defaultErrorHandler: DefaultErrorHandler = DefaultErrorHandler()

    /**
     * Null when the window has no activity, in which case loading is never shown; while shown,
     * back press and outside touches cannot cancel it.
     */
    private val loadingDialog by lazy {
        windowDelegate.activity?.let {
            val dialog = LoadingDialog(it)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog
        }
    }

    private val createOrderRepository by lazy { windowDelegate.activity?.let { CreateOrderRepositoryImpl(it) } }

    /**
     * Null when there is no activity-backed repository; SuspendCheckOrderUseCase then receives
     * null for both arguments.
     */
    private val mPreOrderCase by lazy {
        if (createOrderRepository != null) PreOrderRequestUseCase(createOrderRepository!!, windowDelegate.lifecycleOwner)
        else null
    }

    private val mSubmitOrderUseCase by lazy {
        SuspendCheckOrderUseCase(mPreOrderCase, createOrderRepository)
    }

    /**
     * Both launchers are created from the window's caller at construction; the confirm and
     * create-order pages share this one, while the school-meals page uses its own.
     */
    private val mCreateOrderLauncher = StartActivityResultLauncher(windowDelegate.caller())

    private val mSchoolMealsCreateOrderLauncher = StartActivityResultLauncher(windowDelegate.caller())

    /**
     * 提交订单
     *
     * @param delegateModule [SubmitOrderDelegateModel] 替换接口时, 最小且必要的入参实体
     * @param onSubmitSuccess 提交成功后的回调
     */
    override fun submitOrder(
        scope: CoroutineScope,
        delegateModule: SubmitOrderDelegateModel,
        onSubmitSuccess: () -> Unit,
    ) {
        // Main.immediate starts the block without a dispatch when already on the main thread;
        // isSubmitting is checked and set before any suspension.
        scope.launch(Dispatchers.Main.immediate) {
            if (isSubmitting) {
                SentryMetricsV2.captureEvent {
                    module("submitOrder")
                    eventKey("submit_order")
                    message { message("repeat submit order,isSubmitting:$isSubmitting") }
                }
                return@launch
            }
            isSubmitting = true
            try {
                windowDelegate.context.autoLoginScope {
                    val request = createSubmitOrderRequest(delegateModule)
                    SentryMetricsV2.addBreadcrumb {
                        level(SentryLevel.INFO)
                        category("event")
                        data(mutableMapOf("request" to request))
                        message("start submit order")
                    }
                    val response = doSubmitOrder(request)
                    // Failed responses leave a breadcrumb with their code before error handling.
                    if (!response.isSuccess) {
                        SentryMetricsV2.addBreadcrumb {
                            level(SentryLevel.INFO)
                            category("event")
                            data(mutableMapOf("code" to response.code))
                            message("submit order response: ${response.code}")
                        }
                    }
                    // True only when the opened page returned its success result, for example the
                    // confirm page finishing with RESULT_OK and the refresh extra; error codes and
                    // data-less successes never call onSubmitSuccess.
                    if (handleResponse(request, response)) {
                        SentryMetricsV2.addBreadcrumb {
                            level(SentryLevel.INFO)
                            category("event")
                            message("fall back result, submit order success")
                        }
                        onSubmitSuccess()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception is reported and swallowed, and onSubmitSuccess is not
                // called.
                SentryMetricsV2.captureThrowable("submitOrder", "submit_order", e)
            } finally {
                // Runs on success, failure and cancellation alike, so a cancelled submit does not
                // block later ones.
                isSubmitting = false
            }
        }
    }

    /**
     * 处理结果
     * 成功时跳转下单页, 失败时交给错误处理机制, 需要继续时重新提交
     * 返回是否提交成功
     */
    private suspend fun handleResponse(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): Boolean {
        // A successful response with null data counts as failure. Otherwise the toast and cart
        // reload run first. Then a null or blank institutionId opens the confirm flow, and any
        // other value opens the school-meals page.
        if (response.isSuccess) {
            val data = response.data
            if (data == null) {
                SentryMetricsV2.captureEvent {
                    module("submitOrder")
                    eventKey("submit_order")
                    message { message("预下单请求失败，response为空") }
                }
                return false
            }
            displayErrorMsgAndRefreshMiniShopCart(data.toastMsg, request.cartId, request.restaurantId)
            return if (!request.institutionId.isNotNullOrEmptyOrBlank()) {
                SentryMetricsV2.addBreadcrumb {
                    level(SentryLevel.INFO)
                    category("event")
                    message("start confirm order activity")
                }
                startConfirmOrderActivity(checkBean = data)
            } else {
                SentryMetricsV2.addBreadcrumb {
                    level(SentryLevel.INFO)
                    category("event")
                    message("start school meals create order")
                }
                startSchoolMealsCreateOrder(request, data)
            }
        }
        // Complete only adds a breadcrumb. Only Continuation resends the same request object, with
        // whatever the handler changed, and recurses; this repeats for as long as handlers keep
        // returning Continuation.
        val state = handleErrorResponse(request, response)
        if (state is ErrorHandlerState.Complete) {
            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                data(mutableMapOf("error" to response.code))
                message("submit order complete")
            }
        }
        if (state !is ErrorHandlerState.Continuation) {
            return false
        }
        // 错误处理结束后是否继续
        val response2 = doSubmitOrder(request)
        return handleResponse(request, response2)
    }

    /**
     * A blank restaurantId or cartId is logged but does not stop the launch. The call suspends
     * until the page finishes and returns true only for RESULT_OK with KEY_REFRESH_FOR_RESULT
     * equal to "confirmOrderRefresh".
     */
    private suspend fun startConfirmOrderActivity(checkBean: CheckOrderBean): Boolean {
        val params = checkBean.changeToConfirmOrderParams()
        ReportConfirmOrderParamsSentry.reportPageModelError(params, "startConfirmOrderPageActivity")
        val isParamsError = params.restaurantId.isNullOrEmptyOrBlank() || params.cartId.isNullOrEmptyOrBlank()
        if (isParamsError) {
            SentryMetricsV2.captureEvent {
                module("submitOrder")
                eventKey("submit_order")
                message { message("预下单参数id为空") }
                eventExtra(mapOf("params" to params))
            }
        }
        return (if (checkBean.useOriginCreateOrderPage()) {
            val intent = ConfirmOrderActivity.getIntent(windowDelegate.context, params)
            mCreateOrderLauncher.launcher(
                input = intent
            )
        } else {
            // The create-order page starts with a scene transition when an activity is present;
            // the original confirm page starts without options.
            val intent = CreateOrderActivity.getIntent(context = windowDelegate.context, params = params)
            mCreateOrderLauncher.launcher(
                input = intent,
                options = windowDelegate.activity?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(it) }
            )
        }).let { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("KEY_REFRESH_FOR_RESULT") == "confirmOrderRefresh"
            } else {
                false
            }
        }
    }

    /**
     * Null request or bean fields are sent as empty strings. Only a "resultCode" string extra
     * equal to "10035" counts as success; the ActivityResult's own result code is not checked.
     */
    private suspend fun startSchoolMealsCreateOrder(
        request: CheckOrderRequest,
        checkBean: CheckOrderBean,
    ): Boolean {
        val intent =
            FTFlutterUtil.initIntent(
                context = windowDelegate.context,
                route = FlutterRoutePageEnums.SCHOOL_MEALS_CREATE_ORDER.path,
                params = mutableMapOf<String, String>(
                    "institutionId" to (request.institutionId ?: ""),
                    "cartId" to (request.cartId ?: ""),
                    "shippingType" to (request.shippingType?.toString() ?: ""),
                    "addressListType" to (checkBean.addressListType ?: ""),
                    "placeOrderSessionId" to (checkBean.placeOrderSessionId ?: "")
                ),
            )
        val result = mSchoolMealsCreateOrderLauncher.launcher(intent)
        return if (result.data?.getStringExtra("resultCode") == "10035") {
            true
        } else {
            false
        }
    }

    /**
     * 先做通用错误处理, 未处理的再交给业务错误处理
     */
    private suspend fun handleErrorResponse(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): ErrorHandlerState {
        // The toast, cart reload and shipping-type update run before common handling, so a
        // Continuation resend already carries the server's shipping type. The code handlers run
        // only when common handling leaves an unknown error; otherwise the result is Complete.
        val data = response.data
        displayErrorMsgAndRefreshMiniShopCart(data?.toastMsg, request.cartId, request.restaurantId)
        updateRequestShippingType(request, response.data)
        val resp = dealCommonError(response)
        val isUnknownError = resp.isUnknownError()
        // 未知错误, 说明需要做处理
        return if (isUnknownError) {
            handleBusinessError(request, response)
        } else ErrorHandlerState.Complete
    }

    private suspend fun handleBusinessError(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): ErrorHandlerState {
        // SparseArray.get with a default returns defaultErrorHandler for codes absent from
        // handleRegistry.
        return handleRegistry.get(response.code, defaultErrorHandler)
            .handle(request, response)
    }

    /**
     * The empty block adds nothing on top of ResponseHandleDelegate's own handling.
     */
    private fun dealCommonError(response: BaseResponse2<CheckOrderBean, ExtraData>): BaseResponse2<CheckOrderBean, ExtraData> {
        // 通用错误处理
        return ResponseHandleDelegate.dealErrorResponse(response) {
        }
    }

    /**
     * A null bean or a null shipping type keeps the request's current value.
     */
    private fun updateRequestShippingType(request: CheckOrderRequest, data: CheckOrderBean?) {
        data?.shippingType?.let {
            request.shippingType = it
        }
    }

    /**
     * A null, empty or blank message is not toasted; the cart reload depends only on
     * isRequestMiniShop().
     */
    private fun displayErrorMsgAndRefreshMiniShopCart(
        toastMsgBean: ToastMsgBean?,
        cartId: String?,
        restaurantId: String?,
    ) {
        toastMsgBean?.let {
            it.msg?.takeIf { msg ->
                msg.isNotNullOrEmptyOrBlank()
            }?.showToast()
            if (it.isRequestMiniShop()) {
                ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
            }
        }
    }

    /**
     * The loading dialog is dismissed in finally, so it also closes on errors and cancellation.
     */
    private suspend fun doSubmitOrder(request: CheckOrderRequest): BaseResponse2<CheckOrderBean, ExtraData> {
        return try {
            onStartLoading()
            RequestLauncher.launch { mSubmitOrderUseCase.execute(request) }
        } finally {
            onStopLoading()
        }
    }

    /**
     * The isShowing checks keep repeated calls from showing or dismissing twice.
     */
    private fun onStartLoading() {
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    private fun onStopLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Mirrors SubmitOrderDelegate.doSubmit field by field, with a null shipping type becoming 1. A
     * fresh object is built per submit, so state changed by handlers on one submit does not reach
     * the next.
     */
    internal fun createSubmitOrderRequest(delegateModule: SubmitOrderDelegateModel): CheckOrderRequest {
        val request = CheckOrderRequest()
        request.rTraceId = delegateModule.rTraceId
        request.gTraceId = delegateModule.gTraceId
        request.bulkSn = delegateModule.bulkSn
        request.bulkSnId = delegateModule.restaurantSnId
        request.cartId = delegateModule.cartId
        request.restaurantId = delegateModule.restaurantId
        request.shippingType = delegateModule.shippingType ?: 1
        request.checkPageSource = delegateModule.checkPageSource
        request.createOrderSource = delegateModule.createOrderSource
        request.buyEligibility = delegateModule.buyEligibility
        request.noEligibility = delegateModule.noEligibility
        request.institutionId = delegateModule.institutionId
        // 配送方式为 12 或 13 时不传地址 id
        if (request.shippingType == 12 || request.shippingType == 13) {
            request.addressId = null
        }
        return request
    }
}

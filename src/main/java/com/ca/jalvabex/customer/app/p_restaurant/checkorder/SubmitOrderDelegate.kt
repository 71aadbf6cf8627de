/*
 * Runs the callback-based checkout check and reacts to its result. doSubmit copies a
 * SubmitOrderDelegateModel into a CheckOrderRequest and stores it with the callback. It fetches a
 * cart id first when the model has none, then requestSubmitOrder sends the request. Success goes
 * to callBack.onSuccess, and business errors go to one callback method chosen by the numeric code.
 * The inner delegates register activity-result launchers when this class is built and open
 * address, pickup-point or group pages on request. On RESULT_OK they write the choice into the
 * stored request and resubmit it. The file-level helpers hold the dialog, toast and refresh steps
 * shared with SubmitOrderCallBackDelegate.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import android.content.Context

import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.base.view.auto_v2.EventDispatcherInterface
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.ToastMsgBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurants.dialog.DoPayDiffDialog
import android.app.Activity
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.ktx.showMultiButtonDialog
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.address.list.view.PointDeliveryAddressActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.app.address.view.BulkAddressActivity
import com.ca.jalvabex.customer.app.p_goods.common.dialog.GoodsSpecialVerifyDialog
import com.ca.jalvabex.customer.app.p_order.create.repository.CreateOrderRepositoryImpl
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantCardIdRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantCartIdUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotAddressActivity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotsActivity
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder
import com.ca.jalvabex.model.address.PointDeliveryAddressInfo
import com.ca.jalvabex.model.order.create.CreateOrderSourceType
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import com.ca.jalvabex.model.user.UserAddressModel
import jalvabex.common.android.prompt.toast.FTToast
import java.util.HashMap

/**
 * With a null prompt no dialog is shown and the follow-up runs at once; with a prompt whose
 * content is null, nothing is shown and the follow-up is skipped. Example: restaurantSoldOut with
 * a null prompt refreshes the restaurant immediately, without waiting for a button.
 */
internal fun showSingleButtonDialog(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, clickSureButtonListener: (() -> Unit)? = null) {
    if (generalExceptionPrompt != null) {
        val content = generalExceptionPrompt.content ?: return
        content.showSingleButtonDialog(
            context,
            isDismissOnBackPressed = true,
            isDismissOnTouchOutside = true,
            rightButton = generalExceptionPrompt.button) { _, basePopupView ->
            clickSureButtonListener?.invoke()
            // The follow-up runs before the dialog is dismissed.
            basePopupView?.dismiss()
        }?.showDialog()
    } else {
        clickSureButtonListener?.invoke()
    }
}

/**
 * The cast to EventDispatcherInterface throws ClassCastException if the manager instance does not
 * implement it. The broadcast event name is fixed, so restaurantId only reaches the synchronous
 * RestaurantSingleTaskSubscription notification.
 */
internal fun restaurantAutoRefreshEvent(restaurantId: String){
    val eventDispatcherInterface = AutoRefreshDelegateManager.instance() as EventDispatcherInterface
    eventDispatcherInterface.dispatchRefreshWhenVisibleEvent("REST_AUTO_REFRESH")
    // 同步通知 sync
    RestaurantSingleTaskSubscription.instance.notifyReFresh(restaurantId)
}

/**
 * A null msg shows nothing; an empty string is still passed to showToast.
 */
internal fun showToastMsg(msg: String?) {
    if (msg != null) {
        showToast(msg)
    }
}

/**
 * Goes through the shared ShopCartSubscription instance; null ids are passed on unchanged.
 */
internal fun requestMiniShop(cartId: String?, restaurantId: String?) {
    ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
}

/**
 * Both null and empty messages skip the dialog; unpaidOrderSn is passed as is, even when null.
 */
internal fun showDoPayDiffDialog(context: Context, msg: String?, unpaidOrderSn: String?) {
    if (!msg.isNullOrEmpty()){
        DoPayDiffDialog(context,msg,unpaidOrderSn).showDialog()
    }
}

/**
 * The two steps are independent: one response can both reload the cart and toast, and a null bean
 * does neither.
 */
internal fun checkSubCodeAndMsg(toastMsgBean: ToastMsgBean?, cartId: String?, restaurantId: String?) {
    if (toastMsgBean != null){
        if (toastMsgBean.isRequestMiniShop()) requestMiniShop(cartId, restaurantId)
        if (toastMsgBean.msg.isHaveValue()) showToast(toastMsgBean.msg!!)
    }
}

/**
 * Each instance keeps one pending checkOrderRequest and one callback, shared by requestSubmitOrder
 * and all inner delegates. A later doSubmit replaces both, so a page result that arrives
 * afterwards updates and resubmits the newer request.
 */
class SubmitOrderDelegate(val windowDelegate: WindowDelegate<*>) : SubmitOrderInterface {

    /**
     * Null when the window has no activity. Because mSubmitOrderCase reads it during construction,
     * this lazy value is computed when the class is built, not on the first checkout.
     */
    private val createOrderRepository by lazy {
        val activity = windowDelegate.activity
        if (activity != null) {
            CreateOrderRepositoryImpl(activity)
        } else null
    }

    /**
     * The as cast only widens to the nullable interface type, so a null repository reaches
     * CheckOrderUseCase unchanged.
     */
    private val mSubmitOrderCase = CheckOrderUseCase(
        windowDelegate.lifecycleOwner,
        createOrderRepository as ICreateOrderRepository?
    )

    /**
     * Built only the first time a submit arrives without a cart id.
     */
    private val restaurantCardIdUseCase by lazy { QueryRestaurantCartIdUseCase(windowDelegate.lifecycleOwner) }

    /**
     * Every inner delegate except NormalDelegate registers a launcher in its initialiser, so
     * creating these properties registers five launchers with the window at construction time.
     */
    val userAddressDelegate = UserAddressDelegate()
    val pointDeliveryAddressDelegate = PointDeliveryAddressDelegate()
    val bulkAddressDelegate = BulkAddressDelegate()
    val batchLotsAddressDelegate = BatchLotsAddressDelegate()
    val batchErrorDelegate = BatchErrorDelegate()
    val normalDelegate = NormalDelegate()

    /**
     * Only RESULT_OK with KEY_REFRESH_FOR_RESULT equal to "confirmOrderRefresh" reaches
     * onConfirmOrderActivityResult(true); any other result is ignored.
     */
    private val confirmOrderActivityLauncher =
        windowDelegate.registerStartActivityLauncher { resultCode, data ->
            if (resultCode != Activity.RESULT_OK) {
                return@registerStartActivityLauncher
            }
            // callBack is lateinit, so this safe call still throws if no doSubmit has run; the
            // launcher is handed out only from onSuccess, which follows a doSubmit.
            if ("confirmOrderRefresh" == data?.getStringExtra("KEY_REFRESH_FOR_RESULT")) {
                callBack?.onConfirmOrderActivityResult(true)
            }
        }

    /**
     * Null until the first doSubmit; the inner delegates do nothing while it is null.
     */
    private var checkOrderRequest: CheckOrderRequest? = null
    /**
     * Assigned in doSubmit before any request is sent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: SubmitOrderCallBackDelegate

    fun getSubmitWindowDelegate(): WindowDelegate<*> {
        return windowDelegate
    }

    /**
     * Builds a fresh request on every call, so fields changed by an earlier retry, such as bulkSn
     * or addressId, do not carry over to a new submit.
     */
    override fun doSubmit(delegateModule: SubmitOrderDelegateModel, callBack: SubmitOrderCallBackDelegate?) {
        val checkOrderRequest = CheckOrderRequest()
        checkOrderRequest.rTraceId = delegateModule.rTraceId
        checkOrderRequest.gTraceId = delegateModule.gTraceId
        checkOrderRequest.bulkSn = delegateModule.bulkSn
        checkOrderRequest.bulkSnId = delegateModule.restaurantSnId
        checkOrderRequest.cartId = delegateModule.cartId
        checkOrderRequest.restaurantId = delegateModule.restaurantId
        // A null shipping type from the model defaults to 1.
        checkOrderRequest.shippingType = delegateModule.shippingType ?: 1
        checkOrderRequest.checkPageSource = delegateModule.checkPageSource
        // Each submit uses the createOrderSource passed in. A source set by a retry path such as
        // "continue to place order" applies only to that retry.
        checkOrderRequest.createOrderSource = delegateModule.createOrderSource
        checkOrderRequest.buyEligibility = delegateModule.buyEligibility
        checkOrderRequest.noEligibility = delegateModule.noEligibility
        checkOrderRequest.institutionId = delegateModule.institutionId
        // Shipping types 12 and 13 both force addressId to null; every other type leaves addressId
        // as the new request has it.
        if (checkOrderRequest.shippingType == 12) {
            checkOrderRequest.addressId = null
        } else if (checkOrderRequest.shippingType == 13) {
            checkOrderRequest.addressId = null
        }
        this.checkOrderRequest = checkOrderRequest
        // A null callback falls back to a new SubmitOrderCallBackDelegate, not to the previous
        // callback.
        this.callBack = callBack ?: SubmitOrderCallBackDelegate()
        // A blank cart id is reported to Sentry and fetched first. The fetch path calls
        // requestSubmitOrder on success and on both error paths, so each outcome sends the
        // request.
        if (checkOrderRequest.cartId.isNullOrEmptyOrBlank()) {
            reportRestaurantCardIdEmpty(checkOrderRequest)
            requestRestaurantCardId(checkOrderRequest)
            return
        }
        requestSubmitOrder(checkOrderRequest)
    }

    /**
     * Passes no callback, so the default SubmitOrderCallBackDelegate handles the result.
     */
    override fun doSubmit2(delegateModule: SubmitOrderDelegateModel) {
        doSubmit(delegateModule)
    }

    /**
     * Null values become empty strings; shippingType is an Int when set, which is why the map
     * holds Any.
     */
    private fun reportRestaurantCardIdEmpty(checkOrderRequest: CheckOrderRequest) {
        val params = HashMap<String, Any>()
        params[RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter] =
            checkOrderRequest.restaurantId ?: ""
        params[RestaurantSentryMetricsParameter.RTRACE_ID.parameter] =
            checkOrderRequest.rTraceId ?: ""
        params[RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter] =
            checkOrderRequest.shippingType ?: ""
        params[RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter] =
            checkOrderRequest.bulkSn ?: ""
        SentryMetrics.catchEvent(
            "Submit_Order_Module",
            "Quest_CartId_Empty",
            "验证结账接口cartId为空",
            params
        )
    }

    /**
     * 请求餐厅统计的cartId
     */
    private fun requestRestaurantCardId(checkOrderRequest: CheckOrderRequest) {
        // The cart-id query sends the request's shippingType as text, for example "1" when the
        // model had none.
        val option = UseCaseExecuteOption<ChRestaurantCardIdRequest, String, ExtraData>()
        option.request =
            ChRestaurantCardIdRequest(checkOrderRequest.shippingType.toString(), checkOrderRequest.restaurantId)
        // The fetched id is written into the request before it is sent, and a null result leaves
        // cartId null; the metric is sent after the checkout request has been started.
        option.onSuccess = {
            checkOrderRequest.cartId = it?.data as String?
            requestSubmitOrder(checkOrderRequest)
            sendSentryMetrics(
                RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_CARTID.event,
                RestaurantSentryMetricsParameter.CART_ID.parameter to it?.data as String?,
                RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to checkOrderRequest.restaurantId,
                RestaurantSentryMetricsParameter.RTRACE_ID.parameter to checkOrderRequest.rTraceId,
                RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to checkOrderRequest.bulkSn,
                RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to checkOrderRequest.shippingType.toString(),
            )
        }
        // Business and API errors both send the checkout request with its cart id still blank.
        option.businessError = { _, _, _ ->
            requestSubmitOrder(checkOrderRequest)
        }
        option.apiError = { _, _, _ ->
            requestSubmitOrder(checkOrderRequest)
        }
        restaurantCardIdUseCase.ktxExecute2Inner(option)
    }

    /**
     * 请求结账接口
     */
    private fun requestSubmitOrder(checkOrderRequest: CheckOrderRequest, isCacheAddressId: Boolean?=null) {
        // The context is read once per call and reused by every callback below.
        val context = windowDelegate.context
        // An addressId of 0 is sent as no address: a request carrying 0L goes out with addressId
        // null.
        if(checkOrderRequest.addressId != null && checkOrderRequest.addressId == 0L){
            checkOrderRequest.addressId = null
        }
        mSubmitOrderCase.execute(checkOrderRequest, object :
            BizResultObserver<CheckOrderBean, ExtraData>() {

            // A null response or null data ends silently with no callback.
            override fun success(result: BaseResponse2<CheckOrderBean, ExtraData>?) {
                result?.data?.let {
                    callBack.onSuccess(
                        context,
                        windowDelegate,
                        checkOrderRequest,
                        it,
                        isCacheAddressId,
                        confirmOrderActivityLauncher
                    )
                }
            }

            // Only the ERROR_TOAST status code is treated as a toast error, and that toast is
            // shown through FTToast with the application context.
            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return false
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            // API errors produce no callback here, so the listener sees only successes and
            // business errors.
            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {

            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<CheckOrderBean, ExtraData>?
            ) {
                // Runs for every business error before the code switch, so for 70103 the cart can
                // be reloaded twice: once from the toast bean and once by goodsRefresh.
                callBack.showErrorMsgAndRequestMiniShop(
                    result?.data?.toastMsg,
                    checkOrderRequest.cartId,
                    checkOrderRequest.restaurantId
                )
                val unpaidOrderSn = result?.data?.unpaidOrderSn
                val generalExceptionPrompt = result?.data?.generalExceptionPrompt
                // Writes the server's shipping type into the stored request. That request is
                // normally the same object as checkOrderRequest here, so the next resubmit from a
                // delegate uses the new type.
                result?.data?.shippingType?.let {
                    this@SubmitOrderDelegate.checkOrderRequest?.shippingType = it
                }
                // Exactly one branch runs per code. Codes 70212 and 70401 only toast, using errMsg
                // and the prompt content respectively, through the FTToast-based String?
                // extension. Codes not listed go to defaultError with the raw code, message and
                // data. Example: code 70121 shows the dialog built by normalDelegate, whose
                // continue button resubmits the same request.
                when (code) {
                    // 餐厅
                    70101,
                    70102,
                    70112 -> callBack.restaurantErrorState(
                        context,
                        generalExceptionPrompt
                    )
                    // 餐厅可售商品改变
                    70103,
                    70111 ->
                        callBack.goodsRefresh(
                            errMsg,
                            checkOrderRequest.cartId,
                            checkOrderRequest.restaurantId
                        )
                    // 餐厅售罄
                    70104 ->
                        callBack.restaurantSoldOut(
                            context,
                            generalExceptionPrompt,
                            checkOrderRequest.restaurantId ?: ""
                        )
                    // Uses the prompt's content as the dialog message, so a response without a
                    // prompt shows nothing.
                    70119->
                        callBack.payDiff(context, generalExceptionPrompt?.content,unpaidOrderSn)
                    // 派单加价柚子弹窗
                    70121 ->
                        callBack.showPursuitTimeOutDialog(
                            context,
                            normalDelegate,
                            generalExceptionPrompt?.content
                        )
                    //批量餐厅订单关单
                    70201 ->
                        callBack.showBatchLotsErrorDialog(
                            batchErrorDelegate,
                            context,
                            generalExceptionPrompt?.content,
                            result?.data?.restaurantId
                        )
                    //批量餐厅取消已填充的分组
                    70202 ->
                        callBack.showBatchGroupErrorDialog(
                            bulkAddressDelegate,
                            context,
                            generalExceptionPrompt?.content,
                            result?.data?.bulkAlterInfo?.groupId
                        )
                    //批量餐厅修改地址时只能购买该店当时已开放的批量订单分组
                    70203 ->
                        callBack.batchComplete(context,generalExceptionPrompt,checkOrderRequest.restaurantId?:"")
                    //批量餐厅店铺被时填用户，商品被删除或无货提示
                    70204 ->
                        callBack.batchGoodsError(context,generalExceptionPrompt,checkOrderRequest.cartId,checkOrderRequest.restaurantId)
                    // 批量餐厅弹出选择分组小弹窗
                    70206 ->
                        callBack.startRestaurantBatchLotsActivity(
                            context,
                            batchErrorDelegate,
                            result?.data?.restaurantId
                        )
                    //餐厅特殊商品校验错误弹窗:
                    70207 ->
                        callBack.showSpecialGoodsVerifyErrorDialog(
                            context,
                            normalDelegate,
                            checkOrderRequest.noEligibility,
                            generalExceptionPrompt
                        )
                    //餐厅特殊商品校验错误Toast提示:
                    70212 ->
                        errMsg.showToastMsg()

                    // 购物车
                    70301 -> callBack.orderGoodSoldOut(
                        context,
                        generalExceptionPrompt
                    )
                    //订单商品售卖时间为他时
                    70401 ->
                        (generalExceptionPrompt?.content).showToastMsg()
                    // 用户地址
                    70302 -> callBack.skipBulkAddressPage(
                        bulkAddressDelegate
                    )
                    // 70302, 70303 and 70305 each hand one address delegate to the callback; that
                    // delegate, not the callback, resubmits once the address page returns.
                    70303 -> callBack.skipPointDeliveryAddressPage(
                        pointDeliveryAddressDelegate
                    )

                    //餐厅:批量餐厅账户订单批量地址无效
                    70304 ->
                        callBack.startBatLotsAddressActivity(
                            batchLotsAddressDelegate,
                            context,
                            result?.data?.restaurantId,
                            result?.data?.bulkSn
                        )

                    // 用户地址
                    70305 -> callBack.skipUserAddressPage(
                        userAddressDelegate,
                        result?.data?.isSupportPickup() == true
                    )
                    //批量页面换分组，商品无效
                    70310 ->
                        callBack.showBulkErrorChangeBulkDialog(
                            context,
                            generalExceptionPrompt,
                            batchErrorDelegate,
                            result?.data?.restaurantId
                        )

                    //批量页面切换餐厅，提示无效
                    70311 ->
                        callBack.showBulkErrorChangeGoodsDialog(
                            context,
                            generalExceptionPrompt
                        )

                    //校园餐店铺结账截单时间
                    903008 ->
                        callBack.schoolMealsOrderCutOffError(
                            context, generalExceptionPrompt,
                            checkOrderRequest.cartId,
                            checkOrderRequest.institutionId)

                    else -> callBack.defaultError(code, errMsg, result?.data)
                }
            }
        })
    }

    /**
     *用户地址（自取或外卖）
     */
    inner class UserAddressDelegate {
        /**
         * Ignores non-OK results and null data. A parsable "address" JSON sets addressId and
         * resubmits; an unparsable or missing one clears addressId, sets shippingType to 0 and
         * resubmits.
         */
        private val userAddressActivityLauncher =
            windowDelegate.registerStartActivityLauncher { resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    return@registerStartActivityLauncher
                }
                if (data != null) {
                    val addressModel = JsonParseUtils.parseObjectJson(
                        data.getStringExtra("address"),
                        UserAddressModel::class.java
                    )
                    if (addressModel != null) {
                        checkOrderRequest?.apply {
                            addressId = addressModel.id
                            // isCacheAddressId is true unless the shipping type is 12 or 13; for
                            // example shippingType 1 resubmits with true and 13 with false.
                            requestSubmitOrder(
                                this,
                                shippingType != 12 && shippingType != 13
                            )
                        }
                    } else {
                        // Shipping type 0 and no address are sent together when no usable address
                        // came back.
                        checkOrderRequest?.apply {
                            addressId = null
                            shippingType = 0
                            requestSubmitOrder(this)
                        }
                    }
                }
            }

        /**
         * @param isSupportPickup 店铺是否支持自取
         */
        fun skipUserAddressPage(isSupportPickup: Boolean) {
            // Does nothing when no request is pending or the window has no activity.
            checkOrderRequest?.let { checkOrderRequest ->
                val activity = windowDelegate.activity
                if (activity != null) {
                    // The link always starts from addressId 0 and an empty batchCode, and uses
                    // shipping type 1 when the request has none.
                    val linkAddress = RouteLinkBuilder.buildSelectUserAddressLink(
                        restaurantId = checkOrderRequest.restaurantId,
                        shippingType = checkOrderRequest.shippingType ?: 1,
                        isPickupAvailable = isSupportPickup,
                        bulkDeliverySn = checkOrderRequest.bulkSn,
                        addressId = 0L,
                        isConfirmOrderPage = false,
                        cartId = checkOrderRequest.cartId,
                        rTraceId = checkOrderRequest.rTraceId,
                        batchCode = ""
                    )
                    // The launcher and request code 1001 are both handed to
                    // LinkSkipActivityManager; results arrive in userAddressActivityLauncher
                    // above.
                    LinkSkipActivityManager.startSkipActivityForResult(
                        activity,
                        linkAddress,
                        userAddressActivityLauncher,
                        1001
                    )
                }
            }
        }

    }

    /**
     * 跳转自提地址页
     */
    inner class PointDeliveryAddressDelegate {
        /**
         * Only a RESULT_OK result carrying a PointDeliveryAddressInfo parcel resubmits, with that
         * point's id as addressId; anything else leaves the request untouched.
         */
        private val pointDeliveryAddressActivityLauncher =
            windowDelegate.registerStartActivityLauncher { resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    return@registerStartActivityLauncher
                }
                val pointDeliveryAddressInfo =
                    data?.getParcelableExtra<PointDeliveryAddressInfo>("KEY_POINT_DELIVERY_ADDRESS_INFO")
                if (pointDeliveryAddressInfo != null) {
                    checkOrderRequest?.apply {
                        addressId = pointDeliveryAddressInfo.id
                        requestSubmitOrder(
                            this
                        )
                    }
                }
            }

        /**
         * Does nothing with no pending request; the shipping type is sent as text, "1" when unset.
         */
        fun skipPointDeliveryAddressPage() {
            checkOrderRequest?.apply {
                PointDeliveryAddressActivity.startPointDeliveryAddressActivity(
                    windowDelegate.context,
                    restaurantId,
                    (shippingType ?: 1).toString(),
                    cartId,
                    rTraceId,
                    pointDeliveryAddressActivityLauncher
                )
            }
        }

    }

    /**
     * 批量账单地址
     */
    inner class BulkAddressDelegate {
        /**
         * Same contract as the pickup-point launcher, reading a BulkAddressBean stored under
         * "key_bulk_delivery_address".
         */
        private val bulkAddressActivityLauncher =
            windowDelegate.registerStartActivityLauncher { resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    return@registerStartActivityLauncher
                }
                val bulkAddress =
                    data?.getParcelableExtra<BulkAddressBean>("key_bulk_delivery_address")
                if (bulkAddress != null) {
                    checkOrderRequest?.apply {
                        addressId = bulkAddress.id
                        requestSubmitOrder(
                            this
                        )
                    }
                }
            }

        fun skipBulkAddressPage() {
            // When the window's context is not an Activity, the page is not opened and no resubmit
            // follows.
            if (windowDelegate.context is Activity) {
                val activity = windowDelegate.context as Activity
                BulkAddressActivity.startBulkAddressActivity(
                    activity,
                    checkOrderRequest?.bulkSn,
                    bulkAddressActivityLauncher
                )

            }
        }

        /**
         * 批量分组错误弹窗
         */
        fun showBatchGroupErrorDialog(
            context: Context,
            msg: String?,
            groupId: String?
        ) {
            // A null msg shows no dialog. The first click block dismisses and resubmits with
            // bulkSn set to groupId, so a null groupId clears bulkSn; the second block only
            // dismisses.
            msg?.let {
                it.showMultiButtonDialog(
                    context,
                    null,
                    false,
                    false,
                    context.getString(R.string.restaurant_batch_lots_group_dialog_right),
                    context.getString(R.string.restaurant_batch_lots_group_dialog_left),
                    { view, basePopupView ->
                        basePopupView?.dismiss()
                        // Does nothing when no request is pending.
                        checkOrderRequest?.let { request ->
                            request.bulkSn = groupId
                            requestSubmitOrder(request)
                        }
                    },
                    { view, basePopupView ->
                        basePopupView?.dismiss()
                    })?.showDialog()
            }
        }
    }

    /**
     * Holds no launcher; its dialogs resubmit the stored request directly from a button.
     */
    inner class NormalDelegate {
        //订单没有匹配到骑手
        fun showPursuitTimeOutDialog(context: Context, msg: String?) {
            // A null msg shows no dialog. The first click block only dismisses; the second
            // dismisses and resubmits.
            msg?.let {
                it.showDoubleButtonDialog(
                    context,
                    null,
                    0,
                    false,
                    false,
                    context.getString(R.string.rest_detail_return),
                    context.getString(R.string.rest_detail_continue_place_order),
                    { _, basePopupView ->
                        basePopupView?.dismiss()
                    },
                    { _, basePopupView ->
                        basePopupView?.dismiss()

                        // 继续下单
                        checkOrderRequest?.apply {
                            // "Continue to place order" marks the retry with the CANCEL_REORDER
                            // source. Later submits through doSubmit use the source they pass in.
                            createOrderSource = CreateOrderSourceType.CANCEL_REORDER.type
                            requestSubmitOrder(
                                this
                            )
                        }
                    }
                )?.showDialog()
            }
        }

        fun showSpecialGoodsVerifyErrorDialog(
            context: Context,
            noEligibility: Boolean?,
            generalExceptionPrompt: GeneralExceptionPrompt?
        ) {
            // A null prompt shows nothing. The dialog hands back a string that becomes
            // buyEligibility, and the resubmit is skipped only when noEligibility is true and that
            // string equals NO_ELIGIBILITY. Example: noEligibility true with "ELIGIBILITY"
            // resubmits, and noEligibility null with NO_ELIGIBILITY also resubmits.
            if (generalExceptionPrompt != null) {
                GoodsSpecialVerifyDialog(context, generalExceptionPrompt) {
                    //不是买资格商品可以直接重新结账传递
                    if (noEligibility != true || NO_ELIGIBILITY != it) {
                        checkOrderRequest?.let { request ->
                            request.buyEligibility = it
                            requestSubmitOrder(request)
                        }
                    }
                }.showDialog()
            }
        }


    }

    /**
     * 批量餐厅错误页面
     */
    inner class BatchErrorDelegate {
        /**
         * Needs RESULT_OK and a "batch_lot_id" extra. The id becomes bulkSn and checkPageSource
         * becomes "CHOOSE_GROUP_PAGE" before the resubmit; a missing id leaves the request
         * unchanged.
         */
        private val batchLotsActivityLauncher =
            windowDelegate.registerStartActivityLauncher { resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    return@registerStartActivityLauncher
                }
                val bulkId = data?.getStringExtra("batch_lot_id")
                checkOrderRequest?.let { request ->
                    bulkId?.apply {
                        request.bulkSn = this
                        request.checkPageSource = "CHOOSE_GROUP_PAGE"
                        requestSubmitOrder(request)
                    }
                }
            }

        /**
         * A null msg shows no dialog. The first click block dismisses and opens the batch lots
         * page, whose result flows into the launcher above.
         */
        fun showBatchLotsErrorDialog(
            context: Context,
            msg: String?,
            restaurantId: String?
        ) {
            msg?.let {
                it.showMultiButtonDialog(
                    context,
                    null,
                    false,
                    false,
                    context.getString(R.string.restaurant_batch_lots_error_dialog_right),
                    context.getString(R.string.dialogBtn_cancel),
                    { view, basePopupView ->
                        basePopupView?.dismiss()
                        startRestaurantBatchLotsActivity(context, restaurantId)
                    },
                    { view, basePopupView ->
                        basePopupView?.dismiss()
                    })?.showDialog()
            }
        }

        /**
         * Also called directly for code 70206, which skips the dialog.
         */
        fun startRestaurantBatchLotsActivity(
            context: Context,
            restaurantId: String?
        ) {
            RestaurantBatchLotsActivity.startRestaurantBatchLotsActivity(
                context,
                batchLotsActivityLauncher,
                restaurantId
            )
        }
    }

    /**
     * 批量餐厅地址页面
     */
    inner class BatchLotsAddressDelegate {
        /**
         * Reads a BulkAddressBean stored under the "addressId" key and sends its id. A non-OK
         * result, a missing bean or no pending request does nothing.
         */
        private val batchLotsActivityLauncher =
            windowDelegate.registerStartActivityLauncher { resultCode, data ->
                if (resultCode != Activity.RESULT_OK) {
                    return@registerStartActivityLauncher
                }
                val bulkAddress =
                    data?.getParcelableExtra<BulkAddressBean>("addressId")
                checkOrderRequest?.let { request ->
                    bulkAddress?.apply {
                        request.addressId = this.id
                        requestSubmitOrder(
                            request
                        )
                    }
                }
            }

        /**
         * Results come back through this delegate's own launcher, separate from the one in
         * BatchErrorDelegate.
         */
        fun startBatLotsAddressActivity(
            context: Context,
            restaurantId: String?,
            restaurantSn: String?
        ) {
            RestaurantBatchLotAddressActivity.startBatLotsAddressActivity(
                context,
                batchLotsActivityLauncher,
                restaurantId,
                restaurantSn
            )
        }
    }

    companion object {
        const val ELIGIBILITY = "ELIGIBILITY"
        /**
         * Compared with the string returned by GoodsSpecialVerifyDialog to decide whether the
         * resubmit is skipped.
         */
        const val NO_ELIGIBILITY = "NO_ELIGIBILITY"
    }

}

/**
 * The JVM name keeps this String? extension from clashing with the top-level showToastMsg(msg:
 * String?) in this file, which takes the same parameter type; a null receiver shows nothing.
 */
@JvmName("showReceiverToastMsg")
fun String?.showToastMsg() {
    this?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
}

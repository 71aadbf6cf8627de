/*
 * Declares the Retrofit HTTP endpoints used for orders: detail, cancelling, contact changes,
 * urging, reviews and app ratings, refunds and after-sales, tips, rider rewards, payment status
 * and order lists. Each method maps one path, kept either in a private constant above the
 * interface or inline in its annotation, to a typed payload wrapped in BaseResponse2 with
 * ExtraData. All methods except getObdefenPayCredentials return an RxJava Observable, so a request
 * goes out only when it is subscribed to; that one method is a suspend function returning the
 * wrapper directly. Inputs are query parameters, typed request objects, or loose maps whose keys
 * the caller must supply. The interface holds no state; an implementation comes from a Retrofit
 * factory, as NfcApiRepository does for its own service.
 */
package com.ca.jalvabex.datasource.orders

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.common.SnpaliiPayCredentialsBean
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean
import com.ca.jalvabex.model.order.aftersale.AfterSaleApplyModel
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest
import com.ca.jalvabex.model.order.common.OrderStatusBean
import com.ca.jalvabex.model.order.create.OrderProxyPaymentModel
import com.ca.jalvabex.model.order.deliverer.DelivererInfoData
import com.ca.jalvabex.model.order.deliverer.RewardDelivererResult
import com.ca.jalvabex.model.order.deliverer.RewardPayResult
import com.ca.jalvabex.model.order.deliverer.RewardedUsersData
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel
import com.ca.jalvabex.model.order.detail.MutableCallInfoModel
import com.ca.jalvabex.model.order.detail.OrderAgainRequest
import com.ca.jalvabex.model.order.detail.OrderAgainResultBean
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailSubmitTopUpRedPacketResultModel
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.detail.OrderUrgeDispatchModel
import com.ca.jalvabex.model.order.detail.OrderUrgeRestaurantModel
import com.ca.jalvabex.model.order.detail.RefundTipsApplyModel
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliRequest
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest
import com.ca.jalvabex.model.order.list.OrderBannerModel
import com.ca.jalvabex.model.order.list.OrderListModel
import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel
import com.ca.jalvabex.model.order.list.OrderNoReviewModel
import com.ca.jalvabex.model.order.modifycontact.UpdateContactRequest
import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedModel
import com.ca.jalvabex.model.order.service.OrderMerchantMobileBean
import com.ca.jalvabex.model.order.service.OrderReasonBean
import com.ca.jalvabex.model.order.service.OrderRefundReasonListModel
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel
import com.ca.jalvabex.model.order.service.OrderUserConfirmReceiveBean
import com.ca.jalvabex.model.order.service.ReturnAccountEntity
import com.ca.jalvabex.model.order.service.requests.CancelCustomerServiceApplyRequest
import com.ca.jalvabex.model.order.service.requests.SubmitAfterSalesApplyRequest
import com.ca.jalvabex.model.order.success.OrderRewardPointsResultModel
import com.ca.jalvabex.model.order.success.OrderStatusModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Read by queryOrderDetail, which sends orderSn and businessType as query parameters; Retrofit
 * leaves a parameter out of the URL when its argument is null.
 */
private const val QUERY_ORDER_DETAIL_URL = "/api/order-center/public/orders/orderDetail"
/**
 * Used by checkCancelOrder as a GET; its businessType is a non-null Int, so that parameter is
 * always present in the query string.
 */
private const val CANCEL_ORDER_CHECK_URL = "/api/order-center/public/orders/canCancel"
/**
 * Holds the same path string as URL_CANCEL_ORDER, so singleCancelOrder (Any-valued map) and
 * doCancelOrder (String-valued map) both reach one endpoint.
 */
private const val CANCEL_ORDER_URL = "/api/order-center/public/orders/cancel"
/**
 * Read by checkUpdateContact, while updateContact posts to the next constant; nothing in this
 * interface ties the two calls together, so any ordering between them is up to the caller.
 */
private const val CHANGE_ORDER_CONTACT_CHECK_URL =
    "/api/order-center/public/orders/contactInfoCanChange"
private const val CHANGE_ORDER_CONTACT_INFO_URL =
    "/api/order-center/public/orders/contactInfoChange"
/**
 * Used by doUrgeOrderV2 as a GET keyed only by orderSn; it sits under the dispatchercenter
 * service, whereas the restaurant and dispatch urge paths sit under orderservice.
 */
private const val ORDER_URGE_ORDER_V2 =
    "/api/dispatchercenter/public/user/hurryUpDelivererByOrderSn"
/**
 * Both refund-account paths sit under customerservice/in/sale/refund and are posted with a
 * String-valued map body.
 */
private const val URL_QUERY_RETURN_ACCOUNT =
    "/api/customerservice/in/sale/refund/getOrderRefundInfo"
private const val URL_RETURN_ACCOUNT = "/api/customerservice/in/sale/refund/walletTransferOriginal"
/**
 * Read by queryAppRate with a scene query parameter; SAVE_APP_RATE and APP_RATE_GET_MILI share the
 * same /api/search/user prefix but take typed request bodies.
 */
private const val QUERY_APP_RATE = "/api/search/user/appRate"
/**
 * Posted to by getIMInfo with an Any-valued map; the response is parsed as MutableCallInfoModel.
 */
private const val IM_VERSION_IS_USE = "/api/number/public/queryCallInfo"

/**
 * 保存评价
 */
private const val SAVE_APP_RATE = "/api/search/user/rate/save"
private const val ORDER_AGAIN_URL = "/api/orderservice/public/orders/again"
/**
 * Posted by urgeDispatch; it and URL_ORDER_URGE_RESTAURANT both take a String-to-String map body,
 * but each one parses its own result model.
 */
private const val URL_ORDER_URGE_DISPATCH = "/api/orderservice/public/order/pushAddTip"

/**
 * 催商家
 */
private const val URL_ORDER_URGE_RESTAURANT = "/api/orderservice/public/order/pushMerchant"

/**
 * queryOrderMerchantMobile sends businessType here as a String, whereas queryOrderDetail sends it
 * as an Int; both become plain text in the URL, so a value of 1 gives businessType=1 either way.
 */
private const val URL_ORDER_MERCHANT_MOBILE = "/api/order-center/public/orders/merchantPhone"

private const val URL_ORDER_ENCRYPTED_MOBILE =
    "/api/order-center/public/orders/encryptedMobile"

/**
 * Read by queryOrderStatus into OrderStatusBean; this is separate from the checkOrderPaidStatus
 * and checkOrderPatchPaidStatus paths, which return OrderStatusModel.
 */
private const val URL_ORDER_STATUS = "/api/orderservice/public/order/status"

/**
 * 获取商家订单售后原因
 */
private const val URL_ORDER_GET_REFUND_REASON_LIST =
    "/api/customerservice/refund/order/getRefundReasonList"

/**
 * Posted by receiveVoucherExclusiveDiscount with a String-valued map; the response is parsed as
 * VoucherReceiveSuccessBean.
 */
private const val GROUP_PURCHASE_RECEIVE_COUPON = "/api/couponservice/public/user/claim"
/**
 * Posted by orderReceived; the body is a plain Map<String, String?>, so the caller supplies every
 * key the server expects.
 */
private const val ORDER_RECEIVED_URL = "/api/orderservice/public/orders/selfFinish"
/**
 * publishEvaluate posts a SubmitEvaluateRequest here, and publishEvaluateValid sends the same
 * request type to URL_EVALUATE_SAVE_VALID, so one built request can be passed to both calls.
 */
private const val PUBLISH_EVALUATE = "/api/reviews/public/shopReviews/save"

/**
 * 发表评论前检查是否有效的接口
 */
private const val URL_EVALUATE_SAVE_VALID = "/api/reviews/public/shopReviews/saveValid/v2"
private const val APP_RATE_GET_MILI = "/api/search/user/rate/mili"

/**
 * Posted by getPayDiffTxn with an Any-valued map; the result is parsed as OrderTxnBean.
 */
private const val GET_ORDER_TXN = "/api/order-center/public/orders/makeUpPriceDifference"

/**
 * A general config path; queryOpinionList selects its data through the propertyName and dataId
 * query parameters and reads back a list of AppOpinionFeedbackBean.
 */
private const val QUERY_OPINION_LIST = "/api/common/hotConfig"

/**
 * Read by getUserConfirmMeal with no parameters; submitUserConfirmMealResult posts to the
 * getTheMealResult path under the same prefix.
 */
private const val URL_ORDER_GET_USER_CONFIRM_MEAL = "/api/dispatchercenter/public/getTheMeal"

/**
 * The only constant used by a suspend function: getObdefenPayCredentials returns the wrapper
 * directly instead of an Observable, so it has to be called from a coroutine.
 */
private const val URL_SNPALII_PAY_CREDENTIALS =
    "/api/tradebusiness/public/obdefen/billpay/credentials"

private const val URL_CANCEL_ORDER_REASON =
    "/api/order-center/public/orders/orderPriceCanBeRefund"

private const val URL_CANCEL_ORDER = "/api/order-center/public/orders/cancel"

/**
 * Posted by doRefundOrderTip; the two read paths below begin with the same prefix, and the only
 * difference between them is the extra /base/ segment.
 */
private const val URL_REFUND_TIP = "/api/customerservice/refund/order/modify/tips/apply"

/**
 * 取消售后申请
 */
private const val URL_CANCEL_CUSTOMER_SERVICE_APPLY =
    "/api/customerservice/refund/order/revoke/customer-service/apply"

/**
 * 申请客服介入
 */
private const val URL_SUBMIT_CUSTOMER_SERVICE_APPLY =
    "/api/customerservice/refund/order/apply/customer/service/intervene"

/**
 * Read by queryRefundTipApplyInfo and parsed as RefundTipsApplyModel.
 */
private const val URL_REFUND_TIP_APPLY =
    "/api/customerservice/refund/order/base/modify/tips/apply/get"

/**
 * Read by queryOrderRefundTipInfo and parsed as RefundTipsOptionModel.
 */
private const val URL_REFUND_TIP_INFO =
    "/api/customerservice/refund/order/modify/tips/apply/get"

/**
 * Each method wraps its payload in BaseResponse2 with ExtraData; methods whose payload is Any or
 * Void carry their outcome only in the wrapper.
 */
interface OrderApiService {
    /**
     * 查询订单详情
     *
     * @param orderId 订单id
     */
    @GET(QUERY_ORDER_DETAIL_URL)

    fun queryOrderDetail(
        @Query("orderSn") orderId: String?,
        @Query("businessType") businessType: Int?
    ): Observable<BaseResponse2<OrderDetailBean, ExtraData>>

    /**
     * 订单自助完单
     */
    @POST(ORDER_RECEIVED_URL)
    fun orderReceived(@Body request: Map<String, String?>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 发表评价
     */
    @POST(PUBLISH_EVALUATE)
    fun publishEvaluate(@Body request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSuccessBean, ExtraData>>

    /**
     * 发表评论前检查是否有效的接口
     */
    @POST(URL_EVALUATE_SAVE_VALID)
    fun publishEvaluateValid(@Body request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSaveValidModel, ExtraData>>

    /**
     * Posts an AppRateGetMiliRequest body and parses AppRateGetMiliBean from the response.
     */
    @POST(APP_RATE_GET_MILI)
    fun appRateGetMili(@Body request: AppRateGetMiliRequest?): Observable<BaseResponse2<AppRateGetMiliBean, ExtraData>>

    /**
     * 催订单
     */
    @GET(ORDER_URGE_ORDER_V2)
    fun doUrgeOrderV2(@Query("orderSn") orderSn: String?): Observable<BaseResponse2<UrgeOrderBeanResultBean, ExtraData>>

    /**
     * 再来一单
     */
    @POST(ORDER_AGAIN_URL)
    fun doOrderAgain(@Body request: OrderAgainRequest?): Observable<BaseResponse2<OrderAgainResultBean, ExtraData>>

    /**
     * scene is nullable; when it is null, Retrofit leaves it out, and the request goes out with no
     * query string at all.
     */
    @GET(QUERY_APP_RATE)
    fun queryAppRate(@Query("scene") scene: String?): Observable<BaseResponse2<AppRateBean, ExtraData>>

    /**
     * 查询意见反馈
     */
    @GET(QUERY_OPINION_LIST)
    fun queryOpinionList(
        @Query("propertyName") propertyName: String?,
        @Query("dataId") dataId: String?
    ):
            Observable<BaseResponse2<List<AppOpinionFeedbackBean>, ExtraData>>

    /**
     * 获取用户确认取餐信息
     */
    @GET(URL_ORDER_GET_USER_CONFIRM_MEAL)
    fun getUserConfirmMeal(): Observable<BaseResponse2<OrderUserConfirmReceiveBean, ExtraData>>

    /**
     * 获取 Obdefen 支付凭证
     */
    @POST(URL_SNPALII_PAY_CREDENTIALS)
    suspend fun getObdefenPayCredentials(): BaseResponse2<SnpaliiPayCredentialsBean, ExtraData>

    /**
     * 查询获取商家电话
     */
    @GET(URL_ORDER_MERCHANT_MOBILE)
    fun queryOrderMerchantMobile(
        @Query("orderSn") orderSn: String?,
        @Query("businessType") businessType: String?
    ): Observable<BaseResponse2<OrderMerchantMobileBean, ExtraData>>

    /**
     * 催商家
     */
    @POST(URL_ORDER_URGE_RESTAURANT)
    fun urgeRestaurant(@Body request: Map<String, String?>): Observable<BaseResponse2<OrderUrgeRestaurantModel, ExtraData>>

    /**
     * 催配送
     */
    @POST(URL_ORDER_URGE_DISPATCH)
    fun urgeDispatch(@Body request: Map<String, String?>): Observable<BaseResponse2<OrderUrgeDispatchModel, ExtraData>>

    /**
     * 查询通话信息
     */
    @POST(IM_VERSION_IS_USE)
    fun getIMInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<MutableCallInfoModel, ExtraData>>

    /**
     * Counterpart of queryReturnAccount: both post a String-valued map, but this one parses
     * ReturnAccountEntity and the other parses OrderReturnAccountModel.
     */
    @POST(URL_RETURN_ACCOUNT)
    fun returnAccount(@Body params: Map<String, String?>): Observable<BaseResponse2<ReturnAccountEntity, ExtraData>>

    /**
     * 查询订单退款信息
     */
    @POST(URL_QUERY_RETURN_ACCOUNT)
    fun queryReturnAccount(@Body params: Map<String, String?>): Observable<BaseResponse2<OrderReturnAccountModel, ExtraData>>

    /**
     * 检查订单联系信息是否可修改
     */
    @GET(CHANGE_ORDER_CONTACT_CHECK_URL)
    fun checkUpdateContact(
        @Query("orderSn") orderSn: String?,
        @Query("businessType") businessType: Int?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 修改订单联系信息
     */
    @POST(CHANGE_ORDER_CONTACT_INFO_URL)
    fun updateContact(@Body request: UpdateContactRequest?): Observable<BaseResponse2<Any, ExtraData>>


    /**
     * 保存用户意见反馈
     * */
    @POST(SAVE_APP_RATE)
    fun saveAppRate(@Body request: SaveAppRateRequest?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 查询订单交互状态
     */
    @GET(URL_ORDER_STATUS)
    fun queryOrderStatus(
        @Query("orderSn") orderSn: String?
    ): Observable<BaseResponse2<OrderStatusBean, ExtraData>>


    /**
     * 领取优惠券
     */
    @POST(GROUP_PURCHASE_RECEIVE_COUPON)
    fun receiveVoucherExclusiveDiscount(@Body request: Map<String, String?>): Observable<BaseResponse2<VoucherReceiveSuccessBean, ExtraData>>

    /***
     * 查询订单售后原因
     */
    @GET(URL_ORDER_GET_REFUND_REASON_LIST)
    fun getOrderRefundReasonList(@Query("orderSn") orderSn: String?): Observable<BaseResponse2<OrderRefundReasonListModel, ExtraData>>



    /**
     * Same body shape as queryRefundTipApplyInfo below, but a different path and result model, so
     * swapping the two constants would parse the response into the wrong type.
     */
    @POST(URL_REFUND_TIP_INFO)
    fun queryOrderRefundTipInfo(@Body params: Map<String, String?>): Observable<BaseResponse2<RefundTipsOptionModel, ExtraData>>

    /**
     * Reads the /base/ variant of the refund tip path.
     */
    @POST(URL_REFUND_TIP_APPLY)
    fun queryRefundTipApplyInfo(@Body params: Map<String, String?>): Observable<BaseResponse2<RefundTipsApplyModel, ExtraData>>

    @POST(URL_REFUND_TIP)
    fun doRefundOrderTip(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Any, ExtraData>>


    /**
     * 申请客服介入
     *
     */
    @POST(URL_SUBMIT_CUSTOMER_SERVICE_APPLY)
    fun submitCustomerServiceApply(@Body request: SubmitAfterSalesApplyRequest?): Observable<BaseResponse2<Any, ExtraData>>


    /**
     * 撤销客服介入申请
     *
     */
    @POST(URL_CANCEL_CUSTOMER_SERVICE_APPLY)
    fun cancelCustomerServiceApply(@Body request: CancelCustomerServiceApplyRequest?): Observable<BaseResponse2<Any, ExtraData>>



    /**
     * 提交订单售后
     */
    @POST("/api/customerservice/refund/order/apply/v2")
    fun submitAfterSalesApply(@Body request: AfterSalesSubmitRequest?): Observable<BaseResponse2<AfterSaleApplyModel, ExtraData>>

    /**
     * Posts to the same path as singleCancelOrder; the two differ only in the declared value type
     * of the body map.
     */
    @POST(URL_CANCEL_ORDER)
    fun doCancelOrder(@Body request: Map<String, String?>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Because businessType is a non-null Int, it is always sent: orderSn = null with businessType
     * = 2 produces only ?businessType=2.
     */
    @GET(CANCEL_ORDER_CHECK_URL)
    fun checkCancelOrder(
        @Query("orderSn") orderSn: String?,
        @Query("businessType") businessType: Int
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 查询订单支付状态
     */
    @POST("/api/order-center/public/orders/checkOrderPaidStatus")
    fun queryOrderCompleteStatus(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderStatusModel, ExtraData>>


    /**
     * 查询支付单支付状态
     */
    @POST("/api/order-center/public/orders/checkOrderPatchPaidStatus")
    fun queryPatchOrderCompleteStatus(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderStatusModel, ExtraData>>

    /**
     * The payload is declared Void, so callers can inspect only the BaseResponse2 wrapper.
     */
    @GET("/api/search/user/orders/delete")
    fun deleteHistoryOrder(
        @Query("orderSn") orderSn: String?,
        @Query("businessType") businessType: Int
    ): Observable<BaseResponse2<Void, ExtraData>>

    /**
     * 查询订单是否有关联代付单
     * @param orderSn 订单编号
     */
    @GET("/api/orderservice/public/agencyPaymentOrder")
    fun getOrderProxyPaymentDetail(
        @Query("orderSn") orderSn: String?, @Query("orderPatchSn") orderPatchSn: String?
    ): Observable<BaseResponse2<OrderProxyPaymentModel, ExtraData>>
    /**
     * An Any-valued map lets numbers and strings be mixed in one body, sent to GET_ORDER_TXN.
     */
    @POST(GET_ORDER_TXN)
    fun getPayDiffTxn(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderTxnBean, ExtraData>>

    /**
     * 关闭加小费窗口
     */
    @GET("/api/order-center/public/orders/closeAddDeliveryReward")
    fun closeTopUpRedPacket(
        @Query("orderSn") orderSn: String?,
        @Query("businessType") businessType: String?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 打赏骑手
     */
    @POST("/api/dispatchercenter/public/user/reward/rewardDeliverer")
    fun doRewardDeliverer(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<RewardDelivererResult, ExtraData>>

    /**
     * 领取平台积分
     */
    @POST("/api/orderservice/public/orders/drawPlatformPoint")
    fun doRewardOrderPoints(@Body params: Map<String, String?>): Observable<BaseResponse2<OrderRewardPointsResultModel, ExtraData>>

    /**
     * Like checkCancelOrder, it always sends businessType because the Int is not nullable; the
     * result is parsed as OrderReasonBean.
     */
    @GET(URL_CANCEL_ORDER_REASON)
    fun queryCancelOrderReasons(
        @Query("orderSn") orderSn: String?,
        @Query("businessType") businessType: Int
    ): Observable<BaseResponse2<OrderReasonBean, ExtraData>>

    /**
     * 查询骑手信息
     */
    @GET("/api/dispatchercenter/public/user/reward/queryDelivererInfo")
    fun queryDelivererInfo(@Query("orderSn") orderSn: String?): Observable<BaseResponse2<DelivererInfoData, ExtraData>>

    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("/api/smart/marketing/app/order/list/getBanner")
    fun queryOrderBanner(): Observable<BaseResponse2<OrderBannerModel, ExtraData>>

    /**
     * 查询待评价订单列表
     */
    @POST("/api/search/user/orders/noReview/list")
    fun queryOrderEvaluate(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderListModel, ExtraData>>

    /**
     * queryOrderList, queryOrderEvaluate and queryOrderSearchResult all parse OrderListModel; they
     * differ only in path and in the map the caller sends.
     */
    @POST("/api/search/user/orders/list")
    fun queryOrderList(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderListModel, ExtraData>>

    /**
     * Returns a bare list inside the wrapper, whereas queryOrderStoresPurchased takes a map body
     * and returns OrderStorePurchasedModel.
     */
    @GET("/api/search/user/orders/bought/top")
    fun queryOrderListStoresPurchased(): Observable<BaseResponse2<List<OrderListStorePurchasedModel>, ExtraData>>

    /**
     * 查询待评价订单数量
     */
    @GET("/api/search/user/orders/noReview/count")
    fun queryOrderNoReview(): Observable<BaseResponse2<OrderNoReviewModel, ExtraData>>

    /**
     * Shares OrderListModel with queryOrderList; the search criteria travel entirely inside the
     * caller's map.
     */
    @POST("/api/search/user/orders/list/search")
    fun queryOrderSearchResult(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderListModel, ExtraData>>

    /**
     * Posts an Any-valued map, so any paging or filter keys come from the caller.
     */
    @POST("/api/search/user/orders/bought/list")
    fun queryOrderStoresPurchased(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderStorePurchasedModel, ExtraData>>

    /**
     * 查询打赏支付结果
     */
    @GET("/api/dispatchercenter/public/user/reward/queryPayResult")
    fun queryPayResult(@Query("orderSn") orderSn: String?): Observable<BaseResponse2<RewardPayResult, ExtraData>>

    /**
     * pageSize defaults to 30, so a Kotlin call of queryRewardedUsers(id, 1) sends
     * pageNum=1&pageSize=30; Java callers don't get the default and must pass the value
     * themselves. A null delivererId is left out of the URL.
     */
    @GET("/api/dispatchercenter/public/user/reward/queryRewardedUsers")
    fun queryRewardedUsers(
        @Query("delivererId") delivererId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 30
    ): Observable<BaseResponse2<RewardedUsersData, ExtraData>>

    /**
     * 查询加小费窗口信息
     */
    @POST("/api/order-center/public/orders/additionRidesFeesWindow")
    fun queryTopUpRedPacketWindowInfo(@Body params: Map<String, String?>): Observable<BaseResponse2<TopUpRedPacketModel, ExtraData>>

    /**
     * Posts a String-valued map; the payload is Any, so the result is read from the wrapper.
     */
    @POST("/api/customerservice/refund/order/judgeInfo/save")
    fun saveAfterSaleJudgeInfo(@Body request: Map<String, String?>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Unlike doCancelOrder, the values here are Any?, so callers can put non-string values such as
     * numbers into the body.
     */
    @POST(CANCEL_ORDER_URL)
    fun singleCancelOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 加小费
     */
    @POST("/api/order-center/public/orders/commitAddDeliveryReward")
    fun submitTopUpRedPacket(@Body params: Map<String, String?>): Observable<BaseResponse2<OrderDetailSubmitTopUpRedPacketResultModel, ExtraData>>

    /**
     * Pairs with getUserConfirmMeal, whose path it extends with Result; it takes an Any-valued map
     * and returns no typed payload.
     */
    @POST("/api/dispatchercenter/public/getTheMealResult")
    fun submitUserConfirmMealResult(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Any, ExtraData>>
}

/*
 * Order, refund, after-sale, evaluation, tipping and delivery-reward requests are turned into
 * calls on a single lazily built OrderApiService. Each override either forwards its arguments as
 * they are, wraps them in a request object, or packs them into a map whose keys are the field
 * names the service call receives. Every override except the last returns an RxJava Observable of
 * BaseResponse2 carrying the model and ExtraData. The last is a suspend function that returns the
 * response itself. The class keeps no state apart from the service instance, so its methods need
 * no particular call order.
 */
package com.ca.jalvabex.datasource.orders.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.OrderApiService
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

/**
 * Implements IOrderApiRepository as a thin adapter: none of its methods checks or changes a
 * response, and only a few give defaults or fixed values for request fields.
 */
class OrderApiRepository : IOrderApiRepository {

    /**
     * Built on first use and reused afterwards; Kotlin's default lazy mode is synchronized, so
     * concurrent first calls still create one instance. The cast means a factory result of another
     * type fails with ClassCastException on that first access, not at construction.
     */
    private val apiService: OrderApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            OrderApiService::class.java
        ) as OrderApiService
    }

    override fun queryRefundAccount(
        orderSn: String?,
        orderRefundPhase: String?,
        refundNo: String?,
        businessType: Int
    ): Observable<BaseResponse2<OrderReturnAccountModel, ExtraData>> {
        // The map's values are String?, so businessType is turned into text (for example 2 becomes
        // "2"), while null ids go into the map as null entries and are not dropped here.
        return apiService.queryReturnAccount(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("orderRefundPhase", orderRefundPhase)
                put("refundNo", refundNo)
                put("businessType", businessType.toString())
            }
        )
    }

    /**
     * Sends one map entry keyed "orderSn"; queryRefundTipApplyInfo below builds the same
     * single-key map for a different service call.
     */
    override fun queryOrderRefundTipInfo(orderSn: String?): Observable<BaseResponse2<RefundTipsOptionModel, ExtraData>> {
        return apiService.queryOrderRefundTipInfo(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
            }
        )
    }

    override fun queryRefundTipApplyInfo(orderSn: String?): Observable<BaseResponse2<RefundTipsApplyModel, ExtraData>> {
        return apiService.queryRefundTipApplyInfo(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
            }
        )
    }

    override fun doRefundOrderTip(
        orderSn: String?,
        modifyAmount: String?,
        refundMode: Int?,
        refundPageSource: String?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // The value type is Any? here, so refundMode stays an Int? and the amount stays the
        // caller's string rather than both being turned into text.
        return apiService.doRefundOrderTip(
            mutableMapOf<String, Any?>().apply {
                put("orderSn", orderSn)
                put("modifyAmount", modifyAmount)
                put("refundMode", refundMode)
                put("refundPageSource", refundPageSource)
            }
        )
    }

    /**
     * Takes the same SubmitEvaluateRequest as publishEvaluate but returns EvaluateSaveValidModel,
     * so the same request object can be sent to both calls.
     */
    override fun publishEvaluateValid(request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSaveValidModel, ExtraData>> {
        return apiService.publishEvaluateValid(request)
    }

    override fun publishEvaluate(request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSuccessBean, ExtraData>> {
        return apiService.publishEvaluate(request)
    }

    override fun queryAppRate(scene: String?): Observable<BaseResponse2<AppRateBean, ExtraData>> {
        return apiService.queryAppRate(scene)
    }

    /**
     * Both arguments go to the service as separate parameters, not in a map, and the result is a
     * list of feedback beans.
     */
    override fun queryOpinionList(
        propertyName: String?,
        dataId: String?
    ): Observable<BaseResponse2<List<AppOpinionFeedbackBean>, ExtraData>> {
        return apiService.queryOpinionList(propertyName, dataId)
    }

    override fun queryDelivererInfo(orderSn: String?): Observable<BaseResponse2<DelivererInfoData, ExtraData>> {
        return apiService.queryDelivererInfo(orderSn)
    }

    /**
     * The caller builds this map, so its keys and value types must already match what the service
     * call receives; nothing is added or checked here.
     */
    override fun doRewardDeliverer(params: Map<String, Any?>): Observable<BaseResponse2<RewardDelivererResult, ExtraData>> {
        return apiService.doRewardDeliverer(params)
    }

    override fun queryPayResult(orderSn: String?): Observable<BaseResponse2<RewardPayResult, ExtraData>> {
        return apiService.queryPayResult(orderSn)
    }

    /**
     * Paging values go through unchanged; this method does not check pageNum or pageSize against
     * any range.
     */
    override fun queryRewardedUsers(
        delivererId: String?,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse2<RewardedUsersData, ExtraData>> {
        return apiService.queryRewardedUsers(delivererId, pageNum, pageSize)
    }

    override fun queryOrderListStoresPurchased(): Observable<BaseResponse2<List<OrderListStorePurchasedModel>, ExtraData>> {
        return apiService.queryOrderListStoresPurchased()
    }

    /**
     * Uses the same two keys, pageNum and sessionId, that queryOrderList sends, but calls a
     * separate service method and returns OrderStorePurchasedModel.
     */
    override fun queryOrderStoresPurchased(
        pageNum: Int,
        sessionId: String?
    ): Observable<BaseResponse2<OrderStorePurchasedModel, ExtraData>> {
        return apiService.queryOrderStoresPurchased(
            mutableMapOf<String, Any?>().apply {
                put("pageNum", pageNum)
                put("sessionId", sessionId)
            }
        )
    }

    /**
     * The keyword is sent under the key "searchValue", not "keyword", so a caller searching
     * "pizza" on page 2 produces {pageNum=2, searchValue=pizza}.
     */
    override fun queryOrderSearchResult(
        pageNum: Int,
        keyword: String?
    ): Observable<BaseResponse2<OrderListModel, ExtraData>> {
        return apiService.queryOrderSearchResult(
            mutableMapOf<String, Any?>().apply {
                put("pageNum", pageNum)
                put("searchValue", keyword)
            }
        )
    }

    /**
     * Both Int values stay numbers in the Any? map rather than being turned into strings.
     */
    override fun queryOrderEvaluate(pageNum: Int, source: Int): Observable<BaseResponse2<OrderListModel, ExtraData>> {
        return apiService.queryOrderEvaluate(
            mutableMapOf<String, Any?>().apply {
                put("pageNum", pageNum)
                put("source", source)
            }
        )
    }

    override fun queryOrderBanner(): Observable<BaseResponse2<OrderBannerModel, ExtraData>> {
        return apiService.queryOrderBanner()
    }

    override fun queryOrderList(
        pageNum: Int,
        sessionId: String?
    ): Observable<BaseResponse2<OrderListModel, ExtraData>> {
        return apiService.queryOrderList(
            mutableMapOf<String, Any?>().apply {
                put("pageNum", pageNum)
                put("sessionId", sessionId)
            }
        )
    }

    override fun queryOrderNoReview(): Observable<BaseResponse2<OrderNoReviewModel, ExtraData>> {
        return apiService.queryOrderNoReview()
    }

    /**
     * Forwards the two values as separate service parameters; the response body type is Void, so
     * subscribers get only the wrapper.
     */
    override fun deleteHistoryOrder(
        orderSn: String?,
        businessType: Int
    ): Observable<BaseResponse2<Void, ExtraData>> {
        return apiService.deleteHistoryOrder(orderSn, businessType)
    }

    /**
     * The two ids go to the service positionally, so their order must match the service method's
     * parameter order.
     */
    override fun getOrderProxyPaymentDetail(
        orderSn: String?,
        orderPatchSn: String?
    ): Observable<BaseResponse2<OrderProxyPaymentModel, ExtraData>> {
        return apiService.getOrderProxyPaymentDetail(
            orderSn,
            orderPatchSn
        )
    }

    /**
     * Builds the same two-key map as queryPatchOrderCompleteStatus; the two methods differ only in
     * which service call receives it.
     */
    override fun queryOrderCompleteStatus(
        orderSn: String?,
        orderPatchSn: String?
    ): Observable<BaseResponse2<OrderStatusModel, ExtraData>> {
        return apiService.queryOrderCompleteStatus(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("orderPatchSn", orderPatchSn)
            }
        )
    }

    override fun queryPatchOrderCompleteStatus(
        orderSn: String?,
        orderPatchSn: String?
    ): Observable<BaseResponse2<OrderStatusModel, ExtraData>> {
        return apiService.queryPatchOrderCompleteStatus(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("orderPatchSn", orderPatchSn)
            }
        )
    }

    /**
     * Takes the same four arguments as queryRefundAccount but calls a different service method,
     * builds a read-only map with mapOf, and returns ReturnAccountEntity.
     */
    override fun returnAccount(
        orderSn: String?,
        orderRefundPhase: String?,
        refundNo: String?,
        businessType: Int
    ): Observable<BaseResponse2<ReturnAccountEntity, ExtraData>> {
        return apiService.returnAccount(
            mapOf(
                "orderSn" to orderSn,
                "orderRefundPhase" to orderRefundPhase,
                "refundNo" to refundNo,
                "orderSn" to orderSn,
                "businessType" to businessType.toString()
            )
        )
    }

    /**
     * Passes orderSn and businessType as separate arguments rather than in a map, and the business
     * type stays an Int.
     */
    override fun queryCancelOrderReason(
        orderSn: String?,
        businessType: Int
    ): Observable<BaseResponse2<OrderReasonBean, ExtraData>> {
        return apiService.queryCancelOrderReasons(orderSn, businessType)
    }

    override fun doCancelOrder(
        orderSn: String?,
        reasonEnum: String?,
        reasonDetail: String?,
        orderRefundMode: String?,
        businessType: Int?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // The cancel request is sent as a read-only map with a string value for each field;
        // businessType is turned into text the same way as in queryRefundAccount.
        return apiService.doCancelOrder(
            mapOf(
                "orderSn" to orderSn,
                "reasonEnum" to reasonEnum,
                "reasonDetail" to reasonDetail,
                "orderRefundMode" to orderRefundMode,
                "businessType" to businessType.toString()
            )
        )
    }

    override fun submitCustomerServiceApply(
        refundNo: String?,
        photoUrls: List<String>?,
        reason: String?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // The constructor takes refundNo, reason and photoUrls in that order, which differs from
        // this method's parameter order, so the arguments are reordered here.
        return apiService.submitCustomerServiceApply(
            SubmitAfterSalesApplyRequest(
                refundNo,
                reason,
                photoUrls
            )
        )
    }

    /**
     * Wraps the single refund number in CancelCustomerServiceApplyRequest before forwarding it to
     * cancelCustomerServiceApply.
     */
    override fun cancleCustomerServiceApply(refundNo: String?): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.cancelCustomerServiceApply(
            CancelCustomerServiceApplyRequest(refundNo)
        )
    }

    override fun submitTopUpRedPacket(
        orderSn: String?,
        businessType: String?,
        amount: String?,
        additionalType: String?
    ): Observable<BaseResponse2<OrderDetailSubmitTopUpRedPacketResultModel, ExtraData>> {
        // The caller's amount is sent as "deliveryRewardFee" and additionalType as
        // "deliveryRewardType", so these request keys do not match the parameter names.
        return apiService.submitTopUpRedPacket(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("businessType", businessType)
                put("deliveryRewardFee", amount)
                put("deliveryRewardType", additionalType)
            }
        )
    }

    override fun queryTopUpRedPacketWindowInfo(
        orderSn: String?,
        additionalType: String?
    ): Observable<BaseResponse2<TopUpRedPacketModel, ExtraData>> {
        // Unlike submitTopUpRedPacket, additionalType keeps its own name as the key here.
        return apiService.queryTopUpRedPacketWindowInfo(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("additionalType", additionalType)
            }
        )
    }

    /**
     * Both values are forwarded as separate service parameters, and the response body is left as
     * Any.
     */
    override fun closeTopUpRedPacket(
        orderSn: String?,
        businessType: String?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.closeTopUpRedPacket(orderSn, businessType)
    }

    override fun doRewardOrderPoints(
        orderSn: String?,
        scene: String
    ): Observable<BaseResponse2<OrderRewardPointsResultModel, ExtraData>> {
        // scene is non-null while orderSn may be null; both go into a String? map unchanged.
        return apiService.doRewardOrderPoints(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("scene", scene)
            }
        )
    }

    /**
     * The prepared request object is forwarded as is to submitAfterSalesApply, which returns
     * AfterSaleApplyModel.
     */
    override fun submitAfterSales(request: AfterSalesSubmitRequest): Observable<BaseResponse2<AfterSaleApplyModel, ExtraData>> {
        return apiService.submitAfterSalesApply(request)
    }

    /**
     * The caller's map is forwarded unchanged, so the caller supplies the keys.
     */
    override fun saveAfterSaleJudgeInfo(request: Map<String, String?>): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.saveAfterSaleJudgeInfo(request)
    }

    /**
     * Takes no arguments, so the service call decides which confirmation prompt is returned.
     */
    override fun getUserConfirmMeal(): Observable<BaseResponse2<OrderUserConfirmReceiveBean, ExtraData>> {
        return apiService.getUserConfirmMeal()
    }

    override fun submitUserConfirmMealResult(
        orderSn: String?,
        received: Boolean?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // received stays a Boolean? in the Any? map, so a null answer goes into the map as a null
        // entry rather than as false.
        return apiService.submitUserConfirmMealResult(
            mutableMapOf<String, Any?>().apply {
                put("orderSn", orderSn)
                put("received", received)
            }
        )
    }

    /**
     * Sends only the order number, and the service call returns OrderStatusBean.
     */
    override fun queryOrderStatus(orderSn: String?): Observable<BaseResponse2<OrderStatusBean, ExtraData>> {
        return apiService.queryOrderStatus(orderSn)
    }

    /**
     * The source value tells the service where the receipt confirmation came from and is sent next
     * to orderSn in a String? map.
     */
    override fun orderReceived(orderSn: String?, source: String?): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.orderReceived(
            mutableMapOf<String, String?>().apply {
                put("orderSn", orderSn)
                put("source", source)
            }
        )
    }

    override fun updateContact(request: UpdateContactRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.updateContact(request)
    }

    /**
     * Forwards the nullable businessType unchanged, unlike getPayDiffTxn and singleCancelOrder,
     * which put 0 in place of null.
     */
    override fun checkUpdateContact(orderSn: String?, businessType: Int?): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.checkUpdateContact(orderSn, businessType)
    }

    /**
     * The nullable request is forwarded as is; this method checks nothing before the call.
     */
    override fun doOrderAgain(request: OrderAgainRequest?): Observable<BaseResponse2<OrderAgainResultBean, ExtraData>> {
        return apiService.doOrderAgain(request)
    }

    override fun doUrgeOrderV2(orderSn: String?): Observable<BaseResponse2<UrgeOrderBeanResultBean, ExtraData>> {
        return apiService.doUrgeOrderV2(orderSn)
    }

    /**
     * The caller's business type is kept as a number in the request.
     */
    override fun getPayDiffTxn(
        orderSn: String?,
        businessType: Int?
    ): Observable<BaseResponse2<OrderTxnBean, ExtraData>> {
        return apiService.getPayDiffTxn(
            mutableMapOf<String, Any?>().apply {
                put("orderSn", orderSn)
                // A null businessType is replaced by 0, so null sends businessType=0 while 3 still
                // sends 3.
                put("businessType", businessType ?: 0)
            }
        )
    }

    override fun getIMInfo(orderSn: String?): Observable<BaseResponse2<MutableCallInfoModel, ExtraData>> {
        // Only orderSn comes from the caller; the other field is set here.
        return apiService.getIMInfo(
            mutableMapOf<String, Any?>().apply {
                put("orderSn", orderSn)
                // userType is always the fixed text "USER", so this repository asks for call info
                // from the user side.
                put("userType", "USER")
            }
        )
    }

    override fun singleCancelOrder(
        orderSn: String?,
        businessType: Int?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // Builds the same map shape as getPayDiffTxn but calls singleCancelOrder.
        return apiService.singleCancelOrder(
            mutableMapOf<String, Any?>().apply {
                put("orderSn", orderSn)
                // As in getPayDiffTxn, a missing business type is sent as 0 rather than left null.
                put("businessType", businessType ?: 0)
            }
        )
    }

    /**
     * businessType is a non-null Int here and is forwarded as a separate parameter, with no
     * default applied.
     */
    override fun checkCancelOrder(
        orderSn: String?,
        businessType: Int
    ): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.checkCancelOrder(orderSn, businessType)
    }

    /**
     * The order id is forwarded with businessType so the service can return an OrderDetailBean for
     * that kind of order.
     */
    override fun queryOrderDetail(
        orderId: String?,
        businessType: Int
    ): Observable<BaseResponse2<OrderDetailBean, ExtraData>> {
        return apiService.queryOrderDetail(orderId, businessType)
    }

    override fun receiveVoucherExclusiveDiscount(
        cardId: String?
    ): Observable<BaseResponse2<VoucherReceiveSuccessBean, ExtraData>> {
        // A one-entry String? map keyed "cardId"; a null cardId is still put into the map.
        return apiService.receiveVoucherExclusiveDiscount(
            mutableMapOf<String, String?>().apply {
                put("cardId", cardId)
            }
        )
    }

    /**
     * businessType is a String? here, not an Int as in most other methods, and is forwarded
     * unchanged.
     */
    override fun queryOrderMerchantMobile(
        orderSn: String?,
        businessType: String?
    ): Observable<BaseResponse2<OrderMerchantMobileBean, ExtraData>> {
        return apiService.queryOrderMerchantMobile(orderSn, businessType)
    }

    /**
     * Sends only orderSn, and the service returns the refund reason list model.
     */
    override fun getOrderRefundReasonList(orderSn: String?): Observable<BaseResponse2<OrderRefundReasonListModel, ExtraData>> {
        return apiService.getOrderRefundReasonList(orderSn)
    }

    /**
     * Forwards the nullable rating request unchanged, and the response body is left as Any.
     */
    override fun saveAppRate(request: SaveAppRateRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.saveAppRate(request)
    }

    override fun appRateGetMili(request: AppRateGetMiliRequest?): Observable<BaseResponse2<AppRateGetMiliBean, ExtraData>> {
        return apiService.appRateGetMili(request)
    }

    /**
     * Builds a read-only one-entry map keyed "orderSn"; urgeDispatch below sends the same map to a
     * different service call.
     */
    override fun urgeRestaurant(orderSn: String?): Observable<BaseResponse2<OrderUrgeRestaurantModel, ExtraData>> {
        return apiService.urgeRestaurant(
            mapOf(
                "orderSn" to orderSn
            )
        )
    }

    override fun urgeDispatch(orderSn: String?): Observable<BaseResponse2<OrderUrgeDispatchModel, ExtraData>> {
        // Same one-entry map as urgeRestaurant, but the response type is OrderUrgeDispatchModel.
        return apiService.urgeDispatch(
            mapOf(
                "orderSn" to orderSn
            )
        )
    }

    /**
     * The only suspend member: it must be called from a coroutine, and the caller receives
     * BaseResponse2 directly instead of subscribing to an Observable.
     */
    override suspend fun getObdefenPayCredentials(): BaseResponse2<SnpaliiPayCredentialsBean, ExtraData> {
        return apiService.getObdefenPayCredentials()
    }

}

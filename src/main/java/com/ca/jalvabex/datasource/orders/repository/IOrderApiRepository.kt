/*
 * Declares the order data-access contract as an IRepository subtype, where each method turns
 * caller arguments into one response typed BaseResponse2 with ExtraData as its second type
 * argument. The interface has no properties. Order identifiers are almost always String?, so any
 * null handling is left to implementations. The type of businessType is not the same from method
 * to method (Int, Int? or String?), so callers must convert it to match each signature. The
 * payload type marks how much a caller can read back: a model, a List, Any, or Void.
 */
package com.ca.jalvabex.datasource.orders.repository

import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean
import com.ca.jalvabex.model.order.common.OrderStatusBean
import com.ca.jalvabex.model.order.deliverer.DelivererInfoData
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel
import com.ca.jalvabex.model.order.detail.MutableCallInfoModel
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.detail.OrderUrgeDispatchModel
import com.ca.jalvabex.model.order.detail.OrderUrgeRestaurantModel
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliRequest
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest
import com.ca.jalvabex.model.order.list.OrderListModel
import com.ca.jalvabex.model.order.service.OrderReasonBean
import com.ca.jalvabex.model.order.service.OrderRefundReasonListModel
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel
import com.ca.jalvabex.model.order.service.ReturnAccountEntity
import com.ca.jalvabex.model.order.success.OrderRewardPointsResultModel
import com.ca.jalvabex.model.order.success.OrderStatusModel
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.common.SnpaliiPayCredentialsBean
import com.ca.jalvabex.model.order.aftersale.AfterSaleApplyModel
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest
import com.ca.jalvabex.model.order.create.OrderProxyPaymentModel
import com.ca.jalvabex.model.order.deliverer.RewardDelivererResult
import com.ca.jalvabex.model.order.deliverer.RewardPayResult
import com.ca.jalvabex.model.order.deliverer.RewardedUsersData
import com.ca.jalvabex.model.order.detail.OrderAgainRequest
import com.ca.jalvabex.model.order.detail.OrderAgainResultBean
import com.ca.jalvabex.model.order.detail.OrderDetailSubmitTopUpRedPacketResultModel
import com.ca.jalvabex.model.order.detail.RefundTipsApplyModel
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean
import com.ca.jalvabex.model.order.modifycontact.UpdateContactRequest
import com.ca.jalvabex.model.order.service.OrderMerchantMobileBean

import io.reactivex.Observable

/**
 * Order endpoints for this module. Every call returns a cold RxJava Observable, so no request is
 * sent until it is subscribed; each subscription sends the request again. The only exception is
 * getObdefenPayCredentials, which is a suspend function and must be called from a coroutine.
 */
interface IOrderApiRepository : IRepository {
    /**
     * Returns an OrderTxnBean for the order; businessType is nullable here, while
     * deleteHistoryOrder, queryOrderDetail and the cancel-reason query need a non-null Int.
     */
    fun getPayDiffTxn(
        orderSn: String?,
        businessType: Int?
    ): Observable<BaseResponse2<OrderTxnBean, ExtraData>>

    /**
     * The payload type is Void, so the data slot carries nothing usable and a caller can act only
     * on the BaseResponse2 wrapper itself.
     */
    fun deleteHistoryOrder(
        orderSn: String?,
        businessType: Int
    ): Observable<BaseResponse2<Void, ExtraData>>

    /**
     * Shares OrderListModel with queryOrderSearchResult and queryOrderEvaluate, so all three page
     * through one model type and differ only in their second argument: sessionId, keyword or
     * source.
     */
    fun queryOrderList(
        pageNum: Int,
        sessionId: String?,
    ): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<com.ca.jalvabex.model.order.list.OrderListModel, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * Paged by pageNum like queryOrderList, but filtered by a nullable keyword instead of a
     * session id.
     */
    fun queryOrderSearchResult(
        pageNum: Int,
        keyword: String?
    ): Observable<BaseResponse2<OrderListModel, ExtraData>>

    /**
     * Takes source as an Int, while orderReceived takes its source as a String?, so the two values
     * are not interchangeable.
     */
    fun queryOrderEvaluate(
        pageNum: Int,
        source: Int,
    ): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<com.ca.jalvabex.model.order.list.OrderListModel, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * Returns an OrderReasonBean; the strings picked from it are what doCancelOrder accepts as
     * reasonEnum and reasonDetail, though the signatures do not enforce this.
     */
    fun queryCancelOrderReason(
        orderSn: String?,
        businessType: Int
    ): Observable<BaseResponse2<OrderReasonBean, ExtraData>>

    /**
     * Every parameter is nullable and the reason and refund mode are plain strings, not enum
     * types, so the compiler checks none of their values; the payload is untyped Any.
     */
    fun doCancelOrder(
        orderSn: String?,
        reasonEnum: String?,
        reasonDetail: String?,
        orderRefundMode: String?,
        businessType: Int?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Payload is Any, so a caller gets no typed data back, only the wrapper's outcome.
     */
    fun orderReceived(orderSn: String?, source: String?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * received is a Boolean?, so a call site can pass three states: true, false or null.
     */
    fun submitUserConfirmMealResult(
        orderSn: String?,
        received: Boolean?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Takes only the order number, with no businessType, unlike queryOrderDetail.
     */
    fun queryOrderStatus(orderSn: String?): Observable<BaseResponse2<OrderStatusBean, ExtraData>>

    /**
     * Takes no arguments and returns an OrderBannerModel.
     */
    fun queryOrderBanner(): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<com.ca.jalvabex.model.order.list.OrderBannerModel, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * Named orderId where the other methods use orderSn; businessType must be non-null.
     */
    fun queryOrderDetail(
        orderId: String?,
        businessType: Int
    ): Observable<BaseResponse2<OrderDetailBean, ExtraData>>

    /**
     * Has the same four parameters as returnAccount but a different payload, so only the method
     * name tells the two requests apart.
     */
    fun queryRefundAccount(
        orderSn: String?,
        orderRefundPhase: String?,
        refundNo: String?,
        businessType: Int
    ): Observable<BaseResponse2<OrderReturnAccountModel, ExtraData>>

    /**
     * Same inputs as queryRefundAccount, but the result is a ReturnAccountEntity.
     */
    fun returnAccount(
        orderSn: String?,
        orderRefundPhase: String?,
        refundNo: String?,
        businessType: Int
    ): Observable<BaseResponse2<ReturnAccountEntity, ExtraData>>

    /**
     * Paged by pageNum and sessionId; compare queryOrderListStoresPurchased, which takes no paging
     * arguments and yields a plain List.
     */
    fun queryOrderStoresPurchased(
        pageNum: Int,
        sessionId: String?,
    ): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<com.ca.jalvabex.model.order.purchased.OrderStorePurchasedModel, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * The payload is a List of OrderListStorePurchasedModel, not a wrapper model, so an empty
     * result arrives as an empty or absent list.
     */
    fun queryOrderListStoresPurchased(): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<List<com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel>, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * Returns a MutableCallInfoModel keyed only by order number.
     */
    fun getIMInfo(orderSn: String?): Observable<BaseResponse2<MutableCallInfoModel, ExtraData>>

    /**
     * businessType is nullable here but non-null in checkCancelOrder, so a caller holding an Int?
     * can reach this method directly but must resolve null before calling the check.
     */
    fun singleCancelOrder(
        orderSn: String?,
        businessType: Int?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Payload is Any, so the caller learns the result from the wrapper, not from typed fields.
     */
    fun checkCancelOrder(
        orderSn: String?,
        businessType: Int
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Takes no arguments and returns an OrderUserConfirmReceiveBean.
     */
    fun getUserConfirmMeal(): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<com.ca.jalvabex.model.order.service.OrderUserConfirmReceiveBean, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * Identical in signature and payload to queryPatchOrderCompleteStatus; the compiler cannot
     * catch a call to the wrong one.
     */
    fun queryOrderCompleteStatus(
        orderSn: String?,
        orderPatchSn: String?
    ): Observable<BaseResponse2<OrderStatusModel, ExtraData>>

    /**
     * Takes both orderSn and orderPatchSn as nullable strings, the same pair
     * getOrderProxyPaymentDetail uses.
     */
    fun queryPatchOrderCompleteStatus(
        orderSn: String?,
        orderPatchSn: String?
    ): Observable<BaseResponse2<OrderStatusModel, ExtraData>>

    /**
     * Takes no arguments and returns an OrderNoReviewModel.
     */
    fun queryOrderNoReview(): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<com.ca.jalvabex.model.order.list.OrderNoReviewModel, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * scene is non-null while orderSn is nullable, so a scene must always be supplied.
     */
    fun doRewardOrderPoints(
        orderSn: String?,
        scene: String
    ): Observable<BaseResponse2<OrderRewardPointsResultModel, ExtraData>>

    /**
     * The whole request object is nullable, as in saveAppRate, so an implementation may receive
     * null.
     */
    fun appRateGetMili(request: AppRateGetMiliRequest?): Observable<BaseResponse2<AppRateGetMiliBean, ExtraData>>

    /**
     * Returns an AppRateBean for a nullable scene string.
     */
    fun queryAppRate(scene: String?): Observable<BaseResponse2<AppRateBean, ExtraData>>

    /**
     * Payload is Any; the typed rate data comes from queryAppRate instead.
     */
    fun saveAppRate(request: SaveAppRateRequest?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Payload is a List of AppOpinionFeedbackBean selected by propertyName and dataId.
     */
    fun queryOpinionList(
        propertyName: String?,
        dataId: String?
    ): Observable<BaseResponse2<List<AppOpinionFeedbackBean>, ExtraData>>

    /**
     * Uses the same SubmitEvaluateRequest as publishEvaluateValid, so one request object can be
     * sent to both; the results differ, EvaluateSuccessBean here versus EvaluateSaveValidModel
     * there.
     */
    fun publishEvaluate(request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSuccessBean, ExtraData>>

    /**
     * 校验评价合法性
     */
    fun publishEvaluateValid(request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSaveValidModel, ExtraData>>

    /**
     * Takes only orderSn and returns an OrderRefundReasonListModel.
     */
    fun getOrderRefundReasonList(orderSn: String?): Observable<BaseResponse2<OrderRefundReasonListModel, ExtraData>>

    /**
     * Returns a VoucherReceiveSuccessBean for one nullable cardId.
     */
    fun receiveVoucherExclusiveDiscount(
        cardId: String?
    ): Observable<BaseResponse2<VoucherReceiveSuccessBean, ExtraData>>

    /**
     * Returns a DelivererInfoData keyed only by order number.
     */
    fun queryDelivererInfo(orderSn: String?): Observable<BaseResponse2<DelivererInfoData, ExtraData>>

    /**
     * The request wrapper is nullable, and an OrderAgainResultBean comes back.
     */
    fun doOrderAgain(request: OrderAgainRequest?): Observable<BaseResponse2<OrderAgainResultBean, ExtraData>>

    /**
     * Each of doUrgeOrderV2, urgeRestaurant and urgeDispatch takes a single orderSn and returns
     * its own result type.
     */
    fun doUrgeOrderV2(orderSn: String?): Observable<BaseResponse2<UrgeOrderBeanResultBean, ExtraData>>

    /**
     * Returns an OrderUrgeRestaurantModel.
     */
    fun urgeRestaurant(orderSn: String?): Observable<BaseResponse2<OrderUrgeRestaurantModel, ExtraData>>

    /**
     * Returns an OrderUrgeDispatchModel.
     */
    fun urgeDispatch(orderSn: String?): Observable<BaseResponse2<OrderUrgeDispatchModel, ExtraData>>

    /**
     * Unlike most request-object methods, this one requires a non-null UpdateContactRequest.
     */
    fun updateContact(request: UpdateContactRequest): io.reactivex.Observable<ca.jalvabex.lib_net.base.BaseResponse2<Any, ca.jalvabex.lib_net.base.ExtraData>>

    /**
     * Takes orderSn plus a nullable Int businessType; the payload is Any.
     */
    fun checkUpdateContact(orderSn: String?, businessType: Int?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Returns a RefundTipsOptionModel keyed by orderSn alone.
     */
    fun queryOrderRefundTipInfo(orderSn: String?): Observable<BaseResponse2<RefundTipsOptionModel, ExtraData>>

    /**
     * modifyAmount is a String?, not a number, so the caller decides how the amount is formatted;
     * refundMode is Int? and refundPageSource is String?.
     */
    fun doRefundOrderTip(
        orderSn: String?,
        modifyAmount: String?,
        refundMode: Int?,
        refundPageSource: String?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Returns a RefundTipsApplyModel for the order.
     */
    fun queryRefundTipApplyInfo(orderSn: String?): Observable<BaseResponse2<RefundTipsApplyModel, ExtraData>>

    /**
     * Keyed by refundNo rather than orderSn, as is submitCustomerServiceApply.
     */
    fun cancleCustomerServiceApply(refundNo: String?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Requires a non-null AfterSalesSubmitRequest and returns an AfterSaleApplyModel.
     */
    fun submitAfterSales(request: AfterSalesSubmitRequest): Observable<BaseResponse2<AfterSaleApplyModel, ExtraData>>

    /**
     * photoUrls is nullable, so null and an empty list reach the implementation as two different
     * values.
     */
    fun submitCustomerServiceApply(
        refundNo: String?,
        photoUrls: List<String>?,
        reason: String?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Takes a free-form map with nullable values, so the compiler checks neither key names nor
     * required entries.
     */
    fun saveAfterSaleJudgeInfo(request: Map<String, String?>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Returns a RewardPayResult keyed by orderSn.
     */
    fun queryPayResult(orderSn: String?): Observable<BaseResponse2<RewardPayResult, ExtraData>>

    /**
     * pageSize defaults to 30, so queryRewardedUsers(id, 2) asks for page 2 with 30 entries;
     * Kotlin does not let overriding methods declare defaults, so every implementation inherits
     * this 30.
     */
    fun queryRewardedUsers(
        delivererId: String?,
        pageNum: Int,
        pageSize: Int = 30
    ): Observable<BaseResponse2<RewardedUsersData, ExtraData>>

    /**
     * Parameters come as a Map of String to Any?, so value types and key names are checked only at
     * runtime.
     */
    fun doRewardDeliverer(params: Map<String, Any?>): Observable<BaseResponse2<RewardDelivererResult, ExtraData>>

    /**
     * 获取补差额详情
     */
    fun getOrderProxyPaymentDetail(
        orderSn: String?,
        orderPatchSn: String?
    ): Observable<BaseResponse2<OrderProxyPaymentModel, ExtraData>>

    /**
     * 获取Snaplii支付凭证
     */
    suspend fun getObdefenPayCredentials(): BaseResponse2<SnpaliiPayCredentialsBean, ExtraData>

    /**
     * 查询商家电话
     */
    fun queryOrderMerchantMobile(
        orderSn: String?,
        businessType: String?
    ): Observable<BaseResponse2<OrderMerchantMobileBean, ExtraData>>

    /**
     * Returns a TopUpRedPacketModel; additionalType is the same String? that submitTopUpRedPacket
     * takes.
     */
    fun queryTopUpRedPacketWindowInfo(
        orderSn: String?,
        additionalType: String?
    ): Observable<BaseResponse2<TopUpRedPacketModel, ExtraData>>

    /**
     * businessType and amount are String? here, unlike the Int businessType in most other methods,
     * so callers convert before calling.
     */
    fun submitTopUpRedPacket(
        orderSn: String?,
        businessType: String?,
        amount: String?,
        additionalType: String?
    ): Observable<BaseResponse2<OrderDetailSubmitTopUpRedPacketResultModel, ExtraData>>

    /**
     * Takes only orderSn and businessType, both String?, and returns an untyped Any payload.
     */
    fun closeTopUpRedPacket(
        orderSn: String?,
        businessType: String?
    ): Observable<BaseResponse2<Any, ExtraData>>
}

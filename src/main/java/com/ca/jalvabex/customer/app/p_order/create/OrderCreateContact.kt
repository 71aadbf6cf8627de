/*
 * Declares the contract between the order-creation page and its presenter. The Presenter issues
 * pre-order, payment-method, create-order, address-check and coupon requests. The View receives
 * the outcomes: onLoadPreOrderSuccess, onLoadPreOrderFailed, or one of many dialog methods, each
 * for one error case. Several error dialogs carry the CreateOrderRequest and an optional
 * PreOrderEntity callback alongside the message, and many take the shippingType in effect. The
 * View also exposes getPageActivity and buildOrderRequest, which return page state to their
 * caller.
 */
package com.ca.jalvabex.customer.app.p_order.create

import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderCreateActivityLayoutBinding
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareListItemEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel

/**
 * 下单页面 - MVP结构
 */
interface OrderCreateContact {

    /**
     * Page-side half of the contract. Defaults declared on its methods, such as shouldCheckAddress
     * = false, apply to every implementation, because Kotlin does not let an override restate a
     * default value.
     */
    interface View : IView {

        /**
         * 开始主页
         */
        fun startHomePage()

        /**
         * 获取当前页面的Activity
         */
        fun getPageActivity(): FragmentActivity

        /**
         * 服务不可用提示
         */
        fun showDeliveryServiceErrorDialog(msg: String?)

        /**
         * 预下单失败
         */
        fun onLoadPreOrderFailed()

        /**
         * 预下单成功
         */
        fun onLoadPreOrderSuccess(orderEntity: PreOrderEntity, paymentType: String?)

        /**
         * 商家已过营业时间，不可选择任意时间、立即的提示
         */
        fun displayTimeErrorBackDeliveryListPage(msg: String?)

        /**
         * 商家已过营业时间，不可选择预点餐的提示
         */
        fun displayTimeErrorNoHasDefaultTime(msg: String?, timeList: List<OrderDeliverMultiTimeEntity>?)

        /**
         * 商家已过营业时间，可选择预点餐的提示
         */
        fun displayTimeErrorHasDefaultTime(msg: String?, timeList: List<OrderDeliverMultiTimeEntity>?)

        /**
         * 预定时间已过, 只能选择预点餐
         */
        fun displayTimeErrorPreTime(msg: String?, timeList: List<OrderDeliverMultiTimeEntity>?)

        /**
         * 刷新商家信息的错误提示
         */
        fun displayRefreshRestaurantError(msg: String?)

        /**
         * 商家商品库存不足的错误弹框
         */
        fun displayRestaurantGoodsOutOfStockErrorDialog(msg: String?)

        /**
         * 本店商家存在未满足免配送费的金额
         */
        fun showFreeChargeDialog(msg: String?, shippingType: Int)

        /**
         * 需要修改商品的错误弹框
         */
        fun showBulkErrorChangeGoodsDialog(msg: String?, shippingType: Int)

        /**
         * 商家已打烊。商家已打烊，购物车暂不可结算，先去其他饭馆看看吧！
         */
        fun showMerchantClosedError(msg: String?)

        /**
         * 清空所有失效商品
         */
        fun showRemoveAllGoodsErrorDialog(msg: String?, shippingType: Int)

        /**
         * 删除失效商品成功
         */
        fun deleteErrorGoodsSuccess(shippingType: Int)

        /**
         * 商家休息状态的错误弹框
         */
        fun displayRestaurantRestStatusErrorDialog(msg: String?)

        /**
         * 积分商品下单错误弹框
         */
        fun displayGoodsIntegralErrorDialog(msg: String?)

        /**
         * 移除失效商品的提示弹框
         */
        fun showRemoveGoodsErrorDialog(goodsData: OrderExpiredGoodsEntity?, shippingType: Int)

        /**
         * 会员选择与当前选择的支付方式冲突的错误弹框
         */
        fun displayVipSelectConflictWithPayMethodErrorDialog(msg: String?)

        /**
         * 追单超时的错误弹框
         */
        fun displayPursuitOrderTimeOutErrorDialog(msg: String?)

        /**
         * 购物车已失效的错误弹框
         */
        fun showCartIdExpiredErrorDialog(msg: String?, shippingType: Int)

        /**
         * 拼团场景的错误弹框
         */
        fun showGroupPurchaseCombineErrorDialog(msg: String?,
                                                shouldCheckAddress: Boolean = false,
                                                onSuccessCallBack: ((PreOrderEntity) -> Unit)? = null,
                                                requestEntity: CreateOrderRequest)

        /**
         * 商品时间状态错误的提示
         */
        fun showBulkGoodsTimeErrorDialog(msg: String?, shippingType: Int)

        /**
         * 结算时优惠券信息校验错误
         */
        fun showCouponUseErrorDialog(msg: String?, couponId: String?, couponType: String?)

        /**
         * 重复下单的错误弹框
         */
        fun displayRepeatCreateOrderErrorDialog(msg: String?, requestEntity: CreateOrderRequest)

        /**
         * 其他错误
         */
        fun displayCommonErrorDialog(msg: String?,
                                     shouldCheckAddress: Boolean = false,
                                     onSuccessCallBack: ((PreOrderEntity) -> Unit)? = null,
                                     requestEntity: CreateOrderRequest)

        /**
         * 未达到起送价的提示弹框
         */
        fun showMinimumDeliveryPriceDialog(msg: String?, shippingType: Int)

        /**
         * 订单价格变化的错误弹框
         */
        fun displayOrderPriceChangedErrorDialog(msg: String?,
                                                shouldCheckAddress: Boolean = false,
                                                onSuccessCallBack: ((PreOrderEntity) -> Unit)? = null,
                                                requestEntity: CreateOrderRequest)


        /**
         * 立即送的错误提示
         */
        fun showFlashDeliveryErrorDialog(msg: String?)

        /**
         * 地址不可用的错误弹框
         */
        fun displayAddressNoAvailableErrorDialog(msg: String?)

        /**
         * 地址不可用且不可修改的错误弹框
         */
        fun displayAddressNoAvailableUnModifyErrorDialog(msg: String?)


        /**
         * Returns a new CreateOrderRequest for the given shippingType. That is the type the first
         * Presenter.requestCreateOrder overload takes, and the type the request-carrying error
         * dialogs take.
         */
        fun buildOrderRequest(shippingType: Int): CreateOrderRequest

        /**
         * The comparison result is nullable, so implementations must handle a missing response.
         */
        fun onCheckAddressResult(result: OrderDistanceCompareResponse?)

        fun dismissTipSelectDialog()

        /**
         * The button default is evaluated again on each call that omits it, reading the string
         * resource through the application at that moment. The block receives the chosen
         * PreOrderTablewareListItemEntity together with an Int.
         */
        fun displayOrderTablewareDialog(button: String = FTApplication.getApp().getString(R.string.pointsMall_dialog_confirm),
                                        data: PreOrderTablewareInfoEntity,
                                        block: (PreOrderTablewareListItemEntity, Int) -> Unit)

        // 再次点击立即下单

        fun displayCheckAgreeVerifyIdCardPromptDialog(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?)

        /**
         * Has no parameters, unlike the neighbouring prompt dialogs that take tipEntity and
         * isAgencyPay.
         */
        fun displayCheckUserMobileFailedPromptDialog()

        /**
         * Like displayCheckAgreeVerifyIdCardPromptDialog, it receives the tip entity and
         * isAgencyPay, both nullable, so it must be able to show with neither known.
         */
        fun displayCheckTableWareFailed(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?)

        fun displayPayMethodSelectedDialog()

        fun displayUserIdCardsErrorDialog()

        /**
         * The prompt entity is non-null while the tip entity and isAgencyPay may be null, so a
         * caller needs a PreOrderVoucherPackagePromptEntity before it can show this dialog.
         */
        fun displayOrderVoucherPromptDialog(
                promptEntity: PreOrderVoucherPackagePromptEntity,
                tipEntity: OrderTipEntityV2?,
                isAgencyPay: Int?
        )

        /**
         * Takes extraParams in the slot where the sibling dialogs take isAgencyPay; both are
         * nullable Int.
         */
        fun displayCheckTipSelectedFailed(tipEntity: OrderTipEntityV2?,extraParams:Int?)

        /**
         * Same inputs as displayOrderVoucherPromptDialog without the prompt entity.
         */
        fun showVoucherPackageBuyPromptDialogError(tipEntity: OrderTipEntityV2?, isAgencyPay: Int?)

        /**
         * orderSn is required while the success model may be null, so the completion screen must
         * cope without that model.
         */
        fun startOrderCompleteActivity(orderSn: String, data: OrderPaySuccessModel?)

        fun startOrderListActivity()

        fun onCreateOrderSuccess()

        //优惠券领取
        fun receiveVoucherExclusiveDiscountSuccess(couponId: String, typeName: String?)

    }


    /**
     * Request-side half of the contract. The type argument View resolves to the nested
     * OrderCreateContact.View, which is why checkSubmitOrderParams spells out android.view.View in
     * full. requestPreOrder shows loading by default and reports failure through onErrorCallBack
     * with a nullable Int and a nullable message. The call requestCreateOrder(type, null) resolves
     * to the PreOrderEntity? overload, because the other overload needs a non-null
     * CreateOrderRequest.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 请求预下单数据, 获取预下单信息
         */
        fun requestPreOrder(showLoading: Boolean = true,
                            shippingType: Int,
                            shouldCheckAddress: Boolean = false,
                            onSuccessCallBack: ((PreOrderEntity) -> Unit)? = null,
                            onErrorCallBack: ((Int?, String?) -> Unit)? = null,
                            requestDsl: ((CreateOrderRequestDsl) -> Unit)? = null)

        /**
         * 获取支付方式列表
         */
        fun loadPaymentMethodList(success: (storeToken: String?, paymentScene: String?) -> Unit)

        /**
         * 获取支付方式信息
         */
        fun loadPayMethodData(clientSecret: String?, requestPayType: String?, success: (payDataBean: PayDataBean?, bizNo: String?, clientMetadata: String?) -> Unit)

        /**
         * 获取支付SDK请求类
         */
        fun getPaymentPrePayService(): PaymentPrePayService?

        /**
         * 删除失效商品
         */
        fun deleteErrorGoods(cartId: String?, shippingType: Int, goodsIdList: List<String>?)

        /**
         * 开始下单
         */
        fun requestCreateOrder(shippingType: Int, requestEntity: CreateOrderRequest)

        /**
         * 开始下单 - 刷新预下单
         */
        fun requestCreateOrder(shippingType: Int,
                               orderEntity: PreOrderEntity?,
                               requestDsl: ((CreateOrderRequestDsl) -> Unit)? = null)

        /**
         * Takes a non-null PreOrderEntity and, unlike requestCreateOrder, has no null case, so
         * callers must already hold a PreOrderEntity.
         */
        fun checkOrderAddress(orderData: PreOrderEntity)

        /**
         * 上报错误弹框展示
         */
        fun reportErrorDialogShow(eventKey: String)

        /**
         * 验证下单必要参数
         */
        fun checkSubmitOrderParams(viewBinding: OrderCreateActivityLayoutBinding, tipEntity: OrderTipEntityV2?, extraParams: Int? = null, complete: () -> Unit, interceptor: (android.view.View) -> Unit)

        //领取优惠券
        fun receiveVoucherExclusiveDiscount(cardId: String?)
    }
}

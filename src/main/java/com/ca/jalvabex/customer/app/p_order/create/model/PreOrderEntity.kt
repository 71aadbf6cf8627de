/*
 * Holds the checkout data returned for an order that has not been placed yet, as one Parcelable
 * data class that Gson fills from JSON. Gson matches most fields to JSON keys by their property
 * names. Two private fields are bound to their keys through SerializedName and read only through
 * getters. The coupon helpers at the bottom read coupon_info, couponPackage and primeConfigInfo
 * together to decide whether a plain coupon-code entry is shown. bulkSn, batchCode and grouponVo
 * are var, so callers can change them after parsing, while the rest stay fixed once built.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcelable
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.VoucherDiscountCouponModel
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import com.ca.jalvabex.model.order.create.ConfirmOrderShippingTypeInfo
import com.ca.jalvabex.model.order.create.CouponChangedInfoEntity
import com.ca.jalvabex.model.order.create.OrderCreateExchangePurchaseModel
import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseCombinedOrderModel
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity
import com.ca.jalvabex.model.order.create.OrderPinCodeEntity
import com.ca.jalvabex.model.order.create.OrderPremiumDeliveryEntity
import com.ca.jalvabex.model.order.create.OrderTipBeforeEntity
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel
import com.ca.jalvabex.model.order.create.PreOrderAdditionalChargeEntity
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
import com.ca.jalvabex.model.order.create.PreOrderAgencyPayEntity
import com.ca.jalvabex.model.order.create.PreOrderAgreementEntity
import com.ca.jalvabex.model.order.create.PreOrderAuthenticationEntity
import com.ca.jalvabex.model.order.create.PreOrderBenefitEntity
import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderCouponsPackageEntity
import com.ca.jalvabex.model.order.create.PreOrderExpressDeliveryEntity
import com.ca.jalvabex.model.order.create.PreOrderGoodsDiscountEntity
import com.ca.jalvabex.model.order.create.PreOrderGoodsItemEntity
import com.ca.jalvabex.model.order.create.PreOrderOutOfStockEntity
import com.ca.jalvabex.model.order.create.PreOrderPayTypeEntity
import com.ca.jalvabex.model.order.create.PreOrderRemarkInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderRestaurantsEntity
import com.ca.jalvabex.model.order.create.PreOrderSellTicketEmailBindEntity
import com.ca.jalvabex.model.order.create.PreOrderSharedDeliveryEntity
import com.ca.jalvabex.model.order.create.PreOrderSummaryEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity
import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * ClassName: PreOrderEntity
 *
 * Description: 预创建订单信息
 * * goods 商品信息
 * * restaurant 餐厅相关信息
 * * address 用户收货地址
 */
@Parcelize
data class PreOrderEntity(
        val address: PreOrderAddressEntity?,
        val order_time: PreOrderTimeEntity?,
        val pay: PreOrderPayTypeEntity?,
        val restaurant: PreOrderRestaurantsEntity?,
        val coupon_info: PreOrderCouponInfoEntity?,
        val merchantCouponInfo: PreOrderVoucherInfoEntity?,
        val goods: MutableList<PreOrderGoodsItemEntity>?,
        val remark_info: PreOrderRemarkInfoEntity?,
        val summary: PreOrderSummaryEntity?,
        val primeConfigInfo: PreOrderVipData?,
        val agreement: PreOrderAgreementEntity?,
        val tipsInfoV2: OrderTipEntityV2?,
        val tipsBeforeVo: OrderTipBeforeEntity?,
        val shipping_type: Int?,
        val authentication: PreOrderAuthenticationEntity?,
        val shared_delivery: PreOrderSharedDeliveryEntity?,
        val delivery_options: OrderDeliveryOptionModel?,
        val confirmationCode: OrderPinCodeEntity?,
        val is_busy: String?,
        val is_express: Int?,
        val cart_id: String?,
        val alert_message: String?,
        val outStockOption: PreOrderOutOfStockEntity?,
        val payment_client_secret: String?,
        val tid: String?,
        val tableware: PreOrderTablewareInfoEntity?,
        val couponPackage: PreOrderCouponsPackageEntity?,
        val discountApplied: MutableList<PreOrderGoodsDiscountEntity>?,
        val discountProductSubtotal: PreOrderGoodsDiscountEntity?,
        val expenseInfo: MutableList<PreOrderAdditionalChargeEntity>?,
        val orderTicketBindingInfo: PreOrderSellTicketEmailBindEntity?,
        val orderPromotion: String?,
        val isModifyAddress: Boolean?,
        val idCard: String?,
        val premiumDelivery: OrderPremiumDeliveryEntity?,
        val placeOrderTopShippingInfo: HashMap<Int, ConfirmOrderShippingTypeInfo>?,
        val placeOrderSessionId: String?,
        var bulkSn: String?,
        var batchCode: String?,
        val merchantCouponPackageId: String?,
        val priceItemList: MutableList<PreOrderAdditionalChargeEntity>?,
        val summaryNew: PreOrderSummaryEntity?,
        val agencyPaymentInfo: PreOrderAgencyPayEntity?,
        val superCouponPackage: DeityPackModel,//优惠券信息
        val discountSummary: OrderVipFreeTrialModel?,//vip信息
        val exchangeOfferVo: OrderCreateExchangePurchaseModel?,
        val couponChangedInfo: CouponChangedInfoEntity?,
        val couponExpireComponent: CouponExpireComponentBean?,//优惠券过期组件
        val expressDelivery: PreOrderExpressDeliveryEntity?,
        val merchantVoucherPackage: VoucherPackagesBean?,
        val voucherSummary: PreOrderVoucherPackageBuyPromptEntity?,
        val moneyCode: String? = null,
        var grouponVo: OrderCreateGroupPurchaseCombinedOrderModel?,//团购相关
        //留存优惠券
        val retentionCoupon: VoucherDiscountCouponModel?,
        @SerializedName("orderBenefits")
        private val _orderBenefits: PreOrderBenefitEntity?,
        val invalidGoodInfo: OrderExpiredGoodsEntity?,
        @SerializedName("bottomTipMessage")
        private val _bottomTipMessage: String?
): Parcelable {

    // Read-only view of the private field bound to the JSON key "orderBenefits", so callers cannot
    // replace the parsed value; it is null when the key is absent or null.
    val orderBenefit: PreOrderBenefitEntity?
        get() = _orderBenefits

    // Read-only view of the private field bound to the JSON key "bottomTipMessage"; it returns
    // exactly what was parsed, including null.
    val bottomTipMessage: String?
        get() = _bottomTipMessage


    // True only when all five checks pass: coupon_info exists, its coupon_count is zero or less (a
    // null count is taken as 0), no coupon is chosen, no coupon package list is offered, and no
    // VIP price list is offered. For example, with coupon_count = 2 the result is false at once.
    // With coupon_count = null, coupon = null, couponPackage = null and primeConfigInfo = null, it
    // returns true. The && chain stops at the first false check, and the smart cast on coupon_info
    // works because it is a val checked for null first.
    fun isShowCouponCode(): Boolean {
        return coupon_info != null && (coupon_info.coupon_count ?: 0) <= 0 && coupon_info.coupon == null && !isShowCouponPackage() && !isVipHasCouponList()
    }

    // False when couponPackage is null, or when its couponList is null or empty; only a list with
    // at least one entry counts.
    private fun isShowCouponPackage(): Boolean {
        return couponPackage != null && !couponPackage.couponList.isNullOrEmpty()
    }

    // isShowBuyPrimeCard must be exactly true, because a null flag or a null primeConfigInfo fails
    // the == true test. The prices list must also hold at least one entry. Once == true has
    // passed, primeConfigInfo is smart-cast to non-null, so the second access needs no safe call.
    private fun isVipHasCouponList(): Boolean {
        return primeConfigInfo?.isShowBuyPrimeCard == true && primeConfigInfo.vipConfigPriceInfo?.vipConfigPrices.isNullOrEmpty().not()
    }
}

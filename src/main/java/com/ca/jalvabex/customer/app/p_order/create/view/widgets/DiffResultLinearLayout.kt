/*
 * Fills a vertical stack of order cards from one PreOrderEntity. The card views are children of
 * this layout, found by id. submitData, from DiffResultEmitter, wraps slices of the entity
 * together with the shipping type into each card's own model and passes it to that card's
 * updateViewWithData. Nothing is stored between calls, so each submission rebuilds every card's
 * input from the new entity alone. Every card must already be a descendant of this layout before
 * submitData runs, because each lookup result is used without a null check.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateBenefitCardData
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateBenefitZhCardView
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseCardData
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseCardView
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardModel
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardView
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateTipSelectCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderAgreementCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCouponPackageCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCouponPackageCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateExtraGroupCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateExtraGroupCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateVoucherPackageCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateVoucherPackageCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderDeityPackCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderDeityPackCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPayMethodDiscountCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPayMethodGroupCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPayMethodGroupCardViewModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderRestaurantGroupCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderRestaurantGroupCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderUserPartGroupCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderUserPartGroupCardView
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVipCardModel
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVipCardView
import com.ca.jalvabex.customer.app.p_order.create.view.diff.DiffResultEmitter

/**
 * 收银台页面中用以展示DiffUtils处理后的数据的view
 */
class DiffResultLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), DiffResultEmitter<PreOrderEntity> {

    /**
     * A 56dp bottom padding leaves space under the last child, and vertical orientation stacks the
     * cards in the order they were added as children.
     */
    init {
        setPadding(0, 0, 0, dp2px(56))
        orientation = LinearLayoutCompat.VERTICAL
    }

    /**
     * params is never read here, while mShippingType goes into most card models. Some source
     * fields feed more than one card: coupon_info reaches the deity pack, coupon package and VIP
     * cards, and priceItemList reaches both pay method cards. No card update here uses the result
     * of another.
     */
    override fun submitData(params: ConfirmOrderParams?, mShippingType: Int, source: PreOrderEntity) {
        // This method sets visibility only for the restaurant card and the bottom tip, and the
        // restaurant card is made visible on every submission.
        findViewById<OrderRestaurantGroupCardView>(R.id.order_restaurant_group_card_view).apply {
            updateViewWithData(OrderRestaurantGroupCardModel(mShippingType, source))
            visibility = View.VISIBLE
        }
        // 超级福袋 / 百万优选金的使用都在同一个卡片中
        findViewById<OrderDeityPackCardView>(R.id.order_deity_pack_card_view)
            .updateViewWithData(
                OrderDeityPackCardModel(
                    source.coupon_info,
                    source.superCouponPackage,
                    mShippingType
                )
            )
        // restaurant_id is null whenever source.restaurant is null, and the model receives that
        // null as it is.
        findViewById<OrderCouponPackageCardView>(R.id.order_coupon_package_card_view)
            .updateViewWithData(
                OrderCouponPackageCardModel(
                    source.coupon_info,
                    source.couponPackage,
                    source.restaurant?.restaurant_id,
                    mShippingType
                )
            )

        // The merchant voucher package, its package id and the voucher summary are bundled with
        // the shipping type into a single model.
        findViewById<OrderCreateVoucherPackageCardView>(R.id.order_voucher_package_card_view)
            .updateViewWithData(
                OrderCreateVoucherPackageCardModel(
                    source.merchantVoucherPackage,
                    mShippingType,
                    source.merchantCouponPackageId,
                    source.voucherSummary
                )
            )
        // The VIP model combines prime config, coupon info and discount summary, so a change in
        // any of them reaches this card.
        findViewById<OrderVipCardView>(R.id.order_vip_card_view)
            .updateViewWithData(
                OrderVipCardModel(
                    mShippingType,
                    source.primeConfigInfo,
                    source.coupon_info,
                    source.discountSummary
                )
            )
        // The tip card takes source.tipsBeforeVo directly, with no wrapper model.
        findViewById<OrderCreateTipSelectCardView>(R.id.order_tip_select_card)
            .updateViewWithData(source.tipsBeforeVo)

        // 备注 OOS tableware合并cell
        findViewById<OrderCreateExtraGroupCardView>(R.id.order_extra_group_card_view)
            .updateViewWithData(
                OrderCreateExtraGroupCardModel(
                    source.remark_info,
                    source.outStockOption,
                    source.tableware,
                    source.authentication?.descV2?.let {
                        // Converts descV2 into a PromptDescEntity, turning each content entry into
                        // a HintDialog item of title and content. A null descV2 (or null
                        // authentication) yields null. A null content list stays null rather than
                        // becoming empty.
                        PromptDescEntity(
                            it.title,
                            it.content?.map { entity ->
                                HintDialog.Builder.Item(
                                    entity.title,
                                    entity.content
                                )
                            },
                            it.button
                        )
                    }
                )
            )
        // ID
        findViewById<OrderUserPartGroupCardView>(R.id.order_user_part_group_card_view)
            .updateViewWithData(
                OrderUserPartGroupCardModel(
                    source.idCard,
                    source.authentication,
                    source.orderTicketBindingInfo?.name,
                    source.orderTicketBindingInfo?.email
                )
            )
        findViewById<OrderAgreementCardView>(R.id.order_agreement_card_view)
            .updateViewWithData(source.agreement)
        // 支付方式
        findViewById<OrderPayMethodGroupCardView>(R.id.order_pay_method_group_card_view)
            .updateViewWithData(
                OrderPayMethodGroupCardViewModel(
                    source.priceItemList,
                    source.agencyPaymentInfo
                )
            )
        // The benefit card gets the order benefit paired with the shipping type.
        findViewById<OrderCreateBenefitZhCardView>(R.id.order_benefit_zh_card_view)
            .updateViewWithData(
                OrderCreateBenefitCardData(
                    source.orderBenefit,
                    mShippingType
                )
            )

        //支付方式
        findViewById<OrderPayMethodDiscountCardView>(R.id.order_pay_method_discount_card_view).updateViewWithData(
            source.priceItemList
        )

        // The exchange purchase card and the group purchase card below each pair the shipping type
        // with a single source field.
        findViewById<OrderCreateExchangePurchaseCardView>(R.id.order_exchange_purchase_card_view)
            .updateViewWithData(OrderCreateExchangePurchaseCardData(mShippingType,source.exchangeOfferVo))

        //团购合并模块
        findViewById<OrderCreateGroupPurchaseCombinedCardView>(R.id.order_group_purchase_combined_card_view)
            .updateViewWithData(OrderCreateGroupPurchaseCombinedCardModel(mShippingType,source.grouponVo))

        //底部提示
        findViewById<AppCompatTextView>(R.id.tv_bottom_tip_message).apply {
            // The tip counts as absent when it is null, empty or only whitespace, so "  " gives
            // GONE. The text is still assigned in every case.
            visibility = if (source.bottomTipMessage.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            text = source.bottomTipMessage
        }
    }
}

/*
 * Shows one restaurant's group on the order creation screen as a vertical stack of cards:
 * restaurant name, goods list, goods discount, coupon and voucher charges, and order total.
 * initData splits one PreOrderEntity into a separate model for each child card. The listener
 * setters pass callbacks through to those child cards. When the order request is built, toRequest
 * hands the same shippingType and request builder to every direct child that can write into it.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnGoodsListViewExpandListener
import com.ca.jalvabex.customer.databinding.OrderCreateRestaurantGroupCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderRestaurantGroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayoutCompat<OrderCreateRestaurantGroupCardLayoutBinding, OrderRestaurantGroupCardModel>(
        context,
        attrs,
        defStyleAttr
    ), IOrderRequestCreator {

    /**
     * The layout is inflated with this view as its parent, so the child cards become children of
     * this layout, which toRequest relies on.
     */
    override fun createViewBinding(): OrderCreateRestaurantGroupCardLayoutBinding {
        return OrderCreateRestaurantGroupCardLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * Vertical orientation stacks the child cards in layout order.
     */
    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
        orientation = LinearLayoutCompat.VERTICAL
    }

    /**
     * A null model or a null PreOrderEntity returns early, leaving whatever the cards already show
     * unchanged.
     */
    override fun initData(data: OrderRestaurantGroupCardModel?) {
        data ?: return
        val preOrderEntity = data.data ?: return
        viewBinding.restaurantInfoCardView.updateViewWithData(preOrderEntity.restaurant?.restaurant_name)
        viewBinding.goodsListCardView.updateViewWithData(preOrderEntity.goods)
        viewBinding.goodsDiscountCardView.updateViewWithData(
            OrderGoodsDiscountCardModel(
                preOrderEntity.discountApplied,
                preOrderEntity.discountProductSubtotal
            )
        )
        // The entity's shipping_type wins over the model's shippingType for both the coupon and
        // the voucher model, so the model value is only a fallback when the entity has none.
        viewBinding.additionalChargeCardView.updateViewWithData(
            OrderAdditionalChargeCardModel(
                OrderCouponCardModel(
                    preOrderEntity.shipping_type ?: data.shippingType,
                    preOrderEntity.coupon_info,
                    preOrderEntity.isShowCouponCode()
                ),
                OrderVoucherCardModel(
                    preOrderEntity.shipping_type ?: data.shippingType,
                    preOrderEntity.merchantCouponInfo,
                    preOrderEntity.merchantCouponPackageId
                ),
                preOrderEntity.expenseInfo
            )
        )
        // The currency code falls back to the app-wide price unit when summaryNew or its moneyCode
        // is null.
        viewBinding.totalAmountCardView.updateViewWithData(
            OrderTotalAmountCardModel(
                preOrderEntity.summaryNew?.orderAmountDiscountPriceDesc,
                preOrderEntity.summaryNew?.order_sub_amount,
                preOrderEntity.summaryNew?.moneyCode ?: ApplicationMemory.getInstance().getPriceUnit()
            )
        )
        // The spacer is shown when at least one of the two total-amount texts is non-blank. For
        // example, a blank discount description with a subtotal of "12.50" still shows it.
        viewBinding.viewSpaceRestaurantGroup.isVisible =
            preOrderEntity.summaryNew?.orderAmountDiscountPriceDesc.isNotNullOrEmptyOrBlank()
                    || preOrderEntity.summaryNew?.order_sub_amount.isNotNullOrEmptyOrBlank()
    }

    /**
     * Exposes the additional charge card so callers can reach the coupon and voucher views
     * directly.
     */
    fun getAdditionalChargeCardView() = viewBinding.additionalChargeCardView

    /**
     * One listener object is registered for both coupon clicks and voucher clicks, so its type
     * must satisfy both setters.
     */
    fun setOnRestaurantGroupCardViewClickListener(listener: OnRestaurantGroupCardViewClickListener) {
        viewBinding.additionalChargeCardView.setOnCouponClickChangeListener(
            listener
        )
        viewBinding.additionalChargeCardView.setOnVoucherClickChangeListener(
            listener
        )
    }

    fun setOnGoodsListCardViewClickListener(listener: OnGoodsListViewExpandListener) {
        viewBinding.goodsListCardView.setOnGoodsListViewExpandListener(
            listener
        )
    }

    /**
     * Only direct children are checked. A nested card contributes only if its parent child
     * forwards the call. Children are visited in layout order, so a later child can overwrite
     * fields set by an earlier one.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        children.filter {
            it is IOrderRequestCreator
        }.forEach {
            (it as IOrderRequestCreator).toRequest(shippingType, request)
        }
    }

}

/*
 * Shows the take-out section of order creation as a vertical card holding address,
 * missing-address, group time, delivery option, pin code and express delivery cards. initData
 * takes the model, caches the address id in app config and gives each child card its own model.
 * When an express delivery entry is present, the time, option and pin cards get null instead of a
 * model. When an order is built, toRequest and predicate pass the work to each child that
 * implements the request interfaces, so request fields and checks come from the children. Click
 * listeners set here are handed on to the child cards.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTakeOutGroupCardViewClickListener
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderCreateTakeOutGroupCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderCreateTakeOutGroupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateTakeOutGroupCardLayoutBinding, OrderCreateTakeOutGroupCardModel>(
    context, attrs, defStyleAttr
),
    IOrderRequestCreator, IRequestParamsChecker {

    /**
     * Returns the default priority from IRequestParamsChecker, named explicitly through a
     * qualified super call.
     */
    override fun priority(): Int {
        return super<IRequestParamsChecker>.priority()
    }

    /**
     * The same listener goes to both address cards, so it stays attached whichever of the two
     * initAddressCardView shows.
     */
    fun setOnOrderTakeOutGroupCardViewClickListener(listener: OnOrderTakeOutGroupCardViewClickListener) {
        viewBinding.cvOrderAddress.setOnTakeOutAddressChangeClickListener(listener)
        viewBinding.cvOrderMissAddress.setOnTakeOutAddressChangeClickListener(listener)
        viewBinding.cvOrderGroupTime.setOnOrderGroupTimeChangeClickListener(listener)
        viewBinding.cvOrderDeliveryOption.setOnDeliveryOptionCardClickListener(listener)
        viewBinding.cvOrderPinCode.setOnPinCodeCardClickListener(listener)
    }

    fun updateAddressErrorLayout(data: OrderDistanceCompareResponse?) {
        viewBinding.cvOrderAddress.updateAddressErrorLayout(data)
    }

    fun performAddressChangeClick() {
        viewBinding.cvOrderAddress.performClick()
    }

    override fun createViewBinding() =
        OrderCreateTakeOutGroupCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
    }

    /**
     * Padding is set before the null check, so a null model still gets padding, with a top of 0.
     * With the tab bar shown, the top becomes 16dp.
     */
    override fun initData(data: OrderCreateTakeOutGroupCardModel?) {
        val top = if (data?.hasDisplayShippingTypeTabBar == true) 16.dp2px() else 0
        setPadding(8.dp2px(), top, 8.dp2px(), 8.dp2px())
        data ?: return

        // The address id string is parsed to a Long. A missing or non-numeric id stores null,
        // replacing any earlier cached value.
        FTApplication.config.orderShippingAddressIdCache =
            data.data.address?.id?.toLongOrNull()

        // The entity's shipping_type wins, and the model's shippingType is used only when it is
        // null.
        val shippingType = data.data.shipping_type ?: data.shippingType

        initAddressCardView(shippingType, data.data)
        initOrderGroupTimeCardView(shippingType, data.data)
        initOrderDeliveryOptionCardView(shippingType, data.data)
        initOrderPinCodeCardView(shippingType, data.data)
        initOrderExpressDeliveryCardView(data.data)
    }

    /**
     * Returns whichever address card initAddressCardView left visible, preferring the
     * missing-address card.
     */
    fun getAddressFloatingAnchorView(): View {
        return if (viewBinding.cvOrderMissAddress.isVisible) viewBinding.cvOrderMissAddress
        else viewBinding.cvOrderAddress
    }

    /**
     * An address with an id fills the address card. Otherwise the missing-address card gets the
     * suggested address. Exactly one of the two stays visible, and a null isModifyAddress counts
     * as true.
     */
    private fun initAddressCardView(shippingType: Int, data: PreOrderEntity) {
        val address = data.address
        if (address?.id != null) {
            viewBinding.cvOrderAddress.run {
                isVisible = true
                updateViewWithData(
                    TakeOutAddressCardModel(
                        data.isModifyAddress ?: true,
                        address,
                        shippingType,
                        data.bulkSn,
                        data.batchCode
                    )
                )
            }
            viewBinding.cvOrderMissAddress.isVisible = false
        } else {
            viewBinding.cvOrderMissAddress.run {
                isVisible = true
                updateViewWithData(
                    OrderTakeOutMissAddressCardModel(
                        data.isModifyAddress ?: true,
                        data.address?.suggestAddress,
                        shippingType,
                        data.bulkSn,
                        data.batchCode
                    )
                )
            }
            viewBinding.cvOrderAddress.isVisible = false
        }
    }

    /**
     * A non-null expressDelivery gives this card null instead of a model, as it does for the
     * delivery option and pin code cards.
     */
    private fun initOrderGroupTimeCardView(shippingType: Int, data: PreOrderEntity) {
        viewBinding.cvOrderGroupTime.updateViewWithData(
            if (data.expressDelivery != null) null
            else OrderCreateTakeOutGroupTimeCardModel(shippingType, data)
        )
    }

    private fun initOrderDeliveryOptionCardView(shippingType: Int, data: PreOrderEntity) {
        viewBinding.cvOrderDeliveryOption.updateViewWithData(
            if (data.expressDelivery != null) null
            else DeliveryOptionCardModel(shippingType, data.delivery_options, data.address)
        )
    }

    private fun initOrderPinCodeCardView(shippingType: Int, data: PreOrderEntity) {
        viewBinding.cvOrderPinCode.updateViewWithData(
            if (data.expressDelivery != null) null
            else OrderPinCodeCardModel(shippingType, data.confirmationCode)
        )
    }

    /**
     * The express card always gets expressDelivery as it stands, even when it is null.
     */
    private fun initOrderExpressDeliveryCardView(data: PreOrderEntity) {
        viewBinding.cvOrderExpressDeliveryZh.updateViewWithData(data.expressDelivery)
    }

    /**
     * Every direct child that implements IOrderRequestCreator writes into the same request, in
     * layout order. Hidden children are included.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        children.asSequence()
            .filter { it is IOrderRequestCreator }
            .map { it as IOrderRequestCreator }
            .forEach {
                it.toRequest(shippingType, request)
            }
    }

    /**
     * Checkers run in ascending priority order, and the first one whose predicate returns true
     * stops the search, so later checkers are never called. The result is true only if some
     * checker matched. Hidden children take part as well.
     */
    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        val findParamsChecker = children.asSequence()
            .filter { it is IRequestParamsChecker }
            .map { it as IRequestParamsChecker }
            .sortedBy { it.priority() }
            .firstOrNull { it.predicate(block, blockParams) }
        return findParamsChecker != null
    }
}

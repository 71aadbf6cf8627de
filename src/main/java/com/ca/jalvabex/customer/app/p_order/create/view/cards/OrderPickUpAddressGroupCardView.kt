/*
 * Groups the map, address, contact name, mobile and time cards into one pick-up section. initData
 * splits an OrderPickUpAddressGroupCardModel into a model for each child card. toRequest lets each
 * child write its part into the shared request builder. predicate checks the children in a fixed
 * order and stops at the first one that fails. A single listener object is routed to four of the
 * children, so click events from the whole section go to one place.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpAddressGroupCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class OrderPickUpAddressGroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePickUpAddressGroupCardLayoutBinding, OrderPickUpAddressGroupCardModel>(
    context, attrs, defStyleAttr
), IOrderRequestCreator, IRequestParamsChecker {

    /**
     * 优先级
     */
    override fun priority(): Int =
        super<IRequestParamsChecker>.priority()


    /**
     * The same listener is registered on the map, address, mobile and time cards, so its type must
     * satisfy each child's listener interface. The contact name card gets no listener.
     */
    fun setOnPickUpAddressGroupCardClickListener(listener: OnPickUpAddressGroupCardClickListener?) {
        viewBinding.mapCardView.setOnMapCardViewClickListener(listener)
        viewBinding.addressCardView.setOnPickUpAddressChangeListener(listener)
        viewBinding.pickUpMobileCardView.setOnPickUpMobileCountryNameChangeListener(listener)
        viewBinding.cvPickUpTimeCard.setOnOrderTimeChangeClickListener(listener)
    }


    override fun createViewBinding(): OrderCreatePickUpAddressGroupCardLayoutBinding {
        return OrderCreatePickUpAddressGroupCardLayoutBinding.inflate(getInflater(context), this)
    }


    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_group_card_bg_shape)
    }


    override fun initData(data: OrderPickUpAddressGroupCardModel?) {
        // When data is null, every child still receives a model, built from null fields.
        viewBinding.mapCardView.updateViewWithData(OrderPickUpMapCardModel(data?.address, data?.restaurantLogo))
        // A null group model makes the address card editable (true here), whereas the address
        // card's own fallback for a null flag is false.
        viewBinding.addressCardView.updateViewWithData(
            OrderPickUpAddressCardModel(data?.modifyAddressEnable ?: true,data?.address,data?.bulkSn,data?.addressType)
        )
        viewBinding.contactNameCardView.updateViewWithData(OrderPickUpContactNameCardModel(data?.address))
        viewBinding.pickUpMobileCardView.updateViewWithData(OrderPickUpMobileCardModel(data?.address))
        // A null group model gives the time card shipping type 0.
        viewBinding.cvPickUpTimeCard.updateViewWithData(OrderTimeCardModel(data?.shippingType ?: 0, data?.time))
        // The bottom padding is 15 dp converted to pixels and is reapplied on each data update.
        setPadding(0, 0, 0, 15.dp2px())
    }

    /**
     * Triggers the address card's click in code, the same handling a tap would start.
     */
    fun performAddressCardClick(){
        viewBinding.addressCardView.performClick()
    }


    fun getPickUpMobileCardView():OrderPickUpMobileCardView{
        return viewBinding.pickUpMobileCardView
    }

    /**
     * 生成Request封装参数
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // All five children write into the same request object, in this order.
        viewBinding.mapCardView.toRequest(shippingType, request)
        viewBinding.addressCardView.toRequest(shippingType, request)
        viewBinding.contactNameCardView.toRequest(shippingType, request)
        viewBinding.pickUpMobileCardView.toRequest(shippingType, request)
        viewBinding.cvPickUpTimeCard.toRequest(shippingType, request)
    }


    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // The checks run in order: address, time, contact name, then mobile. The first failing
        // card returns true, so later cards are not checked and only that card's block runs. The
        // map card is not validated.
        if (viewBinding.addressCardView.predicate(block)) {
            return true
        }
        if (viewBinding.cvPickUpTimeCard.predicate(block)) {
            return true
        }
        if (viewBinding.contactNameCardView.predicate(block)) {
            return true
        }
        if (viewBinding.pickUpMobileCardView.predicate(block)) {
            return true
        }
        return false
    }
}

/*
 * Card that stacks a coupon card, a voucher card and a list of additional charges. initViews sets
 * up the list adapter once. initData then pushes each part of OrderAdditionalChargeCardModel into
 * its child. The list is shown only when it has items. Coupon and voucher listeners are passed
 * straight to the child cards. When the order request is built, toRequest lets each direct child
 * that is an IOrderRequestCreator write its own fields into the shared CreateOrderRequestDsl.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreateAdditionalChargeListAdapter
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnCouponClickChangeListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherClickChangeListener
import com.ca.jalvabex.customer.databinding.OrderCreateAdditionalChargeCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * Order additional charge card
 *
 * 优惠+附加费
 */
class OrderAdditionalChargeCardView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportLinearLayoutCompat<OrderCreateAdditionalChargeCardLayoutBinding, OrderAdditionalChargeCardModel>(context, attrs, defStyleAttr), IOrderRequestCreator {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Created in initViews and reused by every initData call; it stays null until initViews has
     * run.
     */
    private var additionalChargeAdapter: OrderCreateAdditionalChargeListAdapter? = null

    override fun createViewBinding(): OrderCreateAdditionalChargeCardLayoutBinding {
        // The two-argument binding inflate adds the layout's views to this layout, so they become
        // the direct children that toRequest walks.
        return OrderCreateAdditionalChargeCardLayoutBinding.inflate(getContext().getInflater(), this)
    }

    fun setOnCouponClickChangeListener(listener: OnCouponClickChangeListener?){
        viewBinding.couponCardView.setOnCouponClickChangeListener(listener)
    }

    fun setOnVoucherClickChangeListener(listener: OnVoucherClickChangeListener?){
        viewBinding.voucherCardView.setOnVoucherClickChangeListener(listener)
    }

    override fun initViews() {
        orientation = VERTICAL
        additionalChargeAdapter = OrderCreateAdditionalChargeListAdapter()
        // The list lays out vertically inside the vertical card.
        viewBinding.additionalChargeListRecyclerView.orientation = VERTICAL
        viewBinding.additionalChargeListRecyclerView.adapter = additionalChargeAdapter

        // The 7dp bottom padding is converted to pixels for the current screen density.
        setPadding(0, 0, 0, 7.dp2px())
    }

    override fun initData(data: OrderAdditionalChargeCardModel?) {

        // A null model still goes to both cards, so each one can clear or hide itself.
        viewBinding.couponCardView.updateViewWithData(data?.couponCardModel)
        viewBinding.voucherCardView.updateViewWithData(data?.voucherCardModel)

        // A null or empty charge list takes the run branch and hides the list. A list with two
        // charges shows it and hands the adapter a mutable copy.
        data?.additionChargeList?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.additionalChargeListRecyclerView.visibility = View.VISIBLE
            additionalChargeAdapter?.updateAdditionalChargeList(it.toMutableList())
        } ?: run { viewBinding.additionalChargeListRecyclerView.visibility = View.GONE }
    }

    /**
     * Get order coupon card view
     *
     * 获取 外卖卷 卡片
     */
    fun getOrderCouponCardView(): OrderCouponCardView {
        // Lets callers reach the coupon card directly without going through the model.
        return viewBinding.couponCardView
    }

    /**
     * Get order voucher card view
     *
     * 获取 优惠劵 卡片
     */
    fun getOrderVoucherCardView(): OrderVoucherCardView {
       return viewBinding.voucherCardView
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {

        // Children are visited in layout order, and only those implementing IOrderRequestCreator
        // add to the request. The rest are skipped.
        children.filter{
          it is IOrderRequestCreator
        }.forEach {
            (it as IOrderRequestCreator).toRequest(shippingType, request)
        }
    }
}

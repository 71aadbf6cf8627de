/*
 * A vertical card that shows a coupon row above a list of charges. initData passes the coupon info
 * to the coupon view and the charge list to the adapter. Coupon taps are forwarded straight to the
 * coupon view's own listener.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandCouponClickListener
import com.ca.jalvabex.customer.databinding.ErrandOrderChargeCardViewLayoutBinding

/**
 * 费用明细卡片：优惠券一行加费用列表
 */
class ErrandOrderChargeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderChargeCardViewLayoutBinding, ErrandOrderChargeCardModel?>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Built in initViews, so initData must run after initViews.
     */
    private lateinit var chargeListAdapter: ErrandOrderChargeListAdapter

    override fun createViewBinding(): ErrandOrderChargeCardViewLayoutBinding {
        return ErrandOrderChargeCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // The orientation is set in code, so the coupon row and the charge list stack vertically.
        orientation = VERTICAL
        chargeListAdapter = ErrandOrderChargeListAdapter()
        viewBinding.rvChargeList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvChargeList.adapter = chargeListAdapter
    }

    /**
     * A null model passes null to both the coupon view and the adapter; how they handle null is up
     * to them.
     */
    override fun initData(data: ErrandOrderChargeCardModel?) {
        viewBinding.errandCouponView.updateViewWithData(data?.couponInfo)
        chargeListAdapter.updateChargeList(data?.chargeList)
    }

    /**
     * Forwarded to the coupon view; this card keeps no reference to the listener.
     */
    fun setOnCouponClickListener(listener: OnErrandCouponClickListener) {
        viewBinding.errandCouponView.setOnCouponClickListener(listener)
    }
}

/*
 * Shows a coupon package on the checkout page and passes the buyer's choice into the order
 * request. initData fills the texts and the coupon strip from the model and hides the card when
 * the model or its entity is null. It also records the server's selected flag per shipping type in
 * selectedMap. The check button flips that flag and tells the listener. toRequest then reads the
 * flag for the shipping type being submitted. selectedMap is the state shared by the click
 * handler, initData and toRequest, so the card should get its data before the check button is used
 * or the request is built.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.inflater
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.CouponPackageListStyleEnum
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreateCouponPackageListAdapter
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnCouponPackageCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateCouponPackageCardViewBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 收银台 优惠券包卡片：勾选即随单购买券包；“详情”进入券列表
 */
class OrderCouponPackageCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<OrderCreateCouponPackageCardViewBinding, OrderCouponPackageCardModel?>(context, attrs, defStyleAttr),
    IOrderRequestCreator {

    // Built in initViews, which the base class runs before this class's initializers.
    private lateinit var couponAdapter: OrderCreateCouponPackageListAdapter

    /**
     * Set through setOnCouponPackageCardViewClickListener; while it is null, a tap still updates
     * the button and selectedMap but nobody is told.
     */
    private var listener: OnCouponPackageCardViewClickListener? = null

    /**
     * Whether the package is chosen, keyed by shipping type.
     */
    private val selectedMap = hashMapOf<Int, Boolean>()

    /**
     * The two-argument inflate takes this card as the parent, so the layout's views end up inside
     * this card.
     */
    override fun createViewBinding(): OrderCreateCouponPackageCardViewBinding {
        return OrderCreateCouponPackageCardViewBinding.inflate(context.inflater, this)
    }

    /**
     * Both click handlers read viewData when they run, not when they are set up, so they always
     * act on the model from the latest initData.
     */
    override fun initViews() {
        couponAdapter = OrderCreateCouponPackageListAdapter()
        viewBinding.couponListView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With nested scrolling off, the strip does not pass its scrolls on to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = couponAdapter
        }
        viewBinding.ivSelectedPackage.onNoDoubleClickListener {
            // A tap before initData has supplied a model does nothing.
            val data = viewData ?: return@onNoDoubleClickListener
            // The new state is the opposite of the button's own selected state, not of
            // selectedMap. For example, an unselected button becomes selected and true is stored
            // under data.shippingType.
            val isSelected = !viewBinding.ivSelectedPackage.isSelected
            viewBinding.ivSelectedPackage.isSelected = isSelected
            // Stored per shipping type, so a toggle made under one shipping type is not read by
            // toRequest for another.
            selectedMap[data.shippingType] = isSelected
            // Buying the package replaces the coupon chosen before.
            listener?.onChangeSelected(isSelected, isSelected, data.data?.packageId)
        }
        viewBinding.tvDetails.onNoDoubleClickListener {
            // Opens the coupon list only when the model carries a selectedCouponEntity; otherwise
            // the tap is ignored.
            viewData?.selectedCouponEntity?.let { listener?.onStartCouponListActivity(it) }
        }
    }

    fun setOnCouponPackageCardViewClickListener(listener: OnCouponPackageCardViewClickListener?) {
        this.listener = listener
    }

    /**
     * Hides the card when the model or its entity is null. Old selectedMap entries stay, but
     * toRequest also requires the card to be visible.
     */
    override fun initData(data: OrderCouponPackageCardModel?) {
        val entity = data?.data
        if (data == null || entity == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A null selected flag counts as false. Each call overwrites any earlier toggle for this
        // shipping type with the server's value.
        val isSelected = entity.selected == true
        selectedMap[data.shippingType] = isSelected
        viewBinding.ivSelectedPackage.isSelected = isSelected
        viewBinding.tvPackageTitle.text = entity.packageTitle
        viewBinding.tvPackageDiscount.text = entity.packageDiscount.getFTHtmlFormatValue()
        viewBinding.tvPackageDesc.text = entity.packageDes
        viewBinding.tvPackageExplain.text = entity.packageExplain
        viewBinding.tvPriceTip.text = entity.firstPriceTitle
        // The price tip is hidden when its title is null or empty.
        viewBinding.tvPriceTip.visibility = if (entity.firstPriceTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvPrice.text = entity.price
        viewBinding.tvDashPrice.text = entity.dashPrice
        // A null coupon list is shown as empty. A VIP package picks STYLE_VIP and any other
        // package picks STYLE_NORMAL.
        couponAdapter.updateCouponList(
            entity.couponList ?: emptyList(),
            if (entity.isVipPackage()) CouponPackageListStyleEnum.STYLE_VIP else CouponPackageListStyleEnum.STYLE_NORMAL
        )
    }

    /**
     * Adds the package id only when the card is visible and the choice for this exact shipping
     * type is true. For example, if the package is chosen under type 1, toRequest(2, request) adds
     * nothing.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        if (visibility == View.VISIBLE && selectedMap[shippingType] == true) {
            request.configCouponPackagePackageId(viewData?.data?.packageId)
        }
    }
}

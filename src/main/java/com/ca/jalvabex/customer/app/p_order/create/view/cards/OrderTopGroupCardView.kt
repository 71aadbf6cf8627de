/*
 * Shows one of two address cards at the top of order creation, either a take-out option group or a
 * pick-up address card, and adds their data to an order request. initData stores each pre-order
 * entity in a SparseArray under its shipping type, then picks a child card from the shipping type
 * and address type and passes it a model. toRequest later reads the stored entity for the
 * requested shipping type to set the busy flag, tid and local time, then hands off to the card
 * chosen by the same rule. Clicks and predicate checks go to whichever child card is visible. For
 * a given type, initData must run before toRequest, or the stored entity is null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTopGroupCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreateTopGroupCardLayoutBinding
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.jalvabex.utils.DateUtils

/**
 * 顶部地址卡片组
 *
 * 复用了多个地址卡片，根据类型来展示不同的内容
 *
 */
class OrderTopGroupCardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportFrameLayout<OrderCreateTopGroupCardLayoutBinding, OrderTopGroupCardModel>(context, attrs, defStyleAttr), IOrderRequestCreator, IRequestParamsChecker {

    /**
     * 按配送方式缓存的预下单数据
     */
    private val mShippingTypePreOrderDataCache = SparseArray<PreOrderEntity>()

    // The same listener goes to both child cards, so it gets clicks from whichever card is shown.
    fun setOnOrderTopGroupCardViewClickListener(
        listener: OnOrderTopGroupCardViewClickListener
    ) {
        viewBinding.pickUpAddressCardView.setOnPickUpAddressGroupCardClickListener(listener)
        viewBinding.cvTakeOutOptionGroup.setOnOrderTakeOutGroupCardViewClickListener(listener)
    }

    override fun createViewBinding(): OrderCreateTopGroupCardLayoutBinding {
        return OrderCreateTopGroupCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        val topBgView = viewBinding.topBgView
        // Two-stop linear gradient from white to transparent, so the top edge fades into the
        // content below.
        topBgView.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                // 纯色带alpha,渐变
                ContextCompat.getColor(topBgView.context, R.color.common_color_FFFFFF),
                ContextCompat.getColor(topBgView.context, android.R.color.transparent)
            )
        }
    }

    override fun initData(data: OrderTopGroupCardModel?) {
        // A null model or a null orderEntity returns before visibility changes, so the view keeps
        // its previous state.
        data ?: return
        val viewData = data.orderEntity ?: return
        visibility = View.VISIBLE
        // The entity's own shipping_type wins over the model's. For example, if shipping_type is
        // null and the model's shippingType is 2, the entity is stored under key 2.
        val type: Int = viewData.shipping_type ?: data.shippingType
        // put replaces any earlier entry for the same type, so the latest initData for each type
        // is the one toRequest reads.
        mShippingTypePreOrderDataCache.put(type, viewData)
        if (isDisplayTakeOutAddressCard(type, data.addressType)) {
            viewBinding.pickUpAddressCardView.visibility = View.GONE
            viewBinding.cvTakeOutOptionGroup.apply {
                visibility = View.VISIBLE
                updateViewWithData(
                    OrderCreateTakeOutGroupCardModel(
                        type,
                        viewData,
                        data.hasShippingTypeTabBar
                    )
                )
            }
        } else {
            // Exactly one child card is visible after initData. Both predicate and
            // performAddressCardViewClick rely on this.
            viewBinding.cvTakeOutOptionGroup.visibility = View.GONE
            viewBinding.pickUpAddressCardView.apply {
                visibility = View.VISIBLE
                updateViewWithData(
                    OrderPickUpAddressGroupCardModel(
                        modifyAddressEnable = viewData.isModifyAddress ?: true,
                        shippingType = type,
                        address = viewData.address,
                        bulkSn = viewData.bulkSn,
                        addressType = data.addressType,
                        time = viewData.order_time,
                        restaurantLogo = viewData.restaurant?.restaurantThumbnail
                    )
                )
            }
        }
    }

    /**
     * 更新地址异常展示状态
     */
    fun updateAddressErrorLayout(data: OrderDistanceCompareResponse?) {
        viewBinding.cvTakeOutOptionGroup.updateAddressErrorLayout(data)
    }

    val pickUpAddressCardView get() = viewBinding.pickUpAddressCardView

    val takeOutAddressCardView get() = viewBinding.cvTakeOutOptionGroup

    /**
     * 触发当前可见地址卡片的点击事件
     */
    fun performAddressCardViewClick() {
        // The pick-up card is checked first here, and the take-out card first in predicate. If
        // neither card is visible, nothing happens.
        if (viewBinding.pickUpAddressCardView.isVisible) {
            viewBinding.pickUpAddressCardView.performAddressCardClick()
        } else if (viewBinding.cvTakeOutOptionGroup.isVisible) {
            viewBinding.cvTakeOutOptionGroup.performAddressChangeClick()
        }
    }

    /**
     * 是否展示外卖地址卡片
     */
    private fun isDisplayTakeOutAddressCard(shippingType: Int, addressType: String?): Boolean {
        return !OrderAddressConstants.isDisplayPickAddressCardStyle(shippingType, addressType)
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        val data = mShippingTypePreOrderDataCache.get(shippingType)
        // addressType comes from viewData, not from the entity cached for shippingType.
        val addressType = viewData?.addressType
        val busy =
            if (data?.is_express == 1) {
                data.is_busy
            } else null
        request.isBusy(busy)
        request.setTid(data?.tid)
        // Local info is the current epoch milliseconds as text plus a time zone id from DateUtils.
        request.setLocalInfo(System.currentTimeMillis().toString(), DateUtils.getTimeZone("").id)
        // Uses the same card rule as initData, so the card that fills the remaining request fields
        // matches the one shown for these types.
        if (isDisplayTakeOutAddressCard(shippingType, addressType)) {
            viewBinding.cvTakeOutOptionGroup.toRequest(shippingType, request)
        } else {
            viewBinding.pickUpAddressCardView.toRequest(shippingType, request)
        }
    }

    override fun priority(): Int {
        return super.priority()
    }

    override fun predicate(block: (View) -> Unit, blockParams: Int?): Boolean {
        // If neither card is visible, the check fails with false and block is not passed on.
        if (viewBinding.cvTakeOutOptionGroup.isVisible) {
            return viewBinding.cvTakeOutOptionGroup.predicate(block, blockParams)
        } else if (viewBinding.pickUpAddressCardView.isVisible) {
            return viewBinding.pickUpAddressCardView.predicate(block, blockParams)
        }
        return false
    }
}

/*
 * Hosts the home screen's bottom floating widgets: a floating entrance layout, a
 * location-permission layer, and two cards that are inflated only on first use, one for discount
 * activity and one for orders. The order card takes priority. While it is visible, the discount
 * card is closed or never created. The discount card's visibility is passed inverted to the
 * permission layer, both right after each data update and through a callback registered when the
 * card is created.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.app.p_order.main.widgets.OrderFloatView
import com.ca.jalvabex.customer.databinding.HomeBottomFlowViewBinding
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.other.bottomview.view.HomeBottomActivityView

class HomeBottomFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned in init through initView, so every public method can read it.
     */
    private lateinit var viewBinding: HomeBottomFlowViewBinding

    /**
     * Stays null until an ensure method inflates it, so a null here means the card was never
     * shown, and null-safe calls skip it.
     */
    private var homeBottomActivityView: HomeBottomActivityView? = null
    private var homeBottomOrderFloat: OrderFloatView? = null

    init {
        initView()
    }

    private fun initView() {
        viewBinding = HomeBottomFlowViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateShopCartCount(count: Int) {
        viewBinding.homeFloatingLayout.updateShopCartCount(count)
    }

    fun initDiscountPerceptionView(data: HomeBottomActivityModel?) {
        // With null data or a visible order card, the discount card is closed (only if it has been
        // inflated) and is never created.
        if (data == null || homeBottomOrderFloat?.visibility == View.VISIBLE) {
            homeBottomActivityView?.closeBottomView()
            return
        }
        ensureHomeBottomActivityView().apply {
            updateViewWithData(data)
            // Visibility is read after the data update, and the permission layer gets the inverse
            // value.
            val visible = visibility == View.VISIBLE
            // 只有当底部折扣感知是可见状态的时候，定位权限浮层的需要把向上偏移去掉
            viewBinding.homeLocationPermission.updateViewVisible(!visible)
        }
    }

    /**
     * 订单浮层卡片的初始化函数，主要是控制订单信息的流转
     */
    fun initOrderFloatView(orderFloatBean: OrderFloatBean?) {
        // Null data creates nothing while the order card has never been inflated, but once it
        // exists, null is still passed on to updateViewWithData.
        if (orderFloatBean == null && homeBottomOrderFloat == null) {
            return
        }
        val orderFloatView = ensureHomeBottomOrderFloat()
        orderFloatView.updateViewWithData(orderFloatBean)
        // A visible order card closes the discount card, the same priority that
        // initDiscountPerceptionView applies.
        if (orderFloatView.visibility == View.VISIBLE) {
            homeBottomActivityView?.closeBottomView()
        }
    }

    fun initActivityEntrance(data: MarketingAdsBannerModel?) {
        viewBinding.homeFloatingLayout.updateViewWithData(data)
    }

    /**
     * 是否显示活动入口
     */
    fun isShowingFloatingActivity(): Boolean {
        // True if either the floating icon or the discount card is showing; a discount card that
        // was never inflated counts as false.
        return viewBinding.homeFloatingLayout.isShowingFloatIcon() || homeBottomActivityView?.isShowingBottomActivityView() == true
    }

    /**
     * 确保订单浮层已创建
     */
    private fun ensureHomeBottomOrderFloat(): OrderFloatView {
        // Caches the inflated view in the field, so later calls reuse it instead of inflating
        // again.
        return homeBottomOrderFloat ?: let {
            val orderFloatView = viewBinding.homeBottomOrderFloat.inflate() as OrderFloatView
            homeBottomOrderFloat = orderFloatView
            orderFloatView
        }
    }

    private fun ensureHomeBottomActivityView(): HomeBottomActivityView {
        return homeBottomActivityView ?: let {
            val bottomActivityView = viewBinding.homeBottomActivityView.inflate() as HomeBottomActivityView
            // Registered once at creation, so later visibility changes of the discount card keep
            // the permission layer's offset in step.
            bottomActivityView.setBottomViewVisibleCallBack { visible ->
                // 只有当底部折扣感知是可见状态的时候，定位权限浮层的需要把向上偏移去掉
                viewBinding.homeLocationPermission.updateViewVisible(!visible)
            }
            homeBottomActivityView = bottomActivityView
            bottomActivityView
        }
    }
}

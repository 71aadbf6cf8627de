/*
 * Inflates a coupon-package layout into itself once at construction; bindData then configures the
 * inner view. It clears that view's background so the one passed in shows through, and gives it
 * the banner data with a selector drawable and a detail callback. It also attaches a tracking
 * listener with the position and a click listener.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.databinding.RestaurantItemCouponPackageViewBinding

class CouponPackageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet ?= null, defStyleAttr: Int = 0, defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only by initView, which init runs, so bindData never sees it uninitialized.
     */
    private lateinit var viewBinding: RestaurantItemCouponPackageViewBinding

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated root becomes a child of this layout and needs no
        // separate addView.
        viewBinding = RestaurantItemCouponPackageViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(
        bannerCouponBean: BannerCouponPackage, position: Int,
        clickDetailListener: (() -> Unit)?
    ) {
        with(viewBinding.restaurantItemCouponPackageView) {
            // 此处将背景色去除，使用传入的背景
            setBackgroundColor(
                ContextCompat.getColor(this@with.context, R.color.color_00000000)
            )
            updateView(bannerCouponBean, R.drawable.bg_banner_coupon_package_selector_ch) {
                // A null listener turns the detail click into a no-op.
                clickDetailListener?.invoke()
            }
            setOnInformationFlowClickGioListener(HomeInformalFlowItemClickGioListener(), position)
            setInformationFlowClickListener(InformalFlowItemClickListener(this@with.context))
        }
    }
}

/*
 * Renders a coupon offer's title row: an optional icon followed by the title text, laid out
 * horizontally and centred vertically. The row's content comes from a StoreOffersBean through
 * initData. The binding and layout settings are set up earlier in the KTXSupportLinearLayout
 * lifecycle, through createViewBinding and initViews.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponTitleLayoutBinding

class RestaurantDetailCouponTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<RestaurantDetailCouponListDialogCouponTitleLayoutBinding, StoreOffersBean>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): RestaurantDetailCouponListDialogCouponTitleLayoutBinding {
        return RestaurantDetailCouponListDialogCouponTitleLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this
        )
    }

    override fun initViews() {
        gravity = Gravity.CENTER_VERTICAL
        // Orientation is set in code, so the icon and the title always line up side by side.
        orientation = HORIZONTAL
    }

    override fun initData(data: StoreOffersBean?) {
        viewBinding?.apply {
            // A null bean leaves the previously bound icon and title unchanged.
            data?.let {
                // The icon is hidden when the URL is null, empty or blank, so the title then
                // starts the row.
                ivCouponIcon.visibility = if (it.couponIconUrl.isNotNullOrEmptyOrBlank()){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                ivCouponIcon.load(it.couponIconUrl)
                tvCouponTitle.text = it.title
            }
        }
    }
}

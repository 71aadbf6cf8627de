/*
 * A divider placed between two coupon rows. All of its appearance comes from its inflated layout
 * binding. It takes no data, so initData has nothing to bind.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.restaurant.databinding.RestaurantResultItemCouponDividerViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater

class RestaurantResultItemCouponDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantResultItemCouponDividerViewLayoutBinding, Unit>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantResultItemCouponDividerViewLayoutBinding =
        RestaurantResultItemCouponDividerViewLayoutBinding.inflate(context.inflater,this)

    override fun initViews() {
        viewBinding
    }

    override fun initData(data: Unit?) {

    }
}

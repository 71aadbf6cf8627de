/*
 * Shows the store's recommendation reason in tvRecommendReason when isNotNullOrEmptyOrBlank
 * accepts the given string, and otherwise hides the whole view.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.databinding.RestaurantInstoreRecommendReasonTagViewLayoutBinding

/**
 *描述 ：店铺的推荐理由标签
 */
class RestaurantInStoreRecommendReasonTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantInstoreRecommendReasonTagViewLayoutBinding, String?>(
    context, attrs, defStyleAttr
) {


    override fun createViewBinding(): RestaurantInstoreRecommendReasonTagViewLayoutBinding {
        return RestaurantInstoreRecommendReasonTagViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
    }

    /**
     * Visibility is set in both branches, so a view that gets a rejected reason after an accepted
     * one is hidden. The old text stays in place but is not shown.
     */
    override fun initData(data: String?) {
        if(data.isNotNullOrEmptyOrBlank()){
            visibility = View.VISIBLE
            viewBinding.tvRecommendReason.text = data
        }else{
            visibility = View.GONE
        }
    }
}

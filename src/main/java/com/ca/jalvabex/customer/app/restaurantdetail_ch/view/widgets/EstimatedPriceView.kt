/*
 * Displays an estimated price by placing caller-built styled text into tvGoodsRealPrice.
 * createViewBinding inflates the layout attached to this view, and initView does nothing. bindData
 * is therefore the only place the text is set, and each call replaces the previous text.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.KTXCustomView
import com.ca.jalvabex.customer.databinding.RestaurantDetailEstimatedPriceLayoutBinding

class EstimatedPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<RestaurantDetailEstimatedPriceLayoutBinding>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): RestaurantDetailEstimatedPriceLayoutBinding {
        return RestaurantDetailEstimatedPriceLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initView() {
    }

    fun bindData(estimatedPrice:SpannableStringBuilder){
        mViewBinding.tvGoodsRealPrice.text = estimatedPrice
    }
}

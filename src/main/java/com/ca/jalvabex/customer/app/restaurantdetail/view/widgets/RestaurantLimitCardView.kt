/*
 * A vertical card listing restaurant limit entries. Each initData call clears the container and
 * adds one RestaurantLimitCardItemView per entry, filled through updateViewWithData. A null list
 * hides the card. An empty list leaves it visible with no rows. Visibility is never set back to
 * VISIBLE here.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean
import com.ca.jalvabex.customer.databinding.RestaurantLimitCardViewBinding

/**
 * 餐厅限制信息列表视图布局
 */
class RestaurantLimitCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<RestaurantLimitCardViewBinding, List<RestaurantInformationBean.RestaurantLimitInfo>>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantLimitCardViewBinding {
        return RestaurantLimitCardViewBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        orientation = VERTICAL
    }

    override fun initData(data: List<RestaurantInformationBean.RestaurantLimitInfo>?) {
        // Cleared first so that binding again replaces the rows instead of adding to them.
        viewBinding.llLimitContent.removeAllViews()

        if (data != null) {
            data.forEach {
                // Each entry gets a newly created row view, so the number of rows equals the size
                // of the list.
                val cardItemView = RestaurantLimitCardItemView(context)
                cardItemView.updateViewWithData(it)
                viewBinding.llLimitContent.addView(cardItemView)
            }
        } else {
            visibility = GONE
        }
    }

}

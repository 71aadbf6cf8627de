/*
 * Binds the offers title row. The whole row shows only when integralTitleBean is present, and the
 * title and subtitle each hide when they lack a value.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.StoreOffersAdapterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailDialogIntegralTitleBinding

/*@Description 优惠标题
 */
class IntegralTitleItemHolder(
    private val viewBinding: RestaurantDetailDialogIntegralTitleBinding
) : RecyclerView.ViewHolder(viewBinding.root), StoreOffersAdapterImpl {
    override fun onBindViewHolder(data: StoreOffersViewTypeBean) {
        data.integralTitleBean?.let { integralTitleBean ->
            viewBinding.root.isGone = false
            viewBinding.integralTitle.text = integralTitleBean.title
            // Text is assigned before the visibility check, so a title without a value is still
            // set but not shown.
            viewBinding.integralTitle.isVisible =
                integralTitleBean.title.isHaveValue()
            viewBinding.integralSubTitle.text = integralTitleBean.subTitle
            viewBinding.integralSubTitle.isVisible =
                integralTitleBean.subTitle.isHaveValue()
        } ?: kotlin.run {
            viewBinding.root.isGone = true
        }

    }
}

/*
 * Fills a single in-store group product tag with its type label, price, optional discount and
 * product name. A null bean hides the whole view, while a non-null one makes it visible again, so
 * the same view can be rebound when data changes.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreGroupProductTagBean
import com.ca.jalvabex.customer.databinding.RestaurantInstoreGroupTagViewLayoutBinding

class RestaurantInStoreGroupTagView : KTXSupportConstraintLayout<RestaurantInstoreGroupTagViewLayoutBinding, RestaurantInStoreGroupProductTagBean> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun createViewBinding(): RestaurantInstoreGroupTagViewLayoutBinding {
        return RestaurantInstoreGroupTagViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Nothing interactive to wire, so the setup hook is empty.
     */
    override fun initViews() {}

    override fun initData(data: RestaurantInStoreGroupProductTagBean?) {
        data?.let {
            this.visibility = View.VISIBLE
            viewBinding.run {
                tvLabel.text = it.productTypeDesc
                tvPrice.text = it.price
                tvDiscount.text = it.discount
                // The discount text is still assigned, but the view is shown only when it is not
                // null, empty or blank. An empty discount therefore takes up no space.
                tvDiscount.visibility = if (it.discount.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvProductInfo.text = it.productName
            }
        } ?: run {
            // Hiding with GONE, not INVISIBLE, lets the surrounding layout collapse the space when
            // there is no tag.
            this.visibility = View.GONE
        }
    }

}

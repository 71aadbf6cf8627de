/*
 * Custom ConstraintLayout block that shows a restaurant's discount tags in a flow layout and
 * reports taps on the whole block. createViewBinding supplies the binding that initViews and
 * initData reach through viewBinding. initData takes the tag list and installs a new adapter on
 * every call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.RestaurantDiscountTagsViewLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountTagsData

/**
 * 商家优惠标签View
 */
class RestaurantDiscountTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<RestaurantDiscountTagsViewLayoutBinding, MutableList<RestaurantDiscountTagsData>>(
    context, attrs, defStyleAttr
) {

    /**
     * 标签整体点击事件
     */
    var discountTagsLayoutClickBlock: ((Boolean) -> Unit)? = null

    override fun createViewBinding(): RestaurantDiscountTagsViewLayoutBinding {
        return RestaurantDiscountTagsViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }

    override fun initViews() {
        viewBinding.discountTagsFlowLayout.setMinLines(1)
        // A tap anywhere on this view invokes the block with false, and the listener is registered
        // through onNoDoubleClickListener.
        onNoDoubleClickListener { discountTagsLayoutClickBlock?.invoke(false) }
    }

    override fun initData(data: MutableList<RestaurantDiscountTagsData>?) {
        if (data == null) {
            this.visibility = View.GONE
            return
        }
        // Null entries are dropped, and so are entries whose desc is null, empty or blank. If
        // nothing remains, the view is hidden instead of showing an empty flow.
        val validData = data.filterNotNull().filter { it.desc.isNotNullOrEmptyOrBlank() }
        if (validData.isEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            // The adapter gets its own copy of the filtered list, so later changes to the caller's
            // list do not change what it binds.
            viewBinding.discountTagsFlowLayout.setTagFlowAdapter(
                RestaurantDiscountTagsAdapter(validData.toMutableList()),
                -1
            )
        }
    }

}

/*
 * Shows a card's style tags in a tag flow layout and hides itself when the list is empty. Which
 * adapter renders the tags is chosen by an overridable factory, so subclasses can change the tag
 * rendering while keeping the binding logic.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.restaurant.databinding.RestaurantListRankAndPropagateViewBinding
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.android.restaurant.list.adapter.RestaurantRankTagFlowAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

/**
 * 餐厅信息 rank and propagate view
 */
open class RestaurantItemRankAndPropagateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantListRankAndPropagateViewBinding, List<StyleTagsBean>>(
        context, attrs, defStyleAttr
    ) {
    override fun createViewBinding(): RestaurantListRankAndPropagateViewBinding {
        return RestaurantListRankAndPropagateViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initViews() {
    }

    /**
     * A null list returns without touching visibility, so the view keeps its state from the
     * previous bind. Only an empty list hides it.
     */
    override fun initData(data: List<StyleTagsBean>?) {
        data ?: return
        if (data.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.restaurantItemRankAndPropagate.apply {
            minLines = 1
            // The adapter comes from getTagFlowAdapter, which lets a subclass change how tags are
            // drawn without changing this method.
            setTagFlowAdapter(getTagFlowAdapter(data), 2)
        }
    }

    /**
     * This is an extension point: the base class returns the first adapter, and subclasses
     * override it.
     */
    protected open fun getTagFlowAdapter(styleTagsList: List<StyleTagsBean>): MaterialTagFlowLayout.TagFlowAdapter {
        return RestaurantRankTagFlowAdapter(styleTagsList)
    }
}

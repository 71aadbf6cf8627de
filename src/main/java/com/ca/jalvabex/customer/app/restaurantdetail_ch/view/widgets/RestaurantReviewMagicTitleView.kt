/*
 * Acts as one tab title for a pager indicator. initData sets the title text and its starting
 * selected state from a RestaurantReviewMagicTitleViewModel. After that, the indicator calls
 * onSelected and onDeselected, which flip the selected state of both the icon and the title text
 * together. onEnter and onLeave are empty, so swipe progress never changes how the title looks.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.databinding.RestaurantDetailReviewMagicTitleViewLayoutBinding
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class RestaurantReviewMagicTitleView:
    KTXSupportConstraintLayout<RestaurantDetailReviewMagicTitleViewLayoutBinding,RestaurantReviewMagicTitleViewModel>,
    IPagerTitleView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Scroll progress is ignored, so the title changes only on the separate selected and
     * deselected callbacks.
     */
    override fun onEnter(index: Int, total: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, total: Int) {
        // Visibility is worked out again on both select and deselect, so it never depends on the
        // order of the calls. With total=3, index=1 the icon is VISIBLE, but with index=0 or 2 it
        // is GONE. With total=1 it is always GONE.
        viewBinding.ivReviewType.visibility = if (total>1 && index ==1) View.VISIBLE else View.GONE
        viewBinding.ivReviewType.isSelected = true
        viewBinding.tvReviewTypeTile.isSelected = true
    }

    override fun onDeselected(index: Int, total: Int) {
        viewBinding.ivReviewType.visibility = if (total >1 && index ==1) View.VISIBLE else View.GONE
        viewBinding.ivReviewType.isSelected = false
        viewBinding.tvReviewTypeTile.isSelected = false
    }

    override fun createViewBinding(): RestaurantDetailReviewMagicTitleViewLayoutBinding {
        // The two-argument inflate attaches the layout's views straight to this view instead of
        // returning a separate root.
        return RestaurantDetailReviewMagicTitleViewLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {

    }

    /**
     * Null data leaves the earlier title and state as they were. Only the text's selected state is
     * set here, not the icon's.
     */
    override fun initData(data: RestaurantReviewMagicTitleViewModel?) {
        if(data!=null){
            viewBinding.tvReviewTypeTile.text = data.title
            viewBinding.tvReviewTypeTile.isSelected = data.isSelected
        }
    }
}

/*
 * Shows the main content card of a school-meal restaurant page, with a title and a nested notice
 * block. initData fills both from the bound model. A click hands moreInfo to the model's block.
 * transitionBackground fades the white card background.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.SchoolMealsRestaurantContentViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R

/**
 * 校园餐餐厅详情页面主要内容展示区
 */
class SchoolMealsRestaurantContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SchoolMealsRestaurantContentViewLayoutBinding, SchoolMealsRestaurantContentViewModel>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): SchoolMealsRestaurantContentViewLayoutBinding {
        return SchoolMealsRestaurantContentViewLayoutBinding.inflate(context.getInflater(), this)
    }

    /**
     * A rate of 0 keeps alpha at 255, 0.5 gives 127 and 1 gives 0. mutate() keeps the fade from
     * changing other users of the same drawable state.
     */
    fun transitionBackground(rate: Float) {
        background?.mutate()?.alpha = ((1 - rate) * 255).toInt()
    }

    override fun initViews() {
        setPadding(dp2px(12), dp2px(10), dp2px(12), dp2px(8))
        background = shapeDrawable {
            // radii are computed but not applied to the drawable
            dp2px(8f)
            dp2px(8f)
            dp2px(8f)
            dp2px(8f)
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
        // Reads viewData when the click happens and calls block only when moreInfo and block are
        // both non-null.
        onNoDoubleClickListener {
            viewData?.moreInfo?.let { info -> viewData?.block?.invoke(info) }
        }
    }

    override fun initData(data: SchoolMealsRestaurantContentViewModel?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvTitle.text = data.name
        // The notice list is wrapped and passed on, and the notice view hides itself when that
        // list is null or empty.
        viewBinding.schoolMealsNoticeView.updateViewWithData(SchoolMealsNoticeViewModel(data.noticeInfo))
    }
}

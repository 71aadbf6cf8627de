/*
 * Shows a rounded, padded block that lists school-meal notices. initViews styles the container,
 * and initData picks visibility from the list. On each non-empty bind, updateNotices rebuilds the
 * child rows so they match the given notices.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.SchoolMealsNoticeViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantNoticeItemInfo

class SchoolMealsNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SchoolMealsNoticeViewLayoutBinding, SchoolMealsNoticeViewModel>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): SchoolMealsNoticeViewLayoutBinding {
        return SchoolMealsNoticeViewLayoutBinding.inflate(context.getInflater(), this)
    }

    /**
     * Padding is 10dp on every side, and the fill has 8dp corners.
     */
    override fun initViews() {
        val padding = dp2px(10)
        setPadding(padding, padding, padding, padding)
        viewBinding.root.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F9F3EF))
            cornerRadius = dp2px(8f)
        }
    }

    /**
     * An empty or null list hides the whole notice block, and a non-empty list sets it back
     * to VISIBLE here, so later binds with notices show it again.
     */
    override fun initData(data: SchoolMealsNoticeViewModel?) {
        data?.notices?.takeIf { it.isNotEmpty() }
            ?.let { visibility = View.VISIBLE; updateNotices(it) } ?: run { visibility = View.GONE }
    }

    private fun updateNotices(notices: List<SchoolMealsRestaurantNoticeItemInfo>) {
        // Old rows are removed first, so repeated binds do not stack duplicates. Binding two
        // notices after three earlier ones leaves exactly two rows.
        viewBinding.llNoticeView.removeAllViews()
        notices.forEach {
            // Each row is a new SchoolMealsNoticeItemView bound through updateViewWithData, added
            // in list order.
            viewBinding.llNoticeView.addView(SchoolMealsNoticeItemView(context).apply {
                updateViewWithData(it)
            })
        }
    }
}

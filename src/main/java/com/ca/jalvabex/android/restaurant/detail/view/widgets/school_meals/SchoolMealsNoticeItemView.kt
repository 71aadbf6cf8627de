/*
 * Shows one school-meal notice as an icon and a line of text. SchoolMealsNoticeView creates one of
 * these for each notice and fills it through initData.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.restaurant.databinding.SchoolMealsNoticeItemViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.R
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantNoticeItemInfo

class SchoolMealsNoticeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SchoolMealsNoticeItemViewLayoutBinding, SchoolMealsRestaurantNoticeItemInfo>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): SchoolMealsNoticeItemViewLayoutBinding {
        return SchoolMealsNoticeItemViewLayoutBinding.inflate(context.getInflater(), this)
    }

    /**
     * A null item hides the row. A non-null item makes the row visible again and sets content as
     * given.
     */
    override fun initData(data: SchoolMealsRestaurantNoticeItemInfo?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Loads the icon from data.icon and uses the common tips drawable as the error image.
        viewBinding.ivIcon.load(
            url = data.icon,
            error = R.drawable.common_icon_tips
        )
        viewBinding.tvContent.text = data.content
    }

    override fun initViews() {

    }
}

/*
 * Shows one text tag on a light, 2dp-rounded background and hides itself when the bound string is
 * null, empty or blank. createViewBinding inflates the layout into this view, and initViews sets
 * wrap-content sizing and the background. initData then either shows the view with the text or
 * removes it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantInstoreTopListTagViewLayoutBinding

class RestaurantInStoreTopListTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<RestaurantInstoreTopListTagViewLayoutBinding, String?>(
    context,
    attrs,
    defStyle
) {
    override fun createViewBinding(): RestaurantInstoreTopListTagViewLayoutBinding =
        RestaurantInstoreTopListTagViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // Wrap-content on both axes lets the tag size itself to its text instead of stretching to
        // the parent.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFEEDF))
            setCornerRadius(dp2px(2f).toFloat())
        }
    }

    override fun initData(data: String?) {
        if (data.isNotNullOrEmptyOrBlank()) {
            visibility = View.VISIBLE
            viewBinding.tvTopList.text = data
        } else {
            // GONE rather than INVISIBLE, so a missing tag takes no space in the parent layout.
            visibility = View.GONE
        }
    }
}

/*
 * Displays a marketing tag pill in a restaurant list item. initData hides the view when the data
 * is null or its title is blank. Otherwise initNormalTagView sets the text, prefixing point tags
 * with an icon, and applies the pill background and text color.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListTagItemLayoutChBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * Restaurant List 列表Item 中营销点位 标签
 */
class RestaurantRankPublicizeTagView :
    KTXSupportConstraintLayout<RestaurantListTagItemLayoutChBinding, RestaurantRankPublicizeTagViewData> {

    private val normalBgDrawable = shapeDrawable {
        color = context.getColor(R.color.common_color_FFF2E9)
        cornerRadius = 4f.dp2px()
    }

    /**
     * Built once when the view is constructed, so every bind reuses this drawable instance for the
     * background applied in initNormalTagView.
     */
    private val normalBgDrawableV2 = shapeDrawable {
        color = context.getColor(R.color.common_color_FEF5EB)
        cornerRadius = 4f.dp2px()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createViewBinding(): RestaurantListTagItemLayoutChBinding {
        return RestaurantListTagItemLayoutChBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Left empty because all styling is applied on each bind in initNormalTagView.
     */
    override fun initViews() {
    }

    override fun initData(data: RestaurantRankPublicizeTagViewData?) {
        data?.let {
            // A non-blank title is the only condition for showing the tag.
            if (it.styleTagsBean.title.isNotNullOrEmptyOrBlank()) {
                visibility = VISIBLE
                initNormalTagView(data)
            } else {
                visibility = GONE
            }
        } ?: run {
            visibility = GONE
        }
    }

    private fun initNormalTagView(data: RestaurantRankPublicizeTagViewData) {
        if (data.styleTagsBean.isPointTag()) {
            // The leading em space is a placeholder character at index 0 that the image span draws
            // over, so the title itself starts at index 1.
            val string = SpannableString("\u2003${data.styleTagsBean.title}")
            val span = CustomImageSpan(
                context,
                drawableId = R.drawable.common_icon_integral_money,
                width = 10.dp2px(),
                height = 10.dp2px(),
                marginRight = 2.dp2px()
            )
            // The span covers only the range [0, 1), which is the placeholder, and puts a 10dp by
            // 10dp icon there with a 2dp right margin.
            string.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.tagView.text = string
        } else {
            viewBinding.tagView.text = data.styleTagsBean.title
        }
        // Background and text color are set after either branch, so point tags and plain tags look
        // the same apart from the icon.
        viewBinding.root.background = normalBgDrawableV2
        viewBinding.tagView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.common_color_FF6200
            )
        )
    }

}

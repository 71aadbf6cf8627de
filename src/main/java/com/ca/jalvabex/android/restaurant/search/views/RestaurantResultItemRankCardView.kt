/*
 * Shows a ranking card for a restaurant search result: a padded, rounded gradient background
 * around a rank badge, a divider glyph, a list name and a description. createViewBinding inflates
 * the layout, initViews applies the fixed styling, and initData either fills the three slots or
 * hides the whole card. The ranking string is passed on to rankingView through updateViewWithData.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantResultItemRankCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

class RestaurantResultItemRankCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0):
    KTXSupportConstraintLayout<RestaurantResultItemRankCardViewLayoutBinding, RestaurantResultItemRankCardViewData>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantResultItemRankCardViewLayoutBinding {
        return RestaurantResultItemRankCardViewLayoutBinding.inflate(context.getInflater(),this,)
    }

    override fun initViews() {
        setPadding(2.dp2px())

        // Rounded rectangle with 7dp corners that fades from top to bottom, from the first color
        // resource into the second.
        background = shapeDrawable {
            cornerRadius = 7f.dp2px().toFloat()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context,R.color.common_color_FFEBC1),
                ContextCompat.getColor(context,R.color.common_color_00FFF6E3),
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
        }

        viewBinding.tvRankingDivider.setText(
            SpannableStringBuilder().apply {
                // The divider is a single icon-font glyph, copied into an immutable SpannedString
                // before it is set.
                append(IconFonts.RANKING_DIVIDER.build())
            }.let {
                SpannedString(it)
            }
        )
    }

    override fun initData(data: RestaurantResultItemRankCardViewData?) {
        // The card shows only when ranking, listName and desc all pass the non-blank check; if
        // data is null or any field fails, the card becomes GONE.
        data?.takeIf { it.ranking.isNotNullOrEmptyOrBlank() }
            ?.takeIf { it.listName.isNotNullOrEmptyOrBlank() }
            ?.takeIf { it.desc.isNotNullOrEmptyOrBlank() }
            ?.let { nonNullData ->
                visibility = VISIBLE
                // The !! relies on the takeIf above having already rejected a null ranking.
                viewBinding.rankingView.updateViewWithData(nonNullData.ranking!!)
                viewBinding.tvRankingName.text = nonNullData.listName
                viewBinding.tvRankingDesc.text = nonNullData.desc
            } ?: run {
            visibility = GONE
        }
    }
}

/*
 * Renders a ranking label between two small icon-font glyphs, enlarges the label's inner
 * characters and fills the text with a vertical color gradient. initData formats the ranking into
 * a string resource, builds the spanned text and defers the gradient until after layout. Blank or
 * null input hides the view instead.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantResultItemRankViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

class RestaurantResultItemRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
): KTXSupportConstraintLayout<RestaurantResultItemRankViewLayoutBinding,String>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): RestaurantResultItemRankViewLayoutBinding {
        return RestaurantResultItemRankViewLayoutBinding.inflate(context.getInflater(),this,)
    }

    override fun initViews() {

    }

    override fun initData(data: String?) {
        data?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let {
                visibility = VISIBLE

                // The ranking is substituted into a formatted string resource, so the label's text
                // and length follow that template.
                val label = context.getString(R.string.restaurant_search_result_ranking,it)

                SpannableStringBuilder().apply {
                    append(IconFonts.RANKING_LEFT.build(sp = 10))
                    append(" ")
                    append(label)
                    append(" ")
                    append(IconFonts.RANKING_RIGHT.build(sp = 10))
                }.let {
                    SpannedString(it)
                }.let {
                    // Finds where the label starts inside the combined text; the 10sp glyph and a
                    // space come before it.
                    it to it.indexOf(label)
                }.also {(spannedString,start )->
                    SpannableStringBuilder(spannedString)
                        .apply {
                            // Enlarges every character of the label except the first and last to
                            // 14sp. For example, with the label at index 3 and a length of 6, the
                            // span covers indices 4 to 7.
                            setSpan(
                                AbsoluteSizeSpan(14.sp2px()),
                                start+1,start+label.length -1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.let {
                            viewBinding.tvRanking.setText(it)
                        }
                }
                // The gradient is posted so it is built after the TextView has had a chance to lay
                // out. Before layout its height is 0, and the gradient would have no extent.
                viewBinding.tvRanking.post {
                    viewBinding.tvRanking.setTextColorGradient(
                        R.color.common_color_C28219,
                        R.color.common_color_995C0D
                    )
                }
            }
            ?:run {
                visibility = GONE
            }
    }

    private fun TextView.setTextColorGradient(startColor:Int,endColor:Int){
        // Vertical gradient over the TextView's current height. It takes color resource ids and
        // resolves them, and CLAMP extends the end colors past that range.
        val textShader: Shader =
            LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                this@RestaurantResultItemRankView.context.getCompatColor(startColor),
                this@RestaurantResultItemRankView.context.getCompatColor(endColor),
                Shader.TileMode.CLAMP
            )

        paint.shader = textShader
        // Redraws so that the new shader takes effect.
        invalidate()
    }
}

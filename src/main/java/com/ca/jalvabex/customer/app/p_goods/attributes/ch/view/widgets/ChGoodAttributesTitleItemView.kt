/*
 * Draws the heading of one attribute group: its name, an optional prompt after a grey bar, and a
 * tag shown only for required groups. initData fills all three from a GoodsDetailAttrEntity and
 * hides the whole view when it gets null. The prompt text comes from getPromptMessage and the
 * tag's colour, background and text from resolveTagStyle; both take the entity.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getPromptMessage
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.resolveTagStyle
import com.ca.jalvabex.customer.databinding.ChAttributesTitleItemLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity

class ChGoodAttributesTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    KTXSupportConstraintLayout<ChAttributesTitleItemLayoutBinding, GoodsDetailAttrEntity>(
        context,
        attrs
    ) {

    /**
     * Inflates with this view as the parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    override fun createViewBinding(): ChAttributesTitleItemLayoutBinding =
        ChAttributesTitleItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
    }

    /**
     * Each branch sets visibility explicitly, so a reused view that was hidden for one entity
     * shows again for the next.
     */
    override fun initData(data: GoodsDetailAttrEntity?) {
        data?.run entity@{
            visibility = View.VISIBLE
            viewBinding.tvGoodsAttributesTitleItemTitle.text = name
            viewBinding.tvGoodsAttributesTitleItemSubTitle.run {
                val promptMessage = this@entity.getPromptMessage()
                if (promptMessage.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    // The separator is built into the text; for a prompt such as "abc" the string
                    // is " | abc", and the span covering index 1 to 2 colours only the bar grey.
                    val spannableString = SpannableString(" | $promptMessage")
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.common_color_D8D8D8
                            )
                        ), 1, 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = spannableString
                } else {
                    visibility = View.GONE
                }
            }
            viewBinding.tvGoodsAttributesTitleItemTag.run {
                // Only required groups show the tag, styled by resolveTagStyle from the same
                // entity.
                if (this@entity.isRequiredAttribute()) {
                    visibility = View.VISIBLE
                    val chooseTagStyleModel = resolveTagStyle(context, this@entity)
                    setTextColor(chooseTagStyleModel.textColor)
                    background = chooseTagStyleModel.background
                    text = chooseTagStyleModel.text
                } else {
                    visibility = View.GONE
                }
            }
        } ?: run { visibility = View.GONE }
    }
}

/*
 * Shows a VIP renewal card made of a title led by a VIP label icon, an optional subtitle and a
 * button caption. initViews gives the card and its button left-to-right two-color gradient
 * backgrounds. initData shows the card and passes a non-null model to bindData, or hides the card
 * when the model is null. bindData fills the three text views and uses getVipRenewInfo to build
 * the title text with the icon.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MiniShopCartVipRenewViewBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.home.VipRenewComponentModel
import org.jetbrains.anko.verticalPadding

/**
 * VIP收费续费卡片
 *
 */
class MiniShopCartVipRenewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<MiniShopCartVipRenewViewBinding, VipRenewComponentModel>(
    context, attrs
) {
    override fun initData(data: VipRenewComponentModel?) {
        if (data != null) {
            visibility = VISIBLE
            bindData(data)
        } else {
            visibility = GONE
        }
    }

    override fun initViews() {
        // Sets a 7dp top and bottom padding and a 36dp minimum height, so a card with a short
        // title keeps its size.
        verticalPadding = 7.dp2px()
        minHeight = 36.dp2px()
        viewBinding.root.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFEAF0),
                ContextCompat.getColor(context, R.color.common_color_FDF4EA),
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }

        // The button gets its own gradient with 4dp rounded corners, drawn over the card's
        // gradient.
        viewBinding.tvVipRenewSure.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_E69437),
                ContextCompat.getColor(context, R.color.common_color_B86E25),
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4f.dp2px()
        }
    }

    override fun createViewBinding(): MiniShopCartVipRenewViewBinding {
        return MiniShopCartVipRenewViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun bindData(data: VipRenewComponentModel) {
        viewBinding.tvVipRenewTitle.text = getVipRenewInfo(data.title)
        // A null, empty or blank subtitle hides the description view, so no empty line is left in
        // the card.
        if (data.subTitle.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvVipRenewDesc.visibility = VISIBLE
            viewBinding.tvVipRenewDesc.text = data.subTitle.getFTHtmlFormatValue()
        } else {
            viewBinding.tvVipRenewDesc.visibility = GONE
        }
        // The button caption is set as given, while the title and subtitle are passed through HTML
        // formatting first.
        viewBinding.tvVipRenewSure.text = data.btnTitle
    }

    /**
     * Builds the title as one placeholder character at index 0 followed by the HTML-formatted
     * title, then puts a 22x14dp icon span over that character.
     */
    private fun getVipRenewInfo(
        title: String?
    ): SpannedString {
        var spannedText: SpannedString
        val ssb = SpannableStringBuilder()
        // placeholder character replaced by the VIP label icon
        ssb.append("\u2002")
        ssb.append(title.getFTHtmlFormatValue())

        // The span range 0 to 1 covers only the placeholder, so any text appended before it would
        // move the icon onto the wrong character. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing over text inserted at its edges.
        ssb.setSpan(
            CustomImageSpan(
                context,
                R.drawable.common_icon_vip_label,
                22.dp2px(),
                14.dp2px(),
                null,
                4.dp2px()
            ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The mutable builder is returned as a read-only SpannedString.
        spannedText = SpannedString(ssb)
        return spannedText
    }
}

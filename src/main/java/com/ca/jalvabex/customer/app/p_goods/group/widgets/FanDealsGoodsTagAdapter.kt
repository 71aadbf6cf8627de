/*
 * Supplies the tag chips of a MaterialTagFlowLayout from a list of FanDealsGoodsTagBean. The
 * layout learns how many chips there are from getCount, gets an empty view for each from
 * onCreateView, and then fills it through onBindView. Binding gives each chip a rounded light
 * background and small padding, and for flash-delivery tags it puts an icon in front of the text.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.good.FanDealsGoodsTagBean

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class FanDealsGoodsTagAdapter(private val goodsTag: MutableList<FanDealsGoodsTagBean>)
    : MaterialTagFlowLayout.TagFlowAdapter() {

    override fun onCreateView(context: Context, layout: MaterialTagFlowLayout, position: Int): View {
        // Inflating with a null root leaves the view unattached, so the flow layout must add it
        // itself.
        return LayoutInflater.from(context).inflate(R.layout.landing_fan_deals_goods_tag_item, null)
    }

    override fun onBindView(view: View, position: Int) {
        // position must lie in 0 until getCount(); any other value makes the list lookup throw.
        val goodsTagBean = goodsTag[position]
        val goodsTagItem = view.findViewById<TextView>(R.id.tv_goods_tag_item)
        // A new background drawable is built and assigned on every bind, replacing whatever the
        // view had.
        goodsTagItem.background = shapeDrawable {
            setCornerRadius(dp2px(4f))
            setColor(ContextCompat.getColor(view.context, R.color.color_FFF6F0))
            setShape(GradientDrawable.RECTANGLE)
        }
        goodsTagItem.verticalPadding = dp2px(1)
        goodsTagItem.horizontalPadding = dp2px(3)
        if (goodsTagBean.isFlashDelivery()) {
            // A null tag becomes an empty string, so the chip then shows only the icon.
            goodsTagItem.text = buildIconSpanText(view.context, goodsTagBean.tag.orEmpty())
        } else {
            goodsTagItem.text = goodsTagBean.tag
        }
    }

    private fun buildIconSpanText(context: Context, text: String): SpannedString {
        val spannableString = SpannableStringBuilder()
        val imageSpan = CustomImageSpan(
            context,
            R.drawable.common_icon_flash_delivery,
            width = dp2px(8),
            dp2px(12),
            marginRight = dp2px(2)
        )
        // Leading en space is covered by the flash delivery icon span
        spannableString.append("\u2002")
        spannableString.append(text)
        // The span covers only index 0, the en space, so the icon takes that space and the tag
        // text follows it unchanged.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Copies the builder into an immutable SpannedString, so later edits to the builder cannot
        // reach the TextView.
        return SpannedString(spannableString)
    }

    override fun getCount(): Int {
        return goodsTag.size
    }
}

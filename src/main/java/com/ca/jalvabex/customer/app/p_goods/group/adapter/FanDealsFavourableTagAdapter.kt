/*
 * Builds the child views of a tag flow layout from tagList, choosing both layout and styling by
 * each tag's type code. onCreateView inflates one of two layouts: the estimated-price layout for
 * the landing and detail estimated-price types, and the normal tag layout for every other type.
 * onBindView then dispatches on the same type to a helper that sets the label text, backgrounds,
 * icon and text colour. A type with no branch in onBindView gets the normal layout but no binding,
 * so its label keeps its inflated state. getCount makes the layout show exactly one view per entry
 * of tagList.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.FanDealsFavourableTagType
import com.ca.jalvabex.model.good.FanDealsFavourableTagData

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class FanDealsFavourableTagAdapter(
    private val tagList: List<FanDealsFavourableTagData>
) : MaterialTagFlowLayout.TagFlowAdapter() {
    override fun onCreateView(
        context: Context,
        layout: MaterialTagFlowLayout,
        position: Int
    ): View {
        // The binders look up views by id, so the estimated-price layout must contain tv_label and
        // ll_content (and iv_icon for the detail type), and the normal layout must contain
        // tv_label.
        return when (tagList[position].type) {
            FanDealsFavourableTagType.LANDING_ESTIMATED_PRICE.tagType,
            FanDealsFavourableTagType.DETAIL_ESTIMATED_PRICE.tagType -> {
                // Passing false returns the view unattached, with layout params generated from the
                // flow layout.
                LayoutInflater.from(context)
                    .inflate(R.layout.fan_deals_goods_estimated_price_layout, layout,false)
            }
            // This branch and the else branch inflate the same layout.
            FanDealsFavourableTagType.LANDING_NEW_USER_ENJOY.tagType,
            FanDealsFavourableTagType.DETAIL_GOODS_SURPLUS.tagType -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.fan_deals_goods_favourable_tag_item_normal_layout, layout,false)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.fan_deals_goods_favourable_tag_item_normal_layout, layout,false)
            }
        }
    }

    override fun onBindView(view: View, position: Int) {
        val data = tagList[position]
        // There is no else branch, so unknown types are left unbound.
        when (data.type) {
            FanDealsFavourableTagType.LANDING_ESTIMATED_PRICE.tagType -> {
                initLandingEstPriceView(view, data)
            }
            FanDealsFavourableTagType.DETAIL_ESTIMATED_PRICE.tagType -> {
                initDetailEstPriceView(view, data)
            }
            FanDealsFavourableTagType.LANDING_NEW_USER_ENJOY.tagType -> {
                initNewUserEnjoyView(view, data)
            }
            FanDealsFavourableTagType.DETAIL_GOODS_SURPLUS.tagType -> {
                initDetailSurplus(view, data)
            }
        }
    }

    override fun getCount(): Int {
        return tagList.size
    }

    /**
     * Landing estimated price: the label goes in tv_label, and ll_content gets a rectangle with
     * 4dp rounded corners and a color_FF6600 outline, with no fill colour set.
     */
    private fun initLandingEstPriceView(view: View, data: FanDealsFavourableTagData) {
        val context = view.context

        view.findViewById<TextView>(R.id.tv_label).apply {
            text = data.label
        }
        view.findViewById<LinearLayout>(R.id.ll_content).apply {
            background = shapeDrawable {
                setCornerRadius(dp2px(4F))
                // The stroke width is truncated to whole pixels, with a floor of one pixel so the
                // outline is always drawn.
                setStroke(dp2px(0.4F).toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.color_FF6600))
                setShape(GradientDrawable.RECTANGLE)
            }
        }
    }

    /**
     * Detail estimated price: the label, an arrow icon sized 12dp by 12dp, and a white 4dp-rounded
     * fill on ll_content with no outline.
     */
    private fun initDetailEstPriceView(view: View, data: FanDealsFavourableTagData) {
        val context = view.context

        view.findViewById<TextView>(R.id.tv_label).apply {
            text = data.label
        }
        view.findViewById<AppCompatImageView>(R.id.iv_icon).apply {
            // The arrow is set as the background, so it is stretched to the icon view's 12dp
            // bounds.
            background = ContextCompat.getDrawable(context, R.mipmap.icon_fan_deals_estimated_price_arrow)
            // The size is written into the view's existing layout params instead of assigning a
            // new params object.
            val layout = layoutParams
            layout.width = dp2px(12)
            layout.height = dp2px(12)
        }
        view.findViewById<LinearLayout>(R.id.ll_content).apply {
            background = shapeDrawable {
                setCornerRadius(dp2px(4F))
                setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
            }
        }
    }

    /**
     * New-user tag: the outline sits on the label itself rather than on a container, and the text
     * takes common_color_FB4E44.
     */
    private fun initNewUserEnjoyView(view: View, data: FanDealsFavourableTagData) {
        val context = view.context

        view.findViewById<TextView>(R.id.tv_label).apply {
            text = data.label

            background = shapeDrawable {
                setCornerRadius(dp2px(4F))
                // Same stroke rule as the landing price tag: the width is truncated to pixels, but
                // never drawn thinner than one pixel.
                setStroke(dp2px(0.4F).toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.color_FF6600))
                setShape(GradientDrawable.RECTANGLE)
            }

            textColor = ContextCompat.getColor(context, R.color.common_color_FB4E44)
        }
    }

    /**
     * Surplus tag: horizontal padding is removed and the text turns white; no background is set
     * here, so any backdrop comes from the normal layout.
     */
    private fun initDetailSurplus(view: View, data: FanDealsFavourableTagData) {
        val context = view.context

        view.findViewById<TextView>(R.id.tv_label).apply {
            horizontalPadding = 0
            text = data.label

            textColor = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }

    }
}

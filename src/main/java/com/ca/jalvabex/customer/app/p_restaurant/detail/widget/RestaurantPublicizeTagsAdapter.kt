/*
 * Renders a restaurant's rank and promo tags as chips in a MaterialTagFlowLayout. The flow layout
 * calls onCreateView to inflate each chip, onBindView to fill it, onViewClicked on a tap and
 * getCount for the number of chips. Each chip's text, text color and rounded background come from
 * the tag's styleType. Points and must-eat tags put an icon before the title, fee-rank tags put
 * one after it, and any other style shows the plain title.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsType

import org.jetbrains.anko.textColor

class RestaurantPublicizeTagsAdapter(
    private val data: MutableList<RestaurantRankTagBean>,
    private val tagClickListener: PublicizeTagClickListener?
) : MaterialTagFlowLayout.TagFlowAdapter() {
    /**
     * Each chip is inflated with no parent; only its tv_discount TextView is filled in during
     * binding.
     */
    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        return View.inflate(context, R.layout.restaurant_publicize_tag_item_layout, null)
    }

    override fun onBindView(view: View, position: Int) {
        val item = data[position] ?: return
        val tvDiscount = view.findViewById<TextView>(R.id.tv_discount)
        // Each recognised style builds its own SpannableString, so no span carries over when a
        // recycled view is bound again.
        if (item.styleType == StyleTagsType.POINTS.style) {
            // The leading em space is replaced by the icon span
            val text = "\u2003" + item.title
            val spanned = SpannableString(text)
            // The span covers only index 0, which is the em space at the front.
            spanned.setSpan(
                CustomImageSpan(view.context, R.drawable.common_icon_integral_money, 10.dp2px(), 10.dp2px(), null, 2.dp2px()),
                0,
                1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvDiscount.text = spanned
            tvDiscount.textColor = ContextCompat.getColor(view.context, R.color.common_color_FF6600)
            // Every branch builds a new background drawable with a 4dp corner radius; only the
            // fill color changes between styles.
            tvDiscount.background = shapeDrawable {
                color = ContextCompat.getColor(view.context, R.color.common_color_F4F4F4)
                cornerRadius = 4f.dp2px()
            }
        } else if (item.styleType == StyleTagsType.MUST_EAT.style) {
            // This uses the same leading-icon layout as the points branch, with a different
            // drawable and colors.
            val text = "\u2003" + item.title
            val spanned = SpannableString(text)
            spanned.setSpan(
                CustomImageSpan(view.context, R.drawable.icon_filter_must_eat, 47.dp2px(), 12.dp2px(), null, 3.dp2px()),
                0,
                1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvDiscount.text = spanned
            tvDiscount.textColor = ContextCompat.getColor(view.context, R.color.common_color_401E70)
            tvDiscount.background = shapeDrawable {
                color = ContextCompat.getColor(view.context, R.color.common_color_FAF5FF)
                cornerRadius = 4f.dp2px()
            }
        } else if (item.styleType == StyleTagsType.FEE_RANK.style) {
            // The trailing em space is replaced by the icon span
            val text = (item.title ?: "") + "\u2003"
            val spanned = SpannableString(text)
            spanned.setSpan(
                CustomImageSpan(
                    view.context, R.drawable.common_icon_tips, 10.dp2px(), 10.dp2px(), 2.dp2px(), null),
                item.title?.length ?: 0,
                (item.title?.length ?: 0) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvDiscount.text = spanned
            tvDiscount.textColor = ContextCompat.getColor(view.context, R.color.common_color_2F3232)
            tvDiscount.background = shapeDrawable {
                color = ContextCompat.getColor(view.context, R.color.common_color_F0F5F5)
                cornerRadius = 4f.dp2px()
            }
        }else {
            // Any styleType not matched above, including null, shows the raw title with no icon.
            tvDiscount.text = item.title
            tvDiscount.textColor = ContextCompat.getColor(view.context, R.color.common_color_2F3232)
            tvDiscount.background = shapeDrawable {
                color = ContextCompat.getColor(view.context, R.color.common_color_EFF5F5)
                cornerRadius = 4f.dp2px()
            }
        }
    }

    override fun onViewClicked(view: View, position: Int) {
        super.onViewClicked(view, position)
        // Only the tapped tag's styleType is passed on, and nothing happens when no listener was
        // given.
        tagClickListener?.onTagClick(data[position]?.styleType)
    }

    override fun getCount(): Int {
        return data.size
    }
}

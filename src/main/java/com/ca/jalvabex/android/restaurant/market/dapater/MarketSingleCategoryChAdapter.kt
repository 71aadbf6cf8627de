/*
 * Binds sub-category items to chip-style text views and styles each chip by whether it is
 * selected. onCreateViewHolder inflates the item binding and wraps it in a ViewHolder.
 * onBindViewHolder then sets the width, text, text colour, text weight and rounded background on
 * the holder's root view, and it does so only when that root is an AppCompatTextView. The
 * constructor flag picks either full-width or wrap-content chips for every item.
 */
package com.ca.jalvabex.android.restaurant.market.dapater

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MarketSingleCategoryChItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * Both null and false give wrap-content chips; only true gives match-parent width.
 */
class MarketSingleCategoryChAdapter(
    private val widthMatchParams: Boolean? = false
) : BaseQuickAdapter<SubMarketRestCategoryItem,
        MarketSingleCategoryChAdapter.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: SubMarketRestCategoryItem?
    ) {
        // A null item leaves the recycled view showing whatever it was last bound to.
        if (item == null) return
        (holder.itemView as? AppCompatTextView)?.let {
            // The params are assigned back to the view rather than only changed in place, so the
            // new width is applied.
            it.layoutParams = it.layoutParams.apply {
                width = if (widthMatchParams == true) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            it.text = item.name
            it.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (item.isSelected()) R.color.common_color_13C2C2
                    else R.color.common_color_5C6060
                )
            )
            it.setTextStyleCompat(if (item.isSelected()) TextStyleCompatEnum.MIDDLE
            else TextStyleCompatEnum.NORMAL)
            // A new drawable is built on every bind, so a chip that goes from selected to
            // unselected loses its stroke.
            it.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (item.isSelected()) R.color.common_color_ECFDFD
                        else R.color.common_color_F5F7FA
                    )
                )
                // As an example, at density 3 the stroke width below is 0.5 dp × 3 = 1.5 px, which
                // truncates to 1 px.
                setCornerRadius(dp2px(8f))
                if (item.isSelected()) {
                    setStroke(
                        dp2px(0.5f).toInt(),
                        ContextCompat.getColor(holder.itemView.context, R.color.common_color_C3F9F9)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        MarketSingleCategoryChItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
    )

    inner class ViewHolder(viewBinding: MarketSingleCategoryChItemLayoutBinding) :
        FTQuickViewHolderCompat<MarketSingleCategoryChItemLayoutBinding>(viewBinding)
}

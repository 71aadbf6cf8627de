/*
 * Renders one VipRightsData row. The constructor gives each holder's root a rounded,
 * left-to-right, two-color gradient background, built once. bindData, which VipRightsAdapter calls
 * on every bind, loads the row's icon and sets its formatted description text.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribePrivilegeItemLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.VipRightsData

/**
 *@Description: 会员权益viewholder
 */
internal class VipRightsViewHolder(val viewBinding: VipManagerCloseSubscribePrivilegeItemLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    init {
        val context = viewBinding.root.context
        // The background is built in init rather than in bindData, so it is created once per
        // holder and not on every rebind.
        viewBinding.root.background = shapeDrawable {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            setColors(intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFEFD5),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            ))
            setShape(GradientDrawable.RECTANGLE)
            // The 8dp radius goes through dp2px so the corners scale with screen density.
            setCornerRadius(dp2px(8f))
        }
    }

    fun bindData(data: VipRightsData) {
        viewBinding.ivVipRights.setErrorHolder(0)
            .setPlaceHolder(0)
            .loadThumbnail(data.icon)

        viewBinding.tvVipRightsDesc.text = data.detailDesc.getFTHtmlFormatValue()
    }
}

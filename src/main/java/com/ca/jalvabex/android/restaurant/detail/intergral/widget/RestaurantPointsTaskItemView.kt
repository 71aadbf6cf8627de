/*
 * Shows a single task tile with a vertical gradient background, HTML-formatted reward text and an
 * icon chosen from the task type. initViews sets padding and background once per view. initData
 * fills the text and icon, and a null item leaves whatever the view already shows.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsTaskItemViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailTaskItemBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsTaskItemType

class RestaurantPointsTaskItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantPointsTaskItemViewLayoutBinding, RestaurantPointsDetailTaskItemBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): RestaurantPointsTaskItemViewLayoutBinding {
        return RestaurantPointsTaskItemViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {
        // 10dp top and 11dp bottom padding, with no horizontal padding.
        setPadding(0, dp2px(10), 0, dp2px(11))
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            // The gradient runs from common_color_FCEAD3 at the top to common_color_00FCEAD3 at
            // the bottom, following the TOP_BOTTOM orientation below.
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FCEAD3),
                ContextCompat.getColor(context, R.color.common_color_00FCEAD3)
            )
            // dp2px returns a non-float here, so it is converted because cornerRadius takes a
            // Float.
            cornerRadius = dp2px(10f).toFloat()
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun initData(data: RestaurantPointsDetailTaskItemBean?) {
        data?.run {
            // rewardHtml is passed through getFTHtmlFormatValue rather than set as plain text.
            viewBinding.tvTaskDesc.text = rewardHtml.getFTHtmlFormatValue()
            viewBinding.ivPointsTaskIcon.setImageResource(getResourceIdByType(type))
        }
    }

    /**
     * Maps types to icons: null gives the order icon, FAVORITE's type gives the favourite icon,
     * and REVIEW or any other non-null string gives the evaluate icon.
     */
    private fun getResourceIdByType(type: String?): Int {
        // The return inside let leaves the function, so the order-icon line is reached only when
        // type is null.
        type?.let {
            return when (type) {
                RestaurantPointsTaskItemType.FAVORITE.type -> R.drawable.restaurant_points_task_favourite_icon
                RestaurantPointsTaskItemType.REVIEW.type -> R.drawable.restaurant_points_task_evaluate_icon
                else -> R.drawable.restaurant_points_task_evaluate_icon
            }
        }
        return R.drawable.restaurant_points_task_order_icon
    }
}

/*
 * Renders the top block of the restaurant points page from a RestaurantPointsDetailInfoBean.
 * initViews draws the backgrounds in code: a vertical gradient behind the whole block and a light
 * grey rectangle behind the earn-task area. initData then either hides the whole block when there
 * is no bean, or shows it and hands the data to two child views. The points description view
 * receives the full bean, and the task view receives only its earnTaskModule.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsTopContentViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailInfoBean

class RestaurantPointsTopContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantPointsTopContentViewLayoutBinding, RestaurantPointsDetailInfoBean>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): RestaurantPointsTopContentViewLayoutBinding =
        RestaurantPointsTopContentViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // The gradient runs top to bottom from the first color listed to the second, so the top
        // edge uses common_color_FFE8C5.
        viewBinding.viewBg.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFE8C5),
                ContextCompat.getColor(context, R.color.common_color_FFF3E2)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        viewBinding.clEarnTask.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
            // The values are x and y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. The first four values are 16dp, which rounds the two top
            // corners, and the last four values are zero.
            cornerRadii = floatArrayOf(
                dp2px(16f).toFloat(),
                dp2px(16f).toFloat(),
                dp2px(16f).toFloat(),
                dp2px(16f).toFloat(),
                0f,
                0f,
                0f,
                0f
            )
            cornerRadius = dp2px(16f).toFloat()
        }
    }

    /**
     * A null bean sets this view to GONE, and the child views are not updated. A non-null bean
     * sets it to VISIBLE before both child views are filled.
     */
    override fun initData(data: RestaurantPointsDetailInfoBean?) {
        data?.let {
            visibility = View.VISIBLE

            viewBinding.viewPointsDesc.updateViewWithData(it)

            viewBinding.viewPointsTask.updateViewWithData(it.earnTaskModule)
        } ?: run {
            visibility = View.GONE
        }
    }
}

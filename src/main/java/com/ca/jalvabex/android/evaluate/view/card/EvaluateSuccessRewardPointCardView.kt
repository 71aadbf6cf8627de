/*
 * Renders a white rounded card with up to two reward-point lines, one for the platform and one for
 * the restaurant, in a row that puts a 1×10 dp divider between them. initViews styles the card and
 * that row once. initData then hides the whole card unless at least one points string passes
 * isNotNullOrEmptyOrBlank, fills or hides each line, and then sets each line's gravity. The
 * gravity step must run after both fill calls because it reads the visibilities those calls have
 * just set.
 */
package com.ca.jalvabex.android.evaluate.view.card

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.ActivityEvaluateSuccessRewardPointsCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
class EvaluateSuccessRewardPointCardView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<ActivityEvaluateSuccessRewardPointsCardLayoutBinding, EvaluateSuccessRewardPointCardData>(
    context,
    attr,
    defStyleAttr
) {
    override fun createViewBinding(): ActivityEvaluateSuccessRewardPointsCardLayoutBinding {
        // The two-argument inflate attaches the layout's children directly to this view, so the
        // card itself is the container.
        return ActivityEvaluateSuccessRewardPointsCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(6f)
            color = ContextCompat.getColor(context, ca.jalvabex.android.order.R.color.common_color_FFFFFF)
        }

        viewBinding.llPoints.apply {
            // Middle dividers are drawn only between visible children, so no divider appears when
            // only one points line is shown.
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                color = ContextCompat.getColor(context, ca.jalvabex.android.order.R.color.common_color_E0E5E5)
                setSize(dp2px(1), dp2px(10))
            }
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun initData(data: EvaluateSuccessRewardPointCardData?) {
        data?.takeIf { it.platformPoints.isNotNullOrEmptyOrBlank() || it.restaurantPoint.isNotNullOrEmptyOrBlank() }
            ?.apply {
                // Visibility is set back to VISIBLE because an earlier call with empty data may
                // have hidden the card.
                visibility = VISIBLE
                // 平台积分
                initPlatformPoints(platformPoints)
                // 商家积分
                initRestaurantPoints(restaurantPoint)
                // 积分位置
                initPointsViewGravity()
            } ?: run {
            // Reached when data is null or when neither points string passes the check.
            visibility = GONE
        }

    }

    /**
     * With both lines visible, platform content is pushed toward the end and restaurant content
     * toward the start, so the two meet at the divider. A single visible line is centered instead.
     */
    private fun initPointsViewGravity() {
        if (viewBinding.llPlatformPoint.visibility == VISIBLE && viewBinding.llRestaurantPoint.visibility == VISIBLE) {
            viewBinding.llPlatformPoint.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            viewBinding.llRestaurantPoint.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else if (viewBinding.llPlatformPoint.visibility == VISIBLE) {
            viewBinding.llPlatformPoint.gravity = Gravity.CENTER
        } else if (viewBinding.llRestaurantPoint.visibility == VISIBLE) {
            viewBinding.llRestaurantPoint.gravity = Gravity.CENTER
        }
    }

    private fun initPlatformPoints(platformPoint: String?) {
        // A null or blank value hides the platform line rather than showing an empty label.
        platformPoint?.takeIf { it.isNotBlank() }?.let { points ->
            viewBinding.llPlatformPoint.visibility = VISIBLE
            viewBinding.tvPlatformPoint.text = SpannableStringBuilder().apply {
                append(context.getString(R.string.order_success_reward_point_label, points))
                // Colors characters 0 up to points.length of the formatted label. For example,
                // points "120" colors the first three characters, whatever the label text holds at
                // those positions.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, ca.jalvabex.android.order.R.color.common_color_FE3810)),
                    0,
                    points.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.toSpanned()
        } ?: run {
            viewBinding.llPlatformPoint.visibility = GONE
        }
    }

    /**
     * Same flow as initPlatformPoints, using the restaurant label string and the restaurant views.
     */
    private fun initRestaurantPoints(restaurantPoint: String?) {
        restaurantPoint?.takeIf { it.isNotBlank() }?.let { points ->
            viewBinding.llRestaurantPoint.visibility = VISIBLE
            viewBinding.tvRestaurantPoint.text = SpannableStringBuilder().apply {
                append(context.getString(R.string.order_success_reward_restaurant_point_label, points))
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, ca.jalvabex.android.order.R.color.common_color_FE3810)),
                    0,
                    points.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.toSpanned()
        } ?: run {
            viewBinding.llRestaurantPoint.visibility = GONE
        }
    }
}

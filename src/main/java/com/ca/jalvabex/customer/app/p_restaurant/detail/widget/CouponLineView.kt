/*
 * Draws the separator of a coupon card: a top half-circle, a dashed line and a bottom half-circle,
 * laid out vertically and centred. initData picks the drawables for both half-circles and the dash
 * colour by matching the model's style code against the companion constants. Any style without its
 * own branch, including a null model or null style, falls back to the normal-coupon look.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiCouponLineViewLayoutBinding

/**
 *  优惠券的样式
 *  整体控件包含: 上半圆圈、虚线、下半圆圈
 */
class CouponLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayout<UiCouponLineViewLayoutBinding, RestaurantDetailCouponLineModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Style codes compared with data.style in initData; NORMAL_COUPON_LINE_STYLE has no branch of
     * its own and is served by the else branch.
     */
    companion object {
        //普通优惠券
        const val NORMAL_COUPON_LINE_STYLE = 0

        //VIP会员券
        const val VIP_COUPON_LINE_STYLE = 1

        //Deity pack
        const val DEITY_PACK_LINE_STYLE = 2

        //天降神券
        const val FALLING_COUPON_LINE_STYLE = 3

        //天降神券-包
        const val FALLING_COUPON_PACKAGE_LINE_STYLE = 4

        //天降神券-多张券
        const val FALLING_COUPON_PACKAGE_MORE_LINE_STYLE = 5

        //天降神券-VIP 券
        const val FALLING_VIP_COUPON_LINE_STYLE = 6
    }

    /**
     * Inflated with this view as its parent, so the half-circles and dash line are placed inside
     * this LinearLayout and follow the orientation set in initViews.
     */
    override fun createViewBinding(): UiCouponLineViewLayoutBinding =
        UiCouponLineViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Vertical orientation stacks the half-circles and dash line top to bottom; centring keeps
     * them on the view's middle axis.
     */
    override fun initViews() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    override fun initData(data: RestaurantDetailCouponLineModel?) {
        with(viewBinding) {
            //根据样式切换上下半圆背景与虚线颜色
            when (data?.style) {
                // Same light grey dash colour as the default style, but with the falling-coupon
                // half-circle drawables.
                FALLING_COUPON_LINE_STYLE -> {
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_coupon_top_round_icon)
                    ivBottomRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_coupon_bottom_round_icon)
                    dashLine.setDashDividerColor(
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_F4F4F4
                        )
                    )
                }
                // The VIP falling coupon pairs its own half-circles with a white dash line.
                FALLING_VIP_COUPON_LINE_STYLE -> {
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_vip_coupon_top_round_icon)
                    ivBottomRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_vip_coupon_bottom_round_icon)
                    dashLine.setDashDividerColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                }
                FALLING_COUPON_PACKAGE_LINE_STYLE -> {
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_coupon_package_top_round_icon)
                    ivBottomRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_coupon_package_bottom_round_icon)
                    dashLine.setDashDividerColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                }
                // Shares the top half-circle with FALLING_COUPON_PACKAGE_LINE_STYLE and differs
                // only in the bottom half-circle.
                FALLING_COUPON_PACKAGE_MORE_LINE_STYLE -> {
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_falling_coupon_package_top_round_icon)
                    ivBottomRound.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ui_falling_coupon_package_more_bottom_round_icon
                        )
                    dashLine.setDashDividerColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                }
                DEITY_PACK_LINE_STYLE -> {
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_deity_pack_top_semicircle_normal_icon)
                    // The red bottom half-circle is used only when isShowSuperposition is exactly
                    // true; false or null gives the normal one.
                    val bottomSemicircleIcon = when {
                        data?.isShowSuperposition == true -> R.drawable.ui_deity_pack_bottom_semicircle_red_icon
                        else -> R.drawable.ui_deity_pack_bottom_semicircle_normal_icon
                    }
                    ivBottomRound.background = ContextCompat.getDrawable(context, bottomSemicircleIcon)
                    dashLine.setDashDividerColor(ContextCompat.getColor(context, R.color.common_color_E8E0DF))
                }
                VIP_COUPON_LINE_STYLE -> {
                    // Here ivBottomRound gets the drawable whose name ends in _top and ivTopRound
                    // the one ending in _bottom, as in the else branch; swapping them to match the
                    // names would change what is drawn.
                    ivBottomRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_bg_vip_coupon_half_round_top)
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_bg_vip_coupon_half_round_bottom)
                    dashLine.setDashDividerColor(ContextCompat.getColor(context, R.color.common_color_EFBF95))
                }
                else -> {
                    // Reached by style 0, by any code outside 0 to 6 and by a null model or style;
                    // for example style 7 renders exactly like a normal coupon.
                    ivBottomRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_bg_coupon_half_round_top)
                    ivTopRound.background =
                        ContextCompat.getDrawable(context, R.drawable.ui_bg_coupon_half_round_bottom)
                    dashLine.setDashDividerColor(ContextCompat.getColor(context, R.color.common_color_F4F4F4))
                }
            }
        }
    }
}

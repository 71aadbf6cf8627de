/*
 * Shows a bottom banner that prompts a logged-in user about VIP, and hides itself when there is
 * nothing to show. The base layout inflates the binding through createViewBinding. initViews
 * styles the banner, the VIP icon and the open button once. initData then takes a String, decides
 * the visibility and fills the prompt text.
 */
package com.ca.jalvabex.android.vip.restaurant.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.databinding.MemberRestaurantBottomPromptWidgetLayoutBinding
import ca.jalvabex.common.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build
import ca.jalvabex.common.utils.UserInfoHolder

class RestaurantBottomVipPromptWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MemberRestaurantBottomPromptWidgetLayoutBinding, String>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): MemberRestaurantBottomPromptWidgetLayoutBinding {
        return MemberRestaurantBottomPromptWidgetLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Padding is uneven: 12dp on the left, 10dp on the right, and 6dp at the top and bottom.
        setPadding(dp2px(12), dp2px(6), dp2px(10), dp2px(6))
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads these as x/y radius pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the top corners are rounded by 10dp and the
            // bottom edge stays square.
            cornerRadii = floatArrayOf(
                dp2px(10f),
                dp2px(10f),
                dp2px(10f),
                dp2px(10f),
                dp2px(0f),
                dp2px(0f),
                dp2px(0f),
                dp2px(0f)
            )
            color = this@RestaurantBottomVipPromptWidget.context.getColor(R.color.common_color_FFF8E2)
        }
        viewBinding.itvVip.apply {
            // The VIP icon comes from the icon font at size 9 rather than from an image resource.
            text = IconFonts.VIP.build(sp = 9)
            background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp2px(4f).toFloat()
                // Two colors give a gradient fill instead of the solid color used for the banner.
                colors = intArrayOf(
                    context.getColor(R.color.common_color_2F2A25),
                    context.getColor(R.color.common_color_13110F),
                )
            }
        }


        viewBinding.llOpen.apply {
            background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp2px(9f).toFloat()
                colors = intArrayOf(
                    context.getColor(R.color.common_color_E8AD6A),
                    context.getColor(R.color.common_color_C07F3B),
                )
            }
        }


    }

    override fun initData(data: String?) {
        // The text is kept only when it passes the blank check and the user is logged in. For
        // example, a non-empty prompt for a logged-out user becomes null here and falls through to
        // GONE.
        data?.takeIf {
            it.isNotNullOrEmptyOrBlank() && UserInfoHolder.getmInstance().isLogin
        }?.let {
            visibility = VISIBLE
            viewBinding.tvPrompt.text = it.getFTHtmlFormatValue()
        } ?: run {
            visibility = GONE
        }
    }

}

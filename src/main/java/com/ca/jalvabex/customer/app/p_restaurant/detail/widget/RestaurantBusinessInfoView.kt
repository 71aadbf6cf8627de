/*
 * Shows a restaurant's score and a business-info text line in a vertically centred linear layout
 * that uses KTXSupportLinearLayout's binding and data hooks. initData first decides whether the
 * whole view is visible, then passes the score to the score view and shows or hides the text from
 * a RestaurantBusinessInfoDataModel. updateBusinessInfo later refreshes only the text line. Only
 * the merchant-reviews rate type gets a specific star drawable and a red tint; other types pass
 * nulls for both.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantBussinessInfoViewLayoutBinding
import com.ca.jalvabex.model.common.StarLevelModule
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum

/**
 * The annotation's ReplaceWith points callers to RestaurantIdentityTagsView.
 */
@Deprecated("该组件已废弃，请使用 RestaurantIdentityTagsView 替代", ReplaceWith("RestaurantIdentityTagsView"))
class RestaurantBusinessInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<RestaurantBussinessInfoViewLayoutBinding, RestaurantBusinessInfoDataModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantBussinessInfoViewLayoutBinding =
        RestaurantBussinessInfoViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * A null model hides the view and leaves the child views as they were.
     */
    public override fun initData(data: RestaurantBusinessInfoDataModel?) {
        if (data == null) {
            visibility = View.GONE
            return
        }

        // Hide only when there is neither a score nor any business info to show
        if ((data.score == null || data.score == 0.0) && data.businessInfo.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        // Set explicitly because an earlier call with empty data may have hidden the view.
        visibility = View.VISIBLE

        with(viewBinding) {
            // For any other rate type, takeIf returns null, so both the icon and the tint stay
            // null.
            val isBusinessType = data.scoreType == RestaurantDetailRateTypeEnum.MERCHANT_REVIEWS.type
            val startIcon = R.drawable.ui_star_level_dine_in.takeIf { isBusinessType }
            val startIconTintList = ContextCompat.getColorStateList(context, R.color.common_color_FE2240)
                .takeIf { isBusinessType }
            scoreView.updateViewWithData(
                StarLevelModule(
                    data.score,
                    startIconTintList,
                    startIcon,
                    11f
                )
            )
            // Only a null value hides the line; any non-null string, even an empty one, is shown.
            data.businessInfo?.run {
                tvBusinessInfo.text = this
                tvBusinessInfo.visibility = View.VISIBLE
            } ?: run {
                tvBusinessInfo.visibility = View.GONE
            }

        }

    }

    /**
     * Applies the same show/hide rule as the end of initData but never changes this view's own
     * visibility, so the text stays unseen while the whole view is GONE.
     */
    fun updateBusinessInfo(businessInfo: String?){
        businessInfo?.run {
            viewBinding.tvBusinessInfo.text = this
            viewBinding.tvBusinessInfo.visibility = View.VISIBLE
        } ?: run {
            viewBinding.tvBusinessInfo.visibility = View.GONE
        }
    }
}

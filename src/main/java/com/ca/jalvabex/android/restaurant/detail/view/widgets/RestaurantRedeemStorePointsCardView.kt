/*
 * Shows a store-points banner card. initViews gives it a rounded, filled background. initData
 * either hides the card when the data is null, or fills in the title, the guide text and an icon.
 * The icon is loaded from the bean's imageUrl when useGoodsImage() returns true, and otherwise
 * comes from a bundled drawable.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantRedeemStorePointsViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailStorePointsBannerBean

class RestaurantRedeemStorePointsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantRedeemStorePointsViewLayoutBinding, RestaurantDetailStorePointsBannerBean>(
        context, attrs, defStyleAttr
    ) {
    override fun createViewBinding(): RestaurantRedeemStorePointsViewLayoutBinding {
        // Inflates the layout with this view as the parent.
        return RestaurantRedeemStorePointsViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // The background is built in code rather than in the layout, with a 10 dp corner radius
        // converted by dp2px.
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FDF6E8)
            cornerRadius = 10f.dp2px()
        }
    }

    override fun initData(data: RestaurantDetailStorePointsBannerBean?) {
        // Null data sets the card to GONE, so it takes no layout space, and returns before any
        // binding is touched.
        data ?: kotlin.run {
            visibility = View.GONE
            return
        }
        // Set explicitly so that a card hidden by an earlier null call shows again when data
        // arrives.
        visibility = View.VISIBLE
        viewBinding.apply {
            tvStorePointsTitle.text = data.title.getFTHtmlFormatValue()
            tvStorePointsSubTitle.text = data.guideText.getFTHtmlFormatValue()
            // Both branches set the icon, so a reused card never keeps the icon chosen for the
            // previous bean.
            if (data.useGoodsImage()) {
                ivStorePointsIcon.load(data.imageUrl)
            } else {
                ivStorePointsIcon.setImageResource(R.drawable.restaurant_store_points_coupon_icon)
            }
        }

    }
}

/*
 * Renders one goods card for a fan-deals landing list as a framed ConstraintLayout that inflates
 * its own binding once, at construction, and is then filled by bindData from a GoodsDetailsBean.
 * Binding loads the goods photo and the label icon. Each text tag is then shown or hidden
 * depending on whether its source string is non-blank, and its rounded background is built in
 * code. Because every tag's visibility is set again on each call, the same view can be rebound to
 * another bean.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.preload.GoodsImagePreLoader
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsItemLeftLayoutBinding

class LandingFanDealsGoodsItemLeftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in initView from the init block, so it is set before bindData can run; reading it
     * earlier would throw.
     */
    private lateinit var viewBinding: LandingFanDealsGoodsItemLeftLayoutBinding

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated layout directly to this view.
        viewBinding =
            LandingFanDealsGoodsItemLeftLayoutBinding.inflate(LayoutInflater.from(context), this)
        background = ContextCompat.getDrawable(this.context, R.drawable.bg_landing_fan_deals_goods_frame)
        // Padding is in pixels, so the children are inset by one pixel on each side and the edge
        // of the frame background stays visible around them.
        setPadding(1, 1, 1, 1)
    }

    fun bindData(goodsDetail: GoodsDetailsBean) = viewBinding.run {
        ivGoods.setPlaceHolder(R.mipmap.ph_goods).setErrorHolder(R.mipmap.ph_goods)
            .loadThumbnail(goodsDetail.photo)
        GoodsImagePreLoader.preload(context, goodsDetail.photo)
        ivFanDealsIcon.loadThumbnail(
            url = goodsDetail.fanDealsItemLabelPhoto,
            options = getDefaultImageRequestOptions()
        )
        // The load above runs even for a blank URL; core-ktx isVisible = false sets GONE, so the
        // icon takes no space unless the label photo is non-blank.
        ivFanDealsIcon.isVisible = goodsDetail.fanDealsItemLabelPhoto.isNotNullOrEmptyOrBlank()
        tvAppointLabel.text = goodsDetail.fanDealsAcceptOrderTag
        tvAppointLabel.isVisible = goodsDetail.fanDealsAcceptOrderTag.isNotNullOrEmptyOrBlank()
        // The background is built only for a shown label; a hidden label keeps whatever background
        // it already had.
        if (tvAppointLabel.isVisible) tvAppointLabel.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FF6100)
            // GradientDrawable reads the radii as x,y pairs for top-left, top-right, bottom-right
            // and bottom-left, so the top corners stay square and both bottom corners are rounded
            // by 5dp.
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                5f.dp2px(),
                5f.dp2px(),
                5f.dp2px(),
                5f.dp2px()
            )
        }
        tvGoodsTag.run {
            // The publicize tag name takes precedence over the fan-deals tag title, and the tag is
            // hidden when both are blank; the two shown variants differ only in their gradient
            // colours.
            if (goodsDetail.publicizeTag?.name.isNotNullOrEmptyOrBlank()) {
                isVisible = true
                text = goodsDetail.publicizeTag?.name
                background = shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    colors = intArrayOf(
                        ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF9723),
                        ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF2B2B)
                    )
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    shape = GradientDrawable.RECTANGLE
                    // The pairs give top-left 0, top-right 5dp, bottom-right 0 and bottom-left
                    // 5dp, so only the diagonal corners are rounded.
                    cornerRadii = floatArrayOf(
                        0f,
                        0f, 5f.dp2px(), 5f.dp2px(), 0f, 0f, 5f.dp2px(), 5f.dp2px()
                    )
                }
            } else if (goodsDetail.fanDealsGoodsTag?.title.isNotNullOrEmptyOrBlank()) {
                isVisible = true
                text = goodsDetail.fanDealsGoodsTag?.title
                background = shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    colors = intArrayOf(
                        ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_1AC874),
                        ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_13C2C2)
                    )
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = floatArrayOf(
                        0f, 0f, 5f.dp2px(), 5f.dp2px(), 0f, 0f, 5f.dp2px(), 5f.dp2px()
                    )
                }
            } else {
                isVisible = false
            }
        }
        tvSingleMealTag.run {
            // Shown only when preferredDesc is non-blank, on a solid fill with the same diagonal
            // corners as the goods tag.
            if (goodsDetail.preferredDesc.isNotNullOrEmptyOrBlank()) {
                isVisible = true
                text = goodsDetail.preferredDesc
                background = shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = floatArrayOf(
                        0f, 0f, 5f.dp2px(), 5f.dp2px(), 0f, 0f, 5f.dp2px(), 5f.dp2px()
                    )
                    color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_1A000000)
                }
            } else {
                isVisible = false
            }
        }
    }
}

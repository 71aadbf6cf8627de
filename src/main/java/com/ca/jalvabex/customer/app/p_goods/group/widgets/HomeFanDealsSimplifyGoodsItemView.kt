/*
 * Renders one fan-deals goods card as a custom ConstraintLayout that inflates its binding into
 * itself and fixes the photo height in initViews. initData then fills the name over a dark
 * gradient strip, the photo, the sale price with a struck-through dash price, and a single tag
 * label. The tag shows the restaurant name for seckill goods; otherwise it shows the publicize tag
 * name or the first marketing tag. All backgrounds are shape drawables built in code on each bind.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import org.jetbrains.anko.horizontalPadding
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getPublicizeDrawable
import com.ca.jalvabex.customer.app.p_main.home.common.utils.InformationFlowBannerUtil
import com.ca.jalvabex.customer.app.restaurantdetail.getFanDealsDisplayPrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.HomeFanDealsSimplifyGoodsItemLayoutBinding

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.setHorizontalPadding

class HomeFanDealsSimplifyGoodsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<HomeFanDealsSimplifyGoodsItemLayoutBinding, GoodsDetailsBean>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): HomeFanDealsSimplifyGoodsItemLayoutBinding {
        // Passing this view as the parent attaches the inflated layout's views directly into this
        // layout.
        return HomeFanDealsSimplifyGoodsItemLayoutBinding.inflate(
            context.getInflater(), this
        )
    }

    override fun initViews() {
        // The height is only applied if layout params already exist; with null params the photo
        // keeps its XML size.
        viewBinding.ivGoods.layoutParams?.apply {
            height = InformationFlowBannerUtil.fanDealsSimplifyGoodsHeight
        }
    }

    override fun initData(data: GoodsDetailsBean?) {
        // Null data is a no-op, so the views keep whatever a previous bind set.
        data?.run {
            initGoodsInfo(this)
            initGoodsPrice(this)
            initFanDealsMarketingTag(this)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    fun preLoadGoodsPhoto(data: GoodsDetailsBean) {
        // Issues the same thumbnail load, with the same placeholders, as initGoodsInfo, so the
        // photo can be requested before initData without touching any text.
        viewBinding.run {
            ivGoods.loadThumbnail(
                data.photo, 0, null, R.mipmap.ph_goods, R.mipmap.ph_goods
            )
        }
    }

    private fun initGoodsInfo(data: GoodsDetailsBean) {
        viewBinding.run {
            tvGoodsName.run {
                text = data.name
                backgroundDrawable = drawableNameBg()
            }
            ivGoods.loadThumbnail(
                data.photo, 0, null, R.mipmap.ph_goods, R.mipmap.ph_goods
            )
        }
    }

    private fun initGoodsPrice(data: GoodsDetailsBean) {
        viewBinding.run {
            tvGoodsPrice.text = data.getFanDealsDisplayPrice(14, 18)
            tvDashPrice.run {
                text = data.displayDashPrice
                // OR-ing keeps the paint's existing flags, and repeated binds leave the
                // strike-through set exactly once.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility = if (data.displayDashPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE
                else View.GONE
            }
        }
    }

    private fun initFanDealsMarketingTag(data: GoodsDetailsBean) {
        viewBinding.run {
            val isShowPublicizeTag = data.isShowPublicizeTag
            // Example: with isShowPublicizeTag true but a null publicizeTag name, the first
            // marketing tag is used, yet it is still styled below as a publicize tag (11sp, 4dp
            // padding, publicize drawable).
            val tagName = (data.takeIf { isShowPublicizeTag })?.publicizeTag?.name
                ?: data.fanDealsMarketingTags?.firstOrNull()
            // For seckill goods, tagName is ignored and the restaurant name takes the tag slot
            // with the compact 10sp, 2dp style.
            if (data.isSeckillGoods) {
                if (data.restaurantName.isNotNullOrEmptyOrBlank()) {
                    tvGoodsTag.visibility = View.VISIBLE
                    tvGoodsTag.text = data.restaurantName
                    tvGoodsTag.textSize = 10f
                    tvGoodsTag.horizontalPadding = 2.dp2px()
                    tvGoodsTag.background = drawableGoodsTagBG(context, false)
                } else {
                    tvGoodsTag.visibility = View.GONE
                }
            } else {
                if (tagName.isNotNullOrEmptyOrBlank()) {
                    tvGoodsTag.visibility = View.VISIBLE
                    tvGoodsTag.text = tagName
                    // TextView's float setter treats this as sp, while the getter read below
                    // returns pixels.
                    tvGoodsTag.textSize = if (isShowPublicizeTag) 11f else 10f
                    tvGoodsTag.horizontalPadding = (if (isShowPublicizeTag) 4 else 2).dp2px()
                    Paint().apply {
                        this.textSize = tvGoodsTag.textSize
                        typeface = tvGoodsTag.typeface
                    }
                    tvGoodsTag.background = if (isShowPublicizeTag) {
                        val bean = data.publicizeTag
                        bean.getPublicizeDrawable(context, false)
                    } else {
                        drawableGoodsTagBG(context, false)
                    }
                } else {
                    tvGoodsTag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The gradient runs from the transparent color at the top to the translucent black at the
     * bottom, keeping the name readable over the photo.
     */
    private fun drawableNameBg(): Drawable = shapeDrawable {
        colors = intArrayOf(
            ContextCompat.getColor(context, R.color.color_00000000),
            ContextCompat.getColor(context, R.color.common_color_B3000000)
        )
        gradientType = GradientDrawable.LINEAR_GRADIENT
        orientation = GradientDrawable.Orientation.TOP_BOTTOM
        shape = GradientDrawable.RECTANGLE
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two bottom corners get 6dp.
        cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f,
            6f.dp2px(), 6f.dp2px(), 6f.dp2px(), 6f.dp2px()
        )
    }

    /**
     * A null context yields null, which clears the tag background.
     */
    private fun drawableGoodsTagBG(context: Context?, isMaxWidth: Boolean): Drawable? = context?.run {
        val radius = 6f.dp2px()
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(this@run, R.color.color_80000000)
            // When true, the top-left and top-right corners are rounded; when false, the top-left
            // and bottom-right corners are rounded, which is the shape both callers here request.
            cornerRadii = if (isMaxWidth) {
                floatArrayOf(
                    radius, radius, radius, radius, 0f, 0f, 0f, 0f,
                )
            } else {
                floatArrayOf(
                    radius, radius, 0f, 0f, radius, radius, 0f, 0f,
                )
            }
        }
    }
}

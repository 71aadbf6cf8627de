/*
 * Shows the discount banner above the mini shop cart and reports taps on it to a listener.
 * initData hides the whole view when there is no discount bean; otherwise updateInfo picks one of
 * three layouts. The layout with a top discount button shows a top-up button and the picks block.
 * The layout with a discount tag shows the VIP view. The third layout shows only the text and
 * icon. The three drawables are built lazily on first use and reused on later updates, and
 * isPopWindow chooses between the rounded-top and the plain variants.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MiniShopCartPicksAndDiscountViewBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.model.restaurant.detail.ConsolidationGoodsPageSource
import com.ca.jalvabex.model.restaurant.detail.MiniShopCartPriceFavorableBean

class MiniShopCartPicksAndDiscountView : KTXSupportConstraintLayout<MiniShopCartPicksAndDiscountViewBinding, MiniShopCartPicksAndDiscountModel> {

    /**
     * Stays null until setMiniShopCartPicksAndDiscountViewListener is called, and every callback
     * uses a safe call, so taps before then are dropped.
     */
    private var listener: MiniShopCartPicksAndDiscountViewListener? = null

    /**
     * A left-to-right gradient with no corner radius, used as the banner background when not in a
     * pop window.
     */
    private val bgDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.RECTANGLE
            colors = intArrayOf(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFEAF0
                ),
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FDF4EA
                )
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE

        }
    }

    /**
     * A 0.7dp outline with 8dp corners, applied only to tvDiscountTopUpView outside a pop window.
     */
    private val topUpDrawable by lazy {
        shapeDrawable {
            setStroke(
                0.7f.dp2px().toInt(),
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FF7F0F
                )
            )
            cornerRadius = 8f.dp2px()
            shape = GradientDrawable.RECTANGLE
        }
    }

    /**
     * The same gradient as bgDrawable, but the eight radii are corner pairs in the order top-left,
     * top-right, bottom-right, bottom-left, so only the two top corners get 16dp.
     */
    private val topCornerDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.RECTANGLE
            colors = intArrayOf(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFEAF0
                ),
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FDF4EA
                )
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                16f.dp2px(), 16f.dp2px(),
                16f.dp2px(), 16f.dp2px(),
                0F, 0F, 0F, 0F
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    override fun createViewBinding(): MiniShopCartPicksAndDiscountViewBinding {
        return MiniShopCartPicksAndDiscountViewBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        // After updateInfo, at most one of the three children is visible, so a tap on the whole
        // layout is forwarded to that child's handler; if none is visible the tap does nothing.
        viewBinding.restaurantDiscountLayout.onNoDoubleClickListener {
            when {
                viewBinding.discountVipView.isVisible -> viewBinding.discountVipView.performClick()
                viewBinding.tvConsolidationTopUpView.isVisible -> viewBinding.tvConsolidationTopUpView.performClick()
                viewBinding.tvDiscountTopUpView.isVisible -> viewBinding.tvDiscountTopUpView.performClick()
            }
        }

        // Set once here, unlike the other backgrounds, which updateInfo reassigns on every bind.
        viewBinding.clDiscountPicks.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_13c2c2)
            cornerRadius = 16f.dp2px()
        }

        viewBinding.discountVipView.onNoDoubleClickListener {
            listener?.onBuyVipBlock()
        }

        // Each entry point passes a different source type: the pop-window button sends
        // SHOPPING_CART_BOTTOM_TITLE, the inline button sends SHOPPING_CART_TITLE and the picks
        // block sends FLOATING_BUTTON.
        viewBinding.tvConsolidationTopUpView.onNoDoubleClickListener {
            listener?.onTopUpBlock(ConsolidationGoodsPageSource.SHOPPING_CART_BOTTOM_TITLE.type)
        }
        viewBinding.tvDiscountTopUpView.onNoDoubleClickListener {
            listener?.onTopUpBlock(ConsolidationGoodsPageSource.SHOPPING_CART_TITLE.type)
        }
        viewBinding.clDiscountPicks.onNoDoubleClickListener {
            listener?.onTopUpBlock(ConsolidationGoodsPageSource.FLOATING_BUTTON.type)
        }
    }

    override fun initData(data: MiniShopCartPicksAndDiscountModel?) {
        val discountInfoBean = data?.discountInfoBean
        if (discountInfoBean == null) {
            this.isVisible = false
            return
        }

        this.isVisible = true
        updateInfo(discountInfoBean, data.isPopWindow)
    }

    private fun updateInfo(
        discountInfoBean: MiniShopCartPriceFavorableBean,
        isPopWindow: Boolean = false
    ) {
        // This is a default that the tag branch below may override.
        viewBinding.restaurantDiscountLayout.background = if (isPopWindow) topCornerDrawable else bgDrawable
        // Discount button information displayed
        if (discountInfoBean.topDiscountButton?.info.isNotNullOrEmptyOrBlank()) {
            viewBinding.clDiscountBtnView.isVisible = true
            viewBinding.flTopUpView.isVisible = true
            // Exactly one of the two top-up buttons is shown, enabled and clickable. Outside a pop
            // window that is tvDiscountTopUpView, and inside one it is tvConsolidationTopUpView.
            viewBinding.tvDiscountTopUpView.isVisible = !isPopWindow
            viewBinding.tvDiscountTopUpView.isEnabled = !isPopWindow
            viewBinding.tvDiscountTopUpView.isClickable = !isPopWindow
            viewBinding.tvConsolidationTopUpView.isVisible = isPopWindow
            viewBinding.tvConsolidationTopUpView.isEnabled = isPopWindow
            viewBinding.tvConsolidationTopUpView.isClickable = isPopWindow
            if (!isPopWindow) {
                // The non-null assertion relies on the blank check above it. The text of the
                // consolidation button is never set here.
                viewBinding.tvDiscountTopUpView.text = getButtonInfo(discountInfoBean.topDiscountButton?.info!!)
                viewBinding.tvDiscountTopUpView.background = topUpDrawable
            }
            viewBinding.clDiscountPicks.isVisible = true
            viewBinding.discountVipView.isVisible = false
            viewBinding.vMiniShopCartShadow.isVisible = true
        } else {
            // No button info but a tag: the VIP view replaces the top-up area and the picks block,
            // and the shadow is hidden.
            if (discountInfoBean.topDiscountTag.isNotNullOrEmptyOrBlank()) {
                viewBinding.clDiscountBtnView.isVisible = true
                viewBinding.flTopUpView.isVisible = false
                viewBinding.clDiscountPicks.isVisible = false
                viewBinding.discountVipView.isVisible = true
                viewBinding.discountVipView.updateViewWithData(discountInfoBean.topDiscountTag)

                // When there is a tag but no HTML text, the gradient chosen above is replaced by
                // R.drawable.resources_common_translate.
                if (discountInfoBean.topDiscountTag.isHaveValue() && !discountInfoBean.topDiscountHtml.isHaveValue()) {
                    viewBinding.restaurantDiscountLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.resources_common_translate)
                }

                viewBinding.vMiniShopCartShadow.isVisible = false
                viewBinding.tvConsolidationTopUpView.isVisible = false
                viewBinding.tvDiscountTopUpView.isVisible = false
            } else {
                // Neither button info nor tag: only the text and the icon below remain, and the
                // shadow stays visible.
                viewBinding.clDiscountBtnView.isVisible = false
                viewBinding.clDiscountPicks.isVisible = false
                viewBinding.vMiniShopCartShadow.isVisible = true
                viewBinding.discountVipView.isVisible = false
                viewBinding.tvConsolidationTopUpView.isVisible = false
                viewBinding.tvDiscountTopUpView.isVisible = false
            }
        }
        // This runs in all three branches, so the text is overwritten on every bind even when
        // empty.
        viewBinding.discountInfoView.text = discountInfoBean.topDiscountHtml.getFTHtmlFormatValue()

        // The icon is hidden whenever topDiscountIcon is null or blank, so an icon from an earlier
        // bind is not left showing.
        if (discountInfoBean.topDiscountIcon.isNotNullOrEmptyOrBlank()) {
            viewBinding.discountInfoIcon.isVisible = true
            viewBinding.discountInfoIcon.loadThumbnail(discountInfoBean.topDiscountIcon,options = getDefaultGoodsImageRequestOptions())
        } else {
            viewBinding.discountInfoIcon.isVisible = false
        }
    }

    // The trailing em space is replaced by an arrow icon
    private fun getButtonInfo(info: String) = with(SpannableString("$info\u2003")) {
        setSpan(
            CustomImageSpan(
                context,
                R.drawable.common_icon_arrow_right_brown,
                8.dp2px(),
                8.dp2px()
            ),
            lastIndex,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The with block returns the receiver, so the function returns the SpannableString itself.
        this
    }

    fun setMiniShopCartPicksAndDiscountViewListener(listener: MiniShopCartPicksAndDiscountViewListener) {
        // Replaces any earlier listener, since only one is held.
        this.listener = listener
    }
}

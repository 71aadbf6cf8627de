/*
 * Renders up to two discount labels for a goods detail page from a
 * FanDealsGoodsDetailDiscountTagsModule. createViewBinding and initData override the generic base.
 * initData fans out to initVipTag and initNewUserTag, and each of those sets its own text view's
 * visibility. Three lazily built background drawables are created once per view and reused on
 * every later bind.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailDiscountTagsViewBinding
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import com.ca.jalvabex.model.restaurant.detail.GoodsStyleTagBean
import com.ca.jalvabex.model.restaurant.detail.GoodsStyleTagType

class FanDealsGoodsDetailDiscountTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<FanDealsGoodsDetailDiscountTagsViewBinding, FanDealsGoodsDetailDiscountTagsModule>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Left-to-right gradient between the two listed colors with 4 dp corners; lazy, so it is built
     * on first use and shared by every later bind.
     */
    private val vipTagBackground: GradientDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFE8BB),
                ContextCompat.getColor(context, R.color.common_color_FFFCF6)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4f)
        }
    }

    /**
     * Same gradient shape as the VIP background but with its own color pair plus a 0.5 dp stroke;
     * toInt truncates the stroke width to whole pixels.
     */
    private val fanDealsTagBackground: GradientDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FE4E31),
                ContextCompat.getColor(context, R.color.common_color_FF8400)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4F)
            setStroke(
                dp2px(0.5f).toInt(),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            )
        }
    }

    /**
     * Solid fill with 4 dp corners, used behind the flash-delivery label whose text carries an
     * icon.
     */
    private val flashDeliveryTagBackground: GradientDrawable by lazy {
        shapeDrawable {
            setColor(
                ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            )
            cornerRadius = dp2px(4f)
        }
    }

    override fun initViews() {

    }

    override fun createViewBinding(): FanDealsGoodsDetailDiscountTagsViewBinding {
        return FanDealsGoodsDetailDiscountTagsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A null module hides the whole view. A non-null one makes it visible even if both inner tags
     * end up hidden, so the container can show with no visible labels.
     */
    override fun initData(data: FanDealsGoodsDetailDiscountTagsModule?) {
        data?.let {
            visibility = View.VISIBLE
            initVipTag(it.vipTag)
            initNewUserTag(it.newUserTag)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    /**
     * Picks background, text color and text by tag type; a null tag hides only the VIP text view,
     * not the whole container.
     */
    private fun initVipTag(vipTag: GoodsStyleTagBean?) {
        viewBinding.tvDiscountTagVip.apply {
            if (vipTag != null) {
                visibility = View.VISIBLE
                // Branches are checked in order, so a type equal to the prime tag value always
                // takes the first style; any value matching neither constant falls to the default
                // gradient style.
                when (vipTag.type) {
                    GoodsStyleTagType.GOODS_TAG_FAN_DEALS_PRIME.tagType -> {
                        this.background = vipTagBackground
                        setTextColor(ContextCompat.getColor(context, R.color.common_color_B46E25))
                        text = vipTag.title
                    }
                    GoodTagsStyle.FLASH_DELIVERY.type -> {
                        this.background = flashDeliveryTagBackground
                        setTextColor(ContextCompat.getColor(context, R.color.common_color_FF6200))
                        // A null title becomes an empty string, leaving a text made of just the
                        // icon placeholder.
                        this.text = buildIconSpanText(this.context, vipTag.title ?: "")
                    }
                    else -> {
                        this.background = fanDealsTagBackground
                        setTextColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                        text = vipTag.title
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Prefixes the text with one en-space character and replaces that character with the
     * flash-delivery icon. For a title of "Fast" the builder holds five characters and the span
     * covers index 0 to 1, the spacer only. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * out of the span. Wrapping in SpannedString returns an immutable copy.
     */
    private fun buildIconSpanText(context: Context, text: String): SpannedString {
        val builder = SpannableStringBuilder()
        val icon = CustomImageSpan(
            context,
            R.drawable.common_icon_flash_delivery,
            dp2px(8),
            dp2px(12),
            null,
            dp2px(2)
        )
        builder.append("\u2002")
        builder.append(text)
        builder.setSpan(icon, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    private fun initNewUserTag(newUserTag: String?) {
        viewBinding.tvDiscountTagNewUser.apply {
            // Blank text counts as absent, so a value of only spaces hides the label instead of
            // showing it empty.
            if (newUserTag.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = newUserTag
            } else {
                visibility = View.GONE
            }
        }
    }
}

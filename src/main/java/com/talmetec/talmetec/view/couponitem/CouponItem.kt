/*
 * Renders one coupon as a card: a rounded background with custom left and right edges, title,
 * description, expiry text, discount amount, a rules section that expands and collapses, and up to
 * two promo tags. Assigning couponData runs setCoupon, which fills every view. The other property
 * setters toggle single parts and change the mask width. fillPaint is read once by reflection in
 * init and later receives a gradient shader inside a posted runnable, once the view has a width.
 * shouldShowValidateStatus reads couponData, so the coupon should be assigned before it for the
 * status to appear.
 */
package com.talmetec.talmetec.view.couponitem

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talmetec.talmetec.R
import com.talmetec.talmetec.databinding.ViewCouponItemBinding
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.RestaurantPromoInfo
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.tint
import com.talmetec.talmetec.util.ktExt.applyTextStyle
import com.talmetec.talmetec.util.ktExt.daysUntil
import com.talmetec.talmetec.util.ktExt.dp
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.visible
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

class CouponItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The generated binding inflates the coupon layout with this view as parent, and every method
     * below reaches its child views through it.
     */
    val binding: ViewCouponItemBinding =
        ViewCouponItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null if reflection fails, in which case the gradient background is silently skipped.
     */
    private var fillPaint: Paint? = null

    /**
     * The setter runs only on assignment, not for this initializer, so the title group keeps its
     * layout visibility until a value is assigned.
     */
    var showDetailTitle: Boolean = true
        set(value) {
            field = value
            setDetailTitleVisible(value)
        }

    /**
     * Besides showing the redeemed/expired label, this flag makes isRestaurantCoupon return false,
     * which hides the expiry text.
     */
    var shouldShowValidateStatus = false
        set(value) {
            field = value
            updateValidateStatus(value)
        }

    var forceShowMask: Boolean = true

    init {
        // Every corner is rounded at 13dp, and the left and right edges get CouponEdgeTreatment
        // with opposite flags.
        val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(dp(13f).toFloat())
            .setLeftEdge(CouponEdgeTreatment(true))
            .setRightEdge(CouponEdgeTreatment(false))
            .build()
        val background = MaterialShapeDrawable()
        background.setTint(ContextCompat.getColor(context, R.color.chow_cell))
        // fillPaint is private in MaterialShapeDrawable; it is needed to apply a gradient shader.
        try {
            // Any reflection failure, such as a missing field, is caught below and leaves
            // fillPaint null.
            val fillPaintField = MaterialShapeDrawable::class.java.getDeclaredField("fillPaint")
            fillPaintField.isAccessible = true
            val paint = fillPaintField.get(background)
            if (paint is Paint) {
                fillPaint = paint
            }
        } catch (_: Exception) {
        }
        background.shapeAppearanceModel = shapeAppearanceModel
        binding.root.background = background

        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.neg_margin_20))

        binding.tvDetailRulesTitle.applyTextStyle()
    }

    /**
     * Assigning null leaves the views showing the previous coupon, because setCoupon does nothing
     * for null.
     */
    var couponData: Coupon? = null
        set(value) {
            field = value
            setCoupon(value)
        }

    var showCheckImage: Boolean = false
        set(value) {
            field = value
            updateCheckImage(value)
        }

    /**
     * Receives the new expanded state after the user taps the rules title.
     */
    var onDetailRulesClick: ((Boolean) -> Unit)? = null

    private fun updateDetailRulesVisibility(visible: Boolean) {
        // A vertical scale of -1 flips the arrow to point the other way while the rules are
        // expanded.
        binding.ivDetailArrow.scaleY = if (visible) -1f else 1f
        binding.tvDetailRules.setVisible(visible)
    }

    private fun setDetailTitleVisible(show: Boolean) {
        binding.groupDetailTitle.setVisible(show)
    }

    private fun updateCheckImage(show: Boolean) {
        binding.ivChecked.setVisible(show)
        // Resets the mask to the narrow 30dp width whether the check image is shown or hidden.
        setMaskWidth(false)
    }

    /**
     * Does nothing until couponData is set. Redeemed takes precedence over expired. A coupon that
     * is neither gets its label hidden, empty text and the narrow mask, undoing the wide mask set
     * just above.
     */
    private fun updateValidateStatus(shouldShow: Boolean) {
        couponData?.let {
            if (shouldShow) {
                binding.tvInvalidateStatus.visible()
                setMaskWidth(true)
                binding.tvInvalidateStatus.text = when {
                    it.isRedeemed -> context.getString(R.string.coupon_redeemed)
                    it.isExpired -> context.getString(R.string.coupon_expired)
                    else -> {
                        binding.tvInvalidateStatus.gone()
                        setMaskWidth(false)
                        ""
                    }
                }
            } else {
                binding.tvInvalidateStatus.gone()
            }
            // Re-evaluated here because isRestaurantCoupon depends on the flag that was just
            // changed.
            binding.tvExpireTime.setVisible(isRestaurantCoupon())
        }
    }

    private fun setCoupon(coupon: Coupon?) {
        coupon?.let {
            val provider = coupon.provider
            setBackgroundColorByType(coupon)
            setTextColorByType(coupon)

            // The rules start collapsed for each newly bound coupon, including reused item views.
            updateDetailRulesVisibility(false)
            binding.tvCouponRestaurantName.text = coupon.displayTitle
            binding.tvCouponDesc.text = coupon.displayName

            binding.tvExpireTime.setVisible(isRestaurantCoupon())

            binding.tvExpireTime.text = buildExpireText(coupon)

            setDiscountAmount(coupon)

            binding.tvDetailRules.text = coupon.displayDesc

            // Replaces the listener from any earlier coupon. Rules that are currently GONE become
            // visible, so each tap toggles them and reports the new state.
            binding.tvDetailRulesTitle.setOnClickListener {
                val nowVisible = binding.tvDetailRules.visibility == View.GONE
                updateDetailRulesVisibility(nowVisible)
                onDetailRulesClick?.invoke(nowVisible)
            }

            // "talmetec" coupons never show tags; for other providers, a null promo list hides the
            // tag flow.
            if (provider == "talmetec") {
                binding.couponTagFlow.gone()
            } else {
                // An empty promo list is also hidden, inside addCouponTags.
                coupon.restaurantPromoInfo?.let { addCouponTags(it) } ?: binding.couponTagFlow.gone()
            }
        }
    }

    private fun isRestaurantCoupon(): Boolean {
        // Always false while validate status is shown. Otherwise true only for the "restaurant"
        // provider.
        return !shouldShowValidateStatus && couponData?.provider == "restaurant"
    }

    private fun buildExpireText(coupon: Coupon): CharSequence {
        // A missing expiry date gives 0, and any value of 0 or less shows the expire-today text
        // colored in full.
        val days = coupon.expiredAt?.daysUntil()?.toInt() ?: 0
        val expireText = days.let {
            if (it <= 0) resources.getString(R.string.expire_today)
            else resources.getQuantityString(R.plurals.days_count, it, it)
        }
        val daysStr = days.toString()
        // For 3 days, the span starts where "3" appears in the plural text and covers its one
        // character, plus one more character when the locale is RTL.
        val start = if (days <= 0) 0 else expireText.indexOf(daysStr)
        val end = if (days <= 0) expireText.length else start + daysStr.length + if (LocaleManager.isRtl()) 1 else 0
        val textColor = ContextCompat.getColor(context, R.color.chow_error)
        return SpannableString(expireText).apply {
            setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setDiscountAmount(coupon: Coupon) {
        // Any type other than "amount" or "ratio" shows the coupon's discountDescription as is.
        when (coupon.discountType) {
            "amount", "ratio" -> {
                // The result reads as the value line, for example the "at" prefix plus realAmount,
                // followed by a new line with the small "off" text.
                val builder = SpannableStringBuilder()

                val discountStr = resources.getString(R.string.txt_off)
                val spannableDiscount = SpannableString(discountStr).apply {
                    setSmallFontSpan(this)
                }
                // An "amount" coupon with a null realAmount falls through to the realRatio check.
                // If both are null, only the new line and the "off" text remain.
                if (coupon.discountType == "amount" && coupon.realAmount != null) {
                    val atString = SpannableString(resources.getString(R.string.at)).apply {
                        setSmallFontSpan(this)
                    }
                    builder.apply {
                        append(atString)
                            .append(coupon.realAmount)
                    }
                } else if (coupon.realRatio != null) {
                    builder.append(coupon.realRatio)
                }

                builder.append("\n").append(spannableDiscount)
                binding.tvCouponAmount.text = builder
            }

            else -> {
                binding.tvCouponAmount.text = coupon.discountDescription
            }
        }
    }

    private fun setSmallFontSpan(ss: SpannableString) {
        // Applies the tiny font size to the whole string and centers it vertically against the
        // larger digits.
        ss.setSpan(CenteredSizeSpan(resources.getDimensionPixelSize(R.dimen.tiny_font_35)), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setTextColorByType(coupon: Coupon) {
        val provider = coupon.provider

        // The gradient-styled provider gets chow_cell for every text and the arrow, so they
        // contrast with the gradient. Other providers get separate colors for each role.
        val titleColor = if (provider == "talmetec") ContextCompat.getColor(context, R.color.chow_cell)
        else ContextCompat.getColor(context, R.color.chow_primary)
        val primaryColor = if (provider == "talmetec") ContextCompat.getColor(context, R.color.chow_cell)
        else ContextCompat.getColor(context, R.color.chow_on_surface_variant)
        val blackColor = if (provider == "talmetec") ContextCompat.getColor(context, R.color.chow_cell)
        else ContextCompat.getColor(context, R.color.chow_error)
        val arrowColor = if (provider == "talmetec") ContextCompat.getColor(context, R.color.chow_cell)
        else ContextCompat.getColor(context, R.color.chow_outline_variant)

        binding.tvCouponRestaurantName.setTextColor(titleColor)
        binding.tvCouponDesc.setTextColor(primaryColor)
        binding.tvDetailRules.setTextColor(primaryColor)
        binding.tvDetailRulesTitle.setTextColor(primaryColor)
        binding.ivDetailArrow.tint(arrowColor)
        binding.tvCouponAmount.setTextColor(blackColor)
    }

    private fun setBackgroundColorByType(coupon: Coupon) {
        val provider = coupon.provider

        // Posted so that width is measured before the gradient, which runs horizontally from x=0
        // to the full width, is built.
        post {
            if (provider == "talmetec") {
                (binding.root.background as MaterialShapeDrawable).setTintList(null)
                val linearGradient = LinearGradient(0f, 0f, width.toFloat(), 0f,
                    ContextCompat.getColor(context, R.color.chow_error),
                    ContextCompat.getColor(context, R.color.chow_restaurant_primary), Shader.TileMode.CLAMP)
                fillPaint?.shader = linearGradient
            } else {
                (binding.root.background as MaterialShapeDrawable).setTint(ContextCompat.getColor(context, R.color.chow_cell))
                // The shader is reset because recycled items may still hold the gradient from a
                // previous "talmetec" coupon.
                fillPaint?.shader = null
            }
        }
    }

    private fun addCouponTags(tagInfo: List<RestaurantPromoInfo>) {
        // Returns before clearing, but the hidden flow's old tags stay attached until the next
        // non-empty list clears them.
        if (tagInfo.isEmpty()) {
            binding.couponTagFlow.gone()
            return
        } else {
            binding.couponTagFlow.visible()
        }

        clearCouponTags()
        val showMaxNum = 2

        // Caps the tags at two, so five promos produce two tags and one promo produces one.
        repeat(if (tagInfo.size >= showMaxNum) showMaxNum else tagInfo.size) {
            val tag = CouponTagView(context)
            tag.id = View.generateViewId()
            tag.setData(tagInfo[it])
            (binding.root as ViewGroup).addView(tag)
            binding.couponTagFlow.addView(tag)
        }
    }

    private fun clearCouponTags() {
        // Removes the tags added by the last bind, so tags don't pile up when the view is rebound.
        if (binding.couponTagFlow.referencedIds.isNotEmpty()) {
            binding.couponTagFlow.referencedIds.forEach {
                val tag = binding.root.findViewById<View>(it)
                (binding.root as ViewGroup).removeView(tag)
                binding.couponTagFlow.removeView(tag)
            }
        }
    }

    private fun setMaskWidth(showBigGap: Boolean) {
        // 50dp leaves room for the status label. 30dp is used otherwise.
        binding.mask.layoutParams.width = if (showBigGap) dpToPx(50f) else dpToPx(30f)
    }

    // Custom span that changes the font size and vertically centers the text.
    class CenteredSizeSpan(size: Int) : AbsoluteSizeSpan(size) {
        /**
         * Reused on each draw so that measuring does not allocate a new Rect.
         */
        private val bounds = Rect()

        override fun updateDrawState(ds: TextPaint) {
            // Calculate offset before text size is changed.
            ds.getTextBounds("1A", 0, 2, bounds)
            // Negative half the glyph height at the old size. For example, 20px tall gives -10.
            val oldMetrics = (bounds.top - bounds.bottom) / 2

            super.updateDrawState(ds)

            // Calculate offset with the new text size and adjust baseline.
            ds.getTextBounds("1A", 0, 2, bounds)
            // Positive half the glyph height at the new size. For example, 10px tall gives 5.
            val newMetrics = (bounds.bottom - bounds.top) / 2

            // Adds 5 + (-10) = -5, raising the smaller text so its center lines up with where the
            // larger text's center was.
            ds.baselineShift += oldMetrics + newMetrics
        }

        override fun updateMeasureState(ds: TextPaint) {
            // Measuring uses the same size and shift as drawing, so the measured line height
            // matches what is drawn.
            super.updateDrawState(ds)
        }
    }
}

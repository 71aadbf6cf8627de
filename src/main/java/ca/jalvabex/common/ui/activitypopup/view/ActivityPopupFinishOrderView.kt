/*
 * Shows the finish-order popup: a gradient card with a title, one coupon (name, expiry date,
 * amount) and an action button. createViewBinding inflates the layout into this view, initViews
 * paints the card, coupon panel and button backgrounds and wires the button, and initData fills
 * the texts from an ActivityPopupFinishOrderData and reports a view event. Tapping the button
 * reports a click, opens the coupon's linkTo and dismisses the dialog. Amounts of non-percent
 * coupons go through getFixedPrice, which draws the price unit and any fractional part smaller
 * than the whole part.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupFinishOrderData
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupFinishOrderViewBinding

/**
 * @des 弹窗样式类型的view
 */
internal class ActivityPopupFinishOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseActivityPopupTypeView<UiActivityPopupFinishOrderViewBinding, ActivityPopupFinishOrderData>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): UiActivityPopupFinishOrderViewBinding {
        // Passes this view as the parent, so the inflated layout is attached directly under it
        // rather than returned detached.
        return UiActivityPopupFinishOrderViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Outer card background: a top-to-bottom two-color linear gradient with 34dp corners and a
        // 0.5dp outline.
        val contentBg = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFFAFA
                ),
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFF0E6
                )
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadius = dp2px(34f).toFloat()
            setStroke(
                dp2px(0.5f).toInt(),
                context.getCompatColor(R.color.common_color_FFDF7D)
            )
        }
        viewBinding.activityPopupFinishOrderContent.background = contentBg
        // Coupon panel background: solid white fill, 12dp corners and a 0.5dp outline; no
        // gradient, unlike the card and the button.
        val contentCouponBg = shapeDrawable {
            setStroke(
                dp2px(0.5f).toInt(),
                context.getCompatColor(R.color.common_color_3DFE3333)
            )
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            cornerRadius = dp2px(12f)
        }
        viewBinding.activityPopupFinishOrderCouponContent.background = contentCouponBg
        // Button background: a top-to-bottom gradient pill with 27.5dp corners and no outline.
        val contentButtonBg = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(
                ContextCompat.getColor(
                    viewBinding.activityPopupFinishOrderUseCoupon.context,
                    R.color.common_color_FFD9BC
                ),
                ContextCompat.getColor(
                    viewBinding.activityPopupFinishOrderUseCoupon.context,
                    R.color.common_color_F5BAAB
                )
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadius = dp2px(27.5f).toFloat()
        }
        viewBinding.activityPopupFinishOrderUseCoupon.background = contentButtonBg

        viewBinding.activityPopupFinishOrderUseCoupon.onNoDoubleClickListener {
            // If viewData is null the tap does nothing; otherwise the click is reported with the
            // same linkTo that is navigated to, and only then is the dialog dismissed.
            viewData?.apply {
                ActivityPopupGioTracker.reportPopupClick(meta?.id, meta?.kind, ActivityPopupType.FINISH_ORDER.value, linkTo)

                skipToPage(linkTo)

                dismissDialog()
            }
        }
    }

    override fun initData(data: ActivityPopupFinishOrderData?) {
        // Null data returns early, leaving the texts as inflated and sending no view report.
        data ?: return
        viewBinding.activityPopupFinishOrderTitle.text = data.title
        viewBinding.activityPopupFinishOrderUseCoupon.text = data.buttonText
        viewBinding.activityPopupFinishOrderCouponName.text = data.cardTitle
        viewBinding.activityPopupFinishOrderCouponExpired.text = data.deadLineTime
        // Only an explicit true counts as a percent coupon; null or false take the fixed-price
        // path. A percent amount is shown as given, with the separate percent label made visible.
        if (data.isPercentCard == true) {
            viewBinding.activityPopupFinishOrderCouponPrice.text = data.amount
            viewBinding.activityPopupFinishOrderCouponPercent.visibility = View.VISIBLE
        } else {
            viewBinding.activityPopupFinishOrderCouponPrice.text = getFixedPrice(data.amount, data.unit)
            viewBinding.activityPopupFinishOrderCouponPercent.visibility = View.GONE
        }
        // Reported after all texts are set, using the linkTo of the data passed in here.
        ActivityPopupGioTracker.reportPopupView(meta?.id, meta?.kind, ActivityPopupType.FINISH_ORDER.value, data.linkTo)

    }

    /**
     * Builds a styled price string: unit, then the whole part, then any fraction. A null amount
     * gives a plain, unstyled "0" with no unit.
     */
    private fun getFixedPrice(str: String?, unit: String?): CharSequence {
        return if (str != null) {
            val builder = SpannableStringBuilder()
            var start = 0
            // Position of the first dot splits whole part from fraction; -1 means the amount has
            // no fraction.
            val end = str.indexOf(".")
            val unitSpans =
                arrayOf<Any>(AbsoluteSizeSpan(14.sp2px()), StyleSpan(Typeface.BOLD))
            start = builder.length
            builder.apply {
                // A null, empty or blank unit falls back to the app-wide price unit from
                // ApplicationMemory.
                append(if (unit.isNotNullOrEmptyOrBlank()) unit else ApplicationMemory.getInstance().getPriceUnit())
                for (span in unitSpans) {
                    // Each span runs from the recorded start to the current end, so it covers only
                    // the text appended just before it.
                    setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            // No dot: for "25" with unit "$", "$" is 14sp bold and "25" is 24sp bold.
            if (end == -1) {
                val intSpans = arrayOf<Any>(AbsoluteSizeSpan(24.sp2px()), StyleSpan(Typeface.BOLD))
                start = builder.length
                builder.append(str)
                for (span in intSpans) {
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                val intSpans = arrayOf<Any>(AbsoluteSizeSpan(24.sp2px()), StyleSpan(Typeface.BOLD))
                start = builder.length
                // With a dot, for "12.50": "12" here gets 24sp bold, and ".50" below gets 14sp
                // bold.
                builder.append(str.substring(0, end))
                for (span in intSpans) {
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                val floatSpans =
                    arrayOf<Any>(AbsoluteSizeSpan(14.sp2px()), StyleSpan(Typeface.BOLD))
                start = builder.length
                // The dot itself goes into the smaller fraction part, along with everything after
                // it.
                builder.append(str.substring(end, str.length))
                for (span in floatSpans) {
                    builder.setSpan(
                        span,
                        start,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Returns an immutable copy of the spans and text, so later changes to the builder
            // cannot affect the shown price.
            SpannedString(builder)
        } else {
            "0"
        }
    }

}

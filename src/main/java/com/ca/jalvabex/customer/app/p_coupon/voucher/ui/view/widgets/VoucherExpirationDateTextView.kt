/*
 * Shows a coupon's validity text in a text view and hides the view when there is nothing to show.
 * initCouponExpireTime reads the coupon's validity object and, when it has content, sets the text,
 * a rounded background with padding or none, and a text color. Each branch sets background,
 * padding and color, so rebinding a reused view does not keep styling from an earlier coupon.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.coupon.Coupon
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class VoucherExpirationDateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 初始化有效期 view
     */
    fun initCouponExpireTime(data: Coupon?) {
        // A null coupon, a null validity object, or content that is null, empty or blank all
        // become null here. Null falls through to the GONE branch.
        data?.validityTimeContentColor?.let { expired ->
            if (!expired.content.isNotNullOrEmptyOrBlank()) null else expired
        }?.let { expired ->
            text = expired.content
            visibility = View.VISIBLE
            if (expired.isHasBg) {
                background = shapeDrawable {
                    gradientType = GradientDrawable.RECTANGLE
                    setColor(expired.bgColor.color())
                    cornerRadius = dp2px(4f).toFloat()
                }
                horizontalPadding = dp2px(4)
            } else {
                // Clearing both the background and the padding undoes the styling a previous bind
                // with isHasBg may have applied.
                background = null
                horizontalPadding = 0
            }

            textColor = if (expired.isHasTextColor) {
                // The same default color resource is passed as the fallback that the else branch
                // uses.
                expired.textColor.color(ContextCompat.getColor(context, R.color.common_color_575859))
            } else {
                ContextCompat.getColor(context, R.color.common_color_575859)
            }
        } ?: let {
            // The view keeps its old text but is hidden.
            visibility = View.GONE
        }
    }
}

/*
 * A single-line text pill with a small indicator icon after the text, used for a VIP tip tied to
 * pre-order VIP data. updateViews sets the tip text and picks the visibility from the data and the
 * text. A separate flag records whether the floating tip has been shown, and it only ever moves
 * from false to true.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class FloatingVipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    //记录浮层是否显示过
    private var floatTipStatus =  false

    init {
        setGravity(Gravity.CENTER)
        minHeight = dp2px(40)
        minWidth = dp2px(175)
        verticalPadding = dp2px(10)
        horizontalPadding = dp2px(14)
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        val indicator = ContextCompat.getDrawable(context, R.drawable.order_create_bottom_vip_indicator_icon)
            ?.apply {
                // setCompoundDrawables draws with the bounds already on the drawable, so a 10dp
                // square is set here. If the resource loads as null, no end icon is shown.
                setBounds(0, 0, dp2px(10), dp2px(10))
            }
        // set as endOfTheText
        setCompoundDrawables(null, null, indicator, null)
        // add space between text and icon
        setCompoundDrawablePadding(dp2px(6))
    }

    /**
     * No method resets this flag, so once set it stays true for the life of this view.
     */
    fun changeFloatTipStatus() {
        floatTipStatus = true
    }

    fun isFloatTipStatus(): Boolean = floatTipStatus


    /**
     * Update the vip tips.
     *
     * @param data data to update
     * @param tipContent vip tip to show
     */
    fun updateViews(data: PreOrderVipData?, tipContent: CharSequence?) {
        // Null data, or isShowBuyPrimeCard false, hides the view without touching its current
        // text.
        if (data?.isShowBuyPrimeCard == true) {
            text = tipContent

            // Even with content, the view becomes INVISIBLE rather than VISIBLE: it keeps its
            // layout space but is not drawn. A null or blank tipContent gives GONE.
            if (isVipTipHasContent()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.GONE
            }
            return
        }
        visibility = View.GONE
    }

    fun isVipTipHasContent(): Boolean {
        return text.toString().isNotNullOrEmptyOrBlank()
    }

}

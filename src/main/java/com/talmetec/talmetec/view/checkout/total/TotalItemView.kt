/*
 * Lays out a name that takes the spare width beside an amount at its natural width, and fills both
 * from a TotalItem in setItem.
 */
package com.talmetec.talmetec.view.checkout.total

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.talmetec.util.PriceFormatter
import kotlin.math.abs

/** One line of [TotalView]: the item's name, and its amount at the end ("-$3.50" for a deduction). */
class TotalItemView(context: Context) : LinearLayout(context) {
    private val nameText = TextView(context)
    private val amountText = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(nameText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(amountText)
    }

    fun setItem(item: TotalItem) {
        nameText.text = item.name
        // The minus is added here and only the absolute value is formatted, so -3.5 gives "-" plus
        // the formatted 3.5; a null amount gives empty text.
        amountText.text = item.amount?.let { (if (it < 0) "-" else "") + PriceFormatter.formatAmount(abs(it)) } ?: ""
        // Only LARGE changes the style (bold, 18sp), and a REGULAR item leaves the style the view
        // already has.
        if (item.size == Size.LARGE) {
            nameText.setTypeface(nameText.typeface, Typeface.BOLD)
            amountText.setTypeface(amountText.typeface, Typeface.BOLD)
            nameText.textSize = 18f
            amountText.textSize = 18f
        }
    }
}
